/*
 * Grades load outcome: every subject plus the overall weighted average, or an error message.
 */
package me.zenmenia.sigma_mobile_app.domain.grades

sealed interface GradesResult {
    data class Success(
        val overallWeightedAverage: Double,
        val subjects: List<SubjectGrades>,
    ) : GradesResult

    data class Error(val message: String) : GradesResult
}
