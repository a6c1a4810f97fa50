/*
 * Holds one sensor's identity and state as an immutable value: the MAC address and creation time,
 * its SensorConfig, SensorSettings and SensorManagedState, and the most recent SensorStatus, which
 * may be null. equals, hashCode and toString walk these six fields in the same order and hand off
 * to each part's own methods, so two sensors are equal only when every part is equal. hashCode and
 * toString also carry a sortOrder of 0 that has no field, so it never changes equality.
 */
package sensor;

import app.dispatch.StringFormat;

import kotlin.jvm.internal.Intrinsics;

import format.HashSteps;

public final class Sensor {
    public final String macAddress;
    public final long created;
    public final SensorConfig config;
    public final SensorSettings settings;
    public final SensorManagedState managedState;
    public final SensorStatus lastStatusUpdate;

    public Sensor(String macAddress, long created,
                  SensorConfig config, SensorSettings settings,
                  SensorManagedState managedState, SensorStatus lastStatus) {
        // Only macAddress is checked here. equals and hashCode dereference config, settings and
        // managedState, so a null for any of them makes those calls throw NullPointerException.
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        this.macAddress = macAddress;
        this.created = created;
        this.config = config;
        this.settings = settings;
        this.managedState = managedState;
        this.lastStatusUpdate = lastStatus;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Sensor) {
                Sensor other = (Sensor) o;
                // lastStatusUpdate may be null, so it is compared through Intrinsics.areEqual rather than
                // equals.
                if (Intrinsics.areEqual(this.macAddress, other.macAddress) && created == other.created
                        && config.equals(other.config) && settings.equals(other.settings)
                        && managedState.equals(other.managedState)
                        && Intrinsics.areEqual(lastStatusUpdate, other.lastStatusUpdate)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The sort order is always 0.
        int result = StringFormat.hashInt(0, HashSteps.hashLong(macAddress.hashCode() * 31, 31, created), 31);
        result = (config.hashCode() + result) * 31;
        result = (settings.hashCode() + result) * 31;
        result = (managedState.hashCode() + result) * 31;
        SensorStatus status = this.lastStatusUpdate;
        // A null status adds 0, which matches the null-tolerant comparison in equals.
        return result + (status != null ? status.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Sensor(macAddress=" + macAddress + ", created=" + created + ", sortOrder=0, config=" + config
                + ", settings=" + settings + ", managedState=" + managedState + ", lastStatusUpdate="
                + lastStatusUpdate + ")";
    }
}
