/*
 * Keeps an in-memory list of sensors matching a Room database and exposes it as a state flow. init
 * must run first: it opens the database (optionally wiping it), assigns sensorDao and loads the
 * first list on the caller's thread. Each write method passes its data to the DAO and then calls
 * notifyChanged, which re-reads every stored sensor on the IO dispatcher and replaces the flow's
 * value. Collectors therefore always receive the whole list after each change, never a partial
 * update. migrateFromRealm imports records one at a time, so a failing record does not stop the
 * rest.
 */
package app.db.schema

import androidx.room.Room
import com.altatra.app.TApp
import com.altatra.tstoredsensor.room.AppDatabase
import app.logging.AppLogger as AppLog
import com.altatra.tstoredsensor.room.RoomSensor
import com.altatra.tstoredsensor.room.RoomSensorAdvertisement
import com.altatra.tstoredsensor.room.RoomSensorConfig
import com.altatra.tstoredsensor.room.RoomSensorSettings
import com.altatra.tstoredsensor.room.RoomSensorState
import dao.SensorDao
import mapper.SensorImport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import mapper.toSensor
import mapper.toSensorImport
import sensor.Sensor
import sensor.SensorSettings
import sensor.SensorStatus

class SensorRepository {
    /**
     * Backing flow written by init and notifyChanged; sensorFlow is the read-only view of the same
     * state.
     */
    val sensorState: MutableStateFlow<List<Sensor>> = MutableStateFlow(emptyList())
    val sensorFlow: StateFlow<List<Sensor>> = sensorState.asStateFlow()

    /**
     * Set only in init; any repository method called before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sensorDao: SensorDao

    fun init(
        appContext: TApp,
        deleteExisting: Boolean,
    ) {
        appContext.getDatabasePath("tsensor-db").exists()

        // Deleting before building makes Room create an empty database, so the list loaded below
        // is empty.
        if (deleteExisting) {
            appContext.deleteDatabase("tsensor-db")
        }

        val db = Room.databaseBuilder(appContext, AppDatabase::class.java, "tsensor-db").build()

        sensorDao = db.getDao()

        // A plain, non-suspending DAO call, so init blocks its caller until every row is read.
        val entities = sensorDao.getAllSensors()

        val list = mutableListOf<Sensor>()
        for (entity in entities) {
            list.add(toSensor(entity))
        }

        sensorState.value = list
    }

    /**
     * Returns the MAC addresses whose import threw; an empty result means every entry was stored.
     * The index is taken before toSensorImport runs, so failed entries still use up a number. For
     * example, if the second of three entries fails, the third still gets index 2.
     */
    suspend fun migrateFromRealm(realmData: Map<String, Map<*, *>>): List<String> {
        val failedMacs = ArrayList<String>()
        var index = 0
        for ((macAddress, data) in realmData) {
            try {
                val sensorImport = toSensorImport(macAddress, data, index++)
                // Each record is inserted alone, so a failure only affects that MAC. insertAll
                // also refreshes the list once per record.
                withContext(Dispatchers.IO) {
                    insertAll(arrayListOf(sensorImport))
                }
                AppLog.info("TFIxStore_SensorRepository", "Migrated sensor with MAC: $macAddress")
            } catch (e: Exception) {
                AppLog.error("TFIxStore_SensorRepository", "Migration failed for MAC: $macAddress", e)
                failedMacs.add(macAddress)
            }
        }
        if (failedMacs.isEmpty()) {
            AppLog.info("TFIxStore_SensorRepository", "Migration from Realm to Room completed successfully.")
        } else {
            AppLog.warn("TFIxStore_SensorRepository", "Migration completed with failures for MACs: $failedMacs")
        }
        // Runs even when the map is empty or every entry failed.
        notifyChanged()
        return failedMacs
    }

    suspend fun saveSensor(sensor: Sensor) {
        // The sensor is split into one row per table, each keyed by macAddress. The advertisement
        // argument is null when the sensor has no lastStatusUpdate.
        sensorDao.saveSensor(
            RoomSensor(
                0,
                sensor.created,
                sensor.macAddress,
            ),
            RoomSensorConfig(
                sensor.macAddress,
                sensor.config.model,
                sensor.config.supportsHumidity,
                sensor.config.firmwareVersion,
                sensor.config.testMode,
                sensor.config.updateInterval,
            ),
            RoomSensorSettings(
                sensor.macAddress,
                sensor.settings.name,
                sensor.settings.humidityMin,
                sensor.settings.humidityMax,
                sensor.settings.humidityAlert,
                sensor.settings.humidityCalibration,
                sensor.settings.tempMin,
                sensor.settings.tempMax,
                sensor.settings.tempAlert,
                sensor.settings.tempCalibration,
                sensor.settings.alertFrequency,
            ),
            RoomSensorState(
                sensor.macAddress,
                sensor.managedState.setup,
                sensor.managedState.lastSync,
                sensor.managedState.forceSync,
                sensor.managedState.lastAlertHighTemp,
                sensor.managedState.lastAlertLowTemp,
                sensor.managedState.lastAlertHighHumidity,
                sensor.managedState.lastAlertLowHumidity,
                sensor.managedState.lowBattery,
            ),
            sensor.lastStatusUpdate?.let { status ->
                RoomSensorAdvertisement(
                    sensor.macAddress,
                    status.timestamp,
                    status.manufacturer,
                    status.reading.rawReading,
                    status.battery,
                    status.rssi,
                )
            },
        )
        notifyChanged()
    }

    suspend fun insertAll(list: ArrayList<SensorImport>) {
        sensorDao.insertAll(list)

        notifyChanged()
    }

    suspend fun updateState(
        macAddress: String,
        sensorStatus: SensorStatus,
    ) {
        // Only the reading's rawReading is stored; other reading data is not written here.
        sensorDao.updateState(
            macAddress,
            sensorStatus.timestamp,
            sensorStatus.rssi,
            sensorStatus.manufacturer,
            sensorStatus.reading.rawReading,
            sensorStatus.battery,
        )
        notifyChanged()
    }

    suspend fun updateSensorFields(
        macAddress: String,
        lastSync: Long? = null,
        forceSync: Boolean? = null,
        highTempAlert: Long? = null,
        lowTempAlert: Long? = null,
        highHumAlert: Long? = null,
        lowHumAlert: Long? = null,
    ) {
        // Nulls are passed on unchanged, and the DAO query decides what a null does. macAddress
        // goes last to match the DAO's parameter order.
        sensorDao.updateManagedState(
            lastSync,
            forceSync,
            highTempAlert,
            lowTempAlert,
            highHumAlert,
            lowHumAlert,
            macAddress,
        )

        notifyChanged()
    }

    suspend fun updateSettings(
        macAddress: String,
        settings: SensorSettings,
    ) {
        // Named arguments keep the many same-typed min, max and calibration values from being
        // swapped.
        sensorDao.updateSettings(
            name = settings.name,
            humidityMin = settings.humidityMin,
            humidityMax = settings.humidityMax,
            humidityAlert = settings.humidityAlert,
            humidityCalibration = settings.humidityCalibration,
            tempMin = settings.tempMin,
            tempMax = settings.tempMax,
            tempAlert = settings.tempAlert,
            tempCalibration = settings.tempCalibration,
            alertFrequency = settings.alertFrequency,
            macAddress = macAddress,
        )
        notifyChanged()
    }

    suspend fun forceSyncAll() {
        sensorDao.forceSyncAll()

        notifyChanged()
    }

    suspend fun resetAllAlerts() {
        sensorDao.resetAllAlerts()

        notifyChanged()
    }

    // Stores the list's order (first = 0) as the sensors' sortOrder.
    suspend fun reorder(macAddresses: List<String>) {
        // Updates are separate DAO calls in list order. A duplicated MAC keeps its last position:
        // ["a", "b", "a"] leaves a at 2 and b at 1. Sensors not in the list keep their old
        // sortOrder.
        macAddresses.forEachIndexed { index, macAddress -> sensorDao.updateSortOrder(index, macAddress) }
        notifyChanged()
    }

    // Reloads all stored sensors into sensorState.
    suspend fun notifyChanged() {
        // Moves the blocking read off the caller's dispatcher, so a main-thread caller is not
        // blocked; the list is replaced as a whole.
        withContext(Dispatchers.IO) {
            sensorState.value = sensorDao.getAllSensors().map { toSensor(it) }
        }
    }

    // Deletes the stored sensor with the given MAC address, if there is one.
    suspend fun deleteSensor(macAddress: String) {
        // first() takes the flow's current value; a null result means no row exists, so the method
        // returns without refreshing.
        val stored = sensorDao.observeSensorWithUpdates(macAddress).first() ?: return
        sensorDao.deleteSensor(stored.sensor)
        notifyChanged()
    }
}
