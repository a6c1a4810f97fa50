package com.altatra.tstoredsensor.room

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.Relation

// Rows of tsensor-db; columns as the schema in AppDatabase_Impl. Child rows go with their sensor (ON DELETE CASCADE).

@Entity
class RoomSensor(
    @JvmField val sortOrder: Int,
    @JvmField val created: Long,
    @PrimaryKey @JvmField val macAddress: String,
)

/**
 * Deleting a RoomSensor also deletes its config row. Inserting a config for a missing sensor fails
 * the foreign key.
 */
@Entity(
    foreignKeys = [ForeignKey(RoomSensor::class, ["macAddress"], ["sensorMacAddress"], ForeignKey.CASCADE)],
    indices = [Index("sensorMacAddress")],
)
/**
 * The key is the sensor's address, so each sensor has at most one config row.
 */
class RoomSensorConfig(
    @PrimaryKey @JvmField val sensorMacAddress: String,
    @JvmField val model: String,
    @JvmField val supportsHumidity: Boolean,
    @JvmField val firmwareVersion: Int,
    @JvmField val testMode: Boolean,
    @JvmField val updateInterval: Int,
)

@Entity(
    foreignKeys = [ForeignKey(RoomSensor::class, ["macAddress"], ["sensorMacAddress"], ForeignKey.CASCADE)],
    indices = [Index("sensorMacAddress")],
)
/**
 * The min and max values are the alert limits. The temperature limits are in °C, and
 * buildChartData converts them for °F. Each calibration is added to its reading.
 */
class RoomSensorSettings(
    @PrimaryKey @JvmField val sensorMacAddress: String,
    @JvmField val name: String,
    @JvmField val humidityMin: Float,
    @JvmField val humidityMax: Float,
    @JvmField val humidityAlert: Boolean,
    @JvmField val humidityCalibration: Float,
    @JvmField val tempMin: Float,
    @JvmField val tempMax: Float,
    @JvmField val tempAlert: Boolean,
    @JvmField val tempCalibration: Float,
    @JvmField val alertFrequency: Int,
)

@Entity(
    foreignKeys = [ForeignKey(RoomSensor::class, ["macAddress"], ["sensorMacAddress"], ForeignKey.CASCADE)],
    indices = [Index("sensorMacAddress")],
)
/**
 * There is one state row per sensor, and it is deleted with its sensor.
 */
class RoomSensorState(
    @PrimaryKey @JvmField val sensorMacAddress: String,
    @JvmField val setup: Boolean,
    @JvmField val lastSync: Long,
    @JvmField val forceSync: Boolean,
    @JvmField val lastAlertHighTemp: Long,
    @JvmField val lastAlertLowTemp: Long,
    @JvmField val lastAlertHighHumidity: Long,
    @JvmField val lastAlertLowHumidity: Long,
    @JvmField val lowBattery: Boolean,
)

@Entity(
    foreignKeys = [ForeignKey(RoomSensor::class, ["macAddress"], ["sensorMacAddress"], ForeignKey.CASCADE)],
    indices = [Index("sensorMacAddress")],
)
/**
 * There is at most one advertisement per sensor, keyed by its address. SensorEntity allows it to
 * be missing.
 */
class RoomSensorAdvertisement(
    @PrimaryKey @JvmField val sensorMacAddress: String,
    @JvmField val timestamp: Long,
    @JvmField val manf: Int,
    @JvmField val reading: Int,
    @JvmField val battery: Float,
    @JvmField val rssi: Int,
)

/** A sensor row with its four child rows (the advertisement may be missing). */
class SensorEntity(
    @Embedded @JvmField val sensor: RoomSensor,
    @Relation(parentColumn = "macAddress", entityColumn = "sensorMacAddress") @JvmField val config: RoomSensorConfig,
    @Relation(parentColumn = "macAddress", entityColumn = "sensorMacAddress") @JvmField val settings: RoomSensorSettings,
    @Relation(parentColumn = "macAddress", entityColumn = "sensorMacAddress") @JvmField val state: RoomSensorState,
    @Relation(parentColumn = "macAddress", entityColumn = "sensorMacAddress") @JvmField val advertisement: RoomSensorAdvertisement?,
)
