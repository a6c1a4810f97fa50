package app.velvevio

import app.ble.BleEvent
import app.ble.ConnectedEvent
import app.ble.DisconnectedEvent
import app.ble.NewDataEvent
import app.logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector
import app.sensor3.SensorViewModel

// FlowCollector shared by several flows; kind selects what an emitted value is applied to on target.
// Kind 7 is the chart page's; the other kinds are in MultiCollectorLibrary.kt.txt.
class MultiCollector(
    val kind: Int,
    val target: Any?,
) : FlowCollector<Any?> {
    /**
     * The value and target are cast according to kind, so pairing a kind with the wrong value or
     * target type throws ClassCastException.
     */
    override suspend fun emit(value: Any?): Unit {
        when (kind) {
            7 -> {
                val event = value as BleEvent
                // Other BleEvent types, and events for a different sensor, leave the view model
                // unchanged.
                if (event is ConnectedEvent || event is DisconnectedEvent || event is NewDataEvent) {
                    val macAddress = event.macAddress
                    val viewModel = target as SensorViewModel
                    if (macAddress == viewModel.sensorId) {
                        AppLogger.d("TFIxApp_ChartViewModel", "🟢 RECEIVED SYNC EVENT: ${event.describe()}")
                        // This sets the hold to two seconds after receipt. An event at t=10000 ms
                        // holds until 12000 ms, and a later event extends it.
                        viewModel.refreshDeadline = System.currentTimeMillis() + 2000
                    }
                }
            }
        }
    }
}
