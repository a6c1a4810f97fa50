// JOIN PLACEHOLDER (issue 5 only): stands in for the sync side's work.BleConnectionManager
// (J2, not built yet); it reports a sync in progress so no sync is started. Delete at merge.
package work

import app.ble.SensorInfo
import app.dispatch.SyncCallback
import java.util.concurrent.atomic.AtomicBoolean

class BleConnectionManager {
    val isSyncInProgress = AtomicBoolean(true)
    fun syncSensor(sensor: SensorInfo, callback: SyncCallback) {}
}
