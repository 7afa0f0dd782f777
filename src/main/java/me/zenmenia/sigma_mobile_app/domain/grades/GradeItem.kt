/*
 * One grade of a subject; the description and issue date may be absent, and the date is kept as a
 * string.
 */
package me.zenmenia.sigma_mobile_app.domain.grades

data class GradeItem(
    val id: Long,
    val value: Double,
    val weight: Double,
    val gradeType: String,
    val description: String?,
    val issuedAt: String?,
)
