package mapper

import com.altatra.tstoredsensor.room.RoomSensor
import com.altatra.tstoredsensor.room.RoomSensorAdvertisement
import com.altatra.tstoredsensor.room.RoomSensorConfig
import com.altatra.tstoredsensor.room.RoomSensorSettings
import com.altatra.tstoredsensor.room.RoomSensorState
import com.altatra.tstoredsensor.room.SensorEntity
import sensor.Sensor
import sensor.SensorConfig
import sensor.SensorManagedState
import sensor.SensorReading
import sensor.SensorSettings
import sensor.SensorStatus

/** The rows of one sensor to insert, as read from the legacy Realm export. */
class SensorImport(
    @JvmField val sensor: RoomSensor,
    @JvmField val config: RoomSensorConfig,
    @JvmField val settings: RoomSensorSettings,
    @JvmField val state: RoomSensorState,
    @JvmField val advertisement: RoomSensorAdvertisement?,
)

/**
 * A sensor with no advertisement row gets a null status.
 */
fun toSensor(entity: SensorEntity): Sensor {
    val config = entity.config
    val settings = entity.settings
    val state = entity.state
    return Sensor(
        entity.sensor.macAddress,
        entity.sensor.created,
        SensorConfig(config.model, config.supportsHumidity, config.firmwareVersion, config.testMode, config.updateInterval),
        SensorSettings(
            settings.name, settings.humidityMin, settings.humidityMax, settings.humidityAlert, settings.humidityCalibration,
            settings.tempMin, settings.tempMax, settings.tempAlert, settings.tempCalibration, settings.alertFrequency,
        ),
        // the lowBattery column is the managed state's last flag
        SensorManagedState(
            state.setup, state.lastSync, state.forceSync, state.lastAlertHighTemp, state.lastAlertLowTemp,
            state.lastAlertHighHumidity, state.lastAlertLowHumidity, state.lowBattery,
        ),
        entity.advertisement?.let { SensorStatus(it.timestamp, it.manf, SensorReading(it.reading), it.battery, it.rssi) },
    )
}

/**
 * One entry of the Realm export (keys as app.sensor4.SensorBridge.buildSensorReadings writes them);
 * [index] becomes the sort order, so the export's order is kept.
 */
fun toSensorImport(macAddress: String, data: Map<*, *>, index: Int): SensorImport {
    // A missing or null map fails the cast with NullPointerException, and a wrong type throws
    // ClassCastException. Numbers go through Number, so any numeric type converts; toInt
    // truncates, so 3.7 becomes 3.
    val config = data["config"] as Map<*, *>
    val settings = data["settings"] as Map<*, *>
    // The state map has no low-battery entry, so imported state rows always start with lowBattery
    // false.
    val state = data["state"] as Map<*, *>
    // Only the advertisement may be absent or null; then no advertisement row is imported.
    val advertisement = data["advertisement"] as Map<*, *>?
    return SensorImport(
        RoomSensor(index, (data["created"] as Number).toLong(), macAddress),
        RoomSensorConfig(
            macAddress, config["model"] as String, config["supports_humidity"] as Boolean,
            (config["firmware_version"] as Number).toInt(), config["test_mode"] as Boolean,
            (config["update_interval"] as Number).toInt(),
        ),
        RoomSensorSettings(
            macAddress, settings["name"] as String,
            (settings["humidity_min"] as Number).toFloat(), (settings["humidity_max"] as Number).toFloat(),
            settings["humidity_alert"] as Boolean, (settings["humidity_calibration"] as Number).toFloat(),
            (settings["temp_min"] as Number).toFloat(), (settings["temp_max"] as Number).toFloat(),
            settings["temp_alert"] as Boolean, (settings["temp_calibration"] as Number).toFloat(),
            (settings["alert_frequency"] as Number).toInt(),
        ),
        RoomSensorState(
            macAddress, state["setup"] as Boolean, (state["last_sync"] as Number).toLong(), state["force_sync"] as Boolean,
            (state["last_alert_high_temp"] as Number).toLong(), (state["last_alert_low_temp"] as Number).toLong(),
            (state["last_alert_high_humidity"] as Number).toLong(), (state["last_alert_low_humidity"] as Number).toLong(),
            false,
        ),
        advertisement?.let {
            RoomSensorAdvertisement(
                macAddress, (it["timestamp"] as Number).toLong(), (it["manf"] as Number).toInt(),
                (it["reading"] as Number).toInt(), (it["battery"] as Number).toFloat(), (it["rssi"] as Number).toInt(),
            )
        },
    )
}
