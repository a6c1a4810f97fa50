/*
 * Exports stored sensors from a Realm into a nested map keyed by MAC address. Each entry is split
 * into config, settings, state and advertisement maps. The no-argument constructor stores a lazy
 * Realm source in target. The no-argument buildSensorReadings resolves that source, queries all
 * TStoredSensor objects and passes them to the list overload, which skips incomplete or failing
 * sensors and rescales each advertisement's packed reading through convertAdvertisementToReading.
 */
package app.sensor4

import android.util.Log
import com.altatra.realmmod.realm.TStoredSensor
import io.realm.kotlin.Realm
import app.realm.schema.RealmConfigFactory

// Several small implementations shared this class (R8); kind 13, the Realm export, is the app's.
class SensorBridge(val kind: Int, val target: Any) {

    /**
     * Nothing is opened here; the lazy value is first evaluated when buildSensorReadings() reads
     * it.
     */
    constructor() : this(13, lazy(RealmConfigFactory.INSTANCE))

    fun buildSensorReadings(): LinkedHashMap<String, Map<String, Any?>> {
        // Both casts assume the default constructor's target; an instance built with any other
        // target throws ClassCastException here.
        val realm = (target as Lazy<*>).value as Realm
        val sensors = realm.query(TStoredSensor::class).find().toList()
        return buildSensorReadings(sensors)
    }

    // The export map SensorRepository.migrateFromRealm takes, keyed by MAC address.
    fun buildSensorReadings(sensors: List<TStoredSensor>): LinkedHashMap<String, Map<String, Any?>> {
        // LinkedHashMap keeps the entries in the order of the input list.
        val readings = LinkedHashMap<String, Map<String, Any?>>()
        for (sensor in sensors) {
            try {
                // A sensor needs all four nested objects; if one is missing, a warning is logged
                // and that MAC is left out rather than exported as a partial entry.
                if (sensor.config == null || sensor.settings == null || sensor.managed_state == null || sensor.last_advertisement == null) {
                    Log.w(
                        "AppxRealm_Database",
                        "Skipping sensor with MAC: " + sensor.mac_address + " due to missing components."
                    )
                    continue
                }
                // The !! operators below rely on the null check above.
                val entry = mapOf(
                    "mac_address" to sensor.mac_address,
                    "created" to sensor.created,
                    "config" to mapOf(
                        "model" to sensor.config!!.model,
                        "supports_humidity" to sensor.config!!.supports_humidity,
                        "firmware_version" to sensor.config!!.firmware_version,
                        "test_mode" to sensor.config!!.test_mode,
                        "update_interval" to sensor.config!!.update_interval
                    ),
                    "settings" to mapOf(
                        "name" to sensor.settings!!.name,
                        "humidity_min" to sensor.settings!!.humidity_min,
                        "humidity_max" to sensor.settings!!.humidity_max,
                        "humidity_alert" to sensor.settings!!.humidity_alert,
                        "humidity_calibration" to sensor.settings!!.humidity_calibration,
                        "temp_min" to sensor.settings!!.temp_min,
                        "temp_max" to sensor.settings!!.temp_max,
                        "temp_alert" to sensor.settings!!.temp_alert,
                        "temp_calibration" to sensor.settings!!.temp_calibration,
                        "alert_frequency" to sensor.settings!!.alert_frequency
                    ),
                    "state" to mapOf(
                        "setup" to sensor.managed_state!!.setup,
                        "last_sync" to sensor.managed_state!!.last_sync,
                        "force_sync" to sensor.managed_state!!.force_sync,
                        "last_alert_high_temp" to sensor.managed_state!!.last_alert_high_temp,
                        "last_alert_low_temp" to sensor.managed_state!!.last_alert_low_temp,
                        "last_alert_high_humidity" to sensor.managed_state!!.last_alert_high_humidity,
                        "last_alert_low_humidity" to sensor.managed_state!!.last_alert_low_humidity
                    ),
                    "advertisement" to mapOf(
                        "timestamp" to sensor.last_advertisement!!.timestamp,
                        "manf" to sensor.last_advertisement!!.manf,
                        "reading" to convertAdvertisementToReading(sensor.last_advertisement!!.reading),
                        "battery" to sensor.last_advertisement!!.battery,
                        "rssi" to sensor.last_advertisement!!.rssi
                    )
                )
                // A repeated MAC replaces the earlier entry's value, while the map keeps the key
                // at its first insertion position.
                readings[sensor.mac_address] = entry
            } catch (e: Exception) {
                // Any exception while reading fields drops only this sensor, and the loop goes on
                // with the rest.
                Log.e("AppxRealm_Database", "Error processing sensor with MAC: " + sensor.mac_address, e)
            }
        }
        // Empty input, or input where every sensor was skipped, yields an empty map.
        return readings
    }

    // Rescales both 16-bit halves of the raw value to hundredths; -1 is passed through unchanged.
    private fun convertAdvertisementToReading(raw: Int): Int {
        if (raw == -1) return raw
        // toInt truncates toward zero and toShort keeps the low 16 bits; for example, a low half
        // of 32768 gives (62.5 - 6) * 100 = 5650.
        val low = (((raw and 0xffff) * 125.0 / 65536.0 + -6.0) * 100.0).toInt().toShort()
        val high = ((((raw shr 16) and 0xffff) * 175.72 / 65536.0 + -46.85) * 100.0).toInt().toShort()
        // Masking low to 16 bits keeps a negative value's sign bits out of the high half, and the
        // high value is shifted into bits 16 to 31 with its low bits cleared.
        return (low.toInt() and 0xffff) or ((high.toInt() shl 16) and 0xffff.inv())
    }
}
