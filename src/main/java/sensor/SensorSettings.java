/*
 * Holds the user-editable limits, calibrations and alert choices for one sensor as an immutable
 * value. Instances come from the full constructor, from a defaults constructor that fills chosen
 * fields from fixed defaults, or from copy, which takes each field either from its arguments or
 * from an existing instance. Both masks use one bit per field in declaration order: 1 name, 2
 * humidityMin, 4 humidityMax, 8 humidityAlert, 16 humidityCalibration, 32 tempMin, 64 tempMax, 128
 * tempAlert, 256 tempCalibration.
 */
package sensor;

import kotlin.jvm.internal.Intrinsics;

import format.HashSteps;

/**
 * Sensor settings defining min/max limits and alerts.
 */
public final class SensorSettings {
    public final String name;

    /**
     * The minimum humidity level. Defaults to 15%.
     */
    public final float humidityMin;

    /**
     * The maximum humidity level. Defaults to 80%.
     */
    public final float humidityMax;

    /**
     * Whether the user wants to have alerts on humidity
     */
    public final boolean humidityAlert;

    /**
     * The humidity calibration offset.
     */
    public final float humidityCalibration;

    /**
     * The minimum temperature. Defaults to 0.
     */
    public final float tempMin;

    /**
     * The maximum temperature. Defaults to 32.
     */
    public final float tempMax;

    /**
     * Whether the user wants to have alerts on temperature
     */
    public final boolean tempAlert;

    /**
     * The temperature calibration offset to apply to the sensor reading.
     */
    public final float tempCalibration;

    /**
     * The time between alerts. Defaults to 30.
     */
    public final int alertFrequency;

    /**
     * Stores every value as given; only name is null-checked, and nothing ties a minimum to its
     * maximum.
     */
    public SensorSettings(String name, float humidityMin, float humidityMax, boolean humidityAlert, float humidityCalibration, float tempMin, float tempMax, boolean tempAlert, float tempCalibration, int alertFrequency) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.humidityMin = humidityMin;
        this.humidityMax = humidityMax;
        this.humidityAlert = humidityAlert;
        this.humidityCalibration = humidityCalibration;
        this.tempMin = tempMin;
        this.tempMax = tempMax;
        this.tempAlert = tempAlert;
        this.tempCalibration = tempCalibration;
        this.alertFrequency = alertFrequency;
    }

    /**
     * Uses the default for each value whose bit is set in defaultsMask; both calibrations are 0 and the alert
     * frequency is 30.
     */
    public SensorSettings(String name, float humidityMin, float humidityMax, boolean humidityAlert, float tempMin, float tempMax, boolean tempAlert, int defaultsMask) {
        // Bits 1, 16 and 256 have no effect here, because name and both calibrations are never
        // replaced by defaults. For example, mask 102 (2+4+32+64) sets humidity to 15 through 80
        // and temperature to 0 through 32, and keeps the passed alert flags.
        this(name, (defaultsMask & 2) != 0 ? 15.0F : humidityMin, (defaultsMask & 4) != 0 ? 80.0F : humidityMax,
                (defaultsMask & 8) != 0 ? true : humidityAlert, 0.0F, (defaultsMask & 32) != 0 ? 0.0F : tempMin,
                (defaultsMask & 64) != 0 ? 32.0F : tempMax, (defaultsMask & 128) != 0 ? true : tempAlert, 0.0F, 30);
    }

    /**
     * Copies the settings, keeping the source's value for each value whose bit is set in keepMask. The alert
     * frequency is always kept.
     */
    public static SensorSettings copy(SensorSettings source, String name, float humidityMin, float humidityMax, boolean humidityAlert, float humidityCalibration, float tempMin, float tempMax, boolean tempAlert, float tempCalibration, int keepMask) {
        // Each set bit replaces the matching argument with the source's value. For example,
        // keepMask 273 (1+16+256) keeps the source name and both calibrations and takes the limits
        // and alert flags from the arguments, while 511 reproduces the source.
        if ((keepMask & 1) != 0) {
            name = source.name;
        }

        if ((keepMask & 2) != 0) {
            humidityMin = source.humidityMin;
        }

        if ((keepMask & 4) != 0) {
            humidityMax = source.humidityMax;
        }

        if ((keepMask & 8) != 0) {
            humidityAlert = source.humidityAlert;
        }

        if ((keepMask & 16) != 0) {
            humidityCalibration = source.humidityCalibration;
        }

        if ((keepMask & 32) != 0) {
            tempMin = source.tempMin;
        }

        if ((keepMask & 64) != 0) {
            tempMax = source.tempMax;
        }

        if ((keepMask & 128) != 0) {
            tempAlert = source.tempAlert;
        }

        if ((keepMask & 256) != 0) {
            tempCalibration = source.tempCalibration;
        }

        // There is no alertFrequency parameter, so a different frequency can only be set through
        // the full constructor.
        int alertFrequency = source.alertFrequency;
        // The null check runs after masking, so a null name argument passes when bit 1 is set; the
        // source's name was already checked by its own constructor.
        Intrinsics.checkNotNullParameter(name, "name");
        return new SensorSettings(name, humidityMin, humidityMax, humidityAlert, humidityCalibration, tempMin, tempMax, tempAlert, tempCalibration, alertFrequency);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SensorSettings)) {
            return false;
        }
        SensorSettings other = (SensorSettings) o;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        // Float.compare, unlike ==, treats NaN as equal to itself and tells 0.0f apart from -0.0f.
        if (Float.compare(humidityMin, other.humidityMin) != 0) {
            return false;
        }
        if (Float.compare(humidityMax, other.humidityMax) != 0) {
            return false;
        }
        if (humidityAlert != other.humidityAlert) {
            return false;
        }
        if (Float.compare(humidityCalibration, other.humidityCalibration) != 0) {
            return false;
        }
        if (Float.compare(tempMin, other.tempMin) != 0) {
            return false;
        }
        if (Float.compare(tempMax, other.tempMax) != 0) {
            return false;
        }
        if (tempAlert != other.tempAlert) {
            return false;
        }
        if (Float.compare(tempCalibration, other.tempCalibration) != 0) {
            return false;
        }
        return alertFrequency == other.alertFrequency;
    }

    @Override
    public final int hashCode() {
        // Mixes all ten fields in the same order that equals compares them; when adding a field,
        // update both methods together.
        int result = this.name.hashCode() * 31;
        result = HashSteps.hashFloat(humidityMin, result, 31);
        result = HashSteps.hashBoolean(HashSteps.hashFloat(this.humidityMax, result, 31), 31, humidityAlert);
        result = HashSteps.hashFloat(humidityCalibration, result, 31);
        result = HashSteps.hashFloat(tempMin, result, 31);
        result = HashSteps.hashBoolean(HashSteps.hashFloat(tempMax, result, 31), 31, tempAlert);
        result = HashSteps.hashFloat(this.tempCalibration, result, 31);
        return Integer.hashCode(alertFrequency) + result;
    }

    @Override
    public final String toString() {
        return "SensorSettings(name=" + name + ", humidityMin=" + humidityMin + ", humidityMax=" + humidityMax
                + ", humidityAlert=" + humidityAlert + ", humidityCalibration=" + humidityCalibration + ", tempMin="
                + tempMin + ", tempMax=" + tempMax + ", tempAlert=" + tempAlert + ", tempCalibration="
                + tempCalibration + ", alertFrequency=" + alertFrequency + ")";
    }
}
