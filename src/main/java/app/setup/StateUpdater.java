/*
 * Three-argument callback that edits a threshold held in a UI state: kind 0 edits a temperature
 * threshold and any other kind a humidity threshold. Each argument is nullable, and a null leaves
 * that field as it was, so a caller can change one field at a time.
 */
package app.setup;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.thresholds.HumidityThreshold;
import app.thresholds.TempCelsiusThreshold;
import app.thresholds.TempFahrenheitThreshold;
import app.thresholds.Threshold;

public final class StateUpdater implements Function3 {
    public final int kind;
    public final MutableState state;

    public StateUpdater(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                Threshold threshold;
                Integer tempBelow = (Integer) obj;
                Integer tempAbove = (Integer) obj2;
                Boolean tempNotify = (Boolean) obj3;
                // The state must hold a Threshold here or the cast throws, and the new value keeps
                // the same Celsius or Fahrenheit class.
                Threshold current = (Threshold) state.getValue();
                if (current instanceof TempCelsiusThreshold) {
                    TempCelsiusThreshold temp = (TempCelsiusThreshold) current;
                    // For example, current (5, 30, off) with arguments (null, 35, true) becomes
                    // (5, 35, on).
                    int below = tempBelow != null ? tempBelow.intValue() : temp.below;
                    int above = tempAbove != null ? tempAbove.intValue() : temp.above;
                    boolean notify = tempNotify != null ? tempNotify.booleanValue() : temp.notify;
                    temp.getClass();
                    threshold = new TempCelsiusThreshold(below, above, notify);
                } else if (current instanceof TempFahrenheitThreshold) {
                    TempFahrenheitThreshold temp2 = (TempFahrenheitThreshold) current;
                    int below = tempBelow != null ? tempBelow.intValue() : temp2.below;
                    int above = tempAbove != null ? tempAbove.intValue() : temp2.above;
                    boolean notify = tempNotify != null ? tempNotify.booleanValue() : temp2.notify;
                    temp2.getClass();
                    threshold = new TempFahrenheitThreshold(below, above, notify);
                } else {
                    // Any other Threshold type is written back unchanged.
                    threshold = current;
                }
                // A new object is set for the two known classes even when every argument is null.
                state.setValue(threshold);
                return Unit.INSTANCE;
            default:
                Integer humidityBelow = (Integer) obj;
                Integer humidityAbove = (Integer) obj2;
                Boolean humidityNotify = (Boolean) obj3;
                // Here the state must hold a HumidityThreshold, and a null argument keeps that
                // field from the current value.
                HumidityThreshold humidityThreshold = (HumidityThreshold) state.getValue();
                int below = humidityBelow != null ? humidityBelow.intValue() : ((HumidityThreshold) state.getValue()).below;
                int above = humidityAbove != null ? humidityAbove.intValue() : ((HumidityThreshold) state.getValue()).above;
                boolean notify = humidityNotify != null ? humidityNotify.booleanValue() : ((HumidityThreshold) state.getValue()).notify;
                humidityThreshold.getClass();
                // Each call replaces the state with a new HumidityThreshold built from the merged
                // fields.
                state.setValue(new HumidityThreshold(below, above, notify));
                return Unit.INSTANCE;
        }
    }
}
