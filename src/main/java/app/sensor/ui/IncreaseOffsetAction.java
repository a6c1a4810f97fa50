/*
 * Click handler that adjusts calibration by the stored step, calling onCalibrationAdjust with TRUE
 * as the first argument.
 */
package app.sensor.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IncreaseOffsetAction implements Function0 {
    public final int variant;
    public final SensorSettingsCallbacks callbacks;
    public final float step;

    public IncreaseOffsetAction(SensorSettingsCallbacks callbacks, float step, int variant) {
        this.variant = variant;
        this.callbacks = callbacks;
        this.step = step;
    }

    @Override
    public final Object invoke() {
        // Variant 0 sends step and any other variant sends its negation; with a step of 0.5, that
        // is 0.5 or -0.5.
        switch (variant) {
            case 0:
                {
                    this.callbacks.onCalibrationAdjust.invoke(Boolean.TRUE, Float.valueOf(this.step));
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.callbacks.onCalibrationAdjust.invoke(Boolean.TRUE, Float.valueOf(-this.step));
                    return Unit.INSTANCE;
                }
        }
    }
}
