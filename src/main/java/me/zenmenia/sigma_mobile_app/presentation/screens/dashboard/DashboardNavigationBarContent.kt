/*
 * Renders the dashboard's bottom navigation row, with one Material 3 NavigationBarItem for each
 * entry of bottomNavItems and the entry whose screen equals currentTab marked as selected. The
 * class holds the current tab, the selection callback and two colors, and its RowScope.invoke
 * extension must run inside a row scope such as a NavigationBar content lambda. The two private
 * composables build each item's icon and label from a label string that is resolved once per item.
 * A tap reports the item's screen through onTabSelected, and since no selection state is kept
 * here, the caller must supply the new currentTab.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import me.zenmenia.sigma_mobile_app.presentation.navigation.BottomNavItem
import me.zenmenia.sigma_mobile_app.presentation.navigation.bottomNavItems
import me.zenmenia.sigma_mobile_app.presentation.navigation.Screen
import me.zenmenia.sigma_mobile_app.ui.theme.Teal09
import me.zenmenia.sigma_mobile_app.ui.theme.primaryBlue

class DashboardNavigationBarContent(
    private val currentTab: Screen,
    private val onTabSelected: (Screen) -> Unit,
    private val indicatorColor: androidx.compose.ui.graphics.Color,
    private val unselectedColor: androidx.compose.ui.graphics.Color,
) {
    @Composable
    fun RowScope.invoke() {
        // Items render in list order, and selection is a plain equality check: if no screen
        // matches currentTab, nothing is highlighted, and if several match, all are.
        bottomNavItems.forEach { item ->
            val selected = currentTab == item.screen
            // The same resolved string serves as the visible label and as the icon's
            // contentDescription.
            val label = stringResource(item.labelRes)
            // Remembered per callback and item.
            val onClick = remember(onTabSelected, item) {
                { onTabSelected(item.screen) }
            }

            NavigationBarItem(
                selected = selected,
                onClick = onClick,
                icon = {
                    NavItemIcon(
                        selected = selected,
                        item = item,
                        label = label,
                    )
                },
                label = {
                    NavItemLabel(
                        label = label,
                        selected = selected,
                    )
                },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = primaryBlue,
                    selectedTextColor = primaryBlue,
                    indicatorColor = indicatorColor,
                    unselectedIconColor = unselectedColor,
                    unselectedTextColor = unselectedColor,
                ),
            )
        }
    }
}

@Composable
private fun RowScope.NavItemIcon(
    selected: Boolean,
    item: BottomNavItem,
    label: String,
) {
    // With a 34 dp height, the 20 dp corner radius rounds both ends fully into a pill, while the
    // unselected branch draws the same 24 dp icon with no backdrop.
    if (selected) {
        Box(
            modifier = Modifier
                .size(width = 50.dp, height = 34.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(Teal09),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(item.iconRes),
                contentDescription = label,
                modifier = Modifier.size(24.dp),
            )
        }
    } else {
        Icon(
            painter = painterResource(item.iconRes),
            contentDescription = label,
            modifier = Modifier.size(24.dp),
        )
    }
}

@Composable
private fun RowScope.NavItemLabel(
    label: String,
    selected: Boolean,
) {
    // No color is set here, so the text takes the content color NavigationBarItem provides from
    // the selected or unselected text colors.
    Text(
        text = label,
        fontSize = 10.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
    )
}
