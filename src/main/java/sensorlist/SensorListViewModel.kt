package sensorlist

import androidx.lifecycle.ViewModel
import app.ble.RssiEvent
import com.altatra.app.TApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sensor.Sensor

/**
 * Where the home list reads its data: the stored sensors in their saved order, from the sensor
 * repository. JOIN: [rssiEvents] the BLE scanner's newest sighting per MAC address
 * (monitoredRssiEvents, issue 5), [celsius] the app's °C/°F setting.
 */
object SensorListSource {
    val sensors: StateFlow<List<Sensor>> get() = TApp.container.sensorRepository.sensorFlow
    @JvmField val rssiEvents = MutableStateFlow<Map<String, RssiEvent>>(emptyMap())
    @JvmField val celsius = MutableStateFlow(true)

    /** Stores the sensors' order: each sensor's sortOrder becomes its index. */
    fun saveOrder(ordered: List<Sensor>) {
        runBlocking(Dispatchers.IO) { TApp.container.sensorRepository.reorder(ordered.map { it.macAddress }) }
    }
}

/** The home list's state: the stored sensors, their newest signal events and the unit. */
class SensorListViewModel : ViewModel() {
    val sensors: StateFlow<List<Sensor>> = SensorListSource.sensors
    val rssiEvents: StateFlow<Map<String, RssiEvent>> = SensorListSource.rssiEvents
    val celsius: StateFlow<Boolean> = SensorListSource.celsius
}
