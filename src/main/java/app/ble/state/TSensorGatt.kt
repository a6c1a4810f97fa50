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
    private val owner: TSensor
) {
    private var gatt: BluetoothGatt? = null
    private val callback = TSensorGattCallback(this)
    var connection = STATE_DISCONNECTED
    var lastValue: ByteArray? = null
    var pendingValue: ByteArray? = null
    var isClosed = false

    fun connect(macAddress: String): BleResult {
        if (isClosed) return BleResult.Closed
        // Once disconnected (state 10), this object can't be reused
        if(connection == 10) {
            return BleResult.Disconnected
        }
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val device = adapter?.getRemoteDevice(macAddress) ?: return BleResult.ProtocolError("No adapter")
        try {
            // Per-connection state is reset before connectGatt, since callbacks may fire as soon
            // as it returns.
            connection = STATE_DISCONNECTED
            lastValue = null
            pendingValue = null
            // autoConnect is false, so this is a direct connection attempt.
            gatt = device.connectGatt(context, false, callback)
        } catch (e: SecurityException) {
            AppLogger.error("TFIxBle_TSensorGatt", "TSensorGatt: connectGatt permission denied", e)
            return BleResult.SecurityError(e)
        } catch (e: Exception) {
            return BleResult.GeneralError(e)
        }
        return BleResult.SuccessResult(null)
    }

    fun disconnect() {
        AppLogger.info("TFIxBle_TSensorGatt","TSensorGatt: disconnect")
        try { gatt?.disconnect() } catch (_: SecurityException) {}
        try { gatt?.close() } catch (_: SecurityException) {}
        // Marks the object as spent, so later connect or sendCommand calls return Disconnected.
        connection = 10
    }

    fun sendCommand(command: ConfigCode, payload: ByteArray?): BleResult {
        if (isClosed) return BleResult.Closed
        // Once disconnected (state 10), this object can't be reused
        if(connection == 10) {
            return BleResult.Disconnected
        }

        // The frame is one opcode byte followed by the payload; a 4-byte payload gives a 5-byte
        // write.
        val bytes = ByteBuffer.allocate(1 + (payload?.size ?: 0)).apply {
            put(command.value.toByte())
            if (payload != null) put(payload)
        }.array()
        try {
            val g = gatt ?: return BleResult.ProtocolError("GATT IS NULL")
            val service = g.getService(BleUuids.SENSOR_SERVICE) ?: return BleResult.ServiceNotFound
            val characteristic = service.getCharacteristic(BleUuids.CHAR_CONFIG)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                val status = g.writeCharacteristic(characteristic, bytes, characteristic.writeType)
                // A non-success status is rethrown as SecurityException so it reaches the same
                // handler and is reported as SecurityError.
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
            // Failures are delivered through finish(), which completes both queues; the method
            // still returns success, so the caller goes on to await and receives this error there.
            owner.finish(BleResult.SecurityError(e))
        } catch (e: Exception) {
            AppLogger.error("TFIxBle_TSensorGatt","TSensorGatt: sendCommand Exception error", e)
            owner.finish(BleResult.GeneralError(e))
        }
        // Reached both after a successful write and after a caught failure.
        return BleResult.SuccessResult(null)
    }
}
