package app.ble

import ble.BleBeaconData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The advertisement layout BleBeaconData reads: [21]=len, [22]=0xFF, [23]=rrc, [24]=battery, [25..28]=reading (LE). */
class BeaconParsingTest {
    /**
     * The tail is written from byte 21 on, and any byte past size is dropped. With size 24 only
     * bytes 21 to 23 remain, so battery and reading are missing.
     */
    private fun frame(b24: Int, reading: List<Int> = listOf(0x00, 0x80, 0x66, 0x66), size: Int = 29): ByteArray {
        val bytes = ByteArray(size)
        val tail = listOf(7, 0xFF, 42, b24) + reading
        for (i in tail.indices) if (21 + i < size) bytes[21 + i] = tail[i].toByte()
        return bytes
    }

    @Test
    fun sensorFrame() {
        val beacon = BleBeaconData("M", frame(100), -70)
        assertTrue(beacon.isSensorData)
        assertFalse(beacon.isButtonType)
        assertEquals(42, beacon.manufacturer)
        assertEquals(3.0f, beacon.temperature, 0.001f)
        // raw 0x6666 -> 23.43 C, raw 0x8000 -> 56.5 %
        val reading = SensorReading(beacon.sensorReading)
        assertEquals(23.43, reading.upperValue(), 1e-9)
        // The little-endian bytes 00 80 66 66 form 0x66668000, upper half 0x6666 and lower half
        // 0x8000. The lower half is returned converted to 5650 hundredths.
        assertEquals(5650, beacon.sensorReading and 0xFFFF)
        assertTrue(reading.isValid())
    }

    @Test
    fun buttonFramesAndMarkers() {
        // button press without reading: bit 0x20 clear
        val press = BleBeaconData("M", frame(0xC5), -70)
        assertTrue(press.isButtonType)
        assertFalse(press.isSensorData)
        assertEquals(0, press.manufacturer)
        assertEquals(2.0f, press.temperature, 0.001f)
        // button frame with reading: battery from the low 5 bits times 10
        val withReading = BleBeaconData("M", frame(0xE5), -70)
        // 0xE5 differs from 0xC5 only in bit 0x20, and that bit alone turns on isSensorData for a
        // button frame.
        assertTrue(withReading.isSensorData)
        assertEquals(2.5f, withReading.temperature, 0.001f)
        // all ones is the "no reading" marker, passed through and invalid
        val none = BleBeaconData("M", frame(100, listOf(0xFF, 0xFF, 0xFF, 0xFF)), -70)
        // Four 0xFF bytes read as the Int -1, which is how the marker shows up.
        assertEquals(-1, none.sensorReading)
        assertFalse(SensorReading(none.sensorReading).isValid())
        // too short or not manufacturer data: not a sensor frame
        assertFalse(BleBeaconData("M", frame(100, size = 24), -70).isSensorData)
        // Byte 22 must be 0xFF. Any other type byte, here 0x16, rejects the frame.
        assertFalse(BleBeaconData("M", frame(100).also { it[22] = 0x16 }, -70).isSensorData)
    }
}
