/*
 * Scan state holding only a progress value. Two states are equal when their progress matches, and
 * the hash is the progress itself.
 */
package app.ble;

import app.dispatch.StringFormat;

public final class ScanningState extends ScanState {
    public final int progress;

    public ScanningState(int progress) {
        super();
        this.progress = progress;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ScanningState) && this.progress == ((ScanningState) obj).progress;
    }

    public int hashCode() {
        // Integer.hashCode returns the value unchanged, so ScanningState(5) hashes to 5.
        return Integer.hashCode(this.progress);
    }

    public String toString() {
        return StringFormat.endWithInt(new StringBuilder("Scanning(progress="), this.progress, ")");
    }
}
