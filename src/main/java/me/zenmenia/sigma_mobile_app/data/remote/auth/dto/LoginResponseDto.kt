package me.zenmenia.sigma_mobile_app.data.remote.auth.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO ответа при логине с сервера: { "token": "JWT" } или { "access_token": "JWT" } / { "accessToken": "JWT" }
 *
 * @SerializedName("...") — явно задаём JSON-ключи, не завися от Kotlin-имен.
 * - Kotlin property `token` сериализуется как `token`,
 *   `accessToken` — как `access_token` (при чтении принимается и `accessToken`).
 *
 * Nullable поля:
 *  - делаем поля `String?`, чтобы не упасть с NPE, если второго поля нет и т.п.
 */
data class LoginResponseDto(
    @SerializedName("token")
    val token: String? = null,
    @SerializedName(value = "access_token", alternate = ["accessToken"])
    val accessToken: String? = null,
)
