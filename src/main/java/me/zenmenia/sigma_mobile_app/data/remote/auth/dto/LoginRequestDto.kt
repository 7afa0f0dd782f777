package me.zenmenia.sigma_mobile_app.data.remote.auth.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO запроса логина: { "email": "...", "haslo": "..." }
 */
data class LoginRequestDto(
    @SerializedName("email") val email: String,
    @SerializedName("haslo") val haslo: String,
)
