/*
 * Immutable snapshot of the login form: field values, haslo visibility, loading flag and per-field
 * error messages, where null means no error.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.login

data class LoginUiState(
    val email: String              = "",
    val haslo: String              = "",
    val hasloWidoczne: Boolean     = false,
    val isLoading: Boolean         = false,
    val emailError: String?        = null,
    val hasloError: String?        = null,
)
