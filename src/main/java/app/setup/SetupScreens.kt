@file:JvmName("SetupScreensKt")

package app.setup

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.restartable
import app.compose.slot
import app.nav.NavActionLambda
import app.nav.NavGate
import app.screens.drawSensorRow
import app.theme.Typography
import app.thresholds.ActionComposables
import app.thresholds.HumidityThreshold
import app.thresholds.TempCelsiusThreshold
import app.thresholds.TempFahrenheitThreshold
import app.thresholds.Threshold
import app.ui.compose.ComposeSupport
import com.altatra.app.R
import kotlinx.coroutines.CoroutineScope
import presets.PurposePreset
import sensor.SensorNames
import sensor.SensorSettings
import kotlin.math.roundToInt

// The steps of Add Sensor after the search: purpose, name, alerts and the closing info page.

@Suppress("UNCHECKED_CAST")
private fun job(block: Any) = block as suspend CoroutineScope.() -> Unit

/**
 * Throws ClassCastException unless the view model holds a SetupConfigState. Every step below
 * assumes a draft is already in place.
 */
private fun draft(viewModel: SetupViewModel) = viewModel.setupState.value as SetupConfigState

/** The steps' back arrow, the top-bar slot of the step header. */
private fun backButton(gate: NavGate) =
    slot { IconButton(onClick = NavActionLambda(gate, 2)::invoke) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.description_back)) } }

/**
 * A step as the first commit lays it out: the step header (ComposeSupport.ActionButtonRow: step
 * [step] of four, the title, the body, the step's button) with the back arrow on its top bar.
 */
@Composable
private fun StepHeader(gate: NavGate, step: Int, title: Int, button: Int, onClick: () -> Unit, body: @Composable ColumnScope.() -> Unit) =
    ComposeSupport.ActionButtonRow(title, null, button, onClick, Pair(step, 4), backButton(gate), body as ComposableLambda, currentComposer, 0, 0)

/** Purpose (route purpose/{mac}); restarts through SetupScreenLambda 0. */
fun DeviceStepScreen(gate: NavGate, macAddress: String, viewModel: SetupViewModel, composer: Composer, changed: Int) =
    restartable(composer, -1360471427, SetupScreenLambda(gate, macAddress, viewModel, changed, 0)) { PurposeStep(gate, macAddress, viewModel) }

/** Name (route name/{mac}); restarts through ScreenContentLambda2 0. */
fun SetupStepScreen(gate: NavGate, viewModel: SetupViewModel, composer: Composer, changed: Int) =
    restartable(composer, 1112373912, ScreenContentLambda2(gate, viewModel, changed, 0)) { NameStep(gate, viewModel) }

/** Alerts (route alerts/{mac}); restarts through SetupScreenLambda 1. */
fun DevicePage(gate: NavGate, macAddress: String, viewModel: SetupViewModel, composer: Composer, changed: Int) =
    restartable(composer, 404861544, SetupScreenLambda(gate, macAddress, viewModel, changed, 1)) { AlertsStep(gate, viewModel) }

/**
 * Info (route info): the step header over the first commit's page body (SetupComposables: the
 * title and the list); Done returns home. Restarts through ScreenContentLambda2 1.
 */
fun SetupPageScreen(gate: NavGate, viewModel: SetupViewModel, composer: Composer, changed: Int) {
    // The group key must stay stable and unique to this screen. Recomposition re-enters through
    // the lambda handed to updateScope below.
    composer.startRestartGroup(-1826254375)
    // Pair(4, 4) marks this page as step four of four. The other steps pass 1 to 3 through
    // StepHeader.
    ComposeSupport.ActionButtonRow(R.string.setup_info_title, null, R.string.button_done, NavActionLambda(gate, 1)::invoke,
        Pair(4, 4), backButton(gate), SetupComposables.pageComposable, composer, 0, 0)
    // endRestartGroup returns null when nothing in the group read state. No restart scope is
    // registered then.
    @Suppress("UNCHECKED_CAST")
    composer.endRestartGroup()?.updateScope(ScreenContentLambda2(gate, viewModel, changed, 1) as (Composer, Int) -> Unit)
}

/** A line of text to pick, as the purpose and name lists show them. */
@Composable
fun NameOption(name: String, onClick: (String) -> Unit, modifier: Modifier?) {
    // A null modifier falls back to Modifier. clickable comes before padding, so the whole padded
    // row responds to a tap, not just the text.
    Text(
        name, (modifier ?: Modifier).fillMaxWidth().clickable { onClick(name) }.padding(horizontal = 24.dp, vertical = 14.dp),
        color = MaterialTheme.colorScheme.onBackground, style = Typography.textTitle,
    )
    HorizontalDivider()
}

/** Purpose: the presets of the presets file; a pick sets the draft's purpose and goes on to the name, Next keeps the draft's. */
@Composable
private fun PurposeStep(gate: NavGate, macAddress: String, viewModel: SetupViewModel) {
    // The list starts empty and loading starts true until LoadPurposeLambda fills them. With no
    // presets, only the message and Next are shown.
    val purposes = remember { mutableStateOf<List<PurposePreset>>(emptyList()) }
    val loading = remember { mutableStateOf(true) }
    // Keyed on the address, so the load runs once per address and not on every recomposition.
    LaunchedEffect(macAddress, block = job(LoadPurposeLambda(viewModel, macAddress, purposes, loading, null)))
    // Next leaves the draft untouched, so the purpose stays whatever the draft already holds.
    StepHeader(gate, 1, R.string.setup_purpose_title, R.string.button_next, { gate.navigateIfNew("name/$macAddress", null) }) {
        Text(stringResource(R.string.setup_purpose_message), Modifier.padding(24.dp), color = MaterialTheme.colorScheme.onBackground, style = Typography.textSubtitle)
        LazyColumn {
            items(purposes.value) { preset ->
                NameOption(preset.name, {
                    // Mask 10 keeps the address and the settings and takes the purpose.
                    viewModel.setupState.value = SetupConfigState.copy(draft(viewModel), null, preset, null, 10)
                    // A pick navigates the same way Next does, but only after the draft carries
                    // the new purpose.
                    gate.navigateIfNew("name/$macAddress", null)
                }, null)
            }
        }
    }
}

/** Name: prefilled from the purpose; the purpose's name and the default name are offered too. */
@Composable
private fun NameStep(gate: NavGate, viewModel: SetupViewModel) {
    val name = remember { mutableStateOf("") }
    // Keyed on Unit, so the prefill runs once while this step stays composed and does not
    // overwrite later typing.
    LaunchedEffect(Unit, block = job(PrefillNameLambda(viewModel, name, null)))
    val state = draft(viewModel)
    // Empty names are dropped and duplicates merged. A purpose named like the default name shows
    // once, and an empty purpose name leaves just the default.
    val names = arrayListOf(state.purpose.name, SensorNames.buildSensorName(state.macAddress)).filter { it.isNotEmpty() }.distinct()
    // Reads the draft again at the time of the click, not the draft captured at composition.
    val next = {
        // The draft as the prefill left it
        val current = draft(viewModel)
        val settings = current.settings
        if (current.macAddress != null && settings != null && name.value.isNotBlank()) {
            // Mask 510 keeps every setting but the name; mask 6 keeps the address and purpose.
            val named = SensorSettings.copy(settings, name.value.trim(), 0f, 0f, false, 0f, 0f, 0f, false, 0f, 510)
            viewModel.setupState.value = SetupConfigState.copy(current, null, null, named, 6)
            gate.navigateIfNew("alerts/${current.macAddress}", null)
        }
    }
    StepHeader(gate, 2, R.string.setup_name_title, R.string.button_next, next) {
        OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth().padding(24.dp), label = { Text(stringResource(R.string.setup_name_label)) },
            placeholder = { ActionComposables.namePlaceholder.invoke(currentComposer, 0) },
            trailingIcon = { ActionComposables.editIcon.invoke(currentComposer, 0) }, singleLine = true)
        LazyColumn {
            // Each row gets its own copy of the list. A pick only fills the text field; it does
            // not advance.
            items(names.size) { index -> NameListItemContent(ArrayList(names), { picked: String -> name.value = picked }).invoke(this, index, currentComposer, 0) }
        }
    }
}

/** Alerts: the temperature (in the app's unit) and humidity pickers, prefilled from the purpose. */
@Composable
private fun AlertsStep(gate: NavGate, viewModel: SetupViewModel) {
    val state = draft(viewModel)
    val settings = state.settings
    val celsius = viewModel.appSettingsRepo.state.collectAsState().value.celsius
    // Keyed on the unit, so switching between Celsius and Fahrenheit rebuilds the threshold from
    // the draft and drops unsaved edits. Example: tempMin 21.6 becomes 22. With no settings the
    // range is 0 to 30, alerts off.
    val temperature: MutableState<Threshold> = remember(celsius) {
        val below = settings?.tempMin?.roundToInt() ?: 0
        val above = settings?.tempMax?.roundToInt() ?: 30
        val notify = settings?.tempAlert ?: false
        mutableStateOf(if (celsius) TempCelsiusThreshold(below, above, notify) else TempFahrenheitThreshold(below, above, notify))
    }
    // Not keyed, so humidity edits survive a unit switch. With no settings the range is 0 to 100,
    // alerts off.
    val humidity: MutableState<Threshold> = remember {
        mutableStateOf(HumidityThreshold(settings?.humidityMin?.roundToInt() ?: 0, settings?.humidityMax?.roundToInt() ?: 100, settings?.humidityAlert ?: false))
    }
    // -1 means no row is open, 0 the temperature row, 1 the humidity row. Only one row is open at
    // a time.
    var expanded by remember { mutableIntStateOf(-1) }
    // Null when the context is not an Activity. SetupCompleteAction receives it as it is.
    val activity = LocalContext.current as? Activity
    StepHeader(gate, 3, R.string.setup_alerts_title, R.string.button_done, SetupCompleteAction(activity, viewModel, gate, temperature, humidity)::invoke) {
        Text(stringResource(R.string.setup_alerts_message), Modifier.padding(24.dp), color = MaterialTheme.colorScheme.onBackground, style = Typography.textSubtitle)
        androidx.compose.foundation.layout.Column(Modifier.padding(horizontal = 24.dp)) {
            // Tapping the open row closes it; tapping the other row moves the opening there.
            drawSensorRow(R.string.setup_alerts_temperature, temperature.value, expanded == 0, StateUpdater(temperature, 0), { expanded = if (expanded == 0) -1 else 0 })
            drawSensorRow(R.string.setup_alerts_humidity, humidity.value, expanded == 1, StateUpdater(humidity, 1), { expanded = if (expanded == 1) -1 else 1 })
        }
    }
}
