/*
 * Holds ARGB colour constants in 0xAARRGGBB form, several of which feed the light and dark
 * Material colour schemes.
 */
package me.zenmenia.sigma_mobile_app.ui.theme

import androidx.compose.ui.graphics.Color

val primaryBlue = Color(0xFF195DE6)
val bgLight     = Color(0xFFF6F6F8)
val bgDark      = Color(0xFF111621)

val slate900 = Color(0xFF0F172A)
val slate700 = Color(0xFF334155)
val slate500 = Color(0xFF64748B)
val slate400 = Color(0xFF94A3B8)

val NavBarBackground      = Color(0xFFFFFFFF)
val NavBarBackgroundDark  = Color(0xFF1A1F2E)
val NavBarIndicator       = Color(0xFFEAF0FD)
val NavBarIndicatorDark   = Color(0xFF243460)

/**
 * Alpha 0x17 is 23/255, about 9% opacity, giving a faint teal tint.
 */
val Teal09 = Color(0x170D9488)
