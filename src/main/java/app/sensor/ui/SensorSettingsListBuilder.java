/*
 * Fills the lazy column of the sensor settings screen with four items in order: the name field,
 * the alert settings section, the calibration section and a final item built from the sensor and
 * showDialog. Each item is a composable lambda that captures values held here, so every item reads
 * the same settings, callbacks and dialog opener. The order of the item calls is the on-screen
 * order.
 */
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

public final class SensorSettingsListBuilder implements Function1 {
    public final SensorSettings settings;
    public final SensorSettingsCallbacks callbacks;
    public final FocusManager focus;
    public final Threshold temperature;
    public final HumidityThreshold humidity;
    public final MeasureKind selected;
    public final Function1 showDialog;
    public final Sensor sensor;
    public final SettingsState appSettings;
    public final float step;

    public SensorSettingsListBuilder(SensorSettings settings, SensorSettingsCallbacks callbacks,
            FocusManager focus, Threshold temperature, HumidityThreshold humidity, MeasureKind selected,
            Function1 showDialog, Sensor sensor, SettingsState appSettings, float step) {
        this.settings = settings;
        this.callbacks = callbacks;
        this.focus = focus;
        this.temperature = temperature;
        this.humidity = humidity;
        this.selected = selected;
        this.showDialog = showDialog;
        this.sensor = sensor;
        this.appSettings = appSettings;
        this.step = step;
    }

    @Override
    public final Object invoke(Object o) {
        LazyListScope lazyColumn = (LazyListScope) o;
        // A null key and content type leave items identified by position, so inserting an item
        // above shifts the identity of those below it.
        lazyColumn.item(null, null, (Function3) Converters.nameItem(this.settings, this.callbacks, this.focus));
        // composableLambdaInstance wraps a plain function as a composable item body under a fixed
        // group key; a new instance is made on every call to invoke.
        lazyColumn.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(2049435500, true,
                new AlertSettingsItem(this.temperature, this.humidity, this.selected, this.callbacks,
                        this.showDialog)));

        lazyColumn.item(null, null,
            (Function3) ComposableLambdaKt.composableLambdaInstance(
                803527563, true, new CalibrationItemContent(
                    this.sensor,
                    this.settings,
                    this.appSettings,
                    this.callbacks,
                    this.step,
                    this.showDialog)));

        // Receives the sensor and showDialog, as the calibration item does.
        lazyColumn.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-442380374, true,
                new ComposableContentLambda(6, this.sensor, this.showDialog)));

        return Unit.INSTANCE;
    }
}
