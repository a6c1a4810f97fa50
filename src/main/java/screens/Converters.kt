@file:JvmName("Converters")

package screens

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.slot
import app.core2.EventHandlerLambda
import app.dispatch.OperationInvoker
import app.nav.NavGate
import app.screens.drawSensorRow
import app.sensor.ui.ConfirmDismissAction
import app.sensor.ui.HistoryAction
import app.sensor.ui.SensorAlertLimitChangeAction
import app.sensor.ui.SensorDeleteAction
import app.sensor.ui.SensorDialogType
import app.sensor.ui.SensorIdLoadCoroutine
import app.sensor.ui.SensorSettingsCallbacks
import app.sensor.ui.SensorViewModel
import app.sensor.ui.UnitToggleAction
import app.settings.SettingsState
import app.setup.MeasureKind
import app.thresholds.HumidityThreshold
import app.thresholds.TempCelsiusThreshold
import app.thresholds.TempFahrenheitThreshold
import app.thresholds.Threshold
import app.ui.nav.TopNavConfig
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.foundation.text.KeyboardActionScope
import app.compose.restartable
import app.sensor.ui.SensorCardContent
import app.sensor.ui.SensorSettingsScreenLambda
import app.sensor.ui.SensorSettingsContentLambda
import app.thresholds.KeyboardActionLambda
import com.altatra.app.R
import com.google.android.gms.internal.measurement.AppFunctions
import kotlinx.coroutines.CoroutineScope
import sensor.Sensor
import sensor.SensorSettings
import kotlin.math.roundToInt

/**
 * The sensor settings page (route sensor_settings/{macAddress}): binds the view model to the
 * sensor, builds the page's callbacks and shows the page and its dialogs. Back saves and leaves.
 */
@Composable
fun SensorScreen(gate: NavGate, macAddress: String, viewModel: SensorViewModel) {
    // Keyed on macAddress: the load runs once per address, and a new address cancels the load
    // still running for the old one.
    LaunchedEffect(macAddress) {
        @Suppress("UNCHECKED_CAST")
        (SensorIdLoadCoroutine(viewModel, macAddress, null) as suspend (CoroutineScope) -> Unit).invoke(this)
    }
    val sensor by viewModel.sensorDataState.collectAsState()
    val settings by viewModel.sensorSettingsState.collectAsState()
    val appSettings by viewModel.settingsFlow.collectAsState()
    val selected by viewModel.selectedKindState.collectAsState()
    val busy by viewModel.historyActionState.collectAsState()
    // null means no dialog. This one holder also reaches SensorDeleteAction and the open and close
    // lambdas, so they all edit the same state.
    val dialog = remember { mutableStateOf<SensorDialogType?>(null) }
    // null when the context is not an Activity itself, for example a wrapper. The limit actions
    // then get null.
    val activity = LocalContext.current as? Activity
    // Rebuilt only when the view model or gate changes. The two dialog lambdas capture the
    // remembered holder, so keeping them across recompositions does not leave them writing stale
    // state.
    val callbacks = remember(viewModel, gate) {
        SensorSettingsCallbacks(
            ConfirmDismissAction(viewModel, gate, 0),
            EventHandlerLambda(1, viewModel, SensorViewModel::class.java, "onNameChanged", "onNameChanged(Ljava/lang/String;)V", 0, 9),
            EventHandlerLambda(1, viewModel, SensorViewModel::class.java, "onMeasureKind", "onMeasureKind(Lapp/setup/MeasureKind;)V", 0, 10),
            SensorAlertLimitChangeAction(activity, viewModel, 0),
            SensorAlertLimitChangeAction(activity, viewModel, 1),
            OperationInvoker(13, viewModel),
            { dialog.value = SensorDialogType.EraseHistoryConfirm },
            { dialog.value = SensorDialogType.DeleteSensorConfirm },
        )
    }
    // System back runs the same onBack as the top bar's arrow.
    BackHandler { callbacks.onBack.invoke() }
    // appSettings must already hold a SettingsState and settings a non-null SensorSettings. Either
    // cast throws otherwise.
    val celsius = (appSettings as SettingsState).celsius
    val current = settings as SensorSettings
    // The page edits whole degrees and percent; limits are stored in °C.
    val temperature: Threshold = if (celsius) {
        TempCelsiusThreshold(current.tempMin.roundToInt(), current.tempMax.roundToInt(), current.tempAlert)
    } else {
        // °F = °C × 9 / 5 + 32, then rounded: a stored 20.5 °C shows as 69 °F (68.9).
        TempFahrenheitThreshold((current.tempMin * 9 / 5 + 32).roundToInt(), (current.tempMax * 9 / 5 + 32).roundToInt(), current.tempAlert)
    }
    // Rounded to whole percent: a stored 45.5 shows as 46.
    val humidity = HumidityThreshold(current.humidityMin.roundToInt(), current.humidityMax.roundToInt(), current.humidityAlert)
    // One tap moves the shown temperature offset by 0.1 of the shown unit.
    val step = if (celsius) 0.1f else 0.1f * 5 / 9
    SensorSettingsScreen(
        sensor as Sensor?, current, appSettings as SettingsState, temperature, humidity, selected as MeasureKind?,
        busy as HistoryAction?, dialog.value, { type: Any? -> dialog.value = type as SensorDialogType? },
        LocalFocusManager.current, step, callbacks, currentComposer, 0,
    )
    // Only the two info types get an OK-only dialog. Every other non-null type gets the confirm
    // dialog, which deletes the sensor unless the type is EraseHistoryConfirm.
    when (val type = dialog.value) {
        null -> {}
        // Dismiss and OK only close the dialog. The two info types differ only in title and text.
        SensorDialogType.AlertInfo, SensorDialogType.CalibrationInfo -> AlertDialog(
            onDismissRequest = { dialog.value = null },
            confirmButton = { TextButton(onClick = { dialog.value = null }) { Text(stringResource(R.string.button_ok)) } },
            title = { Text(stringResource(if (type == SensorDialogType.AlertInfo) R.string.settings_alerts else R.string.label_calibration)) },
            text = { Text(stringResource(if (type == SensorDialogType.AlertInfo) R.string.settings_alerts_info else R.string.settings_calibration_info)) },
        )
        else -> {
            // This decides the title, the text, the button label and the action's kind: 1 for
            // erase, 0 for delete.
            val erase = type == SensorDialogType.EraseHistoryConfirm
            AlertDialog(
                onDismissRequest = { dialog.value = null },
                confirmButton = {
                    TextButton(onClick = SensorDeleteAction(viewModel, gate, dialog, if (erase) 1 else 0)::invoke) {
                        Text(stringResource(if (erase) R.string.settings_erase_history else R.string.settings_delete_sensor))
                    }
                },
                dismissButton = { TextButton(onClick = { dialog.value = null }) { Text(stringResource(R.string.button_cancel)) } },
                title = { Text(stringResource(if (erase) R.string.settings_erase_history else R.string.settings_delete_sensor)) },
                text = { Text(stringResource(if (erase) R.string.settings_erase_history_confirm else R.string.settings_delete_sensor_confirm)) },
            )
        }
    }
}

/**
 * The page: top bar with back, the page body (SensorCardContent: the settings list, a tap clears
 * the focus), and a progress bar while deleting or erasing. Restarts through SensorSettingsScreenLambda.
 */
fun SensorSettingsScreen(
    sensor: Sensor?, settings: SensorSettings, appSettings: SettingsState, temperature: Threshold,
    humidity: HumidityThreshold, selected: MeasureKind?, busy: HistoryAction?, dialog: SensorDialogType?,
    showDialog: Function1<Any?, Any?>, focus: FocusManager, step: Float, callbacks: SensorSettingsCallbacks,
    composer: Composer, changed: Int,
) = restartable(composer, 1385472816, SensorSettingsScreenLambda(sensor, settings, appSettings, temperature, humidity,
    selected, busy, dialog, showDialog, focus, step, callbacks, changed)) {
    val top = TopNavConfig(
        stringResource(R.string.sensor_settings_title), null,
        slot {
            IconButton(onClick = { callbacks.onBack.invoke() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.description_back))
            }
        },
        null, null, 0,
    )
    val state = rememberLazyListState()
    // rememberComposableLambda keeps one lambda object under this key and swaps in the new
    // SensorCardContent on each recomposition. So body stays the same instance while its captures
    // stay current.
    val body = rememberComposableLambda(-1104541937, true,
        SensorCardContent(focus, state, settings, callbacks, temperature, humidity, selected, showDialog, sensor, appSettings, step))
    AppFunctions.PageScaffold(top, {
        // The bar sits above the body while busy is not null; the body stays shown.
        if (busy != null) LinearProgressIndicator(Modifier.fillMaxWidth())
        body.invoke(this, currentComposer, 0)
    })
}

/** The header item: the sensor's name field; Done clears the focus. */
fun nameItem(settings: SensorSettings, callbacks: SensorSettingsCallbacks, focus: FocusManager): ComposableLambda =
    item {
        // The field shows settings.name, not text of its own, so each keystroke appears only once
        // onNameChanged has updated the settings.
        OutlinedTextField(
            value = settings.name,
            onValueChange = { callbacks.onNameChanged.invoke(it) },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            label = { Text(stringResource(R.string.settings_name)) },
            placeholder = { Text(stringResource(R.string.settings_name_hint)) },
            singleLine = true,
            keyboardActions = KeyboardActions(onDone = KeyboardActionLambda(focus, 0) as KeyboardActionScope.() -> Unit),
        )
    }

/**
 * content must already be a ComposableLambda at run time. Any other lambda throws
 * ClassCastException here.
 */
private fun item(content: @Composable LazyItemScope.() -> Unit): ComposableLambda = content as ComposableLambda

/** A titled settings section with an optional trailing action (an info button). */
@Composable
fun section(title: Int, action: (@Composable (Modifier) -> Unit)? = null) {
    Row(Modifier.fillMaxWidth().padding(top = 16.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        // weight(1f) gives the title the free width and pushes the action to the row's end.
        Text(stringResource(title), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
        action?.invoke(Modifier)
    }
}

/** The small info button of a section. */
@Composable
fun ActionButton(icon: Int, tint: Long, onClick: () -> Unit) {
    IconButton(onClick = onClick) { Icon(Icons.Filled.Info, stringResource(R.string.description_info)) }
}

/** The remembered callback of AlertSettingsComposables' value branch. */
class SettingsLambda(@JvmField val onChange: Function1<Any?, Any?>)

/**
 * The alerts section: its title and info button, the Temperature / Humidity chips that open one
 * threshold row, and the two rows (wheels, notify switch).
 */
fun AlertSettingsSection(
    temperature: Threshold, humidity: HumidityThreshold, selected: MeasureKind?, onSelect: Function1<Any?, Any?>,
    onTempChange: Function3<Any?, Any?, Any?, Any?>, onHumidityChange: Function3<Any?, Any?, Any?, Any?>,
    info: @Composable (Modifier) -> Unit, composer: Composer, changed: Int,
) = restartable(composer, -1915329140, SensorSettingsContentLambda(temperature, humidity, selected, onSelect,
    onTempChange, onHumidityChange, info as ComposableLambda, changed)) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            Text(stringResource(R.string.settings_alerts), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            // This is the section's info button; it gets a plain Modifier.
            info(Modifier)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // UnitToggleAction kind 0 belongs to temperature and kind 1 to humidity. The rows
            // below use the same pairing.
            FilterChip(selected == MeasureKind.Temperature, UnitToggleAction(onSelect, selected, 0)::invoke,
                { Text(stringResource(R.string.settings_temperature)) })
            FilterChip(selected == MeasureKind.Humidity, UnitToggleAction(onSelect, selected, 1)::invoke,
                { Text(stringResource(R.string.settings_humidity)) })
        }
        // A null from the row keeps the threshold's current value, so a row may report only what
        // changed. below and above must be Int, and they reach onTempChange as Float in the shown
        // unit.
        drawSensorRow(R.string.settings_temperature, temperature, selected == MeasureKind.Temperature,
            { below, above, notify ->
                onTempChange.invoke(((below ?: temperature.below) as Int).toFloat(), ((above ?: temperature.above) as Int).toFloat(), notify ?: temperature.notify)
            }, UnitToggleAction(onSelect, selected, 0)::invoke)
        // Same rule as the temperature row, in percent.
        drawSensorRow(R.string.settings_humidity, humidity, selected == MeasureKind.Humidity,
            { below, above, notify ->
                onHumidityChange.invoke(((below ?: humidity.below) as Int).toFloat(), ((above ?: humidity.above) as Int).toFloat(), notify ?: humidity.notify)
            }, UnitToggleAction(onSelect, selected, 1)::invoke)
    }
}
