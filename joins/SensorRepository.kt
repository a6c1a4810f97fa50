// JOIN PLACEHOLDER (issue 5 only): in-memory stand-in for issue 3's Room-backed
// app.db.schema.SensorRepository. Delete at merge.
package app.db.schema

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sensor.Sensor
import sensor.SensorManagedState
import sensor.SensorStatus

class SensorRepository {
    val sensorState: MutableStateFlow<List<Sensor>> = MutableStateFlow(emptyList())
    val sensorFlow: StateFlow<List<Sensor>> = sensorState

    suspend fun saveSensor(sensor: Sensor) {
        sensorState.value = sensorState.value.filter { it.macAddress != sensor.macAddress } + sensor
    }

    suspend fun updateState(macAddress: String, status: SensorStatus) = change(macAddress) {
        Sensor(it.macAddress, it.created, it.config, it.settings, it.managedState, status)
    }

    suspend fun updateAlerts(macAddress: String, highTemp: Long?, lowTemp: Long?, highHum: Long?, lowHum: Long?) = change(macAddress) {
        val m = it.managedState
        Sensor(it.macAddress, it.created, it.config, it.settings, SensorManagedState(m.setup, m.lastSync, m.forceSync,
            highTemp ?: m.lastAlertHighTemp, lowTemp ?: m.lastAlertLowTemp, highHum ?: m.lastAlertHighHumidity, lowHum ?: m.lastAlertLowHumidity, m.syncPending), it.lastStatusUpdate)
    }

    private fun change(macAddress: String, f: (Sensor) -> Sensor) {
        sensorState.value = sensorState.value.map { if (it.macAddress == macAddress) f(it) else it }
    }
}
