/*
 * Captures everything SensorScreenKt.SensorItem needs to draw one sensor row, and replays that
 * call when invoked as a (Composer, int) function. The sensor, its RSSI event, a float level, the
 * click callback, the RSSI cutoff, the two info callbacks and the celsius flag are all fixed at
 * construction, so each invocation draws the row from the same values.
 */
package app.sensors.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import app.compose.ComposeShims;
import app.theme.ThemeShims;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function3;

import sensor.Sensor;

import app.ble.RssiEvent;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SlotLambda implements Function2 {
    public final Sensor sensor;
    public final RssiEvent rssiEvent;
    /**
     * Passed to SensorItem in the third position; this class neither reads nor checks it.
     */
    public final float level;
    public final Function1 onSensorClick;
    /**
     * A long that SensorItem receives alongside the RSSI event; the same cutoff type appears in
     * LazyListBuilder and PressLambda.
     */
    public final long rssiCutoff;
    public final Function0 showBatteryAndSignalInfo;
    public final Function0 showButtonInfo;
    public final boolean celsius;


    public SlotLambda(Sensor sensor,RssiEvent rssiEvent, float level, Function1 onSensorClick, long rssiCutoff, Function0 showBatteryAndSignalInfo, Function0 showButtonInfo, boolean celsius, int changed) {
        this.sensor = sensor;
        this.rssiEvent = rssiEvent;
        this.level = level;
        this.onSensorClick = onSensorClick;
        this.rssiCutoff = rssiCutoff;
        this.showBatteryAndSignalInfo = showBatteryAndSignalInfo;
        this.showButtonInfo = showButtonInfo;
        this.celsius = celsius;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Casting p0 to Composer and p1 to Number fails with ClassCastException for other types;
        // the int value itself is ignored.
        Composer $composer = (Composer) p0;
        ((Number) p1).intValue();
        // The flags always come from updateChangedFlags(1), not from p1, so SensorItem sees the
        // same flags on every call.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order must follow SensorItem's parameter list exactly; the two Function0
        // callbacks share a type, so swapping them would still compile.
        SensorScreenKt.SensorItem(sensor,rssiEvent, level, onSensorClick, rssiCutoff, showBatteryAndSignalInfo, showButtonInfo, celsius, $composer, $changed);
        return Unit.INSTANCE;
    }
}
