/*
 * The start: runs the app in its host, Robolectric standing in for the phone, the way Android
 * launches it (the manifest's application and launcher activity), with the keystore stand-in
 * installed and the API base URL pointed at SchoolApiServer on this machine. It lets the landing
 * pass and prints the texts on screen, in order; given -Dsigma.email and -Dsigma.password it types
 * them into the form, taps "Zaloguj się" and prints the next screen. Not a test: the default test
 * run does not pick it up, and it asserts nothing.
 *   mvn -q clean test -Dtest=DeviceHost -Dsigma.email=... -Dsigma.password=...
 */
package stubs

import android.content.Context
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import me.zenmenia.sigma_mobile_app.MainActivity
import me.zenmenia.sigma_mobile_app.R
import me.zenmenia.sigma_mobile_app.di.AppModule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceHost {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun run() {
        val server = SchoolApiServer(port = System.getProperty("sigma.stub.port", "8080").toInt()).start()
        try {
            launchApp(server.baseUrl)
            compose.waitUntil(10_000) { "Zaloguj się" in compose.screenTexts() }
            val before = compose.screenTexts()
            println("== Ekran: $before")
            val email = System.getProperty("sigma.email") ?: return
            val password = System.getProperty("sigma.password").orEmpty()
            compose.onNodeWithText("Wpisz swój adres e-mail").performTextInput(email)
            compose.onNodeWithText("Wpisz swoje hasło").performTextInput(password)
            compose.onNodeWithText("Zaloguj się").performClick()
            val context = ApplicationProvider.getApplicationContext<Context>()
            val dashboardDone = listOf(R.string.grades_subjects_title, R.string.grades_empty, R.string.grades_retry)
                .map(context::getString)
            compose.waitUntil(15_000) {
                val texts = compose.screenTexts()
                texts.any { it in dashboardDone } ||
                    ("Witaj ponownie" in texts && (texts - before.toSet() - email - "•".repeat(password.length)).isNotEmpty())
            }
            println("== Ekran po zalogowaniu: ${compose.screenTexts()}")
        } finally {
            server.stop()
        }
    }
}

/** Launches the app through its launcher intent, as Android does, against the API at [baseUrl]. */
fun launchApp(baseUrl: String): ActivityScenario<MainActivity> {
    AndroidKeyStoreStandIn.install()
    System.setProperty(AppModule.BASE_URL_PROPERTY, baseUrl)
    val context = ApplicationProvider.getApplicationContext<Context>()
    return ActivityScenario.launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
}

/** Every text on screen, in the order the semantics tree holds them, across all windows. */
fun ComposeTestRule.screenTexts(): List<String> =
    onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { it.texts() }

private fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
        children.flatMap { it.texts() }
