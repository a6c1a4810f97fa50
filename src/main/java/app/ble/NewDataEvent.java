/*
 * Event delivering a batch of synced readings from one sensor, with a partial flag. Equality
 * compares address, data and flag, and BleEvent.describe() reads the batch's size and start time.
 */
package app.ble;

import kotlin.jvm.internal.Intrinsics;

public final class NewDataEvent extends BleEvent {
    public final SensorDataSync data;
    /**
     * Printed by toString but not by describe().
     */
    public final boolean partial;
    public final String macAddress;

    public NewDataEvent(String macAddress, SensorDataSync data, boolean partial) {
        super();
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        this.macAddress = macAddress;
        // Callers must pass a non-null batch, because equals, hashCode and describe() all call
        // methods on it.
        this.data = data;
        this.partial = partial;
    }

    @Override
    public final String getMacAddress() {
        return this.macAddress;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewDataEvent)) {
            return false;
        }
        NewDataEvent newDataEvent = (NewDataEvent) obj;
        return Intrinsics.areEqual(getMacAddress(), newDataEvent.getMacAddress()) && this.data.equals(newDataEvent.data) && this.partial == newDataEvent.partial;
    }

    @Override
    public int hashCode() {
        // Combines address, data and partial in that order: (addrHash*31 + dataHash)*31 +
        // Boolean.hashCode(partial), where true gives 1231 and false gives 1237.
        return Boolean.hashCode(this.partial) + ((this.data.hashCode() + (getMacAddress().hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NewData(macAddress=");
        sb.append(getMacAddress());
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", partial=");
        sb.append(this.partial);
        sb.append(')');
        return sb.toString();
    }
}
