/*
 * Scan state for a finished sensor session. It holds the sensor info plus an optional last reading
 * and optional synced data, and equality is based on these values.
 */
package app.ble;

import kotlin.jvm.internal.Intrinsics;

public final class CompletedState extends ScanState {
    public final SensorInfo sensor;
    /**
     * May be null, and so may syncedData. equals treats null as an ordinary value through
     * Intrinsics.areEqual, and hashCode counts it as 0.
     */
    public final GattReading lastUpdate;
    public final SensorDataSync syncedData;

    public CompletedState(SensorInfo sensorInfo, GattReading gattReading, SensorDataSync sensorDataSync) {
        super();
        Intrinsics.checkNotNullParameter(sensorInfo, "sensor");
        this.sensor = sensorInfo;
        this.lastUpdate = gattReading;
        this.syncedData = sensorDataSync;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedState)) {
            return false;
        }
        CompletedState completedState = (CompletedState) obj;
        if (!Intrinsics.areEqual(this.sensor, completedState.sensor) || !Intrinsics.areEqual(this.lastUpdate, completedState.lastUpdate) || !Intrinsics.areEqual(this.syncedData, completedState.syncedData)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the 31-multiplier pattern and substitutes 0 for a null field. For example, a sensor
        // hash of 5, a null lastUpdate and a syncedData hash of 2 give (5*31 + 0)*31 + 2 = 4807.
        int sensorHash = this.sensor.hashCode() * 31;
        GattReading gattReading = this.lastUpdate;
        int updateHash = (sensorHash + (gattReading == null ? 0 : gattReading.hashCode())) * 31;
        SensorDataSync sensorDataSync = this.syncedData;
        return updateHash + (sensorDataSync == null ? 0 : sensorDataSync.hashCode());
    }

    public String toString() {
        return "Completed(sensor=" + this.sensor + ", lastUpdate=" + this.lastUpdate + ", syncedData=" + this.syncedData + ')';
    }
}
