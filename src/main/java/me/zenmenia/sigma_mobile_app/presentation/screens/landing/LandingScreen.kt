/*
 * Shows an empty full-screen surface and calls onFinished once after 1.2 seconds. The Unit key
 * keeps the delay from restarting on recomposition.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.landing

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

@Composable
fun LandingScreen(onFinished: () -> Unit) {
    LaunchedEffect(Unit) {
        delay(1200)
        onFinished()
    }

    Surface(modifier = Modifier.fillMaxSize()) {
    }
}
