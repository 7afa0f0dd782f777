/*
 * Builds the login screen's colours from the system dark-mode setting, choosing a dark or light
 * value for each slot of LoginColorScheme in one place, so screens read colours from the returned
 * scheme instead of checking the theme themselves.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.login

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import me.zenmenia.sigma_mobile_app.ui.theme.bgDark
import me.zenmenia.sigma_mobile_app.ui.theme.bgLight
import me.zenmenia.sigma_mobile_app.ui.theme.slate400
import me.zenmenia.sigma_mobile_app.ui.theme.slate500
import me.zenmenia.sigma_mobile_app.ui.theme.slate700
import me.zenmenia.sigma_mobile_app.ui.theme.slate900

@Composable
fun loginColorScheme(): LoginColorScheme {
    // The theme is read once here, and every slot below branches on this same flag.
    val isDark = isSystemInDarkTheme()
    return LoginColorScheme(
        background         = if (isDark) bgDark  else bgLight,
        text               = if (isDark) Color.White  else slate900,
        secondaryText      = if (isDark) slate400  else slate500,
        inputBackground    = if (isDark) slate700.copy(alpha = 0.5f) else Color.White,
        labelText          = if (isDark) Color.LightGray else slate700,
        borderUnfocused    = if (isDark) slate700 else Color.LightGray,
    )
}
