/*
 * Acts as the app-wide model: it reads the installed version code and holds device state,
 * settings, the sensor repository and the diagnostics logger. It relays BLE events from the bound
 * monitor service into an unbounded channel and a shared flow. The startup path runs in
 * `initAndSync`: backup and recovery, then the sensor store initialization, then the FCM token
 * fetch. The results are assembled into one `DiagnosticEvent`. `onServiceConnected` sets
 * `bleManager` and `onServiceDisconnected` clears it, and `runWatchdog` reads it to decide whether
 * to launch a watchdog pass on the shared IO scope.
 */
package app.model2

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.content.pm.PackageInfo
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import app.backup.BackupHelper
import app.backup.InitDbFailure as DbInitFailure
import app.backup.InitDbResult
import app.backup.InitDbSuccess
import repository.InitFailure
import repository.InitSuccess
import app.backup.StepFailure
import app.backup2.BackupRepository
import app.ble.BleEvent
import app.ble.BleManager
import app.ble.MonitorBinder
import app.bluetooth.BleState
import app.db.DeviceStateHolder
import app.diagnostics.DiagnosticEvent
import app.diagnostics.DiagnosticsRepoImpl
import app.diagnostics3.DiagErrorStats
import app.diagnostics3.ErrorCategory
import app.fcm.token.TokenResult
import app.logging.AppLogger
import app.migration.MigrationFailure
import app.diagnostics.DiagnosticsMode
import app.sensor.SensorRepo
import app.services.ServicesClient
import app.settings.SettingsRepository
import app.version.VersionCode
import app.watchdog.WatchdogAlarm
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.eventFlow
import com.google.android.gms.internal.measurement.AppFunctions
import com.altatra.app.R
import com.altatra.app.TApp
import com.altatra.app.repos.notifications.MyFirebaseMessagingService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.io.IOException
import java.time.Instant
import java.util.concurrent.atomic.AtomicBoolean
import work.BleConnectionManager

// ============================================================================
// ENTRY POINTS & PUBLIC API
// ============================================================================

class AppModel(val app: TApp) : ServiceConnection {

    val ready = CompletableDeferred<Unit>()
    /**
     * Completed by the first `onServiceConnected` call that receives a `MonitorBinder`; any later
     * `complete` call returns false and changes nothing.
     */
    val serviceConnected = CompletableDeferred<Unit>()
    /**
     * `SupervisorJob` keeps one failing child, such as a watchdog pass or the token acquire loop,
     * from cancelling the others started on this scope.
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * From API 28 on, `longVersionCode` is narrowed with `toInt()`, which keeps only its low 32
     * bits; older releases read `versionCode`.
     */
    val appVersion: VersionCode = app.packageManager
        .getPackageInfo(app.packageName, 0)
        .let { info: PackageInfo ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                VersionCode(info.longVersionCode.toInt())
            } else {
                VersionCode(info.versionCode)
            }
        }
    /**
     * The running version comes first, followed by fixed codes; if the running code is one of
     * them, it appears twice. The list goes to `runBackupAndRecovery`.
     */
    val allowedVersions = listOf(appVersion.code, 20106, 20107, 20110, 20111)

    /**
     * Built once on first access, even when several threads race for it; the `Lazy` itself is
     * public, so callers can test `isInitialized()` without creating the holder.
     */
    val deviceStateLazy = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DeviceStateHolder(app) }

    val deviceState: DeviceStateHolder by deviceStateLazy

    val prefsLazy = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { SettingsRepository(app) }

    val prefs: SettingsRepository by prefsLazy

    val dataSync = SensorRepo.instance

    val googleApi: ServicesClient = ServicesClient(app)

    val eventLogger = DiagnosticsRepoImpl()
    var errorCount: Long = 0L
    /**
     * Epoch seconds of the last successful `forceSyncAll`; while it is 0, the 20-second check
     * never blocks.
     */
    var lastSyncTime: Long = 0L
    var windowErrorCount: Long = 0L

    //    Channels
    val bleEventChannel = Channel<BleEvent>(Channel.UNLIMITED)

    //  Other refs
    lateinit var bleFlow: MutableStateFlow<*>
    /**
     * Set by `onServiceConnected`, cleared by `onServiceDisconnected`; `runWatchdog` only launches
     * a pass while it is non-null.
     */
    var bleManager: BleManager? = null

    // Data
    val bleEventFlow = bleEventChannel.receiveAsFlow()

    /** Each event of [onEvents] again, for the open chart pages (their live flag). */
    val syncEvents = MutableSharedFlow<BleEvent>(extraBufferCapacity = 64)

    val tokenFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val syncFailureCounts = mutableMapOf<String, Int>()
    /**
     * Emitted with `tryEmit` on each ON_START; with one extra buffer slot, a second emission
     * before a slow collector catches up is dropped.
     */
    val eventFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val syncRunning = AtomicBoolean(false)
    val resetAlertsRunning = AtomicBoolean(false)

    init {
        // Created and discarded; never thrown
        IOException("java.util.concurrent.ExecutionException: java.io.IOException: MISSING_INSTANCEID_SERVICE")
    }

    /**
     * A 2,500-character text is cut to 1,986 characters, and the 14-character suffix brings the
     * result to exactly 2,000.
     */
    fun formatError(label: String, e: Throwable): String {
        val text = "$label - Exception: ${e.message ?: e.toString()}\n${e.stackTraceToString()}"
        if (text.length <= 2000) {
            return text
        }
        return text.take(1986) + " \u2026 [truncated]"
    }

    /**
     * Each event is offered to `syncEvents` first, where it is lost if a subscriber leaves the
     * 64-slot buffer full, and then to the unlimited channel, where `trySend` fails only once the
     * channel is closed; such a failure is logged, not retried.
     */
    fun onEvents(events: List<BleEvent>) {
        for (event in events) {
            syncEvents.tryEmit(event)
            if (bleEventChannel.trySend(event).isFailure) {
                AppLogger.logger.w(
                    "TFIxApp_TAppModel",
                    "TAppModel:Failed to add sensor from TBleService to channel",
                )
            }
        }
    }

    /**
     * `lastSyncTime` moves only on success, so a failed sync can be retried at once. With a
     * success at 100, a call at 115 returns early and a call at 121 runs.
     */
    suspend fun forceSyncAll() {
        val now = Instant.now().epochSecond
        // Skip when the last successful reset was at most 20 seconds ago
        if (now - lastSyncTime <= 20L) {
            return
        }
        try {
            AppLogger.logger.d("TFIxApp_TAppModel", "TAppModel: Will Reset Syncs")
            dataSync.forceSyncAll()
            lastSyncTime = now
        } catch (e: Exception) {
            // Failures are counted under DB and reported in Events mode instead of being rethrown.
            eventLogger.markFailure(ErrorCategory.DB)
            eventLogger.logException("Failed to forceSyncAll", e)
            AppFunctions.reportWithDefaults(eventLogger, DiagnosticsMode.Events, 6)
            AppLogger.logger.e("TFIxApp_TAppModel", "Failed to forceSyncAll", e)
        }
    }

    /**
     * Returns true when any step failed, when backup or recovery changed something or failed, or
     * when the fetched token differs from the stored one. The payload is only dispatched in the
     * urgent case.
     */
    suspend fun initAndSync(): Boolean {
        var urgent = false
        var failed = false

        val (report, migrationFailed, error) = try {
            val report = BackupHelper.runBackupAndRecovery(
                appVersion.code,
                prefs.state.value.backupOnLaunch,
                app,
                BackupRepository().also { it.initialize(app) },
                allowedVersions,
            )
            // Any one failed step marks the migration as failed and also makes the run urgent,
            // just as a report with changes does.
            val stepFailed = report.migrationResult is MigrationFailure ||
                report.versionBackup.result is StepFailure ||
                report.recovery.result is StepFailure ||
                report.launchBackup.result is StepFailure
            if (report.hasChanges() || stepFailed) {
                urgent = true
            }
            Triple(report, stepFailed, null)
        } catch (e: Exception) {
            // A throw leaves no report, counts as a migration failure, and keeps the formatted
            // text for the payload.
            Triple(null, true, formatError("migrateBackupRecover", e))
        }

        if (migrationFailed) {
            eventLogger.markFailure(ErrorCategory.MBR)
            failed = true
        }

        // Sensor names are read before initDb runs, keyed by MAC address in ascending order; if anything
        // throws, an empty map and a DbInitFailure carrying the formatted message stand in.
        val (dbResult, sensors, dbFailed) = runCatching {
            val sensors = dataSync.sensorFlow.value
                .asSequence()
                .sortedBy { it.macAddress }
                .associate { it.macAddress to it.settings.name }
            // the store starts here, after backup and recovery; waiters on sensorInit get its
            // result, the report gets it under the backup model's names (InitDb*)
            val started = dataSync.initialize()
            // Completed before the result is mapped, so waiters on `sensorInit` are released as
            // soon as `initialize` returns. If a later line throws, `completeExceptionally` has no
            // effect because the deferred is already done.
            app.sensorInit.complete(started)
            val result = when (val r = started) {
                is InitSuccess -> InitDbSuccess(r.realmDetected, r.importedSensorMacs)
                is InitFailure -> DbInitFailure(r.realmStateDetected, r.importedSensorMacs, r.failedImportMacs, r.error)
            }
            Triple(result, sensors, result is DbInitFailure)
        }.onFailure {
            app.sensorInit.completeExceptionally(it)
            AppLogger.logger.e("TFIxApp_TAppModel", "initDb failed", it)
        }.getOrElse {
            val message = formatError("InitDB", it)
            // Stands in for a DB result when reading sensors or initializing throws; this case
            // counts as a DB failure.
            Triple<InitDbResult, Map<String, String>, Boolean>(DbInitFailure(false, null, null, Error(message)), emptyMap(), true)
        }

        if (dbFailed) {
            eventLogger.markFailure(ErrorCategory.DB)
            failed = true
        }

        // An empty string when no status is stored or loading it throws.
        val localToken = runCatching {
            eventLogger.dao.loadStatus()?.token ?: ""
        }.getOrDefault("")

        val result = MyFirebaseMessagingService.fetchToken(5L, 0L, 0)
        // `"na"` marks a fetch that produced no token.
        val token = result.token ?: "na"
        // With a stored `""` and no fetched token, `"na" != ""` counts a TOKEN failure. With a
        // stored `"na"`, the missing token is not counted again.
        if (token == "na" && token != localToken) {
            eventLogger.markFailure(ErrorCategory.TOKEN)
            failed = true
        }
        // `"na"` is saved too, so the next launch reads it as the local token.
        eventLogger.saveToken(token)
        if (token == "na") {
            // A retry loop is started on the model's scope only when no token was obtained.
            MyFirebaseMessagingService.startTokenAcquireLoop(coroutineScope)
        }

        // The report and error may be null; the DB result is always present, possibly as the
        // fallback failure.
        val payload = DiagnosticEvent(report, error, dbResult, sensors, result)

        val firebaseName = app.getString(R.string.google_app_id)

        AppLogger.logger.d(
            "TFIxApp_TAppModel",
            "uuid: ${eventLogger.dao.session}, token: $token, google_app_id: $firebaseName",
        )

        val json = payload.payload
        val indent = 4
        // First tries 4-space indentation (`coerceIn` keeps the indent within 0–8). On failure it
        // tries compact text, and then a literal error object carrying the first exception's
        // message.
        val jsonText = runCatching {
            json.toString(indent.coerceIn(0, 8))
        }.getOrElse { e ->
            runCatching {
                json.toString()
            }.getOrElse {
                "{\"error\":\"json_encode_failed\",\"message\":\"${e.message ?: "unknown"}\"}"
            }
        }
        AppLogger.logger.d("TFIxApp_TAppModel", jsonText)

        // Only changes or failed backup steps set `urgent`; DB and token failures alone are logged
        // here but not dispatched.
        if (urgent) {
            payload.dispatch()
        }
        return failed || urgent || localToken != token
    }

    /**
     * A stored version code of 0 is treated as never having run.
     */
    fun isFirstRun(): Boolean = prefs.state.value.appVersionCode == 0

    /** A new FCM token from the messaging service. */
    suspend fun onFcmToken(tokenResult: TokenResult) = validateToken(tokenResult, this)

    /** An upload of [mode] asked for by a push message. */
    fun reportStatusAndEvents(mode: DiagnosticsMode) = eventLogger.report(mode)

    /** App to the foreground: alerts are reset, and a force sync is asked for (delayedStart debounces it). */
    suspend fun observeLifecycle() {
        // Collects for as long as the calling coroutine lives; ON_START arrives each time the
        // process returns to the foreground.
        ProcessLifecycleOwner.get().lifecycle.eventFlow.collect { event ->
            if (event == Lifecycle.Event.ON_START) {
                ModelSuspendAction(this, 4).emit(Unit)
                eventFlow.tryEmit(Unit)
            }
        }
    }

    /**
     * Uses the same failure handling as `forceSyncAll`, but with no time window.
     */
    suspend fun resetAlerts() {
        try {
            AppLogger.logger.d("TFIxApp_TAppModel", "TAppModel: Will Reset Alerts")
            dataSync.resetAllAlerts()
        } catch (e: Exception) {
            eventLogger.markFailure(ErrorCategory.DB)
            eventLogger.logException("Failed to resetAlerts", e)
            AppFunctions.reportWithDefaults(eventLogger, DiagnosticsMode.Events, 6)
            AppLogger.logger.e("TFIxApp_TAppModel", "Failed to resetAlerts", e)
        }
    }

    fun runWatchdog(context: Context) {
        bleManager
            ?.let {
                val mode = deviceState.stateHolder.bleState.value
                if (mode == BleState.ENABLED) {
                    // The watchdog pass runs only while Bluetooth is on; a missing
                    // BleManager is only logged, and the alarm is still rescheduled.
                    coroutineScope.launch { BleWatchdogCoroutine(it)(this) }
                }
            }
            ?: run {
                AppLogger.logger.w("TFIx", "Watchdog triggered (bleManager == NULL)")
            }
        // Both screen states use 10,000 ms, and that value is also the fallback if the power
        // service lookup throws.
        val screenOff = 10_000L
        val timeout = runCatching {
            val powerManager = context
                .getSystemService(Context.POWER_SERVICE) as PowerManager
            // Interactive and idle screens currently share the same interval
            powerManager.isInteractive
            screenOff
        }.getOrDefault(screenOff)
        // Rescheduled on every call, whether or not a pass was launched.
        WatchdogAlarm(context, timeout).schedule()

    }


    /**
     * Stores the bound BLE manager and its flow, then completes [serviceConnected].
     */
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // Any other binder is ignored, and `serviceConnected` then stays incomplete.
        if (service is MonitorBinder) {
            val newFlow = service.monitor.flow
            bleManager = service.monitor
            // The monitor is wired to this model, the logger and a new connection manager before
            // `serviceConnected` completes, so awaiters find `bleManager` and `bleFlow` already
            // set.
            service.monitor.appModel = this
            service.monitor.diagnosticsRepo = eventLogger
            service.monitor.connectionManager = BleConnectionManager(app, coroutineScope)
            bleFlow = newFlow
            AppLogger.logger.d("TFIxApp_TAppModel", "TAppModel: BleService Connected & Bound")
            serviceConnected.complete(Unit)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Only `bleManager` is cleared; `bleFlow` keeps the old flow and `serviceConnected` stays
        // complete.
        bleManager = null
    }
}

/** The errors counted in the current window, all categories. */
val DiagErrorStats.errorCount: Long
    get() = mbr + db + token + gattConn + setup + notify + bleObs + other
