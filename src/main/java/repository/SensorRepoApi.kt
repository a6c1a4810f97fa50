package repository

import app.sensor.archive.ArchiveHeader
import sensor.Sensor
import sensor.SensorDataSync
import sensor.SensorStatus

/** What the app asks of its sensor store: Room rows plus a reading archive per sensor. */
interface SensorRepoApi {
    suspend fun initialize(): SensorInitResult
    suspend fun updateStatus(sensorName: String, status: SensorStatus)
    suspend fun updateAlerts(sensorName: String, highTemp: Long?, lowTemp: Long?, highHum: Long?, lowHum: Long?)
    suspend fun createNewArchive(sensor: Sensor, readingsFromCloud: SensorDataSync?): Boolean
    suspend fun deleteHistory(sensorName: String, historyStart: Int): Boolean
    suspend fun deleteSensor(sensorName: String)
    suspend fun resetAllAlerts()
    suspend fun forceSyncAll()
    suspend fun addNewData(sensorName: String, readingsFromCloud: SensorDataSync): Boolean
    suspend fun findArchive(sensorName: String): ArchiveHeader?
}

/**
 * Only InitSuccess and InitFailure extend this, so a when over the result needs no else branch.
 */
sealed class SensorInitResult

/** [importedSensorMacs] is null when no Realm file was found. */
data class InitSuccess(val realmDetected: Boolean, val importedSensorMacs: List<String>?) : SensorInitResult()

/**
 * A failure keeps the Realm detection and both import lists beside the error. failedImportMacs is
 * never null; importedSensorMacs may be.
 */
data class InitFailure(
    val error: Throwable,
    val realmStateDetected: Boolean,
    val importedSensorMacs: List<String>?,
    val failedImportMacs: List<String>,
) : SensorInitResult()
