/*
 * Scan state for a sensor found at a given MAC address, with a progress value. Equality compares
 * both fields.
 */
package app.ble;

import kotlin.jvm.internal.Intrinsics;

public final class FoundState extends ScanState {
    public final String macAddress;
    public final int progress;

    /**
     * Progress is stored as given, and no range is enforced.
     */
    public FoundState(String macAddress, int progress) {
        super();
        this.macAddress = macAddress;
        this.progress = progress;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FoundState)) {
            return false;
        }
        FoundState foundState = (FoundState) obj;
        return Intrinsics.areEqual(this.macAddress, foundState.macAddress) && this.progress == foundState.progress;
    }

    public int hashCode() {
        // For example, macAddress "a" (hash 97) and progress 3 give 97*31 + 3 = 3010.
        return Integer.hashCode(this.progress) + (this.macAddress.hashCode() * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Found(macAddress=");
        sb.append(this.macAddress);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(')');
        return sb.toString();
    }
}
