/*
 * Holds the grades screen's weighted average, already formatted as a label.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.grades

data class GradesSummaryUiModel(
    val weightedAverageLabel: String
)
