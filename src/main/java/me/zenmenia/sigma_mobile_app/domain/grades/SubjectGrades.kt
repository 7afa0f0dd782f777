/*
 * One subject's grades together with that subject's own weighted average.
 */
package me.zenmenia.sigma_mobile_app.domain.grades

data class SubjectGrades(
    val classSubjectId: Int,
    val subjectName: String,
    val weightedAverage: Double,
    val grades: List<GradeItem>,
)
