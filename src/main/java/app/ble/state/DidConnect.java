/*
 * Event value that carries a sensor configuration and state characteristic. It is built like
 * ConnectState but typed as a BleEvent, and compares and hashes both parts.
 */
package app.ble.state;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class DidConnect extends BleEvent {
    public final SensorConfig config;
    public final TSensorStateChar state;

    public DidConnect(SensorConfig config, TSensorStateChar state) {
        this.config = config;
        this.state = state;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DidConnect)) return false;
        var didConnect = (DidConnect) object;
        // Null-safe comparison that defers to SensorConfig.equals and then to the state's own
        // equals.
        if (!Intrinsics.areEqual(this.config, didConnect.config)) return false;
        if (!Intrinsics.areEqual(this.state, didConnect.state)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Content hash combined as configHash * 31 + stateHash. It throws NullPointerException if
        // either field is null, because neither is checked at construction.
        return Arrays.hashCode(this.config.rawBytes) * 31 + Arrays.hashCode(this.state.data);
    }

    @Override
    public String toString() {
        return "DidConnect(config=" + this.config + ", state=" + this.state + ")";
    }
}
