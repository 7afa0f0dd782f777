/*
 * Turns the repository's grades result into screen state. On success it builds a formatted overall
 * average and one card per subject, with one chip per grade. On error it clears the lists and
 * keeps the message. The state is exposed read-only through uiState, and a load starts as soon as
 * the view model is created.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.grades

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.zenmenia.sigma_mobile_app.domain.grades.GradeItem
import me.zenmenia.sigma_mobile_app.domain.grades.GradesRepository
import me.zenmenia.sigma_mobile_app.domain.grades.GradesResult

class GradesViewModel @Inject constructor(
    private val gradesRepository: GradesRepository,
) : ViewModel() {

    /**
     * Starts from a default GradesUiState, and only this class writes to it.
     */
    private val _uiState = MutableStateFlow(GradesUiState())
    val uiState: StateFlow<GradesUiState> = _uiState.asStateFlow()

    init {
        loadGrades()
    }

    fun loadGrades() {
        viewModelScope.launch {
            // Loading is set and any earlier error is cleared before the suspending call, so a
            // repeated call to loadGrades shows loading rather than the old error.
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }

            when (val result = gradesRepository.getMyGrades()) {
                is GradesResult.Success -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = null,
                            summary = GradesSummaryUiModel(
                                weightedAverageLabel = formatGrade(result.overallWeightedAverage),
                            ),
                            subjects = result.subjects.map { subject ->
                                SubjectCardUiModel(
                                    subjectName = subject.subjectName,
                                    weightedAverageLabel = formatGrade(subject.weightedAverage),
                                    grades = subject.grades.map { grade -> grade.toChipModel() },
                                )
                            },
                        )
                    }
                }

                is GradesResult.Error -> {
                    // The error branch drops subjects and summary so that data from an earlier
                    // success is not shown beside the message.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            subjects = emptyList(),
                            summary = null,
                            errorMessage = result.message,
                        )
                    }
                }
            }
        }
    }

    private fun GradeItem.toChipModel(): GradeChipUiModel {
        return GradeChipUiModel(
            valueLabel = formatGrade(value),
            weightLabel = formatWeight(weight),
            rawValue = value,
            rawWeight = weight,
            description = description,
            issuedAt = issuedAt,
        )
    }

    /**
     * Locale.US keeps a dot as the decimal separator on any device locale, so 4.5 becomes "4.50".
     */
    private fun formatGrade(value: Double): String {
        return String.format(Locale.US, "%.2f", value)
    }

    private fun formatWeight(value: Double): String {
        // Whole weights print without decimals and others with one, so 2.0 gives "2" and 1.5 gives
        // "1.5".
        return if (value.toInt().toDouble() == value) {
            value.toInt().toString()
        } else {
            String.format(Locale.US, "%.1f", value)
        }
    }
}
