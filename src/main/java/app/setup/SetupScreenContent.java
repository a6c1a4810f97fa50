/*
 * Forwards a temperature threshold, a humidity threshold, the measured kind, header and body
 * content, and the edit callbacks to CoroutineAwaits.ThresholdsScreen on every invoke, without a
 * skip test.
 */
package app.setup;

import awaits.CoroutineAwaits;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.thresholds.HumidityThreshold;
import app.thresholds.Threshold;

public final class SetupScreenContent implements Function2 {
    /**
     * Holds the Threshold argument, which ThresholdsScreen receives first, before the
     * HumidityThreshold in config.
     */
    public final Threshold settings;
    public final HumidityThreshold config;
    public final MeasureKind unit;
    public final Function3 header;
    public final Function3 body;
    public final Function1 onSettingsChange;
    public final Function0 onStartEdit;
    public final Function0 onEndEdit;

    /**
     * The trailing int is not stored; the first Function0 becomes onStartEdit and the second
     * onEndEdit.
     */
    public SetupScreenContent(Threshold threshold, HumidityThreshold humidityThreshold, MeasureKind measureKind, Function3 function3, Function3 function32, Function1 function1, Function0 function0, Function0 function02, int i) {
        this.settings = threshold;
        this.config = humidityThreshold;
        this.unit = measureKind;
        this.header = function3;
        this.body = function32;
        this.onSettingsChange = function1;
        this.onStartEdit = function0;
        this.onEndEdit = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only unboxed, and both casts throw if the caller passes other
        // types.
        Y.r_2 composer = (Y.r_2) obj;
        ((Integer) obj2).intValue();
        int x = Y.b_2.x(224257);
        Function0 function0 = this.onStartEdit;
        Function0 function02 = this.onEndEdit;
        CoroutineAwaits.ThresholdsScreen(settings, config, unit, header, body, onSettingsChange, function0, function02, composer, x);
        return Unit.INSTANCE;
    }
}
