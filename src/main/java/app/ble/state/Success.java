/*
 * Success result that carries an optional ConnectState payload. Equality and hashing tolerate a
 * null payload.
 */
package app.ble.state;

import kotlin.jvm.internal.Intrinsics;

public final class Success extends BleResult {
    public final ConnectState payload;

    public Success(ConnectState payload) {
        this.payload = payload;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Success)) return false;
        Success success = (Success) obj;
        if (!Intrinsics.areEqual(payload, success.payload)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null payload hashes to 0, which matches the null-safe equals, where two null payloads
        // are equal.
        if (payload == null) {
            return 0;
        }
        return payload.hashCode();
    }

    @Override
    public String toString() {
        return "Success(payload=" + payload + ")";
    }
}
