/*
 * Shows the dashboard: a bottom navigation bar and, above it, the screen of the tab held in
 * DashboardViewModel's state. A tap goes to onTabSelected, the new tab comes back through uiState,
 * and the when block swaps the content. The selected tab therefore lives in the view model, not in
 * composition.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.dashboard

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import me.zenmenia.sigma_mobile_app.presentation.navigation.Screen
import me.zenmenia.sigma_mobile_app.presentation.screens.attendance.AttendanceScreen
import me.zenmenia.sigma_mobile_app.presentation.screens.grades.GradesScreen
import me.zenmenia.sigma_mobile_app.presentation.screens.profile.ProfileScreen
import me.zenmenia.sigma_mobile_app.ui.theme.NavBarBackground
import me.zenmenia.sigma_mobile_app.ui.theme.NavBarBackgroundDark
import me.zenmenia.sigma_mobile_app.ui.theme.NavBarIndicator
import me.zenmenia.sigma_mobile_app.ui.theme.NavBarIndicatorDark
import me.zenmenia.sigma_mobile_app.ui.theme.slate400
import me.zenmenia.sigma_mobile_app.ui.theme.slate500

@Composable
fun DashboardScreen(viewModel: DashboardViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Read during composition, so the bar colours follow the system dark theme setting.
    val isDark = isSystemInDarkTheme()

    // The padding that the Scaffold passes to its content keeps tab screens from being drawn under
    // the bottom bar.
    Scaffold(
        bottomBar = {
            NavigationBar(containerColor = if (isDark) NavBarBackgroundDark else NavBarBackground) {
                with(
                    DashboardNavigationBarContent(
                        currentTab = uiState.currentTab,
                        onTabSelected = viewModel::onTabSelected,
                        indicatorColor = if (isDark) NavBarIndicatorDark else NavBarIndicator,
                        unselectedColor = if (isDark) slate400 else slate500,
                    ),
                ) { invoke() }
            }
        },
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Only the selected tab's screen is composed. Switching away disposes it and loses any
            // state it keeps with remember.
            when (uiState.currentTab) {
                Screen.Grades -> GradesScreen()
                Screen.Attendance -> AttendanceScreen()
                Screen.Profile -> ProfileScreen()
            }
        }
    }
}
