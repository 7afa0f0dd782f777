/*
 * Keeps the dashboard's tab selection as observable state: the UI reads uiState and calls
 * onTabSelected, which swaps in a new state holding the picked tab.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.dashboard

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import me.zenmenia.sigma_mobile_app.presentation.navigation.Screen

class DashboardViewModel @Inject constructor() : ViewModel() {
    private val _uiState = MutableStateFlow(DashboardUiState())
    val uiState: StateFlow<DashboardUiState> = _uiState.asStateFlow()

    fun onTabSelected(screen: Screen) {
        // Assigning a copy rather than mutating in place is what makes StateFlow emit; picking the
        // current tab yields an equal value, so collectors see no emission.
        _uiState.value = _uiState.value.copy(currentTab = screen)
    }
}
