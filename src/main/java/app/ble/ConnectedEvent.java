/*
 * Event for a sensor connecting, identified by MAC address alone. Two events are equal when their
 * addresses match, and the hash is the address string's hash.
 */
package app.ble;

import app.dispatch.StringFormat;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectedEvent extends BleEvent {
    public final String macAddress;

    public ConnectedEvent(String macAddress) {
        super();
        // A null address fails here, so getMacAddress, equals and hashCode can rely on a non-null
        // value.
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        this.macAddress = macAddress;
    }

    @Override
    public final String getMacAddress() {
        return this.macAddress;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectedEvent)) {
            return false;
        }
        return Intrinsics.areEqual(getMacAddress(), ((ConnectedEvent) obj).getMacAddress());
    }

    @Override
    public int hashCode() {
        return getMacAddress().hashCode();
    }

    @Override
    public String toString() {
        return StringFormat.appendAndBuild(new StringBuilder("Connected(macAddress="), getMacAddress(), ")");
    }
}
