/*
 * Adds one lazy-list item showing a SummaryCard: the average label, blank when summary is null,
 * plus counts of subjects and of all their grades summed.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.grades

import androidx.compose.foundation.lazy.LazyListScope

fun LazyListScope.summaryItem(uiState: GradesUiState) {
    item {
        val avgLabel = uiState.summary?.weightedAverageLabel.orEmpty()
        val subjectsCount = uiState.subjects.size
        val gradesCount = uiState.subjects.sumOf { it.grades.size }
        SummaryCard(
            weightedAverageLabel = avgLabel,
            subjectsCount = subjectsCount,
            gradesCount = gradesCount,
        )
    }
}
