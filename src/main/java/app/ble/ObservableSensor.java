/*
 * Immutable snapshot of a sensor's observed state: MAC address, name, the last status update, RRC,
 * RSSI and sync values, a force-sync flag and an update interval. Equality compares all eight
 * fields, and hashCode folds them in the same order. toString labels the object
 * BleObservableSensor.
 */
package app.ble;

import app.dispatch.StringFormat;
import format.HashSteps;
import kotlin.jvm.internal.Intrinsics;

public final class ObservableSensor {
    public final String macAddress;
    public final String name;
    public final int lastStatusUpdate;
    public final int lastRRC;
    public final int lastRssi;
    public final int lastSync;
    /**
     * Counts in equality and hashing like every other field. Two snapshots that differ only in
     * this flag are therefore not equal.
     */
    public final boolean forceSync;
    public final int updateInterval;

    public ObservableSensor(String macAddress, String name, int lastStatusUpdate, int lastRRC, int lastRssi, int lastSync, boolean forceSync, int updateInterval) {
        // Only the two strings are null-checked. The six primitive fields accept any value,
        // including zero or negative ones.
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        Intrinsics.checkNotNullParameter(name, "name");
        this.macAddress = macAddress;
        this.name = name;
        this.lastStatusUpdate = lastStatusUpdate;
        this.lastRRC = lastRRC;
        this.lastRssi = lastRssi;
        this.lastSync = lastSync;
        this.forceSync = forceSync;
        this.updateInterval = updateInterval;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObservableSensor)) {
            return false;
        }
        ObservableSensor observableSensor = (ObservableSensor) obj;
        return Intrinsics.areEqual(this.macAddress, observableSensor.macAddress) && Intrinsics.areEqual(this.name, observableSensor.name) && this.lastStatusUpdate == observableSensor.lastStatusUpdate && this.lastRRC == observableSensor.lastRRC && this.lastRssi == observableSensor.lastRssi && this.lastSync == observableSensor.lastSync && this.forceSync == observableSensor.forceSync && this.updateInterval == observableSensor.updateInterval;
    }

    public final int hashCode() {
        // Starts from the address hash times 31. It then folds in name, lastStatusUpdate, lastRRC,
        // lastRssi, lastSync and forceSync through the StringFormat and HashSteps helpers with
        // multiplier 31. Finally it adds Integer.hashCode(updateInterval), which is the interval
        // itself.
        return Integer.hashCode(this.updateInterval) + HashSteps.hashBoolean(StringFormat.hashInt(this.lastSync, StringFormat.hashInt(this.lastRssi, StringFormat.hashInt(this.lastRRC, StringFormat.hashInt(this.lastStatusUpdate, StringFormat.hashString(this.macAddress.hashCode() * 31, 31, this.name), 31), 31), 31), 31), 31, this.forceSync);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BleObservableSensor(macAddress=");
        sb.append(this.macAddress);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", lastStatusUpdate=");
        sb.append(this.lastStatusUpdate);
        sb.append(", lastRRC=");
        sb.append(this.lastRRC);
        sb.append(", lastRssi=");
        sb.append(this.lastRssi);
        sb.append(", lastSync=");
        sb.append(this.lastSync);
        sb.append(", forceSync=");
        sb.append(this.forceSync);
        sb.append(", updateInterval=");
        // Appends the interval and the closing parenthesis through the helper, then builds the
        // string.
        return StringFormat.endWithInt(sb, this.updateInterval, ")");
    }
}
