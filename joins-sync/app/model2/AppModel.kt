// JOIN PLACEHOLDER (issue 6 only): stands in for issue 7's app.model2.AppModel, the receiver of
// the sync worker's events (AppModel.onEvents -> alert channel -> ConfigLookups.onNewData ->
// SensorRepo.addNewData). Delete this folder and its line in app/pom.xml at merge.
package app.model2

import app.ble.BleEvent
import java.util.concurrent.CopyOnWriteArrayList

class AppModel {
    val events = CopyOnWriteArrayList<BleEvent>()

    fun onEvents(list: List<BleEvent>) {
        events.addAll(list)
    }
}
