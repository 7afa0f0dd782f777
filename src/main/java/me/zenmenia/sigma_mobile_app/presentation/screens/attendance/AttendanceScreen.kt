/*
 * Renders a placeholder attendance screen: one title-styled label centred on the whole available
 * area, with no state or input.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.attendance

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun AttendanceScreen() {
    // Without fillMaxSize the box would only wrap the text, so centring would have no visible
    // effect.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "Frekwencja – wkrótce",
            style = MaterialTheme.typography.titleLarge
        )
    }
}
