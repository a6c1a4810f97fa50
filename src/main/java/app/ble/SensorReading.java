/*
 * Wraps one packed 32-bit reading that holds two signed 16-bit values, each scaled by 100, and
 * checks both against fixed ranges.
 */
package app.ble;

import app.dispatch.StringFormat;

public final class SensorReading {
    public final int value;

    public SensorReading(int value) {
        this.value = value;
    }

    // upper 16 bits hold a signed value scaled by 100
    public final double upperValue() {
        return ((short) ((this.value >> 16) & 65535)) / 100.0d;
    }

    public final boolean isValid() {
        int value = this.value;
        // Valid when the value is not -1, the lower half divided by 100 lies in 0..100, and the
        // upper half lies in -40..60. For example, 163845000 packs 2500 and 5000, giving 25.0 and
        // 50.0, so it passes.
        return value != -1 && ((short) (value & 65535)) / 100.0d >= 0.0d && ((short) (value & 65535)) / 100.0d <= 100.0d && upperValue() >= -40.0d && upperValue() <= 60.0d;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof SensorReading) && this.value == ((SensorReading) obj).value);
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        return StringFormat.endWithInt(new StringBuilder("BleSensorReading(value="), this.value, ")");
    }
}
