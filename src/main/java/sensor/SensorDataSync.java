/*
 * Pairs the time of a sensor's first reading with the list of readings from one data sync, as an
 * immutable holder whose equality and hash depend on both fields.
 */
package sensor;

import java.util.ArrayList;

public final class SensorDataSync {
    /**
     * The time of the sensor's first reading.
     */
    public final long timeOfFirstReading;

    /**
     * The list of readings.
     */
    public final ArrayList readings;

    public SensorDataSync(long timeOfFirstReading, ArrayList readings) {
        this.timeOfFirstReading = timeOfFirstReading;
        this.readings = readings;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof SensorDataSync) {
            SensorDataSync other = (SensorDataSync) o;
            // ArrayList.equals compares elements pairwise in order, so the same readings in a
            // different order make two syncs unequal.
            if (this.timeOfFirstReading == other.timeOfFirstReading && readings.equals(other.readings)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The fixed update interval of 60 is mixed into the hash and printed, but it is not a
        // field.
        int result = Long.hashCode(timeOfFirstReading) * 31;
        result = (readings.hashCode() + result) * 31;
        // The update interval is fixed at 60.
        return Integer.hashCode(60) + result;
    }

    @Override
    public final String toString() {
        return "SensorDataSync(timeOfFirstReading=" + timeOfFirstReading + ", readings=" + readings
                + ", updateInterval=60)";
    }
}
