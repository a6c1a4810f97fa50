package app.ble.protocol

import java.util.UUID

/** The sensor's GATT service (the UUID it advertises, see ScanConfig) and its characteristics. */
object BleUuids {
    @JvmField val service: UUID = UUID.fromString("EFAA0000-7777-772E-7465-6D70692E6669")
    @JvmField val configChar: UUID = UUID.fromString("EFAA0001-7777-772E-7465-6D70692E6669")
    @JvmField val stateChar: UUID = UUID.fromString("EFAA0002-7777-772E-7465-6D70692E6669")
    @JvmField val responseChar: UUID = UUID.fromString("EFAA0003-7777-772E-7465-6D70692E6669")
    @JvmField val dataChar: UUID = UUID.fromString("EFAA0004-7777-772E-7465-6D70692E6669")
    /** Client Characteristic Configuration descriptor (standard 0x2902). */
    @JvmField val cccd: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
}
