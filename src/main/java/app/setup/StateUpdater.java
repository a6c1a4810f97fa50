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

    public StateUpdater(MutableState z_2Var, int i) {
        this.kind = i;
        this.state = z_2Var;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                Threshold threshold;
                Integer num = (Integer) obj;
                Integer num2 = (Integer) obj2;
                Boolean bool = (Boolean) obj3;
                Threshold threshold2 = (Threshold) state.getValue();
                // The unit of the current value is kept, so editing never switches between Celsius
                // and Fahrenheit.
                if (threshold2 instanceof TempCelsiusThreshold) {
                    TempCelsiusThreshold temp = (TempCelsiusThreshold) threshold2;
                    int i = num != null ? num.intValue() : temp.below;
                    int i2 = num2 != null ? num2.intValue() : temp.above;
                    boolean z = bool != null ? bool.booleanValue() : temp.notify;
                    temp.getClass();
                    threshold = new TempCelsiusThreshold(i, i2, z);
                } else if (threshold2 instanceof TempFahrenheitThreshold) {
                    TempFahrenheitThreshold temp2 = (TempFahrenheitThreshold) threshold2;
                    int i3 = num != null ? num.intValue() : temp2.below;
                    int i4 = num2 != null ? num2.intValue() : temp2.above;
                    boolean z2 = bool != null ? bool.booleanValue() : temp2.notify;
                    temp2.getClass();
                    threshold = new TempFahrenheitThreshold(i3, i4, z2);
                } else {
                    // Any other threshold type is written back unchanged, and the edits are
                    // dropped.
                    threshold = threshold2;
                }
                state.setValue(threshold);
                return Unit.INSTANCE;
            default:
                Integer num3 = (Integer) obj;
                Integer num4 = (Integer) obj2;
                Boolean bool2 = (Boolean) obj3;
                HumidityThreshold humidityThreshold = (HumidityThreshold) state.getValue();
                // For example arguments (null, 70, null) change only the upper limit, to 70.
                int i5 = num3 != null ? num3.intValue() : ((HumidityThreshold) state.getValue()).below;
                int i6 = num4 != null ? num4.intValue() : ((HumidityThreshold) state.getValue()).above;
                boolean z3 = bool2 != null ? bool2.booleanValue() : ((HumidityThreshold) state.getValue()).notify;
                humidityThreshold.getClass();
                state.setValue(new HumidityThreshold(i5, i6, z3));
                return Unit.INSTANCE;
        }
    }
}
