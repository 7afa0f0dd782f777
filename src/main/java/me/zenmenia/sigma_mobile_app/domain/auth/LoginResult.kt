/*
 * Login outcome: a data-free Success object, or an Error with text for the user.
 */
package me.zenmenia.sigma_mobile_app.domain.auth

sealed interface LoginResult {
    data object Success : LoginResult

    /** isCredentialError is true when the server rejected the e-mail or password. */
    data class Error(
        val message: String,
        val isCredentialError: Boolean = false,
    ) : LoginResult
}
