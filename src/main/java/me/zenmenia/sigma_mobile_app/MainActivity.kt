package me.zenmenia.sigma_mobile_app

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint

/**
 * Entry point for the application.
 *
 * Implementation notes:
 * - enableEdgeToEdge(): opt-in to edge-to-edge (insets handled by screens).
 * - setContent{}: launch Compose UI.
 * - @AndroidEntryPoint: tells Hilt to inject dependencies into this Activity.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent so the window is already edge-to-edge when SigmaApp first
        // composes; each screen must handle system bar insets itself.
        enableEdgeToEdge()

        setContent {
            SigmaApp()
        }
    }
}
