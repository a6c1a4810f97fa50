package app.ble.state

/**
 * Result of one GATT step or command: Success, the *Error classes and the IdleState markers
 * (Java), and the plain outcomes below.
 */
abstract class BleResult {
    data object Busy : BleResult()
    data object Pending : BleResult()
    data object Closed : BleResult()
    data object Disconnected : BleResult()
    data object ServiceNotFound : BleResult()
}

data class SecurityError(@JvmField val e: SecurityException) : BleResult()

data class GeneralError(@JvmField val e: Exception) : BleResult()

/** Outcome of a TSensor operation: DidConnect, DidError, DidStartMonitoring, DidUploadData, ... */
abstract class BleEvent

typealias ConnResult = BleEvent

/** The reset command was written; the sensor sends no reply to it. */
data object DeviceResetConfig : BleEvent()

class SensorDisconnectedException : Exception("Sensor disconnected")
