@file:Suppress("UNCHECKED_CAST")

package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.theme.ColorRoles
import app.theme.Typography
import com.altatra.app.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import sensor.Sensor
import sensorlist.SensorListSource

/** What the info dialog of the organise page shows about one sensor. */
data class SensorInfo(val label: String, val identifier: String, val timestampSeconds: Long)

/** The organise page's state: the sensors in their current order and the open info dialog. */
data class OrganizeSensorsUiState(
    val items: List<Sensor> = emptyList(),
    val showInfo: Boolean = false,
    val selectedInfo: SensorInfo? = null,
)

/**
 * Organising the home list: sort by name or age, move one sensor, show a sensor's info. The order
 * is stored when the page is left.
 */
class OrganizeSensorsViewModel : ViewModel() {
    /**
     * The items are read once from SensorListSource here, so later changes to that list do not
     * reach this page while it is open.
     */
    private val state = MutableStateFlow(OrganizeSensorsUiState(SensorListSource.sensors.value))
    val uiState: StateFlow<OrganizeSensorsUiState> = state.asStateFlow()

    /** 0 "A to Z" by name, 1 "New to Old" and 2 "Old to New" by creation time. */
    fun sort(option: Int) {
        val items = state.value.items
        state.value = state.value.copy(
            items = when (option) {
                // Lowercasing makes the sort ignore case. sortedBy is stable, so sensors with
                // equal names keep their current relative order.
                0 -> items.sortedBy { it.settings.name.lowercase() }
                // Newest first. Any option other than 0 or 1 falls through to oldest first.
                1 -> items.sortedByDescending { it.created }
                else -> items.sortedBy { it.created }
            },
        )
    }

    fun move(from: Int, to: Int) {
        val items = state.value.items.toMutableList()
        // An out-of-range index leaves the list unchanged. For example, moving the first row up
        // gives to = -1 and is ignored.
        if (from !in items.indices || to !in items.indices) return
        // The sensor ends up at index to. For example, [a, b, c] with move(0, 2) removes a,
        // leaving [b, c], then inserts it at 2, giving [b, c, a].
        items.add(to, items.removeAt(from))
        state.value = state.value.copy(items = items)
    }

    /**
     * The dialog shows the name, MAC address and creation value as they are when info is pressed.
     */
    fun info(sensor: Sensor) {
        state.value = state.value.copy(
            showInfo = true,
            selectedInfo = SensorInfo(sensor.settings.name, sensor.macAddress, sensor.created),
        )
    }

    fun dismissInfo() {
        // selectedInfo is cleared together with the flag, so a hidden dialog never keeps a stale
        // sensor.
        state.value = state.value.copy(showInfo = false, selectedInfo = null)
    }

    /** Stores the current order. */
    fun save() {
        // Only this call stores the order; moves and sorts before it change just this page's
        // state.
        SensorListSource.saveOrder(state.value.items)
    }
}

/** The organise page's back button (OrganizeSensorsContent's left slot). */
fun backButton(onBack: () -> Unit): @Composable () -> Unit = {
    IconButton(onClick = onBack) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.description_back))
    }
}

/** The sort menu of the organise page's top bar; [onSort] gets the index of the chosen option. */
fun sortMenu(sortOptions: List<String>, onSort: Function1<*, *>): @Composable () -> Unit = {
    var menu by remember { mutableStateOf(false) }
    IconButton(onClick = { menu = true }) { Icon(Icons.Filled.MoreVert, stringResource(R.string.description_sort)) }
    DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
        // The index is the option's position in sortOptions, so that list must follow sort()'s
        // order: 0 by name, 1 newest first, 2 oldest first.
        sortOptions.forEachIndexed { index, option ->
            DropdownMenuItem(text = { Text(option) }, onClick = {
                menu = false
                (onSort as (Int) -> Unit)(index)
            })
        }
    }
}

/**
 * One row per sensor with move up/down and info; [onMove] gets (from, to), [onInfoClick] the sensor.
 * A plain three-argument function, as rememberComposableLambda takes for a column's content.
 */
fun organizeList(items: List<*>, onMove: Function2<*, *, *>, onInfoClick: Function1<*, *>): (ColumnScope, Composer, Int) -> Unit {
    // Invoking the rows with an explicit Composer needs them as a ComposableLambda.
    val content = organizeRows(items, onMove, onInfoClick) as ComposableLambda
    // the changed bits of the caller's own lambda slot are left out: the rows compare their own
    return { scope, composer, changed -> content.invoke(scope, composer, changed and 0xf) }
}

private fun organizeRows(items: List<*>, onMove: Function2<*, *, *>, onInfoClick: Function1<*, *>): @Composable ColumnScope.() -> Unit = {
    val move = onMove as (Int, Int) -> Unit
    LazyColumn(Modifier.fillMaxSize()) {
        // items must hold only Sensor values, or this cast fails when the rows are shown.
        itemsIndexed(items as List<Sensor>) { index, sensor ->
            Row(Modifier.fillMaxWidth().padding(start = 18.dp, end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(sensor.settings.name, Modifier.weight(1f), color = Color(ColorRoles.pressedColor.toULong()), style = Typography.textTitle)
                // Disabled on the first row, so index - 1 never goes below zero here.
                IconButton(onClick = { move(index, index - 1) }, enabled = index > 0) {
                    Icon(Icons.Filled.KeyboardArrowUp, stringResource(R.string.description_move_up))
                }
                // Disabled on the last row. With a single sensor, both arrows are disabled.
                IconButton(onClick = { move(index, index + 1) }, enabled = index < items.size - 1) {
                    Icon(Icons.Filled.KeyboardArrowDown, stringResource(R.string.description_move_down))
                }
                IconButton(onClick = { (onInfoClick as (Sensor) -> Unit)(sensor) }) {
                    Icon(Icons.Filled.Info, stringResource(R.string.description_info))
                }
            }
            // A divider follows every row, including the last one.
            HorizontalDivider()
        }
    }
}
