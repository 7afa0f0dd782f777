/*
 * Hosts the app's navigation graph inside the theme. Screens only report events through callbacks,
 * and this function chooses where each event leads. The three route strings serve both as
 * destinations and as popUpTo targets, so a renamed route must change in every use.
 */
package me.zenmenia.sigma_mobile_app

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import me.zenmenia.sigma_mobile_app.presentation.screens.dashboard.DashboardScreen
import me.zenmenia.sigma_mobile_app.presentation.screens.landing.LandingScreen
import me.zenmenia.sigma_mobile_app.presentation.screens.login.LoginScreen
import me.zenmenia.sigma_mobile_app.ui.theme.SigmaAppTheme

private const val ROUTE_LANDING = "landing"
private const val ROUTE_LOGIN = "login"
private const val ROUTE_DASHBOARD = "dashboard"

/**
 * Landing -> Login -> Dashboard. Each step pops the screen it leaves, so back never returns to
 * landing or login.
 */
@Composable
fun SigmaApp() {
    SigmaAppTheme {
        // Remembered, so the back stack survives recomposition.
        val navController = rememberNavController()
        NavHost(navController = navController, startDestination = ROUTE_LANDING) {
            composable(ROUTE_LANDING) {
                LandingScreen(onFinished = {
                    navController.navigate(ROUTE_LOGIN) { popUpTo(ROUTE_LANDING) { inclusive = true } }
                })
            }
            composable(ROUTE_LOGIN) {
                LoginScreen(onLoginSuccess = {
                    navController.navigate(ROUTE_DASHBOARD) { popUpTo(ROUTE_LOGIN) { inclusive = true } }
                })
            }
            composable(ROUTE_DASHBOARD) {
                // Dashboard has no outgoing route; its tabs change inside DashboardScreen, not
                // through this graph.
                DashboardScreen()
            }
        }
    }
}
