/*
 * Scan state while syncing readings from one sensor, holding overall progress, the MAC address,
 * and read and available counts. Equality and hashing cover all four fields.
 */
package app.ble;

import app.dispatch.StringFormat;
import kotlin.jvm.internal.Intrinsics;

public final class SyncingState extends ScanState {
    public final int available;
    public final String macAddress;
    public final int progress;
    public final int read;

    /**
     * The parameter order (progress, read, available, macAddress) differs from the order that
     * equals, hashCode and toString use: progress, macAddress, read, available.
     */
    public SyncingState(int progress, int read, int available, String macAddress) {
        super();
        // Only the address is checked. The counts are stored without range checks, so read may
        // exceed available.
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        this.progress = progress;
        this.macAddress = macAddress;
        this.read = read;
        this.available = available;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncingState)) {
            return false;
        }
        SyncingState syncingState = (SyncingState) obj;
        return this.progress == syncingState.progress && Intrinsics.areEqual(this.macAddress, syncingState.macAddress) && this.read == syncingState.read && this.available == syncingState.available;
    }

    public int hashCode() {
        // Starts from the progress hash times 31. It then folds in address and read with
        // multiplier 31 through the helpers, and finally adds Integer.hashCode(available), which
        // is available itself.
        return Integer.hashCode(this.available) + StringFormat.hashInt(this.read, StringFormat.hashString(Integer.hashCode(this.progress) * 31, 31, this.macAddress), 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Syncing(progress=");
        sb.append(this.progress);
        sb.append(", macAddress=");
        sb.append(this.macAddress);
        sb.append(", read=");
        sb.append(this.read);
        sb.append(", available=");
        sb.append(this.available);
        sb.append(')');
        return sb.toString();
    }
}
