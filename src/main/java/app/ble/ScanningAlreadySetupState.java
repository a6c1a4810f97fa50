/*
 * Scan state reporting scan progress together with a name. Equality and hashing cover both fields,
 * taking progress first.
 */
package app.ble;

import kotlin.jvm.internal.Intrinsics;

public final class ScanningAlreadySetupState extends ScanState {
    public final String name;
    public final int progress;

    public ScanningAlreadySetupState(String name, int progress) {
        super();
        this.progress = progress;
        this.name = name;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanningAlreadySetupState)) {
            return false;
        }
        ScanningAlreadySetupState scanningAlreadySetupState = (ScanningAlreadySetupState) obj;
        return this.progress == scanningAlreadySetupState.progress && Intrinsics.areEqual(this.name, scanningAlreadySetupState.name);
    }

    public int hashCode() {
        // For example, progress 2 and name "a" (hash 97) give 2*31 + 97 = 159. The name must be
        // non-null for this to succeed.
        return this.name.hashCode() + (Integer.hashCode(this.progress) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ScanningAlreadySetup(progress=");
        sb.append(this.progress);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(')');
        return sb.toString();
    }
}
