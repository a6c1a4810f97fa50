/*
 * Event for a GATT connection error on one sensor, pairing the MAC address with an integer error
 * code. Two events are equal only when both match.
 */
package app.ble;

import kotlin.jvm.internal.Intrinsics;

public final class GattConnError extends BleEvent {
    /**
     * Stored as given. Both describe() and toString print it as a plain number.
     */
    public final int error;
    public final String macAddress;

    public GattConnError(String macAddress, int error) {
        super();
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        this.macAddress = macAddress;
        this.error = error;
    }

    @Override
    public final String getMacAddress() {
        return this.macAddress;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GattConnError)) {
            return false;
        }
        GattConnError gattConnError = (GattConnError) obj;
        return Intrinsics.areEqual(getMacAddress(), gattConnError.getMacAddress()) && this.error == gattConnError.error;
    }

    @Override
    public int hashCode() {
        // For example, an address hash of 10 and error 5 give 10*31 + 5 = 315.
        return Integer.hashCode(this.error) + (getMacAddress().hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GattConnError(macAddress=");
        sb.append(getMacAddress());
        sb.append(", error=");
        sb.append(this.error);
        sb.append(')');
        return sb.toString();
    }
}
