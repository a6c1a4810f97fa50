/*
 * Wraps one BLE sensor session and allows one operation at a time: a mutex-guarded busy flag
 * admits a single caller, which issues a write through TSensorGatt and then waits on one of two
 * CoroutineScheduler queues built around the same monitor object. Connect results are awaited on
 * responseQueue and command replies on commandQueue, while finish and disconnect complete both
 * queues. Each public operation switches to the IO dispatcher and turns the BleResult into a
 * BleEvent. Disconnect marks the GATT closed, so the instance refuses later work.
 */
package app.ble.state

import android.content.Context
import app.logging.AppLogger
import app.sync.CoroutineScheduler
import kotlin.experimental.and
import kotlin.experimental.or
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class TSensor(context: Context) {
    internal val gatt = TSensorGatt(context, this)
    private val monitor = Any()
    @JvmField val responseQueue = CoroutineScheduler(monitor)
    @JvmField internal val commandQueue = CoroutineScheduler(monitor)
    private val lock = Mutex()
    /**
     * Set only inside tryStart under the mutex, and cleared by each operation in a finally block
     * without the lock.
     */
    @Volatile internal var busy = false
    /**
     * Set by uploadTask while an upload runs, so that disconnect can stop the collector.
     */
    @JvmField internal var uploadProgress: ReadingsCollector? = null

    internal fun alreadyCompleted(operation: String) =
        UnknownError("$operation already completed on this TSensor; create a new TSensor for another operation")

    internal suspend fun tryStart(): BleResult? = lock.withLock {
        // Returns Busy at once instead of waiting when another operation holds the flag.
        if (busy) return BleResult.Busy
        busy = true
        null
    }

    fun disconnect() {
        uploadProgress?.running = false
        uploadProgress = null
        // Completing both queues with SensorDisconnectedException ends any pending wait on them.
        responseQueue.complete(null, SensorDisconnectedException())
        commandQueue.complete(null, SensorDisconnectedException())
        gatt.closed = true
        gatt.disconnect()
    }

    suspend fun connect(macAddress: String): BleEvent = withContext(Dispatchers.IO) {
        val result = connectOnIo(macAddress)
        val payload = (result as? Success)?.payload
        // Any result that is not a Success carrying a payload, including Success(null), becomes
        // DidError.
        if (payload != null) {
            AppLogger.debug("TFIxBle_TFSensor","TFSensor: DidConnect $macAddress")
            DidConnect(payload.config, payload.state)
        } else {
            DidError(result)
        }
    }

    suspend fun resetDevice(macAddress: String): BleEvent = withContext(Dispatchers.IO) {
        // Needs at least five colon-separated hex fields; for 00:11:9C:22:1E:33 the third and
        // fifth give 0x9C and 0x1E, which flip to 0x1C and 0x9E.
        val parts = macAddress.split(":")
        val addressByte2 = parts[2].toInt(16).toByte()
        val addressByte4 = parts[4].toInt(16).toByte()
        val highBit = 0x80.toByte()
        // inverts the top bit of an address byte
        fun flipHighBit(value: Byte): Byte =
            if ((value and highBit).toUByte() > 0.toUByte()) value and 0x7f.toByte() else value or highBit
        // The last byte comes from Random.nextInt(255), so it is 0 to 254.
        val payload = byteArrayOf(
            0xA0.toByte(),
            flipHighBit(addressByte2),
            10,
            116,
            flipHighBit(addressByte4),
            Random.nextInt(255).toByte(),
        )
        // With a timeout of 0 this returns after the write is issued, so success means only that
        // the frame went out.
        when (val result = sendCommand(this@TSensor, ConfigCode.Reset, payload, 0)) {
            is Success -> DeviceResetConfig
            else -> DidError(result)
        }
    }

    suspend fun startMonitoring(): BleEvent = withContext(Dispatchers.IO) {
        when (val result = sendCommand(this@TSensor, ConfigCode.StartMonitoring, null, 10_000)) {
            is Success -> DidStartMonitoring(false)
            // error 64 still reports monitoring as started
            is ProtocolError -> if (result.rsp?.toInt() == 64) DidStartMonitoring(true) else DidError(result)
            else -> DidError(result)
        }
    }

    fun finish(result: BleResult) {
        responseQueue.complete(result, null)
        commandQueue.complete(result, null)
    }

    private suspend fun connectOnIo(macAddress: String): BleResult {
        val early = tryStart()
        if (early != null) return early
        try {
            val connectTimeout = 30_000L
            if (!responseQueue.isOpen) return alreadyCompleted("Connect")
            val result = gatt.connect(macAddress)
            if (result != Success(null)) {
                responseQueue.complete(result, null)
                return result
            }
            // withTimeout throws a cancellation exception after 30 s; the finally block still
            // releases the busy flag.
            return withTimeout(connectTimeout) { responseQueue.awaitValue() }
        } finally {
            busy = false
        }
    }
}
