// JOIN PLACEHOLDER (issue 5 only): stands in for issue 3's app.sensor.SensorRepo and
// app.db.schema.SensorRepository (the members ConfigLookups uses). Delete at merge.
package app.sensor

import app.db.schema.SensorRepository
import sensor.SensorDataSync
import sensor.SensorStatus

class SensorRepo {
    val sensorSource = SensorRepository()

    suspend fun updateStatus(sensorName: String, status: SensorStatus) {
        if (status.reading.isValid()) sensorSource.updateState(sensorName, status)
    }

    suspend fun updateAlerts(sensorName: String, highTemp: Long?, lowTemp: Long?, highHum: Long?, lowHum: Long?) {
        sensorSource.updateAlerts(sensorName, highTemp, lowTemp, highHum, lowHum)
    }

    suspend fun addNewData(sensorName: String, readingsFromCloud: SensorDataSync): Boolean = true

    companion object {
        @JvmStatic
        val instance = SensorRepo()
    }
}
