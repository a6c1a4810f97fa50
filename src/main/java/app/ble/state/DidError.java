/*
 * Event that wraps a BleResult describing what failed. Equality, hashing and toString all defer to
 * that wrapped result.
 */
package app.ble.state;

import kotlin.jvm.internal.Intrinsics;

public final class DidError extends BleEvent {
    public final BleResult gattResult;
    public DidError(BleResult gattResult) {
        super();
        // Rejects a null result at construction with an exception, so hashCode can call
        // gattResult.hashCode without its own null check.
        Intrinsics.checkNotNullParameter(gattResult, "gattResult");
        this.gattResult = gattResult;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DidError)) return false;
        var errEvent = (DidError) object;
        if (!Intrinsics.areEqual(this.gattResult, errEvent.gattResult)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.gattResult.hashCode();
    }

    @Override
    public String toString() {
        return "DidError(gattResult=" + this.gattResult + ")";
    }
}
