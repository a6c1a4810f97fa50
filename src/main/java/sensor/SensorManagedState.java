package sensor;

import format.HashSteps;

/**
 * Immutable bookkeeping for setup, sync and alert times.
 */
public final class SensorManagedState {
    public final boolean setup;

    /**
     * The time of the last data sync.
     */
    public final long lastSync;

    /**
     * If set a data sync should be forced
     */
    public final boolean forceSync;

    /**
     * The time of the last high temperature alert.
     */
    public final long lastAlertHighTemp;

    /**
     * The time of the last low temperature alert.
     */
    public final long lastAlertLowTemp;

    /**
     * The time of the last high humidity level alert.
     */
    public final long lastAlertHighHumidity;

    /**
     * The time of the last low humidity level alert.
     */
    public final long lastAlertLowHumidity;

    public final boolean lowBattery;

    /**
     * The alert times are kept per kind, so each of the four alerts can be timed separately
     * against the alert frequency.
     */
    public SensorManagedState(boolean setup, long lastSync, boolean forceSync, long lastAlertHighTemp, long lastAlertLowTemp, long lastAlertHighHumidity, long lastAlertLowHumidity, boolean lowBattery) {
        this.setup = setup;
        this.lastSync = lastSync;
        this.forceSync = forceSync;
        this.lastAlertHighTemp = lastAlertHighTemp;
        this.lastAlertLowTemp = lastAlertLowTemp;
        this.lastAlertHighHumidity = lastAlertHighHumidity;
        this.lastAlertLowHumidity = lastAlertLowHumidity;
        this.lowBattery = lowBattery;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SensorManagedState)) {
            return false;
        }
        SensorManagedState other = (SensorManagedState) o;
        if (this.setup != other.setup) {
            return false;
        }
        if (lastSync != other.lastSync) {
            return false;
        }
        if (forceSync != other.forceSync) {
            return false;
        }
        if (lastAlertHighTemp != other.lastAlertHighTemp) {
            return false;
        }
        if (lastAlertLowTemp != other.lastAlertLowTemp) {
            return false;
        }
        if (lastAlertHighHumidity != other.lastAlertHighHumidity) {
            return false;
        }
        if (lastAlertLowHumidity != other.lastAlertLowHumidity) {
            return false;
        }
        // All eight fields must match; a change to any alert time makes a different state.
        return lowBattery == other.lowBattery;
    }

    @Override
    public final int hashCode() {
        // Nested calls fold the fields in declaration order, innermost first, from setup out to
        // lastAlertLowHumidity, with multiplier 31.
        int result = HashSteps.hashLong(HashSteps.hashLong(HashSteps.hashLong(HashSteps.hashLong(
                HashSteps.hashBoolean(HashSteps.hashLong(Boolean.hashCode(setup) * 31, 31, this.lastSync),
                        31, forceSync), 31, lastAlertHighTemp), 31, lastAlertLowTemp), 31,
                lastAlertHighHumidity), 31, lastAlertLowHumidity);
        return Boolean.hashCode(lowBattery) + result;
    }

    @Override
    public final String toString() {
        // lowBattery is left out of this text although equals and hashCode use it, so two
        // differing states can print the same.
        return "SensorManagedState(setup=" + setup + ", lastSync=" + lastSync + ", forceSync=" + forceSync
                + ", lastAlertHighTemp=" + lastAlertHighTemp + ", lastAlertLowTemp=" + lastAlertLowTemp
                + ", lastAlertHighHumidity=" + lastAlertHighHumidity + ", lastAlertLowHumidity="
                + lastAlertLowHumidity + ")";
    }
}
