package app.sensor.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.focus.FocusManager;
import app.thresholds.HumidityThreshold;
import app.thresholds.Threshold;
import app.setup.MeasureKind;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import screens.Converters;
import F.ComposableContentLambda;



import sensor.Sensor;
import sensor.SensorSettings;

import app.settings.SettingsState;

/**
 * Builds the settings list items in fixed order: header, alert settings, calibration, then the
 * last section.
 */
public final class SensorSettingsListBuilder implements Function1 {
    public final SensorSettings sensorState;
    public final SensorSettingsCallbacks callbacks;
    public final FocusManager scrollState;
    public final Threshold unitState;
    public final HumidityThreshold sensorInfo;
    public final MeasureKind unitType;
    public final Function1 onUnitChange;
    public final Sensor alertSettings;
    public final SettingsState unitInfo;
    public final float scrollOffset;

    public SensorSettingsListBuilder(SensorSettings sensorState, SensorSettingsCallbacks callbacks,
            FocusManager scrollState, Threshold unitState, HumidityThreshold sensorInfo, MeasureKind unitType,
            Function1 onUnitChange, Sensor alertSettings, SettingsState unitInfo, float scrollOffset) {
        this.sensorState = sensorState;
        this.callbacks = callbacks;
        this.scrollState = scrollState;
        this.unitState = unitState;
        this.sensorInfo = sensorInfo;
        this.unitType = unitType;
        this.onUnitChange = onUnitChange;
        this.alertSettings = alertSettings;
        this.unitInfo = unitInfo;
        this.scrollOffset = scrollOffset;
    }

    @Override
    public final Object invoke(Object o) {
        LazyListScope lazyColumn = (LazyListScope) o;
        // Each item is a ComposableLambda with a constant key; these keys must stay stable across
        // builds or remembered item state resets.
        lazyColumn.item(null, null, (Function3) Converters.nameItem(this.sensorState, this.callbacks, this.scrollState));
        lazyColumn.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(2049435500, true,
                new AlertSettingsItem(this.unitState, this.sensorInfo, this.unitType, this.callbacks,
                        this.onUnitChange)));

        lazyColumn.item(null, null,
            (Function3) ComposableLambdaKt.composableLambdaInstance(
                803527563, true, new CalibrationItemContent(
                    this.alertSettings,
                    this.sensorState,
                    this.unitInfo,
                    this.callbacks,
                    this.scrollOffset,
                    this.onUnitChange)));

        lazyColumn.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-442380374, true,
                new ComposableContentLambda(6, this.alertSettings, this.onUnitChange)));

        return Unit.INSTANCE;
    }
}
