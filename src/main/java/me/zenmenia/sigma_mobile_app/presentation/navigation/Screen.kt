/*
 * The when in DashboardScreen covers each constant, so a new tab needs a branch there.
 */
package me.zenmenia.sigma_mobile_app.presentation.navigation

/** Tabs of the dashboard. */
enum class Screen {
    Grades,
    Attendance,
    Profile,
}
