/*
 * Pairs a parsed sensor configuration with a state characteristic as one value. Equality and
 * hashing combine both parts, and toString prints them under the label Connect.
 */
package app.ble.state;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectState {
    public final SensorConfig config;
    public final TSensorStateChar state;

    public ConnectState(SensorConfig config, TSensorStateChar state) {
        this.config = config;
        this.state = state;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ConnectState)) return false;
        var connectState = (ConnectState) object;
        // Intrinsics.areEqual is null-safe and defers to SensorConfig.equals and the state's own
        // equals.
        if (!Intrinsics.areEqual(this.config, connectState.config)) return false;
        if (!Intrinsics.areEqual(this.state, connectState.state)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the array contents as configHash * 31 + stateHash. Both fields must be non-null
        // here, or a NullPointerException is thrown.
        return Arrays.hashCode(this.config.rawBytes) * 31 + Arrays.hashCode(this.state.data);
    }

    @Override
    public String toString() {
        return "Connect(config=" + this.config + ", state=" + this.state + ")";
    }
}
