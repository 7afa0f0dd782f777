package me.zenmenia.sigma_mobile_app.presentation.screens.login

import androidx.compose.ui.graphics.Color

// ─────────────────────────────────────────────
// Kolory
// ─────────────────────────────────────────────

data class LoginColorScheme(
    val background: Color,
    val text: Color,
    val secondaryText: Color,
    val inputBackground: Color,
    val labelText: Color,
    val borderUnfocused: Color,
)
