package app.ble

import app.ble.state.SensorConfig
import app.ble.state.TSensorStateChar
import app.ble.state.UploadState
import app.util.ByteReader
import java.time.Instant

/** Builds what a finished setup reports from the characteristics read at connect. */
object SensorSetupHelper {
    /**
     * The sensor's identity from its config, its current reading from its state (when valid, as
     * the sync's status update is built) and the uploaded history, if there was an upload.
     */
    @JvmStatic
    fun buildSetupResult(mac: String, state: TSensorStateChar, config: SensorConfig, upload: UploadState?): Triple<SensorInfo, GattReading?, SensorDataSync?> {
        val raw = config.rawBytes
        val valid = config.valid
        val info = SensorInfo(
            mac, Instant.now().epochSecond, config.model,
            if (valid) raw[18].toInt() and 0xFF else 0,
            if (valid) ByteReader.readUInt16(9, raw).toInt() and 0xFFFF else 0,
            valid && raw[6] >= 1,
        )
        val age = (if (state.valid) state.data[19] else 0.toByte()).toLong() and 0xFFL
        val reading = SensorReading(state.temperatureAndHumidity)
        val update = if (reading.isValid()) GattReading(Instant.now().epochSecond - age, 15, reading, state.batteryLevel, 0) else null
        val sync = upload?.let { SensorDataSync(it.bootTime, it.readings) }
        return Triple(info, update, sync)
    }
}
