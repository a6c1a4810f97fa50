package app.sensors.ui;

import sensor.Sensor;

import app.ble.RssiEvent;

import Y.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * This defers a SensorDetails call. The changed argument is not stored, and a fresh changed value
 * is computed from 1 when invoked.
 */
public final class PressLambda implements Function2 {
    public final Sensor style;
    public final RssiEvent theme;
    public final long duration;
    public final Function0 onStart;
    public final Function0 onEnd;

    public PressLambda(Sensor sensor,RssiEvent theme, long duration, Function0 onStart, Function0 onEnd, int changed) {
        this.style = sensor;
        this.theme = theme;
        this.duration = duration;
        this.onStart = onStart;
        this.onEnd = onEnd;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        r_2 $composer = (r_2) p0;
        ((Number) p1).intValue();
        int $changed = Y.b_2.x(1);
        Function0 function0 = this.onEnd;
        SensorScreenKt.SensorDetails(this.style, this.theme, this.duration, this.onStart, function0, $composer, $changed);
        return Unit.INSTANCE;
    }
}
