@file:JvmName("NavHostKt")

package home

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import app.compose.slot
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.bluetooth.BluetoothState
import app.nav.MacAddressContentLambda
import app.nav.NavActionLambda
import app.nav.NavContentLambda
import app.nav.NavGate
import app.nav.RouteTransitions
import app.setup.MacAddressContent
import app.setup.ScreenContentLambda
import app.setup.SetupNavigation
import app.setup.SetupViewModel
import app.theme.ColorRoles
import app.theme.Typography
import app.ui.compose.ComposeSupport
import app.ui.nav.BottomButtonConfig
import app.ui.nav.TopNavConfig
import com.altatra.app.R
import com.altatra.app.TApp
import com.google.android.gms.internal.measurement.AppFunctions
import sensorlist.HomeSensors
import sensorlist.SensorListViewModel
import F.ComposableContentLambda
import androidx.compose.foundation.lazy.rememberLazyListState

/** Routes whose screens come with other parts of the app; they show nothing yet. */
private val pendingRoutes = listOf(
    "test",
)

/**
 * The app's root: the navigation host with every route the app navigates to, one NavGate for all
 * of them, and the slide transitions of RouteTransitions.
 */
@Composable
fun AppNavHost() {
    val navController = rememberNavController()
    // Keyed on navController, so a new controller gets a new gate.
    val gate = remember(navController) { NavGate(navController) }
    // The setup steps share one draft, kept by the activity's SetupViewModel.
    val setup: SetupViewModel = viewModel()
    // startDestination must be one of the routes registered below.
    NavHost(
        navController, startDestination = "home",
        enterTransition = { RouteTransitions.INSTANCE.enter(this) },
        exitTransition = { RouteTransitions.INSTANCE.exit(this) },
        popEnterTransition = { RouteTransitions.INSTANCE.enter(this) },
        popExitTransition = { RouteTransitions.INSTANCE.exit(this) },
    ) {
        composable("home") { NavContentLambda(gate, 0).invoke(currentComposer, 0) }
        composable("organize") { ComposeSupport.OrganizeSensorsScreen(gate, viewModel(), currentComposer, 0) }
        composable("sensor_settings/{macAddress}") {
            // A missing macAddress argument becomes an empty string, never null.
            MacAddressContentLambda(gate, 2).invoke(it.arguments?.getString("macAddress") ?: "", currentComposer, 0)
        }
        composable("app_settings") { NavContentLambda(gate, 1).invoke(currentComposer, 0) }
        composable("required") { app.ui.RequiredSettingsRoute(gate) }
        // Setup routes replace the host's transitions with SetupNavigation's in all four
        // directions.
        composable(
            "search",
            enterTransition = { SetupNavigation.INSTANCE.enter(this) }, exitTransition = { SetupNavigation.INSTANCE.exit(this) },
            popEnterTransition = { SetupNavigation.INSTANCE.enter(this) }, popExitTransition = { SetupNavigation.INSTANCE.exit(this) },
        ) { NavContentLambda(gate, 3).invoke(currentComposer, 0) }
        // Both pages get the same SetupViewModel, so the draft carries from purpose to alerts.
        for ((route, content) in listOf(
            "purpose/{macAddress}" to MacAddressContent(gate, setup, 0), "alerts/{macAddress}" to MacAddressContent(gate, setup, 1),
        )) composable(
            route,
            enterTransition = { SetupNavigation.INSTANCE.enter(this) }, exitTransition = { SetupNavigation.INSTANCE.exit(this) },
            popEnterTransition = { SetupNavigation.INSTANCE.enter(this) }, popExitTransition = { SetupNavigation.INSTANCE.exit(this) },
        ) { content.invoke(it.arguments?.getString("macAddress") ?: "", currentComposer, 0) }
        // The name route's macAddress is not read here; ScreenContentLambda gets only gate and
        // setup.
        for ((route, content) in listOf("name/{macAddress}" to ScreenContentLambda(gate, setup, 0), "info" to ScreenContentLambda(gate, setup, 1))) composable(
            route,
            enterTransition = { SetupNavigation.INSTANCE.enter(this) }, exitTransition = { SetupNavigation.INSTANCE.exit(this) },
            popEnterTransition = { SetupNavigation.INSTANCE.enter(this) }, popExitTransition = { SetupNavigation.INSTANCE.exit(this) },
        ) { content.invoke(currentComposer, 0) }
        composable("chart/{macAddress}") { entry ->
            MacAddressContentLambda(gate, 0).invoke(entry.arguments?.getString("macAddress").orEmpty(), currentComposer, 0)
        }
        composable("create_report/{macAddress}") { entry ->
            MacAddressContentLambda(gate, 1).invoke(entry.arguments?.getString("macAddress").orEmpty(), currentComposer, 0)
        }
        // These are registered so navigating to them does not throw for an unknown route; they
        // show an empty screen.
        for (route in pendingRoutes) composable(route) {}
    }
}

/**
 * The home page: the stored sensors' cards (or the empty state), the Bluetooth banner, settings
 * and organise buttons in the top bar, Add Sensor below, and the card's two info dialogs.
 */
@Composable
fun NavHost(gate: NavGate, viewModel: SensorListViewModel) {
    // Collection stops while the lifecycle is below STARTED and resumes with the latest value.
    val sensors by viewModel.sensors.collectAsStateWithLifecycle()
    val rssiEvents by viewModel.rssiEvents.collectAsStateWithLifecycle()
    val celsius by viewModel.celsius.collectAsStateWithLifecycle()
    // 0 no dialog, 1 signal and battery, 2 button press
    var dialog by rememberSaveable { mutableIntStateOf(0) }
    // This is read on each recomposition, not observed, so a Bluetooth or permission change shows
    // only when something else recomposes.
    val bluetooth = bluetoothState(LocalContext.current)
    val top = TopNavConfig(
        stringResource(R.string.home_title), null,
        slot {
            IconButton(onClick = NavActionLambda(gate, 6)::invoke) {
                Icon(Icons.Filled.Settings, stringResource(R.string.description_settings))
            }
        },
        slot {
            IconButton(onClick = NavActionLambda(gate, 3)::invoke) {
                Icon(Icons.Filled.Edit, stringResource(R.string.description_organize))
            }
        },
        slot {
            ComposeSupport.BluetoothBanner(bluetooth, NavActionLambda(gate, 4)::invoke, currentComposer, 0)
        },
        0,
    )
    val listState = rememberLazyListState()
    // Tapping a card opens that sensor's chart; the other two callbacks open dialogs 1 and 2.
    val home = HomeSensors(
        sensors, rssiEvents, { mac: String -> gate.navigateIfNew("chart/$mac", null) }, { dialog = 1 }, { dialog = 2 }, celsius,
    )
    AppFunctions.PageScaffold(
        top,
        { ComposableContentLambda(4, home, listState).invoke(this, currentComposer, 0) },
        BottomButtonConfig(R.string.button_add_sensor, NavActionLambda(gate, 0)::invoke),
    )
    // Both dialogs share one AlertDialog, and any value but 1 shows the button-press texts.
    if (dialog != 0) {
        AlertDialog(
            onDismissRequest = { dialog = 0 },
            confirmButton = { TextButton(onClick = { dialog = 0 }) { Text(stringResource(R.string.button_ok)) } },
            title = { Text(stringResource(if (dialog == 1) R.string.dialog_signal_title else R.string.dialog_button_title)) },
            text = { Text(stringResource(if (dialog == 1) R.string.dialog_signal_text else R.string.dialog_button_text)) },
        )
    }
}

/** The home list's empty state. */
@Composable
fun HomeEmpty() {
    Text(
        stringResource(R.string.home_empty), Modifier.padding(24.dp),
        color = MaterialTheme.colorScheme.onBackground, style = Typography.textSubtitle,
    )
}

/** Whether the Android settings the app needs have issues, as the settings page's Fix row shows. */
fun settingsNeedFixes(): Boolean = TApp.instance.systemSettings.stateFlow.value.hasIssues

/** The adapter's state as the banner shows it. */
fun bluetoothState(context: Context): BluetoothState {
    // With no Bluetooth service or adapter the state is NotSupported, and permissions are not
    // checked.
    val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
        ?: return BluetoothState.NotSupported
    // Android 12 (S) and later need the scan and connect permissions; earlier versions need fine
    // location to scan.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        listOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }
    // Order matters: a missing permission wins over a disabled adapter, so the banner asks for
    // permission first.
    return when {
        permissions.any { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED } ->
            BluetoothState.PermissionsDenied
        !adapter.isEnabled -> BluetoothState.Disabled
        else -> BluetoothState.Ok
    }
}
