/*
 * Drives the whole app through its UI under Robolectric: each test launches the activity against a
 * base URL, types and taps, then waits for on-screen text. The helpers build on one another:
 * openLogin waits for the login form, and openGrades logs in and waits for the subject list. Waits
 * poll for up to ten seconds because replies arrive off the main thread. One test scripts failures
 * with MockWebServer, and the last one reaches the view models through a ViewModelProvider.
 */
package me.zenmenia.sigma_mobile_app

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import me.zenmenia.sigma_mobile_app.presentation.screens.dashboard.DashboardViewModel
import me.zenmenia.sigma_mobile_app.presentation.screens.grades.GradesViewModel
import me.zenmenia.sigma_mobile_app.presentation.screens.login.LoginViewModel
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.SchoolApiServer
import stubs.launchApp

/** The app launched as Android launches it, through its real graph, against a local server. */
@RunWith(RobolectricTestRunner::class)
class SigmaAppTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit makes a new instance per test, so each test gets its own server, which tearDown stops.
     */
    private val server = SchoolApiServer().start()

    @After
    fun tearDown() = server.stop()

    /**
     * fetchSemanticsNodes on an all-nodes query returns an empty list instead of failing, so the
     * wait just keeps polling.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * waitForIdle inside the condition lets pending composition and main-thread work run between
     * checks of state read straight from the view models.
     */
    private fun idleUntil(condition: () -> Boolean) = compose.waitUntil(10_000) { compose.waitForIdle(); condition() }

    /**
     * also returns launchApp's scenario, so a test can reach the activity once the form shows.
     */
    private fun openLogin(baseUrl: String = server.baseUrl) = launchApp(baseUrl).also { waitForText("Witaj ponownie") }

    private fun logIn(email: String, password: String) {
        compose.onNodeWithText("Wpisz swój adres e-mail").performTextInput(email)
        compose.onNodeWithText("Wpisz swoje hasło").performTextInput(password)
        compose.onNodeWithText("Zaloguj się").performClick()
    }

    private fun openGrades() = openLogin().also {
        logIn("anna.nowak@szkola.pl", "Sigma2026!")
        waitForText("Przedmioty")
    }

    @Test
    fun landingGivesWayToTheLoginForm() {
        // With autoAdvance off, time moves only when the test advances it, so right after launch
        // the landing screen is still up.
        compose.mainClock.autoAdvance = false
        launchApp(server.baseUrl)
        compose.onNodeWithText("Witaj ponownie").assertDoesNotExist()
        // Advancing 1 300 ms of frame time lets landing finish and navigate to login.
        compose.mainClock.advanceTimeBy(1_300)
        compose.onNodeWithText("Witaj ponownie").assertExists()
        compose.onNodeWithText("Zaloguj się, aby kontynuować").assertExists()
        compose.onNodeWithText("Zaloguj się").assertExists()
    }

    @Test
    fun formValidatesAndTheEyeRevealsThePassword() {
        openLogin()
        compose.onNodeWithText("Zaloguj się").performClick()
        compose.onNodeWithText("Pole e-mail jest wymagane").assertExists()
        compose.onNodeWithText("Pole hasło jest wymagane").assertExists()

        // An e-mail with no domain part gives the format error, while a non-empty password clears
        // its required error.
        logIn("anna.nowak", "tajne1")
        compose.onNodeWithText("Nieprawidłowy format adresu e-mail").assertExists()
        compose.onNodeWithText("Pole hasło jest wymagane").assertDoesNotExist()
        // The password is masked, so a node with its plain text exists only after the toggle is
        // tapped.
        compose.onNodeWithText("tajne1").assertDoesNotExist()
        compose.onNodeWithContentDescription("Pokaż hasło").performClick()
        compose.onNodeWithText("tajne1").assertExists()
    }

    @Test
    fun goodLoginShowsTheServersGradesAndBackLeavesTheApp() {
        val scenario = openGrades()
        // These strings must match the stub server's data and the two-decimal labels.
        for (text in listOf("Średnia ważona", "4.40", "2 przedmioty", "4 oceny", "Przedmiot #1", "4.13", "Przedmiot #2", "4.67")) {
            compose.onNodeWithText(text).assertExists()
        }
        compose.onNodeWithContentDescription("Ocena 4.50, waga 3").assertExists()

        // Back from the dashboard finishes the activity, since landing and login were popped from
        // the back stack.
        scenario.onActivity { activity ->
            activity.onBackPressedDispatcher.onBackPressed()
            assertEquals(true, activity.isFinishing)
        }
    }

    @Test
    fun wrongPasswordShowsTheRejectionAndStaysOnLogin() {
        openLogin()
        logIn("anna.nowak@szkola.pl", "zle-haslo")
        waitForText("Nieprawidłowy e-mail lub hasło")
        compose.onNodeWithText("Witaj ponownie").assertExists()
    }

    @Test
    fun bottomBarSwitchesTabs() {
        openGrades()
        // Matches in the unmerged tree, where the node that holds the description itself can be
        // clicked.
        compose.onNodeWithContentDescription("Frekwencja", useUnmergedTree = true).performClick()
        compose.onNodeWithText("Frekwencja – wkrótce").assertExists()
        compose.onNodeWithContentDescription("Profil", useUnmergedTree = true).performClick()
        compose.onNodeWithText("Profil – wkrótce").assertExists()
        compose.onNodeWithContentDescription("Oceny", useUnmergedTree = true).performClick()
        compose.onNodeWithText("Przedmioty").assertExists()
    }

    @Test
    fun chipOpensItsDetailsAndTheButtonClosesThem() {
        openGrades()
        compose.onNodeWithContentDescription("Ocena 5.00, waga 2").performClick()
        for (text in listOf("Waga", "2", "Data", "2026-10-06", "Opis", "Funkcja kwadratowa")) {
            compose.onNodeWithText(text).assertExists()
        }
        compose.onNodeWithText("Zamknij").performClick()
        compose.onNodeWithText("Funkcja kwadratowa").assertDoesNotExist()
    }

    @Test
    fun failedLoadShowsTheErrorAndRetryLoadsAgain() {
        // Replies go out in queue order: the token for login, a 500 for the first grades load,
        // then an empty body for the retry.
        val api = MockWebServer()
        // {"sub":"uczen-1"} as a JWT payload.
        api.enqueue(MockResponse().setBody("""{"token":"h.eyJzdWIiOiJ1Y3plbi0xIn0.s"}"""))
        api.enqueue(MockResponse().setResponseCode(500))
        api.enqueue(MockResponse().setBody("""{"grades":[],"weightedAverages":[]}"""))
        // A base URL ending in /api/ keeps the trailing slash that Retrofit needs.
        openLogin(api.url("/api/").toString())
        logIn("anna.nowak@szkola.pl", "Sigma2026!")
        waitForText("Nie udało się pobrać ocen (500).")
        compose.onNodeWithText("Spróbuj ponownie").performClick()
        waitForText("Brak ocen do wyświetlenia")
        api.shutdown()
    }

    @Test
    fun graphBuildsTheViewModelsAndSharesOneTokenStorage() {
        val scenario = openLogin()
        lateinit var provider: ViewModelProvider
        lateinit var login: LoginViewModel
        scenario.onActivity { activity ->
            provider = ViewModelProvider(activity)
            // Building DashboardViewModel checks that the graph can create it, though nothing else
            // in the test uses it.
            provider[DashboardViewModel::class.java]
            login = provider[LoginViewModel::class.java]
        }
        login.onEmailChange("jan.kowalski@szkola.pl")
        login.onHasloChange("Kowalski#7")
        login.onLoginClick()
        idleUntil { !login.uiState.value.isLoading }

        // Created only after login has finished, so its load uses the token that LoginViewModel
        // stored; 2.00 is this second user's average on the stub server.
        val grades = provider[GradesViewModel::class.java]
        idleUntil { grades.uiState.value.summary != null }
        assertEquals("2.00", grades.uiState.value.summary?.weightedAverageLabel)
    }
}
