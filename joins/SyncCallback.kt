// JOIN PLACEHOLDER (issue 5 only): stands in for the sync side's app.dispatch.SyncCallback.
// Delete at merge.
package app.dispatch

import app.ble.BleManager
import app.ble.SensorToConnect

class SyncCallback(val kind: Int, val manager: BleManager, val target: SensorToConnect)
