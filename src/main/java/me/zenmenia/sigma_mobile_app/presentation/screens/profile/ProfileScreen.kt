/*
 * Renders the profile screen as one fixed, centred title with no state or inputs.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ProfileScreen() {
    // Without fillMaxSize the Box would wrap the text and Center would have no effect.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            text  = "Profil – wkrótce",
            style = MaterialTheme.typography.titleLarge
        )
    }
}
