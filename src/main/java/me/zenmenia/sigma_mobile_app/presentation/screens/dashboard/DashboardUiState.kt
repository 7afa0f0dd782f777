/*
 * Holds the dashboard's selected tab, which is the grades screen until another tab is picked.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.dashboard

import me.zenmenia.sigma_mobile_app.presentation.navigation.Screen

data class DashboardUiState(
    val currentTab: Screen = Screen.Grades
)
