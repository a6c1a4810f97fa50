/*
 * Captures the arguments of SensorScreenKt.SensorDetails so the details view can be composed on
 * demand through a (Composer, int) function. Each invocation composes SensorDetails again with the
 * sensor, RSSI event, cutoff and two dialog-opening callbacks captured at construction.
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function3;

import sensor.Sensor;

import app.ble.RssiEvent;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PressLambda implements Function2 {
    public final Sensor sensor;
    public final RssiEvent rssiEvent;
    /**
     * A long forwarded to SensorDetails alongside the RSSI event; this class does not read it.
     */
    public final long rssiCutoff;
    /**
     * Both dialog callbacks are handed to SensorDetails as they are; this class never calls them
     * itself.
     */
    public final Function0 openDialog;
    public final Function0 openButtonDialog;

    public PressLambda(Sensor sensor,RssiEvent rssiEvent, long rssiCutoff, Function0 openDialog, Function0 openButtonDialog, int changed) {
        this.sensor = sensor;
        this.rssiEvent = rssiEvent;
        this.rssiCutoff = rssiCutoff;
        this.openDialog = openDialog;
        this.openButtonDialog = openButtonDialog;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 a Number, or the casts throw ClassCastException; p1's value
        // is discarded.
        Composer $composer = (Composer) p0;
        ((Number) p1).intValue();
        // The flags come from updateChangedFlags(1) rather than from p1, so every call passes the
        // same flags to SensorDetails, whatever the caller supplied.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SensorScreenKt.SensorDetails(this.sensor, this.rssiEvent, this.rssiCutoff, this.openDialog, this.openButtonDialog, $composer, $changed);
        // Returns Unit.INSTANCE to satisfy Function2's Object result, since the work done is the
        // composition side effect.
        return Unit.INSTANCE;
    }
}
