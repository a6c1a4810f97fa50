package app.ble.setup

import app.ble.CompletedState
import app.ble.FoundState
import app.ble.ScanState
import app.ble.ScanningState
import app.ble.SensorSetupHelper
import app.ble.SetupFailed
import app.ble.SyncingState
import app.ble.TBleSetupImpl
import app.ble.ObservableSensor
import app.ble.state.BleEvent
import app.ble.state.DidConnect
import app.ble.state.DidStartMonitoring
import app.ble.state.DidUploadData
import app.ble.state.TSensor
import app.ble.state.UploadState
import app.ble.state.uploadTask
import app.ble.state.UserCancelledException
import app.logging.AppLogger
import app.core2.ReadingCallback
import app.setup.search.SetupSearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Setup job for one BLE sensor.
 *
 * Scans until the sensor is found, connects with retries, then resets it,
 * starts monitoring or uploads its readings depending on its state, and
 * reports every state to [stateCallback].
 */
class BleSetupRunner(
    private val deviceId: UUID,
    private val session: TBleSetupImpl,
    private val config: Map<String, Any?>,
    private val maxSeconds: Int,
    private val stateCallback: SetupSearchViewModel,
) {

    private val tag = "TFIxBle_TBleSetupImpl"

    companion object {
        // Retries after the first connect attempt
        private const val RETRY_COUNT = 3
        private const val RETRY_BACKOFF_BASE_MS = 1000L
        private const val MODEL_T1 = "T1"
    }

    suspend fun run() {
        AppLogger.get().debug(tag, "TBleSetupImpl ($deviceId)  Launched Setup Job")
        var state: ScanState = ScanningState(0)

        // The initial ScanningState(0) is reported before the scan starts, so the caller sees
        // progress immediately.
        stateCallback.onSetupEvent(state, deviceId)

        try {
            AppLogger.get().info(tag, "TBleSetupImpl ($deviceId): Starting setupScan")
            val ble = session
            ble.scanner.startScan(true)

            @Suppress("UNCHECKED_CAST")
            val searcher = SearchStateManager(config as Map<String, ObservableSensor>, maxSeconds)
            var c = 0

            // ── Search loop: polls the scan results once per second ──────────
            while (true) {
                // The delay comes before the first poll, so results are read no sooner than one
                // second after the scan starts.
                delay(1000)

                if (!ble.scope.isActive) {
                    AppLogger.get().error(tag,
                        "TBleSetupImpl ($deviceId): "
                        + "Searchloop Bailing:$c, active:${ble.scope.isActive}, "
                        + "token(c:$deviceId,t:$deviceId), state:$state")
                    stateCallback.onSetupEvent(SetupFailed(), deviceId)
                    return
                }

                val devices = ble.scanner.scanResults(ble.scanConfig)
                state = searcher.updateSearchState(devices)
                AppLogger.get().debug(tag,
                    "TBleSetupImpl ($deviceId): "
                    + "searchLoopCounter:$c, active:${ble.scope.isActive}, "
                    + "token(c:$deviceId,t:$deviceId), state:$state")

                // This check runs after nextState but before the state is reported, so the last
                // state reaches the caller only inside SetupFailed. Because c starts at 0 and is
                // incremented at the end of the loop, maxSeconds = 30 allows 31 polls. With
                // maxSeconds = 0, the first poll fails.
                if (c >= maxSeconds) {
                    AppLogger.get().error(tag,
                        "TBleSetupImpl ($deviceId): Searchloop HIT MAX SECONDS"
                        + " - Counter:$c, maxSeconds:$maxSeconds")
                    stateCallback.onSetupEvent(SetupFailed(state), deviceId)
                    return
                }

                stateCallback.onSetupEvent(state, deviceId)

                // The searcher may end the setup without a device being found. In that case the
                // state has already been reported above, and no connection is attempted.
                if (state is CompletedState || state is SetupFailed) {
                    AppLogger.get().error(tag,
                        "TBleSetupImpl ($deviceId): Setup is Complete, Bailing")
                    return
                }

                if (state is FoundState) {
                    AppLogger.get().info(tag,
                        "TBleSetupImpl ($deviceId): Found: ${state.macAddress}")
                    break
                }

                c++
            }
        } finally {
            // This runs on every exit from the search loop, including early returns, exceptions
            // and coroutine cancellation, so the scan is never left running.
            session.scanner.stopScan(true)
            AppLogger.get().info(tag, "TBleSetupImpl ($deviceId): Stopping setupScan")
        }

        // ── Found — connect ───────────────────────────────────────────────────
        val mac = (state as FoundState).macAddress
        // An empty address cannot be connected to, so setup fails before any connect attempt.
        if (mac.isEmpty()) {
            AppLogger.get().error(tag,
                "TBleSetupImpl ($deviceId): MAC IS EMPTY - BAIL WITH ERROR")
            stateCallback.onSetupEvent(SetupFailed(), deviceId)
            return
        }

        try {
            // ── Connect with retry ────────────────────────────────────────────
            var connectResult: BleEvent? = null
            // The range 0..RETRY_COUNT is inclusive, so there are four attempts in total. Waits
            // between them are 1 s, 2 s and 3 s, and there is no wait after the last one.
            for (attempt in 0..RETRY_COUNT) {
                if (!session.scope.isActive) {
                    stateCallback.onSetupEvent(SetupFailed(), deviceId)
                    return
                }
                // Any sensor from an earlier attempt is disconnected before a fresh TSensor
                // replaces it in the session, so each attempt starts on a new instance.
                session.sensor?.disconnect()
                val sensor = TSensor(session.context)
                session.sensor = sensor
                try {
                    connectResult = sensor.connect(mac)
                    if (connectResult is DidConnect) {
                        AppLogger.get().info(tag,
                            "TBleSetupImpl ($deviceId): Connect succeeded on attempt ${attempt + 1}")
                        break
                    }
                    AppLogger.get().warn(tag,
                        "TBleSetupImpl ($deviceId): "
                        + "Connect failed on attempt ${attempt + 1}: $connectResult")
                } catch (e: UserCancelledException) {
                    AppLogger.get().warn(tag,
                        "TBleSetupImpl ($deviceId): Connect canceled by user")
                    stateCallback.onSetupEvent(SetupFailed(), deviceId)
                    return
                }
                // Without this guard, a failed final attempt would still wait 4 s before giving
                // up.
                if (attempt < RETRY_COUNT) {
                    delay((attempt + 1) * RETRY_BACKOFF_BASE_MS)
                }
            }

            // This also covers the case where every attempt returned a non-DidConnect outcome.
            if (connectResult !is DidConnect) {
                AppLogger.get().error(tag,
                    "TBleSetupImpl ($deviceId): "
                    + "All connect attempts failed: $connectResult")
                stateCallback.onSetupEvent(SetupFailed(), deviceId)
                return
            }
            val connected = connectResult

            // ── DidConnect → decide next action ──────────────────────────────
            val sensorInfo = connected.config
            val sensorState = connected.state
            var uploadState: UploadState? = null

            when {
                // Case C: already monitoring + 0 readings → Completed
                sensorState.isMonitoring() && (sensorState.availableReadings.toInt() and 0xFFFF) == 0 -> {
                    AppLogger.get().info(tag,
                        "TBleSetupImpl ($deviceId): DidConnect (is_monitoring & available readings=0) -> Completed")
                }

                // Case D: T1 + not monitoring → reset
                !sensorState.isMonitoring() && sensorInfo.model == MODEL_T1 -> {
                    AppLogger.get().info(tag,
                        "TBleSetupImpl ($deviceId): DidConnect (model=T1, is NOT monitoring) -> sendResetCommand")
                    // The reset result is not checked, and setup goes on to report Completed.
                    session.sensor?.resetDevice(mac)
                }

                // Case E: not monitoring + other model → start monitoring
                !sensorState.isMonitoring() -> {
                    AppLogger.get().info(tag,
                        "TBleSetupImpl ($deviceId): DidConnect (Not model=T1, is NOT monitoring) -> startMonitoring")
                    val startResult = session.sensor?.startMonitoring()
                    if (startResult !is DidStartMonitoring) {
                        AppLogger.get().error(tag,
                            "TBleSetupImpl: Failed to Start Monitoring - $startResult")
                        stateCallback.onSetupEvent(SetupFailed(), deviceId)
                        return
                    }
                }

                // Case B: already monitoring + readings > 0 → upload
                else -> {
                    // If no sensor is set, uploadResult is null and the upload counts as a
                    // failure.
                    val uploadResult = session.sensor?.let { ble ->
                        withContext(Dispatchers.IO) {
                            uploadTask(ble, 65535, ReadingCallback { read, available ->
                                val progress = if (available > 0) read * 100 / available else 0
                                stateCallback.onSetupEvent(SyncingState(progress, read, available, mac), deviceId)
                            })
                        }
                    }
                    if (uploadResult is DidUploadData && !uploadResult.partial) {
                        AppLogger.get().info(tag,
                            "TBleSetupImpl ($deviceId): DidUpload: ${uploadResult.uploadState}")
                        uploadState = uploadResult.uploadState
                    } else {
                        AppLogger.get().error(tag,
                            "TBleSetupImpl ($deviceId): Failed to Upload - $uploadResult")
                        stateCallback.onSetupEvent(SetupFailed(), deviceId)
                        return
                    }
                }
            }

            AppLogger.get().info(tag,
                "TBleSetupImpl ($deviceId): BleSensorSetupState.Completed")

            // uploadState is non-null only after a successful upload in case B.
            val result = SensorSetupHelper.buildSetupResult(mac, sensorState, sensorInfo, uploadState)

            stateCallback.onSetupEvent(
                CompletedState(
                    result.first,
                    result.second,
                    result.third
                ),
                deviceId
            )
        } catch (e: Exception) {
            // This covers failures from connecting onward. Exceptions thrown during the search
            // loop are not caught here and propagate after the scan is stopped.
            AppLogger.get().error(tag,
                "TBleSetupImpl ($deviceId): BleSensorSetupState.CompletedWithError: $e")
            stateCallback.onSetupEvent(SetupFailed(), deviceId)
        }
    }
}
