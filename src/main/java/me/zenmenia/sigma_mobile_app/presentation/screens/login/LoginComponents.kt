/*
 * Stateless building blocks of the login form. Each piece gets its values and flags from the
 * caller and reports user actions only through callbacks, so the screen's state holder decides
 * what is shown, enabled and in error. The focused border and the button fill use primaryBlue
 * rather than the LoginColorScheme passed in.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import me.zenmenia.sigma_mobile_app.ui.theme.primaryBlue

/** A labelled text field; a non-null error is shown under it and marks the field as invalid. */
@Composable
fun LoginTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    colors: LoginColorScheme,
    error: String?,
    enabled: Boolean,
    keyboardOptions: KeyboardOptions,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // The label is a separate Text above the field rather than the field's own label slot, so it
    // stays fixed above the border.
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(text = label, color = colors.labelText, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        Spacer(modifier = Modifier.height(8.dp))
        // singleLine keeps the field to one line, and the caller's keyboardOptions choose the
        // keyboard type and IME action. When there is no error, supportingText is null, so nothing
        // extra is drawn below the field.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            placeholder = { Text(placeholder) },
            trailingIcon = trailingIcon,
            isError = error != null,
            supportingText = error?.let { { Text(it) } },
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = colors.text,
                unfocusedTextColor = colors.text,
                focusedContainerColor = colors.inputBackground,
                unfocusedContainerColor = colors.inputBackground,
                focusedBorderColor = primaryBlue,
                unfocusedBorderColor = colors.borderUnfocused,
            ),
        )
    }
}

/**
 * Icon and description both follow visible: VisibilityOff and the first text while the password is
 * shown, Visibility and the second text while it is hidden. The test taps the second to reveal the
 * password.
 */
@Composable
fun PasswordVisibilityToggle(visible: Boolean, onToggle: () -> Unit) {
    IconButton(onClick = onToggle) {
        Icon(
            imageVector = if (visible) Icons.Outlined.VisibilityOff else Icons.Outlined.Visibility,
            contentDescription = if (visible) "Ukryj hasło" else "Pokaż hasło",
        )
    }
}

/** While loading, a progress indicator replaces the text; [content] follows the text. */
@Composable
fun LoginButton(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean,
    loading: Boolean,
    content: @Composable RowScope.() -> Unit,
) {
    // The fixed 52 dp height keeps the button the same size when the 22 dp spinner replaces the
    // text row. enabled is separate from loading, so the button stays clickable while loading
    // unless the caller also disables it.
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = Modifier.fillMaxWidth().height(52.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = primaryBlue, contentColor = Color.White),
    ) {
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(22.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                Spacer(modifier = Modifier.width(8.dp))
                // The 8 dp gap before content is added even when content draws nothing.
                content()
            }
        }
    }
}
