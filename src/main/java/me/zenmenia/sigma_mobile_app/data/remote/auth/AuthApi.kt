/*
 * Retrofit contract for logging in; callers read the raw Response status and body themselves.
 */
package me.zenmenia.sigma_mobile_app.data.remote.auth

import me.zenmenia.sigma_mobile_app.data.remote.auth.dto.LoginRequestDto
import me.zenmenia.sigma_mobile_app.data.remote.auth.dto.LoginResponseDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 *
 * Текущий endpoint: POST auth/login
 *
 */
interface AuthApi {

    /**
     * The path is relative, so it resolves under baseUrl; because it ends in /auth/login,
     * AuthInterceptor sends it without a bearer token.
     */
    @POST("auth/login")
    suspend fun login(
        @Body body: LoginRequestDto
    ): Response<LoginResponseDto>
}
