/*
 * The login contract that the domain side calls, bound to AuthRepositoryImpl in AppModule.
 */
package me.zenmenia.sigma_mobile_app.domain.auth

interface AuthRepository {
    /** Logs in with the given credentials; on success the session token is stored. */
    suspend fun login(email: String, haslo: String): LoginResult
}
