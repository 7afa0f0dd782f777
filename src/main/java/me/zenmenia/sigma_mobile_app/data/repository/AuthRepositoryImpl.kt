/*
 * Logs the user in by sending the e-mail and password to the remote auth API and turning every
 * outcome into a LoginResult instead of throwing. A token from a successful reply is saved in
 * TokenStorage, and a 401 reply clears the stored one. The network call and the reading of the
 * reply are wrapped in separate try blocks, so a connection failure in either stage becomes the
 * same error result.
 */
package me.zenmenia.sigma_mobile_app.data.repository

import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import me.zenmenia.sigma_mobile_app.data.local.security.TokenStorage
import me.zenmenia.sigma_mobile_app.data.remote.auth.AuthApi
import me.zenmenia.sigma_mobile_app.data.remote.auth.dto.LoginRequestDto
import me.zenmenia.sigma_mobile_app.domain.auth.AuthRepository
import me.zenmenia.sigma_mobile_app.domain.auth.LoginResult

@Singleton
class AuthRepositoryImpl @Inject constructor(
    private val authApi: AuthApi,
    private val tokenStorage: TokenStorage,
) : AuthRepository {

    override suspend fun login(email: String, haslo: String): LoginResult {
        // Only the request itself is guarded here; a failure returns early, so the code below
        // always has a response.
        val response = try {
            authApi.login(LoginRequestDto(email = email, haslo = haslo))
        } catch (_: IOException) {
            return LoginResult.Error(message = "Brak połączenia z serwerem")
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so without this rethrow the generic catch
            // below would turn a cancelled coroutine into an ordinary error result.
            throw e
        } catch (_: Exception) {
            return LoginResult.Error(message = "Wystąpił nieoczekiwany błąd")
        }

        return try {
            // This is read before the success check; a successful reply has no error body, so the
            // value is then empty, and an IOException while reading it lands in the outer catch.
            val backendError = response.errorBody()?.string()?.trim().orEmpty()

            if (response.isSuccessful) {
                // The token field wins unless it is blank: token "" with accessToken "abc" saves
                // "abc".
                val token = response.body()?.token?.takeIf { it.isNotBlank() }
                    ?: response.body()?.accessToken
                if (token.isNullOrBlank()) {
                    LoginResult.Error(message = "Brak tokena w odpowiedzi serwera")
                } else {
                    tokenStorage.saveToken(token)
                    LoginResult.Success
                }
            } else when (response.code()) {
                401 -> {
                    // A rejected login also drops any token saved from an earlier session.
                    tokenStorage.clearToken()
                    LoginResult.Error(
                        message = "Nieprawidłowy e-mail lub hasło",
                        isCredentialError = true,
                    )
                }

                // The backend's own error text is shown verbatim when present.
                400 -> LoginResult.Error(
                    message = backendError.ifBlank { "Nieprawidłowe dane logowania (400)" },
                )

                else -> {
                    // Code 500 with body "x" yields "(500): x", and a blank body yields just
                    // "(500)".
                    val details = if (backendError.isBlank()) "" else ": $backendError"
                    LoginResult.Error(
                        message = "Błąd logowania (${response.code()})$details",
                    )
                }
            }
        } catch (_: IOException) {
            LoginResult.Error(message = "Brak połączenia z serwerem")
        } catch (_: Exception) {
            LoginResult.Error(message = "Wystąpił nieoczekiwany błąd")
        }
    }
}
