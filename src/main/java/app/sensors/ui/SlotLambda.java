package app.sensors.ui;

import sensor.Sensor;

import app.ble.RssiEvent;

import Y.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * This defers a SensorItem call. The changed argument is not stored.
 */
public final class SlotLambda implements Function2 {
    public final Sensor style;
    public final RssiEvent theme;
    public final float scale;
    public final Function1 formatter;
    public final long duration;
    public final Function0 onStart;
    public final Function0 onEnd;
    public final boolean animated;


    public SlotLambda(Sensor style,RssiEvent theme, float scale, Function1 formatter, long duration, Function0 onStart, Function0 onEnd, boolean animated, int changed) {
        this.style = style;
        this.theme = theme;
        this.scale = scale;
        this.formatter = formatter;
        this.duration = duration;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.animated = animated;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        r_2 $composer = (r_2) p0;
        ((Number) p1).intValue();
        // The incoming int is ignored, and a fresh changed value is computed from 1.
        int $changed = Y.b_2.x(1);
        SensorScreenKt.SensorItem(style,theme, scale, formatter, duration, onStart, onEnd, animated, $composer, $changed);
        return Unit.INSTANCE;
    }
}
