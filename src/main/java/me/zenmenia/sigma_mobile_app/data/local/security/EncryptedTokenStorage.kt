package me.zenmenia.sigma_mobile_app.data.local.security

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Зашифрованное хранилище JWT: AES256 + MasterKey из Keystore.
 *
 * - MasterKey.Builder.setKeyScheme(AES256_GCM) -> ключ хранится в Android Keystore (на устройстве).
 * - EncryptedSharedPreferences.create(...) -> создаёт SharedPreferences со схемами:
 *     - PrefKeyEncryptionScheme.AES256_SIV
 *     - PrefValueEncryptionScheme.AES256_GCM
 * - Значения пишем/читаем как обычную Map, но физически данные зашифрованы.
 */
@Singleton
class EncryptedTokenStorage @Inject constructor(
    @ApplicationContext context: Context,
) : TokenStorage {

    /** Создаём зашифрованные prefs. */
    private val sharedPreferences: SharedPreferences = EncryptedSharedPreferences.create(
        context, // оборачивает plain SharedPreferences в шифрующий слой.
        FILE_NAME,
        MasterKey.Builder(context) // MasterKey - ключ шифрования, который создаётся в Keystore и живёт там же
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build(),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
    )

    // Аккуратно:
    // EncryptedSharedPreferences.create(...) вызов создания считается "блокирующим"
    // (синхронно трогает Keystore и файлы)

    override fun saveToken(token: String) {
        // apply() — асинхронная запись на диск, UI-поток не блокирует.
        sharedPreferences.edit().putString(KEY_JWT, token).apply()
    }

    /**
     * Returns null when nothing was saved or after clearToken. apply() updates the in-memory map
     * at once, so a read right after saveToken already sees the new token.
     */
    override fun getToken(): String? = sharedPreferences.getString(KEY_JWT, null)

    override fun clearToken() {
        // Removes only KEY_JWT; any other entries in the same prefs file are kept.
        sharedPreferences.edit().remove(KEY_JWT).apply()
    }

    /**
     * Renaming FILE_NAME or KEY_JWT leaves tokens stored under the old names unread, so getToken
     * returns null and the user has to log in again.
     */
    private companion object {
        const val FILE_NAME = "secure_auth_storage"
        const val KEY_JWT = "jwt_token"
    }
}
