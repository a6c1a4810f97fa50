/*
 * Captures every argument of Converters.AlertSettingsSection, so the section can be composed again
 * later with the same values, for example when the composer restarts it. invoke takes the Composer
 * as its first argument and ignores the second. It passes a changed mask that updateChangedFlags
 * derives from a fixed value.
 */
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

public final class SensorSettingsContentLambda implements Function2 {
    public final Threshold temperature;
    public final HumidityThreshold humidity;
    public final MeasureKind selected;
    public final Function1 onSelect;
    public final Function3 onTempChange;
    public final Function3 onHumidityChange;
    /**
     * Passed to the section as its three-argument content slot, the same way AlertSettingsItem
     * passes its info button.
     */
    public final ComposableLambda info;

    public SensorSettingsContentLambda(Threshold temperature, HumidityThreshold humidity,
            MeasureKind selected, Function1 onSelect, Function3 onTempChange, Function3 onHumidityChange,
            ComposableLambda info, int flags) {
        this.temperature = temperature;
        this.humidity = humidity;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onTempChange = onTempChange;
        this.onHumidityChange = onHumidityChange;
        this.info = info;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The mask is fixed, so it does not depend on flags from the caller; the constructor's
        // flags argument is not kept.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1572865);
        ComposableLambda info = this.info;
        Converters.AlertSettingsSection(temperature, humidity, selected, onSelect, onTempChange,
                this.onHumidityChange, (Function3) info, composer, changed);
        return Unit.INSTANCE;
    }
}
