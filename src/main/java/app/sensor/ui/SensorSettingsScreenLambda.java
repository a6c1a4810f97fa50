/*
 * Captures all inputs of Converters.SensorSettingsScreen, so the screen can be composed again
 * later from exactly these values. The inputs run from the sensor and its settings to the dialog
 * and history state, the focus manager, the step and the callbacks. invoke takes the Composer as
 * its first argument and ignores the second. It passes a changed mask that updateChangedFlags
 * derives from a fixed value.
 */
package app.sensor.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sensor.Sensor;
import sensor.SensorSettings;

import app.settings.SettingsState;

import app.thresholds.HumidityThreshold;
import app.thresholds.Threshold;
import app.setup.MeasureKind;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusManager;

import screens.Converters;

public final class SensorSettingsScreenLambda implements Function2 {
    public final Sensor sensor;
    public final SensorSettings settings;
    public final SettingsState appSettings;
    public final Threshold temperature;
    public final HumidityThreshold humidity;
    public final MeasureKind selected;
    /**
     * Current history operation, forwarded to the screen unchanged.
     */
    public final HistoryAction historyAction;
    public final SensorDialogType dialogType;
    public final Function1 showDialog;
    public final FocusManager focus;
    /**
     * Step value passed through to the screen unchanged.
     */
    public final float step;
    public final SensorSettingsCallbacks callbacks;

    public SensorSettingsScreenLambda(Sensor sensor, SensorSettings settings, SettingsState appSettings,
            Threshold temperature, HumidityThreshold humidity, MeasureKind selected, HistoryAction historyAction,
            SensorDialogType dialogType, Function1 showDialog, FocusManager focus, float step,
            SensorSettingsCallbacks callbacks, int flags) {
        this.sensor = sensor;
        this.settings = settings;
        this.appSettings = appSettings;
        this.temperature = temperature;
        this.humidity = humidity;
        this.selected = selected;
        this.historyAction = historyAction;
        this.dialogType = dialogType;
        this.showDialog = showDialog;
        this.focus = focus;
        this.step = step;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The mask is fixed, and the constructor's flags argument is not kept, so flags from the
        // caller never reach the screen.
        int changed = RecomposeScopeImplKt.updateChangedFlags(100663297);
        SensorSettingsCallbacks callbacks = this.callbacks;
        Converters.SensorSettingsScreen(sensor, settings, appSettings, temperature, humidity, selected,
                historyAction, dialogType, showDialog, focus, step, callbacks, composer, changed);
        return Unit.INSTANCE;
    }
}
