/*
 * Event carrying one live reading from a sensor's GATT status update. Equality compares address
 * and reading, and BleEvent.describe() prints both.
 */
package app.ble;

import kotlin.jvm.internal.Intrinsics;

public final class NewReadingEvent extends BleEvent {
    public final String macAddress;
    public final GattReading statusUpdate;

    public NewReadingEvent(String macAddress, GattReading statusUpdate) {
        super();
        // Neither argument is null-checked here. hashCode calls methods on both, so each must be
        // non-null when the event is hashed.
        this.macAddress = macAddress;
        this.statusUpdate = statusUpdate;
    }

    @Override
    public final String getMacAddress() {
        return this.macAddress;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewReadingEvent)) {
            return false;
        }
        NewReadingEvent newReadingEvent = (NewReadingEvent) obj;
        return Intrinsics.areEqual(getMacAddress(), newReadingEvent.getMacAddress()) && Intrinsics.areEqual(this.statusUpdate, newReadingEvent.statusUpdate);
    }

    @Override
    public int hashCode() {
        // Address hash times 31 plus the reading's hash, for example 4*31 + 9 = 133.
        return this.statusUpdate.hashCode() + (getMacAddress().hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NewReading(macAddress=");
        sb.append(getMacAddress());
        sb.append(", statusUpdate=");
        sb.append(this.statusUpdate);
        sb.append(')');
        return sb.toString();
    }
}
