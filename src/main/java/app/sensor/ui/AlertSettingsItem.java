/*
 * Draws the alert settings list entry. It takes the toggle callback from the shared callbacks and
 * wraps an info button that calls showDialog with AlertInfo. It passes both, together with the
 * stored thresholds, to Converters.AlertSettingsSection. The toggle callback is cached in the
 * composer and refreshed only when the callbacks object or the selected measure kind changes.
 */
package app.sensor.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.thresholds.HumidityThreshold;
import app.thresholds.Threshold;
import app.setup.MeasureKind;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;


import androidx.compose.runtime.Composer;

import screens.Converters;

public final class AlertSettingsItem implements Function3 {
    public final Threshold temperature;
    public final HumidityThreshold humidity;
    public final MeasureKind selected;
    public final SensorSettingsCallbacks callbacks;
    public final Function1 showDialog;

    public AlertSettingsItem(Threshold temperature, HumidityThreshold humidity, MeasureKind selected,
            SensorSettingsCallbacks callbacks, Function1 showDialog) {
        this.temperature = temperature;
        this.humidity = humidity;
        this.selected = selected;
        this.callbacks = callbacks;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1232763414);
            SensorSettingsCallbacks callbacks = this.callbacks;
            boolean callbacksChanged = composer.changed(callbacks);
            MeasureKind selected = this.selected;
            // Uses the non-short-circuit | so composer.changed(selected) is always called;
            // skipping it when callbacks changed would shift the composer's remembered slots.
            boolean invalid = callbacksChanged | composer.changed(selected);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = callbacks.onToggleAlert;
                composer.updateRememberedValue(remembered);
            }
            Function1 onToggleAlert = (Function1) remembered;
            composer.endReplaceGroup();

            // Variant 0 of AlertSettingsComposables draws the info button;
            // rememberComposableLambda keeps one lambda instance across recompositions under this
            // key.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(728766027, true,
                    new AlertSettingsComposables(this.showDialog, 0), composer, 54);

            Function3 onHumidityChange = callbacks.onHumidityChange;
            Converters.AlertSettingsSection(
                this.temperature, this.humidity, this.selected, onToggleAlert,
                callbacks.onTempChange,
                onHumidityChange,
                (Function3) content,
                composer, 1572864);
        }
        return Unit.INSTANCE;
    }
}
