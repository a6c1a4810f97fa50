package app.core2;

import app.compose.Composer;
import app.compose.ComposeUtils;
import app.sensors.ui.SensorScreenKt;
import app.text.TextFieldState;
import com.google.android.gms.internal.measurement.W1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import sensor.Sensor;

/**
 * Composable restart callback; {@link #type} selects which composable is re-invoked.
 */
public final class CallbackLambda implements Function2 {
    public final int type;
    public final Object target;
    public final boolean enabled;

    /**
     * The flags argument is not stored.
     */
    public CallbackLambda(Object target, boolean enabled, int flags, int type) {
        this.type = type;
        this.target = target;
        this.enabled = enabled;
    }

    /**
     * This form always selects the type 1 branch of invoke.
     */
    public CallbackLambda(boolean enabled, Function2 target, int flags) {
        this.type = 1;
        this.enabled = enabled;
        this.target = target;
    }

    /**
     * Type 0 renders selection state, type 1 calls W1_2.h, and any other type renders the sensor
     * key dropdown. The target is cast to the type each branch expects, so a mismatched target
     * fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        Composer composer = (Composer) obj;
        switch (type) {
            case 0:
                {
                    // Passing 1 sets the low changed bit for the restarted call.
                    int changed = ComposeUtils.updateChangedFlags(1);
                    TextIndexUtils.renderSelectionState((TextFieldState) target, enabled, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = ComposeUtils.updateChangedFlags(1);
                    W1_2.h(enabled, (Function2) target, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = ComposeUtils.updateChangedFlags(1);
                    SensorScreenKt.KeyActionDropdown((Sensor) target, enabled, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
