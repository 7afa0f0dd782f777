/*
 * Builds light and dark Material 3 colour schemes from the app colours and wraps content in
 * MaterialTheme with one of them plus the shared Typography.
 */
package me.zenmenia.sigma_mobile_app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Colour roles not set here keep their Material 3 default values.
 */
private val LightColorScheme = lightColorScheme(
    primary      = primaryBlue,
    onPrimary    = Color.White,
    background   = bgLight,
    onBackground = slate900,
    surface      = Color.White,
    onSurface    = slate900
)

private val DarkColorScheme = darkColorScheme(
    primary      = primaryBlue,
    onPrimary    = Color.White,
    background   = bgDark,
    onBackground = Color.White,
    surface      = slate700,
    onSurface    = Color.White
)

@Composable
fun SigmaAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // darkTheme defaults to the system setting, so passing a value overrides the device mode.
    val colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme

    MaterialTheme(
        colorScheme = colorScheme,
        typography  = Typography,
        content     = content
    )
}
