package app.dispatch

import app.AppModelProvider
import app.ble.SensorToConnect
import app.ble.SyncFailedEvent
import app.logging.AppLogger
import java.util.UUID

/**
 * Result of one sensor sync (kind 5: the monitor's sync of [target]); a failed sync is reported
 * to the app model as SyncFailedEvent.
 */
class SyncCallback(private val kind: Int, private val manager: Any?, private val target: SensorToConnect) : (Boolean, UUID) -> Unit {
    /**
     * Every outcome is logged. Only a failure is reported, and nothing is reported when provide()
     * returns null.
     */
    override fun invoke(success: Boolean, workId: UUID) {
        val mac = target.sensor.macAddress
        AppLogger.info("TFIxBle_TBleMonitor", "TBleMonitor: sync of $mac (work $workId) finished: success=$success")
        if (!success) AppModelProvider.provide()?.onEvents(listOf(SyncFailedEvent(mac)))
    }
}
