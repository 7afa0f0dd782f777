/*
 * Renders the details of one selected grade as a centered column: the subject name, the grade's
 * value label in a large blue square, labelled rows for weight and, when present, issue date and
 * description, and a full-width close button. It only reads the GradeChipUiModel and holds no
 * state of its own; closing is left to the caller through onDismiss, which the button invokes on
 * click.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.grades

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarToday
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.MonitorWeight
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import me.zenmenia.sigma_mobile_app.R
import me.zenmenia.sigma_mobile_app.ui.theme.primaryBlue

/**
 * Declared as an extension on ColumnScope, so it can only be called from inside a Column-like
 * scope; the outer Column it builds lays out its own children independently of that scope.
 */
@Composable
fun ColumnScope.GradeDetailsContent(
    subjectName: String,
    grade: GradeChipUiModel,
    onDismiss: () -> Unit,
) {
    // The 24dp padding comes before fillMaxWidth, so the content spans the full available width
    // minus 24dp on each side.
    Column(
        modifier = Modifier
            .padding(24.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Subject name header
        Text(
            text = subjectName,
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )

        // Grade value
        Box(
            modifier = Modifier
                .size(100.dp)
                .background(primaryBlue, RoundedCornerShape(15)),
            contentAlignment = Alignment.Center
        ) {
            // With a 100dp box and RoundedCornerShape(15), the percentage gives each corner a 15dp
            // radius behind this label.
            Text(
                text = grade.valueLabel,
                style = MaterialTheme.typography.displayMedium,
                fontWeight = FontWeight.Normal,
                color = Color.White,
            )
        }

        // Detail rows
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            GradeDetailRow(
                icon = Icons.Outlined.MonitorWeight,
                label = stringResource(R.string.grade_details_weight),
                value = grade.weightLabel,
            )
            // isNullOrBlank hides the row for a null date as well as an empty or whitespace-only
            // one, so only the weight row always appears.
            if (!grade.issuedAt.isNullOrBlank()) {
                GradeDetailRow(
                    icon = Icons.Outlined.CalendarToday,
                    label = stringResource(R.string.grade_details_date),
                    value = grade.issuedAt,
                )
            }
            if (!grade.description.isNullOrBlank()) {
                GradeDetailRow(
                    icon = Icons.Outlined.Description,
                    label = stringResource(R.string.grade_details_description),
                    value = grade.description,
                )
            }
        }

        // The column's 20dp spacing applies on both sides of this 4dp spacer, giving a 44dp gap
        // between the detail rows and the button.
        Spacer(Modifier.height(4.dp))
        Button(
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.large,
        ) {
            Text(stringResource(R.string.grade_details_close))
        }
    }
}
