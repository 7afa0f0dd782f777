/*
 * Stores the tapped grade, paired with this handler's subject name, into the shared selectedGrade
 * state, so composables reading that state recompose.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.grades

import androidx.compose.runtime.MutableState

class GradeSelectionHandler(
    private val subject: SubjectCardUiModel,
    private val selectedGrade: MutableState<Pair<String, GradeChipUiModel>?>
) : (GradeChipUiModel) -> Unit {
    override fun invoke(grade: GradeChipUiModel) {
        selectedGrade.value = subject.subjectName to grade
    }
}
