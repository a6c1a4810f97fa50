package app.ble.state

import app.ble.SensorReading
import com.altatra.app.TApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sensorstub.GattSensorStandIn

/** The sensor protocol: handshake, characteristic decoding, command responses and upload packets. */
@RunWith(RobolectricTestRunner::class)
class SensorProtocolTest {
    private val mac = "C4:7C:8D:6A:12:34"
    private val app get() = RuntimeEnvironment.getApplication() as TApp

    @Test
    fun handshakeDecodesConfigAndStateAndStartsMonitoring() = runBlocking {
        val sensor = GattSensorStandIn(mac).apply {
            monitoring = false; battery = 2.95f; model = "TQ"; firmware = 9
            addReading(20.0, 50.0); addReading(-12.5, 33.0)
        }
        sensor.install(app)
        val first = TSensor(app)
        val conn = first.connect(mac) as DidConnect
        assertEquals("TQ", conn.config.model)
        // The config prints the MAC without colons.
        assertTrue(conn.config.toString().contains("macAddress: C47C8D6A1234"))
        assertTrue(conn.config.toString().contains("firmwareVersion: 9"))
        assertFalse(conn.state.isMonitoring)
        assertEquals(2, conn.state.availableReadings.toInt())
        assertEquals(2.95f, conn.state.batteryLevel, 0.001f)
        // The newest value is the last reading added, -12.5, not the first.
        val newest = SensorReading(conn.state.temperatureAndHumidity)
        assertEquals(-12.5, newest.upperValue(), 0.011)
        assertEquals(DidStartMonitoring(false), first.startMonitoring())
        first.disconnect()
        // A sensor that already monitors answers 64: still reported as started.
        val second = TSensor(app)
        assertTrue(second.connect(mac) is DidConnect)
        assertEquals(DidStartMonitoring(true), second.startMonitoring())
        // One operation per connection: a second command on it is refused.
        assertEquals(DidError(UnknownError("Command already completed on this TSensor; create a new TSensor for another operation")), second.startMonitoring())
        second.disconnect()
        // Only the two accepted starts reach the sensor. The refused one is never sent.
        assertEquals(2, sensor.commands.size)
    }

    @Test
    fun failedHandshakeStepsEndInTheirErrors() = runBlocking {
        val sensor = GattSensorStandIn(mac)
        sensor.install(app)
        // Every handshake step fails with status 133 and maps to its own error type, so the step
        // that broke can be told from the error.
        for ((step, error) in listOf("mtu" to ConnectionError(133), "discover" to DiscoveryError(133),
                "read" to CharReadError(133), "descriptor" to DescWriteError(133))) {
            sensor.failAt = step
            val client = TSensor(app)
            assertEquals(step, DidError(error), client.connect(mac))
            client.disconnect()
        }
        sensor.failAt = null
        // With no failing step, a non-zero connect status of 8 still ends in ConnectionError
        // carrying that status.
        sensor.connectStatus = 8
        assertEquals(DidError(ConnectionError(8)), TSensor(app).connect(mac))
    }

    @Test
    fun shortCharacteristicsDecodeAsInvalid() {
        // 19 bytes is too short, so every field falls back to false, zero or empty instead of
        // reading part of the buffer.
        val state = TSensorStateChar(ByteArray(19) { 1 })
        assertFalse(state.valid)
        assertFalse(state.isMonitoring)
        assertEquals(0, state.availableReadings.toInt())
        assertEquals(0f, state.batteryLevel)
        assertEquals(0, state.temperatureAndHumidity)
        assertEquals("", SensorConfig(ByteArray(19) { 0x41 }).model)
    }

    @Test
    fun uploadPacketsCarryHeaderThenReadings() {
        val upload = UploadState(10)
        val raw = GattSensorStandIn.raw(doubleArrayOf(23.5, 45.0))
        fun le(v: Int) = byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte())
        // header: 4 readings, newest 30 s old, counter 7, battery 3.10 V; then 3 reading slots
        val header = byteArrayOf(4, 0, 30, 0, 7, 110, -1, -1) + le(raw) + le(raw) + le(-1)
        val now = java.time.Instant.now().epochSecond
        upload.update(header)
        // Five 4-byte slots make another 20-byte packet. Slots of all ones are not added, so the
        // two packets add 2 + 2 = 4 readings.
        upload.update(le(raw) + le(raw) + le(-1) + le(-1) + le(-1))
        assertEquals(4, upload.availableReadings)
        assertEquals(4, upload.readings.size)
        assertEquals(3.10f, upload.batteryLevel, 0.001f)
        assertEquals(7, upload.manfLastReading)
        // Four readings span 3 one-minute steps before the newest, which is 30 s old: boot = now -
        // 30 - 180. The 1 s slack allows the clock to tick between now and update.
        assertTrue(kotlin.math.abs(upload.bootTime - (now - 30 - 3 * 60)) <= 1)
        val r = upload.readings[0] as SensorReading
        assertEquals(23.5, r.upperValue(), 0.011)
        // The lower half is read as a signed 16-bit value in hundredths.
        assertEquals(45.0, (r.value and 0xFFFF).toShort() / 100.0, 0.011)
        // a final packet shorter than 20 bytes leaves its unfilled slots empty
        upload.update(le(raw))
        // A short packet still adds the slots it has, so the count can go past availableReadings.
        assertEquals(5, upload.readings.size)
    }
}
