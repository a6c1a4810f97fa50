package app.ui.compose

import androidx.activity.compose.BackHandler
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
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import app.compose.slot
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.nav.NavGate
import app.theme.ColorRoles
import app.theme.Typography
import app.ui.nav.TopNavConfig
import com.altatra.app.R
import com.google.android.gms.internal.measurement.W1_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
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
    private val state = MutableStateFlow(OrganizeSensorsUiState(SensorListSource.sensors.value))
    val uiState: StateFlow<OrganizeSensorsUiState> = state.asStateFlow()

    /** 0 "A to Z" by name, 1 "New to Old" and 2 "Old to New" by creation time. */
    fun sort(option: Int) {
        val items = state.value.items
        state.value = state.value.copy(
            items = when (option) {
                0 -> items.sortedBy { it.settings.name.lowercase() }
                1 -> items.sortedByDescending { it.created }
                else -> items.sortedBy { it.created }
            },
        )
    }

    fun move(from: Int, to: Int) {
        val items = state.value.items.toMutableList()
        if (from !in items.indices || to !in items.indices) return
        items.add(to, items.removeAt(from))
        state.value = state.value.copy(items = items)
    }

    fun info(sensor: Sensor) {
        state.value = state.value.copy(
            showInfo = true,
            selectedInfo = SensorInfo(sensor.settings.name, sensor.macAddress, sensor.created),
        )
    }

    fun dismissInfo() {
        state.value = state.value.copy(showInfo = false, selectedInfo = null)
    }

    /** Stores the current order. */
    fun save() {
        SensorListSource.saveOrder(state.value.items)
    }
}

/**
 * The organise page: back (stores the order), the sort menu, one row per sensor with move up/down
 * and info, and the info dialog.
 */
@Composable
fun OrganizeSensorsScreen(gate: NavGate, viewModel: OrganizeSensorsViewModel) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val onBack = {
        viewModel.save()
        gate.navigateHomeIfAllowed()
    }
    BackHandler(onBack = onBack)
    DisposableEffect(viewModel) { onDispose { viewModel.save() } }
    val sortOptions = listOf("A to Z", "New to Old", "Old to New")
    var menu by remember { mutableStateOf(false) }
    W1_2.j(
        TopNavConfig(
            stringResource(R.string.organize_sensors_title), null,
            slot {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.description_back))
                }
            },
            slot {
                IconButton(onClick = { menu = true }) { Icon(Icons.Filled.MoreVert, stringResource(R.string.description_sort)) }
                DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
                    sortOptions.forEachIndexed { index, option ->
                        DropdownMenuItem(text = { Text(option) }, onClick = {
                            menu = false
                            viewModel.sort(index)
                        })
                    }
                }
            },
            null, 16,
        ),
        {
            LazyColumn(Modifier.fillMaxSize()) {
                itemsIndexed(state.items) { index, sensor ->
                    Row(Modifier.fillMaxWidth().padding(start = 18.dp, end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(sensor.settings.name, Modifier.weight(1f), color = Color(ColorRoles.pressedColor.toULong()), style = Typography.textTitle)
                        IconButton(onClick = { viewModel.move(index, index - 1) }, enabled = index > 0) {
                            Icon(Icons.Filled.KeyboardArrowUp, stringResource(R.string.description_move_up))
                        }
                        IconButton(onClick = { viewModel.move(index, index + 1) }, enabled = index < state.items.size - 1) {
                            Icon(Icons.Filled.KeyboardArrowDown, stringResource(R.string.description_move_down))
                        }
                        IconButton(onClick = { viewModel.info(sensor) }) {
                            Icon(Icons.Filled.Info, stringResource(R.string.description_info))
                        }
                    }
                    HorizontalDivider()
                }
            }
        },
    )
    val info = state.selectedInfo
    if (state.showInfo && info != null) SensorInfoDialog(info, viewModel::dismissInfo)
}

/** The sensor's name, MAC address and the date it was added, with an OK button. */
@Composable
fun SensorInfoDialog(info: SensorInfo, onDismiss: () -> Unit) {
    val date = SimpleDateFormat(stringResource(R.string.organize_sensors_info_details_date), Locale.US)
        .format(Date(info.timestampSeconds * 1000))
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.button_ok)) } },
        title = { Text(stringResource(R.string.organize_sensors_info_title)) },
        text = { Text(stringResource(R.string.organize_sensors_info_details, info.label, info.identifier, date)) },
    )
}
