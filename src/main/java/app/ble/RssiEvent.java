/*
 * Immutable record of one RSSI observation for a sensor: MAC address, timestamp, signal strength
 * and a button flag. Equality covers all four fields.
 */
package app.ble;

import app.dispatch.StringFormat;
import format.HashSteps;
import kotlin.jvm.internal.Intrinsics;

public final class RssiEvent {
    public final String macAddress;
    public final long timestamp;
    public final int rssi;
    public final boolean button;

    /**
     * The argument order (rssi, timestamp, macAddress, button) differs from the field order used
     * by equals, hashCode and toString.
     */
    public RssiEvent(int rssi, long timestamp, String macAddress, boolean button) {
        this.macAddress = macAddress;
        this.timestamp = timestamp;
        this.rssi = rssi;
        this.button = button;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RssiEvent)) {
            return false;
        }
        RssiEvent rssiEvent = (RssiEvent) obj;
        return Intrinsics.areEqual(this.macAddress, rssiEvent.macAddress) && this.timestamp == rssiEvent.timestamp && this.rssi == rssiEvent.rssi && this.button == rssiEvent.button;
    }

    public final int hashCode() {
        // Folds address, timestamp and rssi with multiplier 31 through the helpers, then adds
        // Boolean.hashCode(button): 1231 for true, 1237 for false.
        return Boolean.hashCode(this.button) + StringFormat.hashInt(this.rssi, HashSteps.hashLong(this.macAddress.hashCode() * 31, 31, this.timestamp), 31);
    }

    public final String toString() {
        return "TBleRssiEvent(macAddress=" + this.macAddress + ", timestamp=" + this.timestamp + ", rssi=" + this.rssi + ", button=" + this.button + ')';
    }
}
