package app.ble.state

import androidx.work.ListenableWorker.Result
import app.ble.ConnectedEvent
import app.ble.DisconnectedEvent
import app.ble.GattConnError
import app.ble.GattReading
import app.ble.NewDataEvent
import app.ble.NewReadingEvent
import app.ble.SensorDataSync
import app.ble.SensorReading
import app.logging.AppLogger
import com.altatra.app.tblesensor.sync.TSensorSyncWorker
import java.time.Instant

/**
 * Perform the sensor sync flow and report outcomes as events.
 *
 * The worker calls this to run the BLE session for a single sensor.
 * It makes sure we disconnect in all cases and publishes status events.
 *
 * ## Keywords
 * - what: Executes the BLE sync call sequence for one sensor.
 * - context: Called by a WorkManager worker that has a device id and inputs.
 *   It uses the latest data from the sensor to see if there is something to upload.
 *
 * The worker supplies inputData and applicationContext.
 *
 * @return Result.success() if work completed; Result.failure() on invalid input or a failed step.
 */

internal suspend fun TSensorSyncWorker.sensorSyncCoroutine(): Result {
    val mac: String? = inputData.getString("mac_address")
    // -1 marks a missing key, so a stored value of -1 is also rejected.
    val lastSync: Int? = inputData.getInt("last_sync", -1).takeIf { it != -1 }
    val lastStatus: Int? = inputData.getInt("last_status", -1).takeIf { it != -1 }

    // All three inputs are required; the worker fails before any BLE connection is made.
    if (mac == null || lastSync == null || lastStatus == null) {
        AppLogger.info("TFIxBle_TSensorSync", "TSensorSync: Invalid mac, lastSync, or lastStatus")
        return Result.failure()
    }

    var result: Result

    AppLogger.info("TFIxBle_TSensorSync", "TSensorSync: Starting BLE WORKER for $mac")
    val bleClient = TSensor(applicationContext)
    try {
        // STEP: BLE CONNECTION
        when (val conn: ConnResult = bleClient.connect(mac)) {
            is DidConnect -> {
                AppLogger.info("TFIxBle_TSensorSync", "TSensorSync: Did Connect: $mac → \n${conn.config} \n${conn.state}")
                publish(ConnectedEvent(mac))

                // Enable monitoring if not done already
                if (!conn.state.isMonitoring()) {
                    val startMon: ConnResult = bleClient.startMonitoring()
                    if (startMon is DidStartMonitoring) {
                        AppLogger.debug("TFIxBle_TSensorSync", "TSensorSync: DidStartMonitoring (AlreadyMonitoring:${startMon.alreadyMonitoring}")
                        result = Result.success()
                    } else {
                        AppLogger.warn("TFIxBle_TSensorSync", "TSensorSync: Start Monitoring FAILED → $startMon")
                        result = Result.failure()
                    }
                } else {
                    // Monitoring Enabled:
                    // - load available readings from sensor
                    // - if there is something to upload, start uploading
                    val available = conn.state.availableReadings
                    if (available > 0) {
                        val step = 60
                        val extendBy = 3
                        // Readings to request are the minutes since lastSync plus 3 extra, capped
                        // at 0xFFFF. For example, 600 s elapsed gives 600 / 60 + 3 = 13.
                        val num = minOf((Instant.now().epochSecond - lastSync).toInt() / step + extendBy, 0xFFFF)
                        AppLogger.info( "TFIxBle_TSensorSync", "TSensorSync: Starting Upload($mac): Available(${conn.state.availableReadings}), Num2Upload($num)" + "-> START UPLOADING")
                        val up: ConnResult = uploadTask(bleClient, num, null)
                        if (up is DidUploadData) {
                            val summary = SensorDataSync(up.uploadState.bootTime, up.uploadState.readings)
                            AppLogger.info("TFIxBle_TSensorSync", "TSensorSync: Upload SUCCESS ${up.uploadState}")
                            publish(NewDataEvent(mac, summary, up.partial))
                            result = Result.success()
                        } else {
                            AppLogger.warn("TFIxBle_TSensorSync", "TSensorSync: Upload FAILED → $up")
                            result = Result.failure()
                        }
                    } else if (lastStatus == 0) {
                        // Nothing to upload and no status yet: build a status update from the sensor state
                        val timestamp = Instant.now().epochSecond -
                            ((if (conn.state.valid) conn.state.data[19] else 0.toByte()).toLong() and 0xFFL)
                        val sensorStatus = SensorReading(conn.state.temperatureAndHumidity)
                        val update = GattReading(timestamp, 15, sensorStatus, conn.state.batteryLevel, 0)
                        // An invalid status publishes nothing, yet the run still succeeds.
                        val statusUpdate: GattReading? = if (sensorStatus.isValid()) update else null
                        if (statusUpdate != null) {
                            publish(NewReadingEvent(mac, statusUpdate))
                            AppLogger.info("TFIxBle_TSensorSync", "TSensorSync: Created Status Update from State (Sensor Prob Recently Setup & had NO Status)")
                        } else {
                            AppLogger.warn("TFIxBle_TSensorSync", "TSensorSync: Failed to Create Status Update from State (Sensor Prob Recently Setup & had NO Status)")
                        }
                        result = Result.success()
                    } else { // Else, there is nothing new to upload → DISCONNECT
                        AppLogger.warn("TFIxBle_TSensorSync", "TSensorSync: NOTHING TO DO -> DISCONNECT")
                        result = Result.success()
                    }
                }
            }
            else -> {
                // A GATT error event is published only for a ConnectionError that carries a
                // GattStatusError; other failures are just logged.
                if (conn is DidError && conn.gattResult is ConnectionError) {
                    publish(GattConnError(mac, (conn.gattResult as ConnectionError).status))
                }
                AppLogger.warn("TFIxBle_TSensorSync", "TSensorSync: Connect FAILED → $conn")
                result = Result.failure()
            }
        }
    } catch (e: Throwable) {
        AppLogger.error("TFIxBle_TSensorSync", "TSensorSync: BLE sync error", e)
        // Any exception from connect, upload or publish becomes a failure, so the disconnect in
        // finally still runs.
        result = Result.failure()
    } finally {
        AppLogger.info("TFIxBle_TSensorSync", "TSensorSync: Disconnecting: $mac")
        // DisconnectedEvent is published on every path, including invalid-connection and exception
        // paths, before the client disconnects.
        publish(DisconnectedEvent(mac))
        bleClient.disconnect()
    }
    // Every branch above assigns result, so it is always set here.
    return result
}
