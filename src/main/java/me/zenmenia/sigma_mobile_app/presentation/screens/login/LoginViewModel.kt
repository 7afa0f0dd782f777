/*
 * Holds the login form state in a StateFlow and sends one-time effects, navigation or an error
 * message, through a SharedFlow. The input handlers replace a field and clear that field's error.
 * onLoginClick first runs waliduj, then launches a coroutine that sets isLoading, calls
 * authRepository.login with the current email and haslo, clears isLoading and emits the effect for
 * the result.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.login

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.zenmenia.sigma_mobile_app.domain.auth.AuthRepository
import me.zenmenia.sigma_mobile_app.domain.auth.LoginResult

class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(LoginUiState())
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    /**
     * With no replay, an effect emitted while nothing collects is dropped rather than delivered
     * later.
     */
    private val _effect = MutableSharedFlow<LoginEffect>()
    val effect: SharedFlow<LoginEffect> = _effect.asSharedFlow()

    fun onEmailChange(value: String) {
        // A new value clears this field's error until waliduj runs again.
        _uiState.update { it.copy(email = value, emailError = null) }
    }

    fun onHasloChange(value: String) {
        _uiState.update { it.copy(haslo = value, hasloError = null) }
    }

    fun onToggleHaslo() {
        _uiState.update { it.copy(hasloWidoczne = !it.hasloWidoczne) }
    }

    fun onLoginClick() {
        // Taps during a running login are ignored, so only one repository call is in flight at a
        // time.
        if (_uiState.value.isLoading) return

        // On failure waliduj has already written the error messages, so returning here shows them
        // without a network call.
        if (!waliduj()) return

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            // The when covers both LoginResult cases, Success and Error, and isLoading is reset in
            // each branch.
            when (
                val wynik = authRepository.login(
                    email = _uiState.value.email,
                    haslo = _uiState.value.haslo,
                )
            ) {
                LoginResult.Success -> {
                    _uiState.update { it.copy(isLoading = false) }
                    _effect.emit(LoginEffect.NavigateToDashboard)
                }
                is LoginResult.Error -> {
                    _uiState.update { it.copy(isLoading = false) }
                    // The repository's message is passed to ShowError unchanged.
                    _effect.emit(LoginEffect.ShowError(wynik.message))
                }
            }
        }
    }

    /**
     * Email is checked for blankness before format, so "  " gets the required message and "abc"
     * gets the format message. haslo only has to be non-blank. Returns true only when both errors
     * are null.
     */
    fun waliduj(): Boolean {
        val stan = _uiState.value
        val emailError = when {
            stan.email.isBlank()                                  -> "Pole e-mail jest wymagane"
            !Patterns.EMAIL_ADDRESS.matcher(stan.email).matches() -> "Nieprawidłowy format adresu e-mail"
            else                                                  -> null
        }
        val hasloError = if (stan.haslo.isBlank()) "Pole hasło jest wymagane" else null

        // Both errors are written together, which also clears old messages for fields that now
        // pass.
        _uiState.update { it.copy(emailError = emailError, hasloError = hasloError) }
        return emailError == null && hasloError == null
    }
}
