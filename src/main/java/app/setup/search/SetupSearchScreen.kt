@file:JvmName("SetupSearchScreenKt")

package app.setup.search

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bluetooth.BluetoothState
import app.compose.slot
import app.nav.NavActionLambda
import app.nav.NavGate
import app.theme.Typography
import app.ui.nav.BottomButtonConfig
import app.ui.nav.TopNavConfig
import com.altatra.app.R
import com.google.android.gms.internal.measurement.AppFunctions
import app.ui.compose.ComposeSupport
import home.bluetoothState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * The effect lambdas implement the suspend function type, so the unchecked cast holds for them.
 */
@Suppress("UNCHECKED_CAST")
private fun job(block: Any) = block as suspend CoroutineScope.() -> Unit

/**
 * The search page of Add Sensor: once Bluetooth is supported, on and permitted, the setup search
 * starts and its state shows here; a found sensor goes on to its purpose step, a failure shows in
 * a message box, and Cancel (or back) stops the search and returns home.
 */
@Composable
fun SetupSearchScreen(gate: NavGate, viewModel: SetupSearchViewModel) {
    @Suppress("UNCHECKED_CAST")
    val uiState = (viewModel.uiStateFlow as StateFlow<UiSearchState>).collectAsStateWithLifecycle()
    val bluetooth = bluetoothState(LocalContext.current)
    // The search starts only while Bluetooth is Ok. If the state leaves Ok and returns, the effect
    // leaves and re-enters composition, so the search starts again.
    if (bluetooth == BluetoothState.Ok) {
        LaunchedEffect(Unit) { SetupSearchAction(viewModel, 0).invoke() }
    }
    // Keyed on the found sensor, so each newly found sensor runs the purpose lookup once.
    LaunchedEffect(uiState.value.setupSensor, block = job(PurposeLookupCoroutine(uiState, gate, null)))
    // Stops the search before leaving. The back arrow, Cancel, the dialog's OK and its dismissal
    // all use this.
    val cancel: () -> Unit = {
        SetupSearchAction(viewModel, 1).invoke()
        NavActionLambda(gate, 2).invoke()
    }
    // One snapshot per composition feeds the title, details, progress and dialog together.
    val state = uiState.value
    AppFunctions.PageScaffold(
        TopNavConfig(
            stringResource(R.string.setup_search_title), null,
            slot { IconButton(onClick = cancel) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.description_back)) } },
            null,
            slot { ComposeSupport.BluetoothBanner(bluetooth, NavActionLambda(gate, 4)::invoke, currentComposer, 0) },
            8,
        ),
        {
            BoxWithConstraints(Modifier.fillMaxWidth().padding(top = 24.dp), contentAlignment = Alignment.Center) {
                ConstrainedContentHolder.contentLambda.invoke(this, currentComposer, 0)
            }
            Text(state.title, Modifier.fillMaxWidth().padding(24.dp, 16.dp, 24.dp, 4.dp), color = MaterialTheme.colorScheme.onBackground,
                style = Typography.textTitle, textAlign = TextAlign.Center)
            Text(state.details, Modifier.fillMaxWidth().padding(horizontal = 24.dp), color = MaterialTheme.colorScheme.onBackground,
                style = Typography.textSubtitle, textAlign = TextAlign.Center)
            // Progress is read inside a lambda, so a change to it redraws the bar without
            // recomposing the page.
            LinearProgressIndicator({ state.progress }, Modifier.fillMaxWidth().padding(24.dp))
        },
        BottomButtonConfig(R.string.button_cancel, cancel),
    )
    // The dialog shows whenever a title is set. A null message shows as empty text.
    if (state.messageBoxTitle != null) {
        AlertDialog(
            onDismissRequest = cancel,
            confirmButton = { TextButton(onClick = cancel) { Text(stringResource(R.string.button_ok)) } },
            title = { Text(state.messageBoxTitle) },
            text = { Text(state.messageBoxMessage ?: "") },
        )
    }
}
