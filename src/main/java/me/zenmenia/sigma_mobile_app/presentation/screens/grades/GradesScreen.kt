/*
 * Renders the grades tab from GradesViewModel's state in one of four modes, tested in order: a
 * spinner, an error with retry, an empty message, or a scrolling list of headings, a summary and
 * one card per subject. Tapping a grade chip puts its subject name and chip model in
 * selectedGrade. While that value is non-null, a bottom sheet shows the grade's details, and
 * closing the sheet sets it back to null. These composables only read prepared label strings, so
 * number formatting happens before the data arrives.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.grades

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Book
import androidx.compose.material.icons.outlined.MonitorWeight
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import me.zenmenia.sigma_mobile_app.R
import me.zenmenia.sigma_mobile_app.ui.theme.primaryBlue

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GradesScreen(viewModel: GradesViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Subject name and grade of the chip whose details are open; null while the sheet is closed.
    val selectedGrade = remember { mutableStateOf<Pair<String, GradeChipUiModel>?>(null) }

    when {
        // Loading is tested first, so the spinner shows even if an older error or list is still in
        // the state.
        uiState.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }

        // An error outranks data: while errorMessage is set, subjects are not shown even when
        // present.
        uiState.errorMessage != null -> Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(uiState.errorMessage.orEmpty(), color = MaterialTheme.colorScheme.error)
            // Retry reruns loadGrades, and whichever mode the new state selects replaces this one.
            Button(onClick = viewModel::loadGrades, modifier = Modifier.padding(top = 16.dp)) {
                Text(stringResource(R.string.grades_retry))
            }
        }

        // Reached only with neither loading nor error, so an empty subject list gets a message
        // instead of a bare heading.
        uiState.subjects.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.grades_empty))
        }

        else -> LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item {
                Text(stringResource(R.string.grades_title), style = MaterialTheme.typography.titleLarge)
                Text(stringResource(R.string.grades_subtitle), style = MaterialTheme.typography.bodyLarge)
            }
            summaryItem(uiState)
            item {
                Text(stringResource(R.string.grades_subjects_title), style = MaterialTheme.typography.titleMedium)
            }
            // No key is given, so cards are tracked by position. The click handler is remembered
            // per subject and rebuilt only when the subject model changes. It is handed
            // selectedGrade along with the subject.
            items(items = uiState.subjects, contentType = DefaultItemContentType()) { subject ->
                SubjectCard(
                    subject = subject,
                    onGradeClick = remember(subject) { GradeSelectionHandler(subject, selectedGrade) },
                )
            }
        }
    }

    // Placed outside the when, so an open sheet stays even if the state switches to loading or
    // error. The pair is destructured into subject name and grade.
    selectedGrade.value?.let { (subjectName, grade) ->
        val close = { selectedGrade.value = null }
        // Swiping, tapping outside and the close button in the details all share one lambda. It
        // clears the selection, so the sheet is gone on the next composition.
        ModalBottomSheet(onDismissRequest = close) {
            GradeDetailsContent(subjectName = subjectName, grade = grade, onDismiss = close)
        }
    }
}

/**
 * Each count is passed twice to pluralStringResource: once to pick the plural form and once as the
 * format argument. With 2 subjects, the test expects "2 przedmioty".
 */
@Composable
fun SummaryCard(weightedAverageLabel: String, subjectsCount: Int, gradesCount: Int) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(stringResource(R.string.grades_weighted_average), style = MaterialTheme.typography.labelSmall)
            // The average arrives as a ready label, such as 4.40 in the test, and is only styled
            // here.
            Text(
                text = weightedAverageLabel,
                style = MaterialTheme.typography.displaySmall,
                fontWeight = FontWeight.Bold,
                color = primaryBlue,
            )
            Text(stringResource(R.string.grades_scale_label), style = MaterialTheme.typography.labelSmall)
            Text(pluralStringResource(R.plurals.grades_subject_count, subjectsCount, subjectsCount))
            Text(pluralStringResource(R.plurals.grades_items_count, gradesCount, gradesCount))
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SubjectCard(subject: SubjectCardUiModel, onGradeClick: (GradeChipUiModel) -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Outlined.Book, contentDescription = stringResource(R.string.grades_subject_icon_cd))
                // weight(1f) gives the name all the width left after the icon and the average, so
                // a long name wraps rather than pushing the average out.
                Text(
                    text = subject.subjectName,
                    modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(subject.weightedAverageLabel, fontWeight = FontWeight.Bold, color = primaryBlue)
            }
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The label built from value and weight is set as the chip's content description,
                // so a chip can be found by both; the test finds one by "Ocena 4.50, waga 3". The
                // visible text shows the value only.
                subject.grades.forEach { grade ->
                    val chipLabel = stringResource(R.string.grades_chip_label, grade.valueLabel, grade.weightLabel)
                    SuggestionChip(
                        onClick = { onGradeClick(grade) },
                        label = { Text(grade.valueLabel) },
                        icon = {
                            Icon(
                                Icons.Outlined.MonitorWeight,
                                contentDescription = stringResource(R.string.grades_weight_icon_cd),
                                modifier = Modifier.size(16.dp),
                            )
                        },
                        modifier = Modifier.semantics { contentDescription = chipLabel },
                    )
                }
            }
        }
    }
}

/**
 * One row of the grade details: an icon, a label taking the free width, and the value at the end.
 * The icon has no description, so accessibility reads only the texts.
 */
@Composable
fun GradeDetailRow(icon: ImageVector, label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, tint = primaryBlue)
        Text(label, modifier = Modifier.weight(1f).padding(horizontal = 12.dp))
        Text(value, fontWeight = FontWeight.SemiBold)
    }
}
