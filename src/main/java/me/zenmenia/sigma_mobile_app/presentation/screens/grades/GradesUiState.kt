/*
 * Describes the grades screen: a loading flag, an optional error and summary, and subject cards
 * that start empty.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.grades

data class GradesUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val summary: GradesSummaryUiModel? = null,
    val subjects: List<SubjectCardUiModel> = emptyList()
)
