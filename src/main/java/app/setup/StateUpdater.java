package app.setup;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.thresholds.HumidityThreshold;
import app.thresholds.TempCelsiusThreshold;
import app.thresholds.TempFahrenheitThreshold;
import app.thresholds.Threshold;

/**
 * Applies partial edits to a threshold state. A null argument keeps the current value. Kind 0
 * handles temperature; other kinds handle humidity.
 */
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
                Integer num = (Integer) obj;
                Integer num2 = (Integer) obj2;
                Boolean bool = (Boolean) obj3;
                Threshold current = (Threshold) state.getValue();
                // The unit of the current value is kept, so editing never switches between Celsius
                // and Fahrenheit.
                if (current instanceof TempCelsiusThreshold) {
                    TempCelsiusThreshold temp = (TempCelsiusThreshold) current;
                    int below = num != null ? num.intValue() : temp.below;
                    int above = num2 != null ? num2.intValue() : temp.above;
                    boolean notify = bool != null ? bool.booleanValue() : temp.notify;
                    temp.getClass();
                    threshold = new TempCelsiusThreshold(below, above, notify);
                } else if (current instanceof TempFahrenheitThreshold) {
                    TempFahrenheitThreshold temp2 = (TempFahrenheitThreshold) current;
                    int below = num != null ? num.intValue() : temp2.below;
                    int above = num2 != null ? num2.intValue() : temp2.above;
                    boolean notify = bool != null ? bool.booleanValue() : temp2.notify;
                    temp2.getClass();
                    threshold = new TempFahrenheitThreshold(below, above, notify);
                } else {
                    // Any other threshold type is written back unchanged, and the edits are
                    // dropped.
                    threshold = current;
                }
                state.setValue(threshold);
                return Unit.INSTANCE;
            default:
                Integer num3 = (Integer) obj;
                Integer num4 = (Integer) obj2;
                Boolean bool2 = (Boolean) obj3;
                HumidityThreshold humidityThreshold = (HumidityThreshold) state.getValue();
                // For example arguments (null, 70, null) change only the upper limit, to 70.
                int below = num3 != null ? num3.intValue() : ((HumidityThreshold) state.getValue()).below;
                int above = num4 != null ? num4.intValue() : ((HumidityThreshold) state.getValue()).above;
                boolean notify = bool2 != null ? bool2.booleanValue() : ((HumidityThreshold) state.getValue()).notify;
                humidityThreshold.getClass();
                state.setValue(new HumidityThreshold(below, above, notify));
                return Unit.INSTANCE;
        }
    }
}
