/*
 * Holds one weighted-average row from the grades response, parsed by Gson, which accepts either
 * camelCase or snake_case keys for every field.
 */
package me.zenmenia.sigma_mobile_app.data.remote.grades.dto

import com.google.gson.annotations.SerializedName

/**
 * Each instance is one entry of StudentGradesResponseDto.weightedAverages, which defaults to an
 * empty list.
 */
data class WeightedAverageDto(
    @SerializedName(value = "studentId", alternate = ["student_id"])
    val studentId: String,
    @SerializedName(value = "classId", alternate = ["class_id"])
    val classId: Int,
    @SerializedName(value = "subjectId", alternate = ["subject_id"])
    val subjectId: Int,
    @SerializedName(value = "semesterId", alternate = ["semester_id"])
    val semesterId: Int,
    @SerializedName(value = "weightedAverage", alternate = ["weighted_average"])
    val weightedAverage: Double,
    @SerializedName(value = "gradeCount", alternate = ["grade_count"])
    val gradeCount: Long
)
