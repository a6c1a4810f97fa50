package app.sensors.ui;

import sensor.Sensor;

import Y.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The changed argument is dropped, and a fresh changed value is computed from 1 when invoked.
 */
public final class ToggleLambda implements Function2 {
    public final Sensor style;
    public final boolean enabled;
    public final boolean checked;

    public ToggleLambda(Sensor sensor, boolean enabled, boolean checked, int changed) {
        this.style = sensor;
        this.enabled = enabled;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        r_2 $composer = (r_2) p0;
        ((Number) p1).intValue();
        int $changed = Y.b_2.x(1);
        SensorScreenKt.TemperatureIndicator(this.style, this.enabled, this.checked, $composer, $changed);
        return Unit.INSTANCE;
    }
}
