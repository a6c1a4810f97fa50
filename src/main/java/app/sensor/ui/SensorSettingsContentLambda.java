package app.sensor.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.thresholds.HumidityThreshold;
import app.thresholds.Threshold;
import app.setup.MeasureKind;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import screens.Converters;

/**
 * Captured arguments for recomposing the alert settings section with a fixed changed mask.
 */
public final class SensorSettingsContentLambda implements Function2 {
    public final Threshold sensorInfo;
    public final HumidityThreshold sensorState;
    public final MeasureKind unitState;
    public final Function1 onTempChange;
    public final Function3 onHumidityChange;
    public final Function3 onCalibrationAdjust;
    public final ComposableLambda pageState;

    /**
     * The flags argument is ignored; only the callbacks and state are kept.
     */
    public SensorSettingsContentLambda(Threshold threshold, HumidityThreshold humidityThreshold,
            MeasureKind measureKind, Function1 function1, Function3 function3, Function3 calibrationFunction,
            ComposableLambda composableLambda, int flags) {
        this.sensorInfo = threshold;
        this.sensorState = humidityThreshold;
        this.unitState = measureKind;
        this.onTempChange = function1;
        this.onHumidityChange = function3;
        this.onCalibrationAdjust = calibrationFunction;
        this.pageState = composableLambda;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Constant mask instead of the caller's value, so each replay starts from identical
        // changed flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1572865);
        ComposableLambda pageState = this.pageState;
        Converters.AlertSettingsSection(sensorInfo, sensorState, unitState, onTempChange, onHumidityChange,
                this.onCalibrationAdjust, (Function3) pageState, composer, changed);
        return Unit.INSTANCE;
    }
}
