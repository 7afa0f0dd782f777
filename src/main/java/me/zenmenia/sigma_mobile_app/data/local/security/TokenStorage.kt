package me.zenmenia.sigma_mobile_app.data.local.security

/**
 * Абстракция хранилища JWT токена.
 *
 * Конкретная реализация (например, EncryptedSharedPreferences)
 * подставляется через Hilt.
 */
interface TokenStorage {
    /** Сохранить токен */
    fun saveToken(token: String)

    /** Получить токен или null, если не сохранен */
    fun getToken(): String?

    /** Удалить токен (например, при логауте) */
    fun clearToken()
}
