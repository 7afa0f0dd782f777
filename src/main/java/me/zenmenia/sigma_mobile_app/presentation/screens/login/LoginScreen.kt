/*
 * Renders the login screen and wires it to LoginViewModel in both directions. User input flows up
 * from LoginForm through ViewModel method references, and the resulting uiState flows back down as
 * plain values, so the form composables hold no state of their own. One-off LoginEffect events
 * travel a separate channel, either calling onLoginSuccess or showing a snackbar. The private
 * helpers only draw: LoginBackground paints faint gradients behind the content, LoginLogo a white
 * card and LoginForm the two fields and the button.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import me.zenmenia.sigma_mobile_app.ui.theme.primaryBlue

@Composable
fun LoginScreen(
    onLoginSuccess: () -> Unit,
    viewModel: LoginViewModel = hiltViewModel(),
) {
    val colors  = loginColorScheme()
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // changes made in the background arrive as the latest value on return.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Remembered so the same host survives recomposition; a new instance would drop any snackbar
    // currently showing.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the ViewModel, so effect collection starts once and restarts only if a different
    // ViewModel instance is supplied, not on every recomposition.
    LaunchedEffect(viewModel) {
        // collectLatest cancels the handler of the previous effect when a new one arrives; because
        // showSnackbar suspends until dismissed, a new effect removes a snackbar that is still on
        // screen.
        viewModel.effect.collectLatest { effect ->
            when (effect) {
                LoginEffect.NavigateToDashboard -> onLoginSuccess()
                is LoginEffect.ShowError -> snackbarHostState.showSnackbar(effect.message)
            }
        }
    }

    Scaffold(
        containerColor = colors.background,
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.background)
                .padding(padding),
        ) {
            // Drawn first inside the Box, so the Column paints over it.
            LoginBackground()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Together with the weight(1f) spacer at the end, free vertical space is split
                // 0.15 to 1; with 230dp free, 30dp goes above the logo and 200dp below the button.
                Spacer(modifier = Modifier.weight(0.15f))

                LoginLogo(textColor = colors.text)

                Spacer(modifier = Modifier.height(32.dp))

                Text(
                    text = "Witaj ponownie",
                    color = colors.text,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = "Zaloguj się, aby kontynuować",
                    color = colors.secondaryText,
                    fontSize = 16.sp,
                )

                Spacer(modifier = Modifier.height(40.dp))

                // The ViewModel's email field is passed as the form's login parameter.
                LoginForm(
                    login             = uiState.email,
                    haslo             = uiState.haslo,
                    hasloWidoczne     = uiState.hasloWidoczne,
                    emailError      = uiState.emailError,
                    hasloError        = uiState.hasloError,
                    isLoading         = uiState.isLoading,
                    colors            = colors,
                    onLoginChange     = viewModel::onEmailChange,
                    onHasloChange     = viewModel::onHasloChange,
                    onToggleHaslo     = viewModel::onToggleHaslo,
                    onZaloguj         = viewModel::onLoginClick,
                )
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

// --- Tło ---

@Composable
private fun LoginBackground() {
    androidx.compose.foundation.Canvas(modifier = Modifier.fillMaxSize()) {
        // Only a brush is given, so the circle is centred on the canvas with a radius of half its
        // smaller side. The gradient is centred on the top-right corner and fades to transparent
        // over 600 px, so it shows only where it overlaps that circle.
        drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(primaryBlue.copy(alpha = 0.05f), Color.Transparent),
                center = androidx.compose.ui.geometry.Offset(size.width, 0f),
                radius = 600f,
            ),
        )
        // Uses the same circle as the first call, with a weaker gradient centred on the
        // bottom-left corner and spread over 800 px.
        drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(primaryBlue.copy(alpha = 0.03f), Color.Transparent),
                center = androidx.compose.ui.geometry.Offset(0f, size.height),
                radius = 800f,
            ),
        )
    }
}

// --- Logo ---

@Composable
private fun LoginLogo(textColor: Color) {
    // A fixed 124dp white card whose shadow of 6dp lifts it off the tinted background.
    Surface(
        modifier = Modifier.size(124.dp),
        shape = RoundedCornerShape(24.dp),
        color = Color.White,
        shadowElevation = 6.dp,
        tonalElevation = 0.dp,
    ) {

    }
}

// --- Formularz ---

@Composable
private fun LoginForm(
    login: String,
    haslo: String,
    hasloWidoczne: Boolean,
    emailError: String?,
    hasloError: String?,
    isLoading: Boolean,
    colors: LoginColorScheme,
    onLoginChange: (String) -> Unit,
    onHasloChange: (String) -> Unit,
    onToggleHaslo: () -> Unit,
    onZaloguj: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Both fields take enabled = !isLoading, so input is frozen while a login request is in
        // progress.
        LoginTextField(
            label         = "E-mail",
            value         = login,
            onValueChange = onLoginChange,
            placeholder   = "Wpisz swój adres e-mail",
            colors        = colors,
            error         = emailError,
            enabled       = !isLoading,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        )

        Spacer(modifier = Modifier.height(20.dp))

        LoginTextField(
            label         = "Hasło",
            value         = haslo,
            onValueChange = onHasloChange,
            placeholder   = "Wpisz swoje hasło",
            colors        = colors,
            error         = hasloError,
            enabled       = !isLoading,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            visualTransformation = if (hasloWidoczne) VisualTransformation.None else PasswordVisualTransformation(),
            trailingIcon  = { PasswordVisibilityToggle(hasloWidoczne, onToggleHaslo) },
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The same isLoading flag disables the button and drives its loading display, so the user
        // cannot trigger a second login while one is in progress.
        LoginButton(
            text     = "Zaloguj się",
            onClick  = onZaloguj,
            enabled  = !isLoading,
            loading  = isLoading,
        ) {

        }
    }
}
