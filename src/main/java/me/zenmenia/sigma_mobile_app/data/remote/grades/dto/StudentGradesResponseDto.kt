package me.zenmenia.sigma_mobile_app.data.remote.grades.dto

import com.google.gson.annotations.SerializedName

/**
 * Ответ: { "grades": [...], "weightedAverages": [...] }
 *  - алиасы через @SerializedName принимают и "weighted_averages".
 */
data class StudentGradesResponseDto(
    @SerializedName("grades")            val grades: List<GradeDto> = emptyList(),
    @SerializedName(value = "weightedAverages", alternate = ["weighted_averages"])
    val weightedAverages: List<WeightedAverageDto> = emptyList()
)
