/*
 * Runs one BLE sensor setup from scan to a final report, sending every progress, failure and
 * completion state to the view model's onSetupEvent under setupId. A one-second polling loop feeds
 * raw scan results into a SearchStateManager until it yields a FoundState, and the scan is stopped
 * however that loop ends. The runner then connects to the found MAC over up to four attempts,
 * storing each new TSensor in the shared session. Based on the connected sensor's state and model,
 * it finishes directly, resets the sensor, starts monitoring or uploads readings, and then builds
 * the completed result.
 */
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
    private val setupId: UUID,
    private val session: TBleSetupImpl,
    private val storedSensors: Map<String, Any?>,
    private val maxSeconds: Int,
    private val stateCallback: SetupSearchViewModel,
) {

    /**
     * Log tag used for every log line written by this runner.
     */
    private val tag = "TFIxBle_TBleSetupImpl"

    companion object {
        // Retries after the first connect attempt
        private const val RETRY_COUNT = 3
        /**
         * Backoff grows linearly with the attempt index: 1000 ms after the first attempt, 2000 ms
         * after the second, 3000 ms after the third, and no wait after the last.
         */
        private const val RETRY_BACKOFF_BASE_MS = 1000L
        /**
         * Compared against the connected sensor's config model to choose a reset instead of
         * starting monitoring.
         */
        private const val MODEL_T1 = "T1"
    }

    /**
     * Returns normally on every outcome it handles, after reporting SetupFailed or CompletedState;
     * an exception thrown inside the search block is not caught here and propagates after the scan
     * is stopped.
     */
    suspend fun run() {
        AppLogger.get().debug(tag, "TBleSetupImpl ($setupId)  Launched Setup Job")
        // Starts as a scanning state with zero progress, and this initial state is reported before
        // the scan starts.
        var state: ScanState = ScanningState(0)

        stateCallback.onSetupEvent(state, setupId)

        try {
            AppLogger.get().info(tag, "TBleSetupImpl ($setupId): Starting setupScan")
            // Paired with stopScan(true) in the finally block, so the scan is stopped on a return,
            // a break or an exception from the search loop.
            session.scanner.startScan(true)

            // The cast is unchecked because of generic erasure, so a stored value that is not an
            // ObservableSensor fails only when the searcher uses it.
            @Suppress("UNCHECKED_CAST")
            val searcher = SearchStateManager(storedSensors as Map<String, ObservableSensor>, maxSeconds)
            // Counts the polls that reported a state without ending the loop, and is compared
            // against maxSeconds as a seconds budget.
            var counter = 0

            // ── Search loop: polls the scan results once per second ──────────
            while (true) {
                // Waiting before polling means the first scan results are read about a second
                // after the scan starts.
                delay(1000)

                // A cancelled session scope ends setup with a bare SetupFailed that does not carry
                // the current search state.
                if (!session.scope.isActive) {
                    AppLogger.get().error(tag,
                        "TBleSetupImpl ($setupId): "
                        + "Searchloop Bailing:$counter, active:${session.scope.isActive}, "
                        + "token(c:$setupId,t:$setupId), state:$state")
                    stateCallback.onSetupEvent(SetupFailed(), setupId)
                    return
                }

                // Each poll passes the scanner's full current result list, and the searcher keeps
                // its own progress between polls.
                val devices = session.scanner.scanResults(session.scanConfig)
                state = searcher.updateSearchState(devices)
                AppLogger.get().debug(tag,
                    "TBleSetupImpl ($setupId): "
                    + "searchLoopCounter:$counter, active:${session.scope.isActive}, "
                    + "token(c:$setupId,t:$setupId), state:$state")

                // This check runs after nextState but before the state is reported, so the last
                // state reaches the caller only inside SetupFailed. Because counter starts at 0 and
                // is incremented at the end of the loop, maxSeconds = 30 allows 31 polls. With
                // maxSeconds = 0, the first poll fails.
                if (counter >= maxSeconds) {
                    AppLogger.get().error(tag,
                        "TBleSetupImpl ($setupId): Searchloop HIT MAX SECONDS"
                        + " - Counter:$counter, maxSeconds:$maxSeconds")
                    stateCallback.onSetupEvent(SetupFailed(state), setupId)
                    return
                }

                // Intermediate states, including scanning progress, reach the caller once per
                // poll.
                stateCallback.onSetupEvent(state, setupId)

                // A terminal state produced by the searcher is reported once above and then ends
                // the run; no connect is attempted.
                if (state is CompletedState || state is SetupFailed) {
                    AppLogger.get().error(tag,
                        "TBleSetupImpl ($setupId): Setup is Complete, Bailing")
                    return
                }

                // Breaking out with a FoundState is the only way to reach the connect phase, which
                // makes the cast after the finally block hold.
                if (state is FoundState) {
                    AppLogger.get().info(tag,
                        "TBleSetupImpl ($setupId): Found: ${state.macAddress}")
                    break
                }

                counter++
            }
        } finally {
            session.scanner.stopScan(true)
            AppLogger.get().info(tag, "TBleSetupImpl ($setupId): Stopping setupScan")
        }

        // ── Found — connect ───────────────────────────────────────────────────
        val mac = (state as FoundState).macAddress
        // A found state with an empty MAC cannot be connected, so setup fails before any sensor
        // object is created.
        if (mac.isEmpty()) {
            AppLogger.get().error(tag,
                "TBleSetupImpl ($setupId): MAC IS EMPTY - BAIL WITH ERROR")
            stateCallback.onSetupEvent(SetupFailed(), setupId)
            return
        }

        try {
            // ── Connect with retry ────────────────────────────────────────────
            var connectResult: BleEvent? = null
            // The range is inclusive, so with RETRY_COUNT = 3 there are attempts 0 through 3,
            // which is four connects in all.
            for (attempt in 0..RETRY_COUNT) {
                if (!session.scope.isActive) {
                    stateCallback.onSetupEvent(SetupFailed(), setupId)
                    return
                }
                // Any previous sensor is disconnected and replaced before each attempt, so
                // session.sensor always refers to the most recent connection.
                session.sensor?.disconnect()
                val sensor = TSensor(session.context)
                session.sensor = sensor
                try {
                    // Any result other than DidConnect counts as a failed attempt and is retried;
                    // only a user cancellation stops the retries early.
                    connectResult = sensor.connect(mac)
                    if (connectResult is DidConnect) {
                        AppLogger.get().info(tag,
                            "TBleSetupImpl ($setupId): Connect succeeded on attempt ${attempt + 1}")
                        break
                    }
                    AppLogger.get().warn(tag,
                        "TBleSetupImpl ($setupId): "
                        + "Connect failed on attempt ${attempt + 1}: $connectResult")
                } catch (e: UserCancelledException) {
                    AppLogger.get().warn(tag,
                        "TBleSetupImpl ($setupId): Connect canceled by user")
                    stateCallback.onSetupEvent(SetupFailed(), setupId)
                    return
                }
                if (attempt < RETRY_COUNT) {
                    delay((attempt + 1) * RETRY_BACKOFF_BASE_MS)
                }
            }

            // connectResult holds the last attempt's result, or stays null if no attempt
            // completed.
            if (connectResult !is DidConnect) {
                AppLogger.get().error(tag,
                    "TBleSetupImpl ($setupId): "
                    + "All connect attempts failed: $connectResult")
                stateCallback.onSetupEvent(SetupFailed(), setupId)
                return
            }
            // Because connectResult is a local var, the check above smart-casts it to DidConnect
            // here.
            val connected = connectResult

            // ── DidConnect → decide next action ──────────────────────────────
            val sensorConfig = connected.config
            val sensorState = connected.state
            // Stays null unless the upload branch succeeds, and is passed to buildSetupResult as
            // is.
            var uploadState: UploadState? = null

            // Case C must come first: C needs monitoring, D and E need not-monitoring, so the else
            // branch means monitoring with nonzero readings. Only the low 16 bits count, so a raw
            // 65536 masks to 0 and goes to C.
            when {
                // Case C: already monitoring + 0 readings → Completed
                sensorState.isMonitoring() && (sensorState.availableReadings.toInt() and 0xFFFF) == 0 -> {
                    AppLogger.get().info(tag,
                        "TBleSetupImpl ($setupId): DidConnect (is_monitoring & available readings=0) -> Completed")
                }

                // Case D: T1 + not monitoring → reset
                !sensorState.isMonitoring() && sensorConfig.model == MODEL_T1 -> {
                    AppLogger.get().info(tag,
                        "TBleSetupImpl ($setupId): DidConnect (model=T1, is NOT monitoring) -> sendResetCommand")
                    // The reset's return value is not examined, so this branch continues to the
                    // completed report.
                    session.sensor?.resetDevice(mac)
                }

                // Case E: not monitoring + other model → start monitoring
                !sensorState.isMonitoring() -> {
                    AppLogger.get().info(tag,
                        "TBleSetupImpl ($setupId): DidConnect (Not model=T1, is NOT monitoring) -> startMonitoring")
                    val startResult = session.sensor?.startMonitoring()
                    // A null sensor yields a null result, which is not DidStartMonitoring and
                    // therefore fails setup.
                    if (startResult !is DidStartMonitoring) {
                        AppLogger.get().error(tag,
                            "TBleSetupImpl: Failed to Start Monitoring - $startResult")
                        stateCallback.onSetupEvent(SetupFailed(), setupId)
                        return
                    }
                }

                // Case B: already monitoring + readings > 0 → upload
                else -> {
                    // The upload runs on the IO dispatcher, and this coroutine waits for it to
                    // finish before checking the result.
                    val uploadResult = session.sensor?.let { sensor ->
                        withContext(Dispatchers.IO) {
                            uploadTask(sensor, 65535, ReadingCallback { read, available ->
                                val progress = if (available > 0) read * 100 / available else 0
                                stateCallback.onSetupEvent(SyncingState(progress, read, available, mac), setupId)
                            })
                        }
                    }
                    // A partial upload counts as a failure, as does a null result from a missing
                    // sensor.
                    if (uploadResult is DidUploadData && !uploadResult.partial) {
                        AppLogger.get().info(tag,
                            "TBleSetupImpl ($setupId): DidUpload: ${uploadResult.uploadState}")
                        uploadState = uploadResult.uploadState
                    } else {
                        AppLogger.get().error(tag,
                            "TBleSetupImpl ($setupId): Failed to Upload - $uploadResult")
                        stateCallback.onSetupEvent(SetupFailed(), setupId)
                        return
                    }
                }
            }

            AppLogger.get().info(tag,
                "TBleSetupImpl ($setupId): BleSensorSetupState.Completed")

            // The helper returns three parts, which become the three arguments of CompletedState
            // in order.
            val result = SensorSetupHelper.buildSetupResult(mac, sensorState, sensorConfig, uploadState)

            stateCallback.onSetupEvent(
                CompletedState(
                    result.first,
                    result.second,
                    result.third
                ),
                setupId
            )
        } catch (e: Exception) {
            // Any other exception from connecting, resetting, monitoring, uploading or building
            // the result ends here and is reported as a plain SetupFailed.
            AppLogger.get().error(tag,
                "TBleSetupImpl ($setupId): BleSensorSetupState.CompletedWithError: $e")
            stateCallback.onSetupEvent(SetupFailed(), setupId)
        }
    }
}
