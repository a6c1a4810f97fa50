/*
 * Describes a sensor's model, humidity support, firmware version, test mode and update interval as
 * an immutable value; equals, hashCode and toString each cover all five fields in declaration
 * order.
 */
package sensor;

import app.dispatch.StringFormat;

import kotlin.jvm.internal.Intrinsics;

import format.HashSteps;

public final class SensorConfig {
    public final String model;
    public final boolean supportsHumidity;

    /**
     * The firmware version running on this sensor.
     */
    public final int firmwareVersion;

    public final boolean testMode;

    public final int updateInterval;

    /**
     * Only model is null-checked; the other fields are stored as given, with no range check on
     * firmwareVersion or updateInterval.
     */
    public SensorConfig(String model, boolean supportsHumidity, int firmwareVersion, boolean testMode, int updateInterval) {
        Intrinsics.checkNotNullParameter(model, "model");
        this.model = model;
        this.supportsHumidity = supportsHumidity;
        this.firmwareVersion = firmwareVersion;
        this.testMode = testMode;
        this.updateInterval = updateInterval;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SensorConfig)) {
            return false;
        }
        SensorConfig other = (SensorConfig) o;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.model, other.model)) {
            return false;
        }
        if (supportsHumidity != other.supportsHumidity) {
            return false;
        }
        if (firmwareVersion != other.firmwareVersion) {
            return false;
        }
        if (testMode != other.testMode) {
            return false;
        }
        return updateInterval == other.updateInterval;
    }

    @Override
    public final int hashCode() {
        // Mixes the same five fields that equals compares, in the same order; when adding a field,
        // update both methods together.
        int result = HashSteps.hashBoolean(model.hashCode() * 31, 31, supportsHumidity);
        result = HashSteps.hashBoolean(StringFormat.hashInt(this.firmwareVersion, result, 31), 31, testMode);
        return Integer.hashCode(updateInterval) + result;
    }

    @Override
    public final String toString() {
        // The builder appends every field except updateInterval, which is passed with the closing
        // parenthesis to StringFormat.appendAndBuild.
        return StringFormat.appendAndBuild(new StringBuilder("SensorConfig(model=").append(model)
                .append(", supportsHumidity=").append(supportsHumidity)
                .append(", firmwareVersion=").append(firmwareVersion).append(", testMode=").append(testMode)
                .append(", updateInterval="), updateInterval, ")");
    }
}
