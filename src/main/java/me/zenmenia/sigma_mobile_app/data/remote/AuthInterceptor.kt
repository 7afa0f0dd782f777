package me.zenmenia.sigma_mobile_app.data.remote

import javax.inject.Inject
import javax.inject.Singleton
import me.zenmenia.sigma_mobile_app.data.local.security.TokenStorage
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Перехватчик, который:
 *  - достаёт JWT токен из TokenStorage
 *  - если токен присутствует, добавляет заголовок:
 *      Authorization: Bearer <token>
 *
 * Что это значит:
 * - Любой Retrofit-запрос пройдёт через эту функцию (надо подключить к OkHttpClient)
 *   и автоматически получит Authorization с актуальным токеном.
 * Нужно для того, чтобы каждый защищённый сервер запрос автоматически
 * получал JWT-токен без необходимости передавать его вручную во
 * всех местах
 */
@Singleton
class AuthInterceptor @Inject constructor(
    private val tokenStorage: TokenStorage,
) : Interceptor {
    private companion object {
        const val AUTHORIZATION_HEADER = "Authorization"
        val publicAuthPaths = setOf("/auth/login")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Берём исходный запрос
        val originalRequest = chain.request()
        // если это публичный роут, то токен не нужен
        val path = originalRequest.url.encodedPath
        // endsWith on the encoded path matches /auth/login under any base path prefix, such as
        // /api/auth/login. The query string is not part of encodedPath.
        val isPublic = publicAuthPaths.any { path.endsWith(it) }
        if (isPublic) {
            return chain.proceed(originalRequest)
        }
        // если заголовок уже проставлен, то не добавляем повторно
        if (originalRequest.header(AUTHORIZATION_HEADER) != null) {
            // An Authorization header set by the caller is passed through unchanged and never
            // replaced with the stored token.
            return chain.proceed(originalRequest)
        }
        // Берём токен из хранилища (через TokenStorage)
        val token = tokenStorage.getToken().orEmpty()

        // Если токена нет, не добавляем заголовки
        if (token.isBlank()) {
            // A whitespace-only stored value also counts as missing, so the server never receives
            // "Bearer " with an empty token.
            return chain.proceed(originalRequest)
        }

        // Иначе добавляем заголовок Authorization с токеном
        val authorizedRequest = originalRequest.newBuilder()
            .header(AUTHORIZATION_HEADER, "Bearer $token")
            .build()

        return chain.proceed(authorizedRequest)
    }
}
