// JOIN PLACEHOLDER (issue 5 only): stands in for issue 7's app.model2.AppModel so the BLE chain
// compiles on this branch. Delete this file (and the joins line in app/pom.xml) at merge.
package app.model2

import app.ble.BleEvent
import app.sensor.SensorRepo
import com.altatra.app.TApp
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class AppModel(val app: TApp) {
    val dataSync = SensorRepo.instance
    val alertChannel = Channel<BleEvent>(Channel.UNLIMITED)
    val alertFlow = alertChannel.receiveAsFlow()

    /** The name the callers use for the real AppModel.addSensorEvents. */
    fun onEvents(events: List<BleEvent>) {
        for (event in events) alertChannel.trySend(event)
    }
}
