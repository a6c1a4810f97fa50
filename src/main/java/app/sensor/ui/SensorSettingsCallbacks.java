/*
 * Holds the eight callbacks the sensor settings screen invokes, grouped so composables can compare
 * them as one input. Equality covers all eight fields, so two instances built from the same
 * callback objects are equal. That lets the composer keep remembered values, such as the toggle
 * lambda in AlertSettingsItem, instead of rebuilding them.
 */
package app.sensor.ui;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SensorSettingsCallbacks {
    public final Function0 onBack;
    public final Function1 onNameChanged;
    public final Function1 onToggleAlert;
    public final Function3 onTempChange;
    public final Function3 onHumidityChange;
    /**
     * Takes a Boolean and a Float; the offset actions pass TRUE or FALSE with a signed step.
     */
    public final Function2 onCalibrationAdjust;
    public final Function0 onEraseHistory;
    public final Function0 onDeleteSensor;

    /**
     * hashCode calls each field directly, so callers pass non-null callbacks.
     */
    public SensorSettingsCallbacks(Function0 onBack, Function1 onNameChanged, Function1 onToggleAlert,
            Function3 onTempChange, Function3 onHumidityChange, Function2 onCalibrationAdjust,
            Function0 onEraseHistory, Function0 onDeleteSensor) {
        this.onBack = onBack;
        this.onNameChanged = onNameChanged;
        this.onToggleAlert = onToggleAlert;
        this.onTempChange = onTempChange;
        this.onHumidityChange = onHumidityChange;
        this.onCalibrationAdjust = onCalibrationAdjust;
        this.onEraseHistory = onEraseHistory;
        this.onDeleteSensor = onDeleteSensor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SensorSettingsCallbacks)) {
            return false;
        }
        SensorSettingsCallbacks other = (SensorSettingsCallbacks) o;
        // Compares each field with Objects.equals, which treats two nulls as equal; the first
        // mismatch returns false.
        if (!Objects.equals(onBack, other.onBack)) {
            return false;
        }
        if (!Objects.equals(onNameChanged, other.onNameChanged)) {
            return false;
        }
        if (!Objects.equals(onToggleAlert, other.onToggleAlert)) {
            return false;
        }
        if (!Objects.equals(onTempChange, other.onTempChange)) {
            return false;
        }
        if (!Objects.equals(onHumidityChange, other.onHumidityChange)) {
            return false;
        }
        if (!Objects.equals(onCalibrationAdjust, other.onCalibrationAdjust)) {
            return false;
        }
        if (!Objects.equals(onEraseHistory, other.onEraseHistory)) {
            return false;
        }
        if (!Objects.equals(onDeleteSensor, other.onDeleteSensor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes left to right with multiplier 31. Example: if onBack hashes to 1
        // and onNameChanged to 2, the result after two steps is (2 + 31) * 31 = 1023; int overflow
        // simply wraps.
        int result = onBack.hashCode() * 31;
        result = (onNameChanged.hashCode() + result) * 31;
        result = (onToggleAlert.hashCode() + result) * 31;
        result = (onTempChange.hashCode() + result) * 31;
        result = (onHumidityChange.hashCode() + result) * 31;
        result = (onCalibrationAdjust.hashCode() + result) * 31;
        result = (onEraseHistory.hashCode() + result) * 31;
        return onDeleteSensor.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order, using each callback's own toString.
        return "SensorSettingsCallbacks(onBack=" + onBack + ", onNameChanged=" + onNameChanged + ", onToggleAlert="
                + onToggleAlert + ", onTempChange=" + onTempChange + ", onHumidityChange=" + onHumidityChange
                + ", onCalibrationAdjust=" + onCalibrationAdjust + ", onEraseHistory=" + onEraseHistory
                + ", onDeleteSensor=" + onDeleteSensor + ")";
    }
}
