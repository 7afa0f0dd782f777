/*
 * Holds one subject's name, its preformatted average label and its grade chips.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.grades

data class SubjectCardUiModel(
    val subjectName: String,
    val weightedAverageLabel: String,
    val grades: List<GradeChipUiModel>,
)
