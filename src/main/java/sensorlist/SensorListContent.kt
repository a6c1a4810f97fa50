package sensorlist

import androidx.compose.foundation.lazy.LazyListScope
import app.ble.RssiEvent
import app.sensors.ui.LazyListBuilder
import java.time.Instant
import sensor.Sensor

/**
 * The home list's rows (kind 0): a card for each sensor, built by SensorScreenKt's LazyListBuilder;
 * sightings older than 90 seconds show no signal.
 */
class SensorListContent(val kind: Int, val sensors: List<*>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // sensors must be a HomeSensors; any other list throws ClassCastException.
        val home = sensors as HomeSensors
        // The cutoff is in epoch seconds and is taken when the rows are built: at now = 1000 it is
        // 910.
        LazyListBuilder(
            home, home.rssiEvents, home.onSensorClick, Instant.now().epochSecond - 90,
            home.showSignalInfo, home.showButtonInfo, home.celsius,
        ).invoke(scope)
    }
}

/** The home list's sensors, with the sightings, card callbacks and unit their cards show. */
class HomeSensors(
    sensors: List<Sensor>,
    val rssiEvents: Map<String, RssiEvent>,
    val onSensorClick: (String) -> Unit,
    val showSignalInfo: () -> Unit,
    val showButtonInfo: () -> Unit,
    val celsius: Boolean,
) : List<Sensor> by sensors
