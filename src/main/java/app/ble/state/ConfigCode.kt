package app.ble.state

/** Opcode of a command frame written to the config characteristic; the sensor echoes it in its response. */
enum class ConfigCode(@JvmField val code: Byte) {
    StartMonitoring(1),
    StartUpload(2),
    Reset(3),
    Unknown(-1);

    val value: Int get() = code.toInt() and 0xFF
}

/** Second byte of a response notification; other codes (e.g. 64, already monitoring) are errors. */
enum class ResponseCode(@JvmField val code: Byte) {
    Success(0),
    UnknownResponse(-1),
}
