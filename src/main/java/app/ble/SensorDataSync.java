/*
 * Batch of sensor readings synced in one pass. It stores the time of the first reading in epoch
 * seconds, which is how BleEvent.describe() treats it.
 */
package app.ble;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SensorDataSync {
    public final long timeOfFirstReading;
    /**
     * Untyped list. Equality compares it element by element in order, and BleEvent.describe() uses
     * its size as the reading count.
     */
    public final ArrayList readings;

    public SensorDataSync(long timeOfFirstReading, ArrayList readings) {
        Intrinsics.checkNotNullParameter(readings, "readings");
        this.timeOfFirstReading = timeOfFirstReading;
        this.readings = readings;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SensorDataSync)) {
            return false;
        }
        SensorDataSync sensorDataSync = (SensorDataSync) obj;
        return this.timeOfFirstReading == sensorDataSync.timeOfFirstReading && Intrinsics.areEqual(this.readings, sensorDataSync.readings);
    }

    public final int hashCode() {
        // Adds a fixed Integer.hashCode(60), which is 60, matching the constant updateInterval=60
        // in toString.
        return Integer.hashCode(60) + ((this.readings.hashCode() + (Long.hashCode(this.timeOfFirstReading) * 31)) * 31);
    }

    public final String toString() {
        return "BleSensorDataSync(timeOfFirstReading=" + this.timeOfFirstReading + ", readings=" + this.readings + ", updateInterval=60)";
    }
}
