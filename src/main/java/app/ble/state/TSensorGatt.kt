/*
 * Owns the Android BluetoothGatt handle for a TSensor: it opens the connection and writes command
 * frames to the config characteristic. Both calls return without waiting. Connection events go to
 * the callback, and write failures caught here reach the owner's queues through finish. The closed
 * flag and connection state 10 make both entry points refuse further work.
 */
package app.ble.state

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile.STATE_DISCONNECTED
import android.content.Context
import android.os.Build
import app.ble.protocol.BleUuids
import app.logging.AppLogger

import java.nio.ByteBuffer

internal class TSensorGatt(
    private val context: Context,
    @JvmField val owner: TSensor
) {
    private var gatt: BluetoothGatt? = null
    private val callback = TSensorGattCallback(this)
    @JvmField var connectionState = STATE_DISCONNECTED
    @JvmField var lastValue: ByteArray? = null
    @JvmField var pendingValue: ByteArray? = null
    /**
     * Set by TSensor.disconnect; once it is true, connect and sendCommand return Closed.
     */
    @JvmField var closed = false

    fun connect(macAddress: String): BleResult {
        if (closed) return BleResult.Closed
        // Once disconnected (state 10), this object can't be reused
        if(connectionState == 10) {
            return BleResult.Disconnected
        }
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val device = adapter?.getRemoteDevice(macAddress) ?: return UnknownError("No adapter")
        try {
            // Any previous handle is closed and the per-connection fields are reset before
            // reconnecting, so nothing from an earlier session carries over.
            try { gatt?.close() } catch (_: SecurityException) {}
            gatt = null
            connectionState = STATE_DISCONNECTED
            lastValue = null
            pendingValue = null
            // With autoConnect false, Android makes a direct connection attempt and reports events
            // to callback, so Success here only means the attempt started.
            gatt = device.connectGatt(context, false, callback)
        } catch (e: SecurityException) {
            AppLogger.error("TFIxBle_TSensorGatt", "TSensorGatt: connectGatt permission denied", e)
            return SecurityError(e)
        } catch (e: Exception) {
            return GeneralError(e)
        }
        return Success(null)
    }

    fun disconnect() {
        AppLogger.info("TFIxBle_TSensorGatt","TSensorGatt: disconnect")
        try { gatt?.disconnect() } catch (_: SecurityException) {}
        try { gatt?.close() } catch (_: SecurityException) {}
        // State 10 makes later connect and sendCommand calls return Disconnected.
        connectionState = 10
    }

    fun sendCommand(command: ConfigCode, payload: ByteArray?): BleResult {
        if (closed) return BleResult.Closed
        // Once disconnected (state 10), this object can't be reused
        if(connectionState == 10) {
            return BleResult.Disconnected
        }

        // The frame is the command byte followed by the payload; for example, StartUpload with a
        // 4-byte size gives 5 bytes.
        val bytes = ByteBuffer.allocate(1 + (payload?.size ?: 0)).apply {
            put(command.value.toByte())
            if (payload != null) put(payload)
        }.array()
        try {
            val g = gatt ?: return UnknownError("GATT IS NULL")
            val service = g.getService(BleUuids.service) ?: return BleResult.ServiceNotFound
            val characteristic = service.getCharacteristic(BleUuids.configChar)
            // API 33 and up use the overload that returns a status code, while older levels set
            // the value on the characteristic and get a boolean back.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                val status = g.writeCharacteristic(characteristic, bytes, characteristic.writeType)
                // A failed write is thrown as SecurityException, so the catch below reports it as
                // SecurityError.
                if (status != BluetoothGatt.GATT_SUCCESS) throw SecurityException("writeCharacteristic failed (status=$status)")
            } else {
                @Suppress("DEPRECATION")
                run {
                    characteristic.value = bytes
                    if (!g.writeCharacteristic(characteristic)) throw SecurityException("writeCharacteristic failed")
                }
            }
        } catch (e: SecurityException) {
            AppLogger.error("TFIxBle_TSensorGatt","TSensorGatt: sendCommand SecurityException error", e)
            owner.finish(SecurityError(e))
        } catch (e: Exception) {
            AppLogger.error("TFIxBle_TSensorGatt","TSensorGatt: sendCommand Exception error", e)
            owner.finish(GeneralError(e))
        }
        // Write errors are delivered by completing the owner's queues through finish, so once the
        // closed and state checks pass, the return is Success either way.
        return Success(null)
    }
}
