package me.zenmenia.sigma_mobile_app.data.remote.grades.dto

import com.google.gson.annotations.SerializedName

/* =========================
   DTO (data transfer objects) для парсинга JSON оценок
   ========================= */

data class GradeDto(
    @SerializedName("id")                val id: Long,
    @SerializedName(value = "studentId", alternate = ["student_id"])
    val studentId: String,
    @SerializedName(value = "classSubjectId", alternate = ["class_subject_id"])
    val classSubjectId: Int,
    @SerializedName("value")             val value: Double,
    @SerializedName("weight")            val weight: Double? = 1.0,
    @SerializedName(value = "gradeType", alternate = ["grade_type"])
    val gradeType: String,
    @SerializedName("description")       val description: String? = null,
    @SerializedName(value = "issuedAt",  alternate = ["issued_at"])
    val issuedAt: String? = null,
    @SerializedName(value = "issuedBy",  alternate = ["issued_by"])
    val issuedBy: String? = null
)
