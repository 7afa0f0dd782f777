/*
 * NavigateToDashboard carries nothing; ShowError carries the text to display.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.login

/** One-off events from LoginViewModel to LoginScreen. */
sealed interface LoginEffect {
    data object NavigateToDashboard : LoginEffect

    data class ShowError(val message: String) : LoginEffect
}
