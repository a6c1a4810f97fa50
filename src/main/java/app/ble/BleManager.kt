package app.ble

import android.content.Context
import app.logging.AppLogger
import app.permissions.BlePermissions
import app.bluetooth.BleState
import ble.BleBeaconData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap

private const val TAG = "TFIxBle_TBleMonitor"

/**
 * The BLE monitor owned by TBleService: keeps the scanner running, knows the sensors to watch and
 * decides which advertisements become readings and which sensor to sync.
 * appModel, connectionManager and diagnosticsRepo are set by the bound app model.
 */
class BleManager(val context: Context, val scope: CoroutineScope) {
    val scanLock = Mutex()
    @Volatile var recordAllRssiEvents = false
    val allRssiEvents: MutableMap<String, RssiEvent> = ConcurrentHashMap()
    val monitoredRssiEvents: MutableMap<String, RssiEvent> = ConcurrentHashMap()
    @Volatile var monitoredSensors: Map<String, ObservableSensor> = emptyMap()
    @Volatile var appModel: Any? = null
    @Volatile var connectionManager: Any? = null
    @Volatile var diagnosticsRepo: Any? = null

    /** True while the scanner is running. */
    val flow = MutableStateFlow(false)
    @Volatile var lastResultTime = 0L

    val permissions = BlePermissions(context, this)

    /**
     * First: the advertisement carries a new reading (its rrc differs from the stored one, or the
     * sensor's update interval has passed). Second: the sensor may be connected for a sync
     * (forced, or no sync for [SYNC_PERIOD_SECS]).
     */
    fun evaluateSensor(sensor: ObservableSensor, beacon: BleBeaconData): Pair<Boolean, Boolean> {
        val now = beacon.timestampSeconds
        val report = beacon.isSensorData &&
            (beacon.manufacturer != sensor.lastRRC || now - sensor.lastStatusUpdate >= sensor.updateInterval)
        val connect = sensor.forceSync || now - sensor.lastSync >= SYNC_PERIOD_SECS
        return Pair(report, connect)
    }

    /** The stored sensors to watch; readings of other devices are not reported. */
    fun syncSensors(sensors: List<ObservableSensor>) {
        monitoredSensors = sensors.associateBy { it.macAddress }
        monitoredRssiEvents.keys.retainAll(monitoredSensors.keys)
        AppLogger.logger.debug(TAG, "TBleMonitor: monitoring ${sensors.size} sensors")
    }

    fun startScanner() {
        val started = permissions.state.value == BleState.ENABLED && permissions.scanner.start()
        flow.value = started
        AppLogger.logger.info(TAG, "TBleMonitor: startScanner: started=$started")
    }

    fun stopScanner() {
        permissions.scanner.stop()
        flow.value = false
    }

    /** Setup search: from now on every sensor's sightings are kept, and the scanner runs. */
    fun startScan(recordAll: Boolean) {
        allRssiEvents.clear()
        recordAllRssiEvents = recordAll
        if (!flow.value) startScanner()
    }

    fun stopScan(recordAll: Boolean) {
        if (recordAll) recordAllRssiEvents = false
    }

    /** The sightings of the last [ScanConfig.secsTillGone] seconds whose RSSI is within the config's range. */
    fun scanResults(config: ScanConfig): Map<String, RssiEvent> {
        val now = Instant.now().epochSecond
        allRssiEvents.values.removeIf(FunctionPredicate({ e: RssiEvent -> now - e.timestamp > config.secsTillGone }, 0))
        return allRssiEvents.filterValues { it.rssi >= config.minRssi && it.rssi <= config.maxRssi }
    }

    fun onBleEnabled() {
        stopScanner()
        startScanner()
    }

    /** Restarts the scanner when it is not running or no result came for [WATCHDOG_SILENCE_SECS]. */
    suspend fun handleWatchdog() {
        permissions.refresh()
        val silent = Instant.now().epochSecond - lastResultTime >= WATCHDOG_SILENCE_SECS
        if (!flow.value || silent) {
            AppLogger.logger.warn(TAG, "TBleMonitor: watchdog restarts the scanner (running=${flow.value}, silent=$silent)")
            onBleEnabled()
        }
    }

    companion object {
        const val SYNC_PERIOD_SECS = 3600L
        const val WATCHDOG_SILENCE_SECS = 60L
    }
}
