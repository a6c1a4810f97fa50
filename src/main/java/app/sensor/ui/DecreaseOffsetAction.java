/*
 * Click handler that nudges a sensor's calibration through onCalibrationAdjust, passing FALSE as
 * the first argument and a fixed 0.1 step.
 */
package app.sensor.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DecreaseOffsetAction implements Function0 {
    public final int variant;
    public final SensorSettingsCallbacks callbacks;

    public DecreaseOffsetAction(SensorSettingsCallbacks sensorSettingsCallbacks, int variant) {
        this.variant = variant;
        this.callbacks = sensorSettingsCallbacks;
    }

    @Override
    public final Object invoke() {
        // Variant 0 sends +0.1 and any other variant sends -0.1; unlike IncreaseOffsetAction, the
        // step is fixed rather than stored.
        switch (variant) {
            case 0:
                {
                    this.callbacks.onCalibrationAdjust.invoke(Boolean.FALSE, Float.valueOf(0.1f));
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.callbacks.onCalibrationAdjust.invoke(Boolean.FALSE, Float.valueOf(-0.1f));
                    return Unit.INSTANCE;
                }
        }
    }
}
