package sensorlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ble.RssiEvent
import com.altatra.app.TApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import sensor.Sensor

/**
 * Where the home list reads its data: the stored sensors in their saved order, from the sensor
 * repository; [rssiEvents] the BLE scanner's newest sighting per MAC address.
 */
object SensorListSource {
    /**
     * Read through the container on every access; nothing is cached here.
     */
    val sensors: StateFlow<List<Sensor>> get() = TApp.container.sensorRepository.sensorFlow
    @JvmField val rssiEvents = MutableStateFlow<Map<String, RssiEvent>>(emptyMap())

    /** Stores the sensors' order: each sensor's sortOrder becomes its index. */
    fun saveOrder(ordered: List<Sensor>) {
        // runBlocking holds the calling thread until the repository's reorder finishes. On the
        // main thread, the UI waits that long.
        runBlocking(Dispatchers.IO) { TApp.container.sensorRepository.reorder(ordered.map { it.macAddress }) }
    }
}

/** The home list's state: the stored sensors, their newest signal events and the app's °C/°F setting. */
class SensorListViewModel : ViewModel() {
    val sensors: StateFlow<List<Sensor>> = SensorListSource.sensors
    val rssiEvents: StateFlow<Map<String, RssiEvent>> = SensorListSource.rssiEvents
    private val settings = TApp.instance.appModel.prefs.state
    /**
     * Eagerly collects from creation until viewModelScope ends. The flow is seeded with
     * settings.value, so celsius is current before the first emission.
     */
    val celsius: StateFlow<Boolean> = settings.map { it.celsius }.stateIn(viewModelScope, SharingStarted.Eagerly, settings.value.celsius)
}
