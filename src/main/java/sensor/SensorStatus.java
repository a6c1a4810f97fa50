package sensor;

import app.dispatch.StringFormat;

import kotlin.jvm.internal.Intrinsics;

import format.HashSteps;

/**
 * One immutable status report, holding a reading, battery level and signal strength.
 */
public final class SensorStatus {
    /**
     * The time this status update was generated.
     */
    public final long timestamp;

    /**
     * The manufacturer of this sensor.
     */
    public final int manufacturer;

    /**
     * The latest sensor reading.
     */
    public final SensorReading reading;

    /**
     * The remaining battery for this sensor.
     */
    public final float battery;

    /**
     * The signal strength for this sensor.
     */
    public final int rssi;

    public SensorStatus(long timestamp, int manufacturer, SensorReading reading, float battery, int rssi) {
        this.timestamp = timestamp;
        this.manufacturer = manufacturer;
        // reading is not null-checked, though hashCode dereferences it.
        this.reading = reading;
        this.battery = battery;
        this.rssi = rssi;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SensorStatus)) {
            return false;
        }
        SensorStatus other = (SensorStatus) o;
        if (this.timestamp != other.timestamp) {
            return false;
        }
        if (manufacturer != other.manufacturer) {
            return false;
        }
        // equals tolerates a null reading through Intrinsics.areEqual, but hashCode does not, so a status with
        // no reading can still be compared.
        if (!Intrinsics.areEqual(reading, other.reading)) {
            return false;
        }
        if (Float.compare(battery, other.battery) != 0) {
            return false;
        }
        return rssi == other.rssi;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.timestamp) * 31;
        result = StringFormat.hashInt(manufacturer, result, 31);
        // Hashes the raw int rather than reading.hashCode(); both give the same value, since
        // SensorReading hashes rawReading.
        result = StringFormat.hashInt(reading.rawReading, result, 31);
        result = HashSteps.hashFloat(battery, result, 31);
        return Integer.hashCode(rssi) + result;
    }

    @Override
    public final String toString() {
        // toString prints manufacturer under the shorter key "manf".
        return "SensorStatus(timestamp=" + timestamp + ", manf=" + manufacturer + ", reading=" + reading
                + ", battery=" + battery + ", rssi=" + rssi + ")";
    }
}
