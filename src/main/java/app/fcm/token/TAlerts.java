/*
 * Holds high and low limits for temperature and humidity, a should-alert flag for each limit, two
 * calibration values and a timestamp in seconds. The one constructor uses a defaults mask: set
 * bits pick built-in defaults instead of the arguments, so callers pass placeholders for the
 * values they skip. Equality and hashing cover all eleven fields.
 */
package app.fcm.token;

public final class TAlerts {
    public double calibratedHumidity;
    public double calibratedTemp;
    public double highHumidityLimit;
    public double highTempLimit;
    public boolean highHumidityShouldAlert;
    public boolean highTempShouldAlert;
    public double lowHumidityLimit;
    public double lowTempLimit;
    public boolean lowHumidityShouldAlert;
    public boolean lowTempShouldAlert;
    public long timestampSeconds;

    // Each set bit of the mask replaces the matching argument with its default.
    public TAlerts(double highTempLimit, double lowTempLimit, double highHumidityLimit, double lowHumidityLimit, double calibratedTemp, double calibratedHumidity, long time, int mask) {
        // Bit 1 forces 1000.0. For example, mask 9 (bits 1 and 8) gives highTempLimit 1000.0 and
        // lowTempShouldAlert false, and every other argument is kept as passed.
        highTempLimit = (mask & 1) != 0 ? 1000.0 : highTempLimit;
        // The four alert flags have no parameter: each is true unless its bit (2, 8, 32 or 128) is
        // set, so mask 0 turns every alert on.
        final boolean highTempAlert = (mask & 2) == 0;
        // Low limits default to -1000.0 and high limits to 1000.0, so with bits 1, 4, 16 and 64
        // set both limit pairs span -1000.0 to 1000.0.
        lowTempLimit = (mask & 4) != 0 ? -1000.0 : lowTempLimit;
        final boolean lowTempAlert = (mask & 8) == 0;
        highHumidityLimit = (mask & 16) != 0 ? 1000.0 : highHumidityLimit;
        final boolean highHumidityAlert = (mask & 32) == 0;
        lowHumidityLimit = (mask & 64) != 0 ? -1000.0 : lowHumidityLimit;
        final boolean lowHumidityAlert = (mask & 128) == 0;
        // The calibration values default to 0.0 through bits 256 and 512, and the timestamp
        // defaults to 0 through bit 1024; bits above 1024 have no effect.
        calibratedTemp = (mask & 256) != 0 ? 0.0 : calibratedTemp;
        calibratedHumidity = (mask & 512) != 0 ? 0.0 : calibratedHumidity;
        time = (mask & 1024) != 0 ? 0L : time;

        this.highTempLimit = highTempLimit;
        highTempShouldAlert = highTempAlert;
        this.lowTempLimit = lowTempLimit;
        lowTempShouldAlert = lowTempAlert;
        this.highHumidityLimit = highHumidityLimit;
        highHumidityShouldAlert = highHumidityAlert;
        this.lowHumidityLimit = lowHumidityLimit;
        lowHumidityShouldAlert = lowHumidityAlert;
        this.calibratedTemp = calibratedTemp;
        this.calibratedHumidity = calibratedHumidity;
        this.timestampSeconds = time;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TAlerts)) return false;

        TAlerts that = (TAlerts) other;

        // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0;
        // Double.hashCode below makes the same distinctions, so equals and hashCode stay
        // consistent.
        if (Double.compare(this.highTempLimit, that.highTempLimit) != 0) return false;
        if (this.highTempShouldAlert != that.highTempShouldAlert) return false;
        if (Double.compare(this.lowTempLimit, that.lowTempLimit) != 0) return false;
        if (this.lowTempShouldAlert != that.lowTempShouldAlert) return false;
        if (Double.compare(this.highHumidityLimit, that.highHumidityLimit) != 0) return false;
        if (this.highHumidityShouldAlert != that.highHumidityShouldAlert) return false;
        if (Double.compare(this.lowHumidityLimit, that.lowHumidityLimit) != 0) return false;
        if (this.lowHumidityShouldAlert != that.lowHumidityShouldAlert) return false;
        if (Double.compare(this.calibratedTemp, that.calibratedTemp) != 0) return false;
        if (Double.compare(this.calibratedHumidity, that.calibratedHumidity) != 0) return false;

        return this.timestampSeconds == that.timestampSeconds;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, using multiplier 31.
        int result = Double.hashCode(this.highTempLimit);
        result = 31 * result + Boolean.hashCode(this.highTempShouldAlert);
        result = 31 * result + Double.hashCode(this.lowTempLimit);
        result = 31 * result + Boolean.hashCode(this.lowTempShouldAlert);
        result = 31 * result + Double.hashCode(this.highHumidityLimit);
        result = 31 * result + Boolean.hashCode(this.highHumidityShouldAlert);
        result = 31 * result + Double.hashCode(this.lowHumidityLimit);
        result = 31 * result + Boolean.hashCode(this.lowHumidityShouldAlert);
        result = 31 * result + Double.hashCode(this.calibratedTemp);
        result = 31 * result + Double.hashCode(this.calibratedHumidity);
        result = 31 * result + Long.hashCode(this.timestampSeconds);
        return result;
    }

    @Override
    public String toString() {
        return "TAlerts(highTempLimit=" + this.highTempLimit + ", highTempShouldAlert=" + this.highTempShouldAlert + ", lowTempLimit=" + this.lowTempLimit + ", lowTempShouldAlert=" + this.lowTempShouldAlert + ", highHumidityLimit=" + this.highHumidityLimit + ", highHumidityShouldAlert=" + this.highHumidityShouldAlert + ", lowHumidityLimit=" + this.lowHumidityLimit + ", lowHumidityShouldAlert=" + this.lowHumidityShouldAlert + ", calibratedTemp=" + this.calibratedTemp + ", calibratedHumidity=" + this.calibratedHumidity + ", timestampSeconds=" + this.timestampSeconds + ")";
    }
}
