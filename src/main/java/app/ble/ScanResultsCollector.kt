/*
 * Turns one batch of BLE scan results into reading events, RSSI snapshots and at most one sync
 * request. Under the manager's scan lock, each result is parsed into beacon data and its RSSI is
 * recorded. The manager evaluates each monitored sensor and decides whether to report a reading
 * and whether to connect. After the lock is released, a copy of the monitored RSSI map is
 * published and the collected events go to the app model in a single call. The first sensor chosen
 * for connection is synced unless a sync is already running, and any exception is logged to
 * diagnostics rather than rethrown.
 */
package app.ble

import android.bluetooth.le.ScanResult
import app.logging.AppLogger
import app.diagnostics.DiagnosticsMode
import app.diagnostics.DiagnosticsRepoImpl
import app.dispatch.SyncCallback
import app.model2.AppModel
import ble.BleBeaconData
import com.google.android.gms.internal.measurement.AppFunctions
import sensorlist.SensorListSource
import work.BleConnectionManager

class ScanResultsCollector(private val manager: BleManager, private val scanResults: List<ScanResult>) {
    suspend fun collectScanResults() {
        try {
            val events = mutableListOf<NewReadingEvent>()

            // Only the first sensor in scan order whose evaluation asks to connect is kept. Later
            // candidates in the same batch are ignored, because the check below requires detection
            // to still be null.
            var detection: SensorToConnect? = null
            var detectedSensor: ObservableSensor? = null

            val scanLock = manager.scanLock
            scanLock.lock()
            // The finally block calls unlock(null) even when the loop throws, so the scan lock is
            // always released after lock().
            try {
                scanResults.forEach { scanResult ->
                    val address = scanResult.device.address
                    val bytes = scanResult.scanRecord?.bytes
                    val rssi = scanResult.rssi
                    // Results without an address or advertisement payload are skipped
                    val beaconData = if (address == null || bytes == null) null else BleBeaconData(address, bytes, rssi)
                    if (beaconData == null) return@forEach

                    val deviceAddress = beaconData.macAddress
                    val collectedTime = beaconData.timestampSeconds
                    val beaconRssi = beaconData.rssi

                    val rssiEvent = RssiEvent(beaconRssi, collectedTime, deviceAddress, beaconData.isButtonType)

                    // These maps are keyed by address, so a device seen several times in one batch
                    // keeps only the event from its last result.
                    if (manager.recordAllRssiEvents) {
                        manager.allRssiEvents[deviceAddress] = rssiEvent
                    }

                    val sensor = manager.monitoredSensors[deviceAddress]
                    if (sensor != null) {
                        manager.monitoredRssiEvents[deviceAddress] = rssiEvent
                        AppLogger.logger.debug("TFIxBle_TBleMonitor", "TBleMonitor: rssi event $rssiEvent")

                        // The first value of the pair decides whether a reading is reported, and
                        // the second decides whether this sensor may be chosen for connection.
                        val decision = manager.evaluateSensor(sensor, beaconData)

                        val shouldReportEvents = decision.first
                        val shouldConnect = decision.second

                        if (shouldReportEvents) {
                            events.add(
                                NewReadingEvent(
                                    deviceAddress,
                                    GattReading(
                                        beaconData.timestampSeconds,
                                        beaconData.manufacturer,
                                        SensorReading(beaconData.sensorReading),
                                        beaconData.temperature,
                                        beaconData.rssi
                                    )
                                )
                            )
                        }

                        if (detection == null && shouldConnect) {
                            detection = SensorToConnect(SensorInfo(sensor.macAddress, 0, null, 0, sensor.updateInterval, false), scanResult.device)
                            detectedSensor = sensor
                            AppLogger.logger.debug("TFIxBle_TBleMonitor", "TBleMonitor: Choosing Sensor to Connect: ${sensor.macAddress}")
                        }
                    }
                }
            } finally {
                scanLock.unlock(null)
            }
            // A new HashMap is assigned, so observers receive a snapshot that is separate from the
            // manager's live map.
            SensorListSource.rssiEvents.value = HashMap(manager.monitoredRssiEvents)

            // Events are delivered in one call per batch and are skipped when none were collected.
            // If appModel is null, the safe cast drops them without error.
            if (events.isNotEmpty()) (manager.appModel as AppModel?)?.onEvents(events)

            detection?.let { toConnect ->
                val connectionManager = manager.connectionManager as BleConnectionManager
                // A detection made while a sync is in progress is dropped, not queued. A later
                // batch has to choose the sensor again.
                val sensorToSync = if (connectionManager.isSyncInProgress.get()) null else toConnect
                if (sensorToSync != null) {
                    // detectedSensor is assigned together with detection, so it is non-null
                    // whenever detection is.
                    val chosenSensor = detectedSensor!!
                    AppLogger.logger.debug("TFIxBle_TBleMonitor", "TBleMonitor: Attempting to syncSensor: ${chosenSensor.macAddress}")
                    connectionManager.syncSensor(
                        chosenSensor,
                        SyncCallback(5, manager, sensorToSync)
                    )
                }
            }

        } catch (e: Exception) {
            // Failures from locking, parsing, evaluation or syncing all end here. They are
            // recorded under the observeScanResults tag and also logged with their message.
            val diagnosticsRepo = manager.diagnosticsRepo as DiagnosticsRepoImpl
            diagnosticsRepo.logException("observeScanResults", e)
            AppFunctions.reportWithDefaults(diagnosticsRepo, DiagnosticsMode.Events, 6)
            AppLogger.logger.error("TFIxBle_TBleMonitor", "TBleMonitor: Error in onDevicesFound: ${e.localizedMessage}", e)
        }
    }
}
