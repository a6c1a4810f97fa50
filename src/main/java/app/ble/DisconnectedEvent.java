/*
 * Event for a sensor disconnecting, keyed only by MAC address. Its text forms always report
 * error=false since no error value is stored.
 */
package app.ble;

import app.dispatch.StringFormat;
import kotlin.jvm.internal.Intrinsics;

public final class DisconnectedEvent extends BleEvent {
    public final String macAddress;

    public DisconnectedEvent(String macAddress) {
        super();
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        this.macAddress = macAddress;
    }

    @Override
    public final String getMacAddress() {
        return this.macAddress;
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof DisconnectedEvent) && Intrinsics.areEqual(getMacAddress(), ((DisconnectedEvent) obj).getMacAddress()));
    }

    @Override
    public int hashCode() {
        // Folds in a fixed false, so the result is 31 times the address hash plus
        // Boolean.hashCode(false), which is 1237.
        return Boolean.hashCode(false) + (getMacAddress().hashCode() * 31);
    }

    @Override
    public String toString() {
        return StringFormat.appendAndBuild(new StringBuilder("Disconnected(macAddress="), getMacAddress(), ", error=false)");
    }
}
