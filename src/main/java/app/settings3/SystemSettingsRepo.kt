/*
 * Builds a SettingsState snapshot from Bluetooth, notification, battery and pause (unused app
 * restrictions) queries and publishes it through a StateFlow. Construction computes and logs a
 * first snapshot on the calling thread. It then launches two coroutines in the given scope. One
 * recomputes on each Bluetooth state emitted by the shared BlePermissions store; the other
 * recomputes in a fixed delay loop. Both go through update, which catches failures and assigns the
 * flow only when the new snapshot differs, and each snapshot may block its thread for up to two
 * seconds on the pause query.
 */
package app.settings3

import ble.BlePermissions
import app.logging.AppLogger
import settingsmodel.BatteryState
import settingsmodel.BlePermissionsHolder
import app.bluetooth.BluetoothState
import settingsmodel.DescriptorWriteError
import settingsmodel.NotificationSettings
import settingsmodel.NotificationState
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.util.Log
import androidx.core.os.UserManagerCompat
import com.altatra.app.TApp
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import futures.ResultFuture
import helpers.ContextHelper
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.PackageManagerCompat
import restrictions.ConnectionCallback
import restrictions.UnusedAppRestrictionsBackportServiceConnection
import restrictions.RestrictionsApi

/**
 * Purpose:
 *   Tracks Android system settings (Bluetooth, Notifications, Battery, Pause)
 *   and exposes them as a StateFlow.
 *
 * Responsibilities:
 *   - Query Bluetooth state via BlePermissions.currentState()
 *   - Query Notification permission and channel states
 *   - Query Battery optimization / background restriction
 *   - Query Pause (unused app restrictions) status
 *   - Expose everything as StateFlow<[SettingsState]>
 *
 * Threading:
 *   - State is refreshed by polling and on Bluetooth state changes.
 */
internal class SystemSettingsRepo(
    bootstrap: TApp,
    scope: CoroutineScope
) {

    // Helpers (Context only)
    private val notificationHelper = NotificationSettings(bootstrap.applicationContext, 0)
    private val batteryHelper = ContextHelper(bootstrap.applicationContext, 2)
    private val packageCompat = ContextHelper(bootstrap.applicationContext, 3)

    // Single executor reused for pause status callbacks
    private val pauseCallbackExecutor = Executors.newSingleThreadExecutor()

    // Bluetooth state store (shared instance)
    private val settingsStore: BlePermissions = BlePermissionsHolder.instance ?: synchronized(BlePermissionsHolder) {
        // Double-checked creation: the second null check inside the lock means only one
        // BlePermissions is created when several repos are built at once, and it is stored in the
        // holder only after initialize has run.
        BlePermissionsHolder.instance ?: BlePermissions(3).also {
            it.initialize(bootstrap.applicationContext.applicationContext)
            BlePermissionsHolder.instance = it
        }
    }

    // State
    private val state: MutableStateFlow<SettingsState>
    /**
     * Read-only view for collectors; after init, state is written only by update.
     */
    val stateFlow: StateFlow<SettingsState>

    private var pollJob: Job? = null

    // Polling interval in ms
    private var intervalMs: Long = 1000    // Default: 1000ms

    init {
        // Compute initial state (logged)
        state = MutableStateFlow(computeState(bluetoothState = null, logInitial = true))
        // state has to exist before the coroutines below start, because update compares against
        // state.value.
        stateFlow = state.asStateFlow()

        // Subscribe to BLE adapter state changes (before starting polling)
        scope.launch {
            // Each emitted Bluetooth state is passed to update, so computeState uses it instead of
            // querying the store again.
            settingsStore.bluetoothState
                .collectLatest { bleState ->
                    update(bluetoothState = bleState, reason = "ble_change")
                }
        }

        // Start polling
        intervalMs = 1000L  // Default interval
        val pollActive = pollJob?.isActive ?: false
        if (!pollActive) {
            // The loop recomputes first and then waits intervalMs, so the first polled snapshot
            // comes right after init; it stops when scope is cancelled. Polled updates pass null,
            // so Bluetooth is queried through currentState() each time.
            pollJob = scope.launch {
                while (isActive) {
                    update(bluetoothState = null, reason = "interval")
                    kotlinx.coroutines.delay(intervalMs)
                }
            }
            AppLogger.logger.log(TAG, "TSystemSettingsRepo: start(interval=${intervalMs}ms)")
        }
        AppLogger.logger.log(TAG, "TSystemSettingsRepo: init – interval=1000ms, BLE reactive subscription active")
    }

    /**
     * Queries every setting synchronously and assembles one SettingsState; a non-null
     * bluetoothState is used as given. logInitial is true only for the call made from init.
     */
    private fun computeState(bluetoothState: BluetoothState?, logInitial: Boolean): SettingsState {

        // Bluetooth state (use cached value if provided, otherwise query)
        val bluetooth = bluetoothState ?: settingsStore.currentState()

        // Notifications
        val notifContext = notificationHelper.context
        // App-wide switch; channel states are read separately, so a channel can read on while this
        // is false.
        val notificationsEnabled = NotificationManagerCompat.from(notifContext).areNotificationsEnabled()

        val notificationManager = notifContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channel states
        val temperatureChannelState: Boolean? = NotificationSettings.channelState(notificationManager, "com.altatra.app.channel.temperature")
        // Each lookup yields a nullable Boolean; describe prints null for temperature and humidity
        // as a dash.
        val humidityChannelState: Boolean? = NotificationSettings.channelState(notificationManager, "com.altatra.app.channel.humidity")
        val messageChannelState: Boolean? = NotificationSettings.channelState(notificationManager, "com.altatra.app.channel.message")
        val dataChannelState: Boolean? = NotificationSettings.channelState(notificationManager, "com.altatra.app.channel.data")

        val notificationState = NotificationState(
            notificationsEnabled,
            temperatureChannelState,
            humidityChannelState,
            messageChannelState,
            dataChannelState
        )

        // Battery
        val batteryContext = batteryHelper.context
        val powerManager = batteryContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        val isIgnoringOptimizations = powerManager.isIgnoringBatteryOptimizations(batteryContext.packageName)
        // ActivityManager.isBackgroundRestricted exists only from API 28 (P), so older devices are
        // reported as not restricted.
        val isBackgroundRestricted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val am = batteryContext.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
            am.isBackgroundRestricted
        } else {
            false
        }

        // Restriction wins over the exemption: an app that is both exempt from optimization and
        // background-restricted is reported RESTRICTED.
        val batteryState = when {
            isBackgroundRestricted -> BatteryState.RESTRICTED
            isIgnoringOptimizations -> BatteryState.UNRESTRICTED
            else -> BatteryState.OPTIMIZED
        }

        // Pause (unused app restrictions status)
        val pauseContext = packageCompat.context
        // Each branch below either sets an Int code on this future directly or, in the bind
        // branch, hands the future to a service connection; the code is turned into a pause status
        // after the wait below.
        val future = ResultFuture<Int>()
        // In locked direct boot the code 0 is set, which maps to UNKNOWN.
        if (!UserManagerCompat.isUserUnlocked(pauseContext)) {
            // Locked direct boot mode: cannot query
            future.set(0)
            Log.e("PackageManagerCompat", "User is in locked direct boot mode")
        } else {
            val packageManager = pauseContext.packageManager
            val onROrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            val beforeR = Build.VERSION.SDK_INT < Build.VERSION_CODES.R
            val hasBackport = PackageManagerCompat.getPermissionRevocationVerifierApp(packageManager) != null
            // onROrAbove and beforeR are complementary, so this holds only below R when no
            // permission revocation verifier app is found; code 1 maps to NOT_AVAILABLE.
            if (!onROrAbove && (!beforeR || !hasBackport)) {
                future.set(1)
            } else {
                // From here the device is on R or later, or below R with a verifier app present.
                val targetSdkVersion = pauseContext.getApplicationInfo().targetSdkVersion
                when {
                    // An app targeting below API 30 gets code 0, mapped to UNKNOWN, whatever the
                    // device version.
                    targetSdkVersion < Build.VERSION_CODES.R -> {
                        future.set(0)
                        Log.e("PackageManagerCompat", "Target SDK version below API 30")
                    }
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                        // On S and later, enabled restrictions give 5 or 4 depending on the target
                        // SDK, both mapped to ENABLED; disabled gives 2, mapped to DISABLED.
                        if (RestrictionsApi.areEnabled(pauseContext)) {
                            future.set(if (targetSdkVersion >= Build.VERSION_CODES.S) 5 else 4)
                        } else {
                            future.set(2)
                        }
                    }
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.R -> {
                        // On R exactly, the same check gives 4 (ENABLED) or 2 (DISABLED).
                        future.set(if (RestrictionsApi.areEnabled(pauseContext)) 4 else 2)
                    }
                    else -> {
                        // Below R with a verifier app: ConnectionCallback is registered on the
                        // future to run on pauseCallbackExecutor once the future completes.
                        val connection = UnusedAppRestrictionsBackportServiceConnection(pauseContext)
                        future.addListener(
                            ConnectionCallback(0, connection),
                            pauseCallbackExecutor
                        )
                        if (connection.bound) {
                            throw IllegalStateException("Each UnusedAppRestrictionsBackportServiceConnection can only be bound once.")
                        }
                        connection.bound = true
                        // The connection holds the future, so the result it sets reaches the wait
                        // below.
                        connection.resultFuture = future
                        val intent = Intent(
                            "android.support.unusedapprestrictions.action.CustomUnusedAppRestrictionsBackportService"
                        ).setPackage(PackageManagerCompat.getPermissionRevocationVerifierApp(pauseContext.packageManager))
                        // The intent is addressed to the verifier app's package found earlier.
                        pauseContext.bindService(intent, connection, 1)
                    }
                }
            }
        }
        // Blocks the calling thread for up to two seconds; a timeout or any other exception gives
        // null, mapped to UNKNOWN. In every branch except the bind one the future is already set,
        // so this returns at once.
        val awaitPausedStatus = try {
            future.get(2, TimeUnit.SECONDS)
        } catch (e: Exception) {
            null
        }
        // Example: codes 3, 4 and 5 all give ENABLED, while 0, null or any code outside 1 to 5
        // gives UNKNOWN.
        val pauseStatus = when (awaitPausedStatus) {
            5, 4, 3 -> DescriptorWriteError.ENABLED
            2 -> DescriptorWriteError.DISABLED
            1 -> DescriptorWriteError.NOT_AVAILABLE
            else -> DescriptorWriteError.UNKNOWN
        }

        val settings = SettingsState(
            bluetooth = bluetooth,
            notifications = notificationState,
            battery = batteryState,
            pause = pauseStatus
        )

        // Initial log only when requested
        if (logInitial) {
        AppLogger.logger.log(TAG, "TSystemSettingsRepo: initial → ${describe(settings)}")
        }

        return settings
    }


    /**
     * Compact, human-friendly summary of a computed state for logging.
     */
    private fun describe(c: SettingsState): String {
        // Only the temperature and humidity channels appear in the summary; the message and data
        // channel states are not printed.
        val n = c.notifications
        val notifiOverall = if (n.notificationsEnabled) "ON" else "OFF"
        // Example: notifications enabled, temperature on and humidity unset print
        // Notif=ON(T:on,H:-).
        val tChan = when (n.temperature) { null -> "T:-"; true -> "T:on"; false -> "T:off" }
        val hChan = when (n.humidity)    { null -> "H:-"; true -> "H:on"; false -> "H:off" }
        return "BT=${c.bluetooth}, Notif=${notifiOverall}($tChan,$hChan), Battery=${c.battery}, Pause=${c.pause}"
    }

    /**
     * Shared by the Bluetooth collector and the polling loop; every call computes a complete
     * snapshot, even when only Bluetooth changed.
     */
    private fun update(bluetoothState: BluetoothState?, reason: String) {
        try {
            val c = computeState(bluetoothState, logInitial = false)

            // Always log after every computed state update
            val changed = (c != state.value)
            // SettingsState equality decides whether collectors are notified.
            if (changed) state.value = c
            // With the default 1000 ms interval this writes about one line per second even when
            // nothing changed.
            AppLogger.logger.log(TAG, "TSystemSettingsRepo: update[$reason] → ${describe(c)}")

        } catch (t: Throwable) {
            // Catching Throwable keeps one failing query from ending the polling loop or the
            // Bluetooth collector, and the previous state stays published.
            AppLogger.logger.logError(TAG, "TSystemSettingsRepo: compute[$reason] failed: ${t.message}", t)
        }
    }

    companion object { private const val TAG = "TFIxApp_TSystemSettingsRepo" }
}
