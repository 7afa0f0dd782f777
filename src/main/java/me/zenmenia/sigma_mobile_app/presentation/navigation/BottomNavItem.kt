/*
 * Ties each dashboard tab to the string and drawable resources its bottom bar entry shows; screen
 * is the tab that an entry selects. The annotations let lint check that both ids are of the right
 * resource kind.
 */
package me.zenmenia.sigma_mobile_app.presentation.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import me.zenmenia.sigma_mobile_app.R

data class BottomNavItem(
    val screen: Screen,
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int,
)

/** Dashboard bottom bar entries, in display order. */
val bottomNavItems = listOf(
    BottomNavItem(Screen.Grades, R.string.nav_grades, R.drawable.ic_nav_grades),
    BottomNavItem(Screen.Attendance, R.string.nav_attendance, R.drawable.ic_nav_attendance),
    BottomNavItem(Screen.Profile, R.string.nav_profile, R.drawable.ic_nav_profile),
)
