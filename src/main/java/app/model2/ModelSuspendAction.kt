/*
 * Routes each value from the model's flows by a numeric kind: 0 handles Bluetooth state changes, 1
 * handles BLE events, 2 forwards sensor lists, and any other kind runs a guarded background task.
 * Kind 1 goes through handleBleEvent, which updates the model's shared syncFailureCounts and
 * windowErrorCount and launches log writes on the event logger's scope. Other kinds reach
 * runSuspendTask, which waits on model.ready and uses one atomic flag per task, so an emission
 * that overlaps a running task returns without running it. Values are cast without checks, so each
 * instance must collect a flow of the type its kind expects.
 */
package app.model2

import app.ble.BleEvent
import app.ble.ConnectedEvent
import app.ble.DisconnectedEvent
import app.ble.GattConnError
import app.ble.GattStatusTables
import app.ble.NewDataEvent
import app.ble.NewReadingEvent
import app.ble.ObservableSensor
import app.ble.SyncFailedEvent
import app.bluetooth.BleState
import app.logging.AppLogger
import app.core.ReadingHandler
import app.diagnostics.DiagnosticEvent
import app.diagnostics3.ErrorCategory
import sensor.Sensor
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private const val TAG = "TFIxApp_TAppModel"

/** Collector shared by the model's jobs; [kind] selects what is done with each value. */
class ModelSuspendAction(
    private val model: AppModel,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * The value is cast to the type its kind expects, and a mismatched value throws a
     * ClassCastException out of the collecting flow.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as BleState
                // The manager's presence is only logged; if bleManager is null, the safe call
                // below ignores the ENABLED state.
                val managerPresent = if (model.bleManager == null) "null" else "not null"
                AppLogger.d(TAG, "TAppModel: OBSERVE: New BleStateChange: $state, bleManager($managerPresent)")
                if (state == BleState.ENABLED) {
                    model.bleManager?.onBleEnabled()
                }
            }
            1 -> handleBleEvent(value as BleEvent)
            2 -> {
                val sensors = value as List<Sensor>
                // Missing status fields fall back to fixed defaults: timestamp 0, manufacturer 0xF
                // and rssi 0.
                val observableSensors = sensors.map { sensor ->
                    val settings = sensor.settings
                    val status = sensor.lastStatusUpdate
                    val managedState = sensor.managedState
                    val config = sensor.config
                    ObservableSensor(
                        sensor.macAddress,
                        settings.name,
                        status?.timestamp?.toInt() ?: 0,
                        status?.manufacturer ?: 0xF,
                        status?.rssi ?: 0,
                        managedState.lastSync.toInt(),
                        managedState.forceSync,
                        config.updateInterval
                    )
                }
                // When bleManager is null the list is dropped; an empty sensor list is still
                // passed on.
                model.bleManager?.syncSensors(observableSensors)
            }
            else -> {
                runSuspendTask()
            }
        }
    }

    /**
     * Kind 3 runs forceSyncAll under syncRunning, and any kind other than 0 to 3 runs resetAlerts
     * under resetAlertsRunning.
     */
    private suspend fun runSuspendTask() {
        // Each task is guarded by its own flag so that only one run is active at a time
        if (kind == 3) {
            // The wait on ready comes before the flag check, so a blocked caller has not yet
            // claimed the flag.
            model.ready.await()
            // If a second emission arrives while a sync is still running, the flag is already
            // true, so it returns without syncing.
            if (!model.syncRunning.compareAndSet(false, true)) return
            try {
                model.forceSyncAll()
            } catch (e: Throwable) {
                AppLogger.e(TAG, "forceSyncAll failed", e)
            } finally {
                // The flag is cleared in finally, so a failed run does not block later emissions.
                model.syncRunning.set(false)
            }
        } else {
            model.ready.await()
            if (!model.resetAlertsRunning.compareAndSet(false, true)) return
            try {
                model.resetAlerts()
            } catch (e: Throwable) {
                AppLogger.e(TAG, "resetAlerts failed", e)
            } finally {
                model.resetAlertsRunning.set(false)
            }
        }
    }

    private suspend fun handleBleEvent(event: BleEvent) {
        val readingHandler = ReadingHandler.instance
        val app = model.app

        when (event) {
            is NewDataEvent -> {
                AppLogger.d(TAG, "TAppModel: OBSERVE: New Data: ${event.describe()}\n")
                readingHandler.onNewData(app, model.dataSync, model.eventLogger, event)

                // Record how many readings arrived and how many of them were invalid
                val statData = event.data
                // For example, 10 readings with 2 invalid ones log count 10 and fails 2.
                val count = statData.readings.size.toLong()
                val fails = statData.readings.count { !(it as app.ble.SensorReading).isValid() }.toLong()
                // The write is launched on the logger's scope, so emit returns without waiting for
                // it.
                model.eventLogger.scope.launch {
                    model.eventLogger.logSyncRecord(event.macAddress, count, fails, statData.timeOfFirstReading)
                }
                // New data for a MAC clears that MAC's failure streak, so the next SyncFailedEvent
                // counts from 1 again.
                model.syncFailureCounts.remove(event.macAddress)
                // A nonzero windowErrorCount is cleared before the stats reset is launched, so later
                // data events launch no second reset.
                if (model.windowErrorCount != 0L) {
                    model.windowErrorCount = 0L
                    model.eventLogger.scope.launch {
                        model.eventLogger.resetErrorStats()
                    }
                }
            }

            is NewReadingEvent -> {
                AppLogger.d(TAG, "TAppModel: OBSERVE: New Reading: ${event.describe()}\n")
                readingHandler.onNewReading(app, model.dataSync, event)
                val reading = event.statusUpdate
                val isValid = reading.reading.isValid()
                val rssi = reading.rssi
                model.eventLogger.scope.launch {
                    model.eventLogger.logNewReading(event.macAddress, isValid, rssi)
                }
            }

            is SyncFailedEvent -> {
                model.eventLogger.scope.launch {
                    model.eventLogger.logSyncFailure(event.macAddress)
                }
                val mac = event.macAddress
                // For example, consecutive failures count 1, 2, 3 and so on, and a diagnostic goes
                // out only when the count lands exactly on 25, 50, 100 or 200.
                val count = (model.syncFailureCounts[mac] ?: 0) + 1
                model.syncFailureCounts[mac] = count
                when (count) {
                    25, 50, 100, 200 -> {
                        DiagnosticEvent(count, 8, mac).dispatch()
                    }
                }
            }

            is GattConnError -> {
                // For example, error 133 gives hexCode "85".
                val hexCode = event.error.toString(16).uppercase()
                val errorName = GattStatusTables.statusNames[event.error]
                    ?: "Unknown GATT status 0x$hexCode"
                val description = GattStatusTables.statusHints[event.error]
                // The name and the hint are joined with a dash only when the hint is not blank.
                val msg = if (description.isNullOrBlank()) errorName else "$errorName \u2014 $description"

                model.eventLogger.markFailure(ErrorCategory.GATT_CONN)
                // windowErrorCount holds the stored error count, which a later data event sees as
                // nonzero and resets.
                model.windowErrorCount = model.eventLogger.dao.loadErrorStats()?.errorCount ?: 0L

                AppLogger.e(TAG, "TAppModel: GATT_CONN_ERROR mac=${event.macAddress} code=${event.error} (0x$hexCode) desc=$msg; error_count=${model.windowErrorCount}")

                // Only a count of exactly 50 dispatches a diagnostic; any other count only logs.
                when (model.windowErrorCount) {
                    50L -> {
                        DiagnosticEvent(event.macAddress, model.windowErrorCount, event.error, msg).dispatch()
                    }
                }
            }

            is ConnectedEvent -> {}
            is DisconnectedEvent -> {}
        }
    }
}
