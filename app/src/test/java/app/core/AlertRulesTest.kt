package app.core

import org.junit.Assert.assertArrayEquals
import org.junit.Test
import sensor.Sensor
import sensor.SensorConfig
import sensor.SensorManagedState
import sensor.SensorReading
import sensor.SensorSettings

/** Which alerts a reading raises: high temp, low temp, high humidity, low humidity. */
class AlertRulesTest {
    private val t = 100_000L

    /**
     * The limits are humidity 15 to 80 and temperature 0 to 30, with a 30-minute alert frequency.
     * Only lastHighTemp is settable here.
     */
    private fun sensor(tempAlert: Boolean = true, humAlert: Boolean = true, humidity: Boolean = true, tempCal: Float = 0f, lastHighTemp: Long = 0) =
        Sensor("M", 1, SensorConfig("T1", humidity, 3, false, 60),
            SensorSettings("S", 15f, 80f, humAlert, 0f, 0f, 30f, tempAlert, tempCal, 30),
            SensorManagedState(true, 0, false, lastHighTemp, 0, 0, 0, false), null)

    /**
     * Temperature in hundredths goes in the upper 16 bits and humidity in the lower 16, masked so
     * a negative value cannot spill into the upper half. For example, 31.0 and 50.0 give (3100 shl
     * 16) or 5000.
     */
    private fun reading(temp: Double, hum: Double) = SensorReading(((temp * 100).toInt() shl 16) or ((hum * 100).toInt() and 0xFFFF))

    /**
     * Alerts are judged at the fixed time t, so the frequency checks below are exact.
     */
    private fun due(s: Sensor, temp: Double, hum: Double) = ReadingHandler.dueAlerts(ReadingHandler.alertsFor(s, reading(temp, hum), t), s)

    @Test
    fun limitsAndSwitches() {
        assertArrayEquals(booleanArrayOf(false, false, false, false), due(sensor(), 20.0, 50.0))
        assertArrayEquals(booleanArrayOf(true, false, false, false), due(sensor(), 31.0, 50.0))
        // -5 is below 0 and 10 is below 15, so both low alerts are raised.
        assertArrayEquals(booleanArrayOf(false, true, false, true), due(sensor(), -5.0, 10.0))
        assertArrayEquals(booleanArrayOf(false, false, true, false), due(sensor(), 20.0, 90.0))
        // switched off, or a sensor without humidity: no alert of that kind
        assertArrayEquals(booleanArrayOf(false, false, false, false), due(sensor(tempAlert = false), 31.0, 50.0))
        assertArrayEquals(booleanArrayOf(false, false, false, false), due(sensor(humAlert = false), 20.0, 90.0))
        assertArrayEquals(booleanArrayOf(false, false, false, false), due(sensor(humidity = false), 20.0, 90.0))
    }

    @Test
    fun calibrationAndFrequency() {
        // the calibrated value is compared: 31 - 2 = 29 is within 30
        assertArrayEquals(booleanArrayOf(false, false, false, false), due(sensor(tempCal = -2f), 31.0, 50.0))
        // once per alertFrequency (30 min) per kind
        assertArrayEquals(booleanArrayOf(false, false, false, false), due(sensor(lastHighTemp = t - 29 * 60), 31.0, 50.0))
        // A high-temperature alert 29 minutes ago blocks the next one. At exactly 30 minutes it is
        // due again.
        assertArrayEquals(booleanArrayOf(true, false, false, false), due(sensor(lastHighTemp = t - 30 * 60), 31.0, 50.0))
    }
}
