/*
 * Packs the arguments of one of two composables so they can be invoked later through a single
 * Function2 that takes a Composer and an int. The constructor sets the variant, and the variant
 * decides which call invoke makes: variant 0 renders SensorScreenKt.SensorList and variant 1
 * renders ChartViewKt.SensorChart. Both shapes share the six Object fields, so each field holds a
 * different argument depending on the variant.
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

import app.chart.ChartConfig;

import chartmodel.ChartData;

import app.chartview.ChartViewKt;

import app.sensor3.SensorViewModel;


import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredLambda implements Function2 {
    /**
     * 0 for the sensor-list constructor and 1 for the chart constructor; invoke treats any value
     * other than 0 as the chart case.
     */
    public final int variant;
    public final Object source;
    public final Object modifier;
    public final Object label;
    public final Object colors;
    public final Object style;
    public final boolean enabled;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each cast must match the types stored by the constructor that set this variant, or
        // invoke throws ClassCastException; the incoming int is read as a Number but not used, and
        // updateChangedFlags(1) supplies the flags instead.
        switch (this.variant) {
            case 0:
                Composer $composer = (Composer) p0;
                ((Number) p1).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // In variant 0 the fields hold, in order, the sensor list, the RSSI event map, the
                // click callback, the battery-and-signal callback, the button callback and the
                // celsius flag.
                SensorScreenKt.SensorList((List) this.source, (Map) this.modifier, (Function1) this.label, (Function0) this.colors, (Function0) this.style, this.enabled, $composer, $changed);
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) p0;
                ((Number) p1).intValue();
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // In variant 1, colors holds the ChartData, style holds the SensorViewModel and
                // enabled carries the loading flag; enabled is passed before style to match
                // SensorChart's parameter order.
                ChartViewKt.SensorChart((ChartConfig) this.source, (Modifier) this.modifier, (String) this.label, (ChartData) this.colors, this.enabled, (SensorViewModel) this.style, $composer2, $changed2);
                return Unit.INSTANCE;
        }
    }

    public DeferredLambda(List list, Map rssiEvents, Function1 onSensorClick, Function0 showBatteryAndSignalInfo, Function0 showButtonInfo, boolean celsius, int changed) {
        this.variant = 0;
        this.source = list;
        this.modifier = rssiEvents;
        this.label = onSensorClick;
        this.colors = showBatteryAndSignalInfo;
        this.style = showButtonInfo;
        this.enabled = celsius;
    }

    public DeferredLambda(ChartConfig config, Modifier modifier, String message, ChartData data, boolean isLoading, SensorViewModel viewModel, int changed) {
        this.variant = 1;
        this.source = config;
        this.modifier = modifier;
        this.label = message;
        this.colors = data;
        this.enabled = isLoading;
        this.style = viewModel;
    }
}
