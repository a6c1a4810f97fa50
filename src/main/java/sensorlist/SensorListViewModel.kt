package sensorlist

import androidx.lifecycle.ViewModel
import app.ble.RssiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sensor.Sensor

/**
 * Where the home list reads its data. JOIN at merge: [sensors] becomes the sensor repository's
 * flow of stored sensors in their saved order (TApp.container.sensorRepository.sensorFlow, issue 3),
 * [saveOrder] its `reorder(ordered.map { it.macAddress })` (suspend, sortOrder = index),
 * [rssiEvents] the BLE scanner's newest sighting per MAC address (monitoredRssiEvents, issue 5),
 * [celsius] the app's °C/°F setting.
 */
object SensorListSource {
    @JvmField val sensors = MutableStateFlow<List<Sensor>>(emptyList())
    @JvmField val rssiEvents = MutableStateFlow<Map<String, RssiEvent>>(emptyMap())
    @JvmField val celsius = MutableStateFlow(true)

    /** Stores the sensors' order: each sensor's sortOrder becomes its index. */
    fun saveOrder(ordered: List<Sensor>) {
        sensors.value = ordered
    }
}

/** The home list's state: the stored sensors, their newest signal events and the unit. */
class SensorListViewModel : ViewModel() {
    val sensors: StateFlow<List<Sensor>> = SensorListSource.sensors
    val rssiEvents: StateFlow<Map<String, RssiEvent>> = SensorListSource.rssiEvents
    val celsius: StateFlow<Boolean> = SensorListSource.celsius
}
