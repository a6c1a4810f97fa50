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

/**
 * Captured arguments for recomposing the settings screen; invoke replays them into
 * SensorSettingsScreen with a fixed changed mask.
 */
public final class SensorSettingsScreenLambda implements Function2 {
    public final Sensor settingsState;
    public final SensorSettings sensorState;
    public final SettingsState alertSettings;
    public final Threshold unitState;
    public final HumidityThreshold sensorInfo;
    public final MeasureKind sensorLoad;
    public final HistoryAction historyAction;
    public final SensorDialogType dialogType;
    public final Function1 onUnitChange;
    public final FocusManager pointerHandler;
    public final float scrollOffset;
    public final SensorSettingsCallbacks callbacks;

    /**
     * The flags argument is accepted but not stored or used.
     */
    public SensorSettingsScreenLambda(Sensor settingsState, SensorSettings sensorState, SettingsState alertSettings,
            Threshold unitState, HumidityThreshold sensorInfo, MeasureKind sensorLoad, HistoryAction historyAction,
            SensorDialogType dialogType, Function1 onUnitChange, FocusManager pointerHandler, float scrollOffset,
            SensorSettingsCallbacks callbacks, int flags) {
        this.settingsState = settingsState;
        this.sensorState = sensorState;
        this.alertSettings = alertSettings;
        this.unitState = unitState;
        this.sensorInfo = sensorInfo;
        this.sensorLoad = sensorLoad;
        this.historyAction = historyAction;
        this.dialogType = dialogType;
        this.onUnitChange = onUnitChange;
        this.pointerHandler = pointerHandler;
        this.scrollOffset = scrollOffset;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // A constant mask is passed rather than the caller's o1, so every replay rebuilds the
        // changed flags from the same base value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(100663297);
        SensorSettingsCallbacks callbacks = this.callbacks;
        Converters.SensorSettingsScreen(settingsState, sensorState, alertSettings, unitState, sensorInfo, sensorLoad,
                historyAction, dialogType, onUnitChange, pointerHandler, scrollOffset, callbacks, composer, changed);
        return Unit.INSTANCE;
    }
}
