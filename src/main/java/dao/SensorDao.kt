package dao

import androidx.room.Dao
import com.altatra.tstoredsensor.room.RoomSensor
import com.altatra.tstoredsensor.room.RoomSensorAdvertisement
import com.altatra.tstoredsensor.room.RoomSensorConfig
import com.altatra.tstoredsensor.room.RoomSensorSettings
import com.altatra.tstoredsensor.room.RoomSensorState
import com.altatra.tstoredsensor.room.SensorEntity
import kotlinx.coroutines.flow.Flow
import mapper.SensorImport

/** Queries of tsensor-db; app.db.schema.SensorDao is the implementation. */
@Dao
interface SensorDao {
    /** Every sensor, ordered by sortOrder then created. Blocking: not on the main thread. */
    fun getAllSensors(): List<SensorEntity>

    fun observeSensorWithUpdates(macAddress: String): Flow<SensorEntity?>

    /** Moves every sensor one place down, then stores the given rows (a new sensor takes sortOrder 0). */
    suspend fun saveSensor(
        sensor: RoomSensor,
        config: RoomSensorConfig,
        settings: RoomSensorSettings,
        state: RoomSensorState,
        advertisement: RoomSensorAdvertisement?,
    )

    /**
     * Each import's sensor row carries its export index as sort order, and its state row has
     * lowBattery false, as toSensorImport builds them.
     */
    suspend fun insertAll(list: ArrayList<SensorImport>)

    suspend fun updateState(macAddress: String, timestamp: Long, rssi: Int, manf: Int?, reading: Int?, battery: Float?)

    suspend fun updateManagedState(
        lastSync: Long?,
        forceSync: Boolean?,
        lastAlertHighTemp: Long?,
        lastAlertLowTemp: Long?,
        lastAlertHighHumidity: Long?,
        lastAlertLowHumidity: Long?,
        macAddress: String,
    )

    suspend fun updateSettings(
        name: String?,
        humidityMin: Float?,
        humidityMax: Float?,
        humidityAlert: Boolean?,
        humidityCalibration: Float?,
        tempMin: Float?,
        tempMax: Float?,
        tempAlert: Boolean?,
        tempCalibration: Float?,
        alertFrequency: Int?,
        macAddress: String,
    )

    suspend fun updateLowBattery(battery: Float, highThreshold: Double, lowThreshold: Double, macAddress: String)

    suspend fun updateSortOrder(sortOrder: Int, macAddress: String)

    /** Marks every sensor for a forced sync. */
    suspend fun forceSyncAll()

    /** Clears the last-alert times of every sensor. */
    suspend fun resetAllAlerts()

    suspend fun deleteSensor(sensor: RoomSensor)
}
