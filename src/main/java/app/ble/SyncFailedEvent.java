/*
 * Event for a failed data sync with one sensor, identified only by MAC address. Equal addresses
 * mean equal events, and the hash is the address's string hash.
 */
package app.ble;

import app.dispatch.StringFormat;
import kotlin.jvm.internal.Intrinsics;

public final class SyncFailedEvent extends BleEvent {
    public final String macAddress;

    public SyncFailedEvent(String macAddress) {
        super();
        // Rejects a null address, so equals, hashCode and describe() can use it directly.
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
        if (!(obj instanceof SyncFailedEvent)) {
            return false;
        }
        return Intrinsics.areEqual(getMacAddress(), ((SyncFailedEvent) obj).getMacAddress());
    }

    @Override
    public int hashCode() {
        return getMacAddress().hashCode();
    }

    @Override
    public String toString() {
        return StringFormat.appendAndBuild(new StringBuilder("SyncFailed(macAddress="), getMacAddress(), ")");
    }
}
