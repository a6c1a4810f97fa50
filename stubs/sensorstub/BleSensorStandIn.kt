// Stand-in for a BLE temperature/humidity sensor (the device is not here). It plays one sensor
// through Robolectric's Bluetooth shadows: each advertise() builds the advertisement bytes that
// ble.BleBeaconData parses from the values the run gives, and hands the ScanResult to every
// active scan of the adapter's BluetoothLeScanner whose filters match it.
package sensorstub

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.SystemClock
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import kotlin.math.roundToInt

class BleSensorStandIn(private val adapter: BluetoothAdapter, val macAddress: String, private val serviceUuid: String) {

    /** Advertisement bytes: flags, 128-bit service UUID, then manufacturer data (rrc, battery, reading). */
    fun payload(tempC: Double, humidity: Double, batteryVolts: Double, rrc: Int, button: Boolean = false): ByteArray {
        val uuid = UUID.fromString(serviceUuid)
        val out = ArrayList<Byte>()
        out += listOf(2, 1, 6).map { it.toByte() }
        out += 17.toByte(); out += 7.toByte()
        val uuidBytes = ByteArray(16)
        for (i in 0 until 8) {
            uuidBytes[i] = (uuid.leastSignificantBits ushr (8 * i)).toByte()
            uuidBytes[8 + i] = (uuid.mostSignificantBits ushr (8 * i)).toByte()
        }
        out += uuidBytes.toList()
        out += 7.toByte(); out += 0xFF.toByte(); out += rrc.toByte()
        // Battery: (byte + 200) / 100 volts; a button frame sets the top three bits instead.
        out += if (button) 0xE0.toByte() else (batteryVolts * 100 - 200).roundToInt().toByte()
        // The SHT-style raw counts of the sensor, temperature in the high half, little-endian.
        val tempRaw = ((tempC + 46.85) * 65536 / 175.72).roundToInt().coerceIn(0, 0xFFFF)
        val humRaw = ((humidity + 6.0) * 65536 / 125.0).roundToInt().coerceIn(0, 0xFFFF)
        val raw = (tempRaw shl 16) or humRaw
        for (i in 0 until 4) out += (raw ushr (8 * i)).toByte()
        return out.toByteArray()
    }

    /** Sends one advertisement to the running scans; returns how many scans received it. */
    fun advertise(tempC: Double, humidity: Double, batteryVolts: Double, rrc: Int, rssi: Int, button: Boolean = false): Int {
        val record = ScanRecord.parseFromBytes(payload(tempC, humidity, batteryVolts, rrc, button))
        val result = ScanResult(adapter.getRemoteDevice(macAddress), record, rssi, SystemClock.elapsedRealtimeNanos())
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        var delivered = 0
        for (scan in scanner.activeScans) {
            val filters = scan.scanFilters()
            if (filters.isNullOrEmpty() || filters.any { it.matches(result) }) {
                // Every match is sent as CALLBACK_TYPE_ALL_MATCHES, whatever callback type the
                // scan's settings ask for, unlike Android, which honors first-match and match-lost
                // settings.
                scan.scanCallback()?.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result)
                delivered++
            }
        }
        return delivered
    }
}
