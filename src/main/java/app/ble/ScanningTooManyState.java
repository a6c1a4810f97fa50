/*
 * Scan state carrying just a progress value. Two instances are equal when progress matches, and
 * the hash equals the progress.
 */
package app.ble;

import app.dispatch.StringFormat;

public final class ScanningTooManyState extends ScanState {
    public final int progress;

    public ScanningTooManyState(int progress) {
        super();
        this.progress = progress;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ScanningTooManyState) && this.progress == ((ScanningTooManyState) obj).progress;
    }

    public int hashCode() {
        // Gives the same hash as a ScanningState with equal progress, but equals still tells them
        // apart by class.
        return Integer.hashCode(this.progress);
    }

    public String toString() {
        return StringFormat.endWithInt(new StringBuilder("ScanningTooMany(progress="), this.progress, ")");
    }
}
