package app.chart.ui

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.ColorRoles
import app.theme.TemperatureColor
import app.theme.targetColor

/** The chart's range tabs. */
object RangeSelector {
    /**
     * A tab a label; [index] is the selected tab (-1 when the chart shows a window of its own, after
     * a zoom), a tap hands the tab's index to [onSelect].
     */
    @JvmStatic
    @Composable
    fun show(labels: List<String>, index: Int, onSelect: (Int) -> Unit, modifier: Modifier) {
        // TabRow gets 0 for a -1 index, but the indicator and the tabs below check the raw index,
        // so after a zoom no tab is selected or underlined.
        TabRow(
            selectedTabIndex = index.coerceAtLeast(0), modifier = modifier,
            containerColor = Color.Transparent, contentColor = Color(ColorRoles.secondaryText.toULong()),
            indicator = { positions ->
                if (index in positions.indices) {
                    TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(positions[index]), color = Color(TemperatureColor.toULong()))
                }
            },
        ) {
            // Selection compares i with the raw index, so -1 leaves every tab unselected while
            // taps still report their own index.
            labels.forEachIndexed { i, label ->
                Tab(
                    selected = i == index, onClick = { onSelect(i) },
                    selectedContentColor = Color(targetColor.toULong()),
                    unselectedContentColor = Color(ColorRoles.secondaryText.toULong()),
                    text = { Text(label, maxLines = 1, style = MaterialTheme.typography.labelMedium) },
                )
            }
        }
    }
}
