/*
 * Bundles a reading with its limit and alert ranges, a units label and a button-pressed flag, and
 * decides whether the reading lies outside both ranges. getMinimum and getMaximum reduce the two
 * MinMax pairs to one band, and isOutOfRange tests current against that band. equals, hashCode and
 * toString give the class value semantics over all five fields.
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import app.dispatch.StringFormat;

import format.HashSteps;

public final class IndicatorConfig {

    public final MinMax limits;
    public final MinMax alerts;
    public final float current;
    public final String units;
    public final boolean buttonPressed;

    public IndicatorConfig(MinMax limits, MinMax alerts, float current, String units, boolean buttonPressed) {
        this.limits = limits;
        this.alerts = alerts;
        this.current = current;
        this.units = units;
        this.buttonPressed = buttonPressed;
    }

    /**
     * Returns the smaller of the two max bounds, which is the tighter upper edge; for limits (0,
     * 100) and alerts (10, 80) it gives 80.
     */
    public final float getMinimum() {
        return Math.min(limits.max, alerts.max);
    }

    /**
     * Returns the larger of the two min bounds, which is the tighter lower edge; with the same
     * example it gives 10.
     */
    public final float getMaximum() {
        return Math.max(limits.min, alerts.min);
    }

    /**
     * Both comparisons are strict, so a value equal to a bound counts as in range. With the band
     * 10..80, a current of 5 or 90 is out of range, while 10, 50 or 80 is not. A NaN current is
     * never out of range, because every comparison with NaN is false.
     */
    public final boolean isOutOfRange() {
        return current < getMaximum() || current > getMinimum();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndicatorConfig)) {
            return false;
        }
        IndicatorConfig otherIndicator = (IndicatorConfig) obj;
        if (!Intrinsics.areEqual(this.limits, otherIndicator.limits)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alerts, otherIndicator.alerts)) {
            return false;
        }
        // Unlike ==, Float.compare treats NaN as equal to NaN and treats 0.0f as different from
        // -0.0f.
        if (Float.compare(this.current, otherIndicator.current) != 0) {
            return false;
        }
        return Intrinsics.areEqual(this.units, otherIndicator.units)
                && this.buttonPressed == otherIndicator.buttonPressed;
    }

    public final int hashCode() {
        // Folds in limits, then alerts, then current through HashSteps.hashFloat, then units
        // through StringFormat.combine, and finally adds the flag's hash; limits and alerts must
        // be non-null here, even though equals tolerates null.
        return Boolean.hashCode(this.buttonPressed)
                + StringFormat.combine(
                        HashSteps.hashFloat(
                                this.current, ((this.limits.hashCode() * 31) + this.alerts.hashCode()) * 31, 31),
                        31,
                        this.units);
    }

    public final String toString() {
        return "IndicatorConfig(limits="
                + this.limits
                + ", alerts="
                + this.alerts
                + ", current="
                + this.current
                + ", units="
                + this.units
                + ", buttonPressed="
                + this.buttonPressed
                + ")";
    }
}
