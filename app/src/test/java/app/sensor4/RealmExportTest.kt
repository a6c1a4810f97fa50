package app.sensor4

import com.altatra.realmmod.realm.TStoredAdvertisement
import com.altatra.realmmod.realm.TStoredConfig
import com.altatra.realmmod.realm.TStoredSensor
import com.altatra.realmmod.realm.TStoredSettings
import com.altatra.realmmod.realm.TStoredState
import io.realm.kotlin.internal.RealmObjectInternal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The legacy Realm export (SensorBridge kind 13) over unmanaged models: no Realm is opened. */
@RunWith(RobolectricTestRunner::class)
class RealmExportTest {
    /**
     * withState = false leaves managed_state null, and such a sensor is skipped in the export.
     */
    private fun sensor(mac: String, reading: Int, name: String = "Sensor", withState: Boolean = true) = TStoredSensor().apply {
        mac_address = mac
        created = 1_700_000_000L
        config = TStoredConfig().apply { model = "T1"; firmware_version = 7 }
        settings = TStoredSettings().apply { this.name = name; temp_max = 30f; temp_alert = true }
        managed_state = if (withState) TStoredState().apply { setup = true; last_sync = 1_700_000_600L } else null
        last_advertisement = TStoredAdvertisement().apply { timestamp = 1_700_000_900L; manf = 2; this.reading = reading; battery = 3.0f; rssi = -60 }
    }

    @Test
    fun exportsEachSensorWithItsRowsAndConvertedReading() {
        val raw = (0x8000 shl 16) or 0x8000
        val out = SensorBridge().buildSensorReadings(listOf(sensor("AA:01", raw, "Kitchen"), sensor("AA:02", -1)))

        // Keys keep the input order.
        assertEquals(listOf("AA:01", "AA:02"), out.keys.toList())
        // the models are the Realm compiler plugin's, which RealmConfigFactory takes
        listOf(TStoredSensor(), TStoredConfig(), TStoredSettings(), TStoredState(), TStoredAdvertisement())
            .forEach { assertTrue(it.javaClass.name, it is RealmObjectInternal) }
        val kitchen = out["AA:01"]!!
        assertEquals("AA:01", kitchen["mac_address"])
        assertEquals(1_700_000_000L, kitchen["created"])
        // Fields not set on TStoredConfig come out as true, false and 60.
        assertEquals(mapOf("model" to "T1", "supports_humidity" to true, "firmware_version" to 7, "test_mode" to false, "update_interval" to 60), kitchen["config"])
        val settings = kitchen["settings"] as Map<*, *>
        // alert_frequency is exported as 60 although it was not set.
        assertEquals(listOf("Kitchen", 30f, true, 60), listOf(settings["name"], settings["temp_max"], settings["temp_alert"], settings["alert_frequency"]))
        val state = kitchen["state"] as Map<*, *>
        // force_sync comes out true although it was not set.
        assertEquals(listOf(true, 1_700_000_600L, true), listOf(state["setup"], state["last_sync"], state["force_sync"]))
        val adv = kitchen["advertisement"] as Map<*, *>
        // 0x8000 halves: humidity 56.50 % (low), temperature 41.01 °C (high), in hundredths
        assertEquals((4101 shl 16) or 5650, adv["reading"])
        assertEquals(listOf(1_700_000_900L, 2, 3.0f, -60), listOf(adv["timestamp"], adv["manf"], adv["battery"], adv["rssi"]))
        // -1 (no reading) passes through unchanged
        assertEquals(-1, (out["AA:02"]!!["advertisement"] as Map<*, *>)["reading"])
    }

    @Test
    fun skipsIncompleteSensorsKeepsLastOfADuplicateMacAndMasksNegativeHalves() {
        // The second AA:01 replaces the first's values but keeps its first position, and AA:02 is
        // dropped for lacking state.
        val out = SensorBridge().buildSensorReadings(
            listOf(sensor("AA:01", 0, "first"), sensor("AA:02", 0, withState = false), sensor("AA:03", 0), sensor("AA:01", 0, "second"))
        )

        assertEquals(listOf("AA:01", "AA:03"), out.keys.toList())
        assertEquals("second", (out["AA:01"]!!["settings"] as Map<*, *>)["name"])
        // raw 0: humidity -6.00 and temperature -46.85; the negative low half must not spill into the high one
        assertEquals((-4685 shl 16) or (-600 and 0xffff), (out["AA:03"]!!["advertisement"] as Map<*, *>)["reading"])
    }
}
