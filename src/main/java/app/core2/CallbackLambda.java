package app.core2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sensors.ui.SensorScreenKt;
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
     * Types 0 and 1 (library restarts) stand in CallbackLambdaLibrary.java.txt; any other type
     * renders the sensor's humidity indicator. The target is cast to the type each branch expects,
     * so a mismatched target fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.type) {
            default:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    SensorScreenKt.HumidityIndicator((Sensor) target, enabled, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
