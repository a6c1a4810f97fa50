/*
 * Immutable pair of float bounds with value equality, used as the limits and alerts ranges of
 * IndicatorConfig. Nothing checks that min is at most max, so an inverted pair is stored as given.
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

public final class MinMax {

    public final float min;
    public final float max;

    public MinMax(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MinMax)) {
            return false;
        }
        var otherMinMax = (MinMax) obj;
        // Compares with Float.compare rather than ==, so MinMax(NaN, 1) equals another MinMax(NaN,
        // 1), while MinMax(0.0f, 1) and MinMax(-0.0f, 1) are unequal.
        if (Float.compare(this.min, otherMinMax.min) != 0) {
            return false;
        }
        return Float.compare(this.max, otherMinMax.max) == 0;
    }

    public final int hashCode() {
        // Computed as 31 * hash(min) + hash(max). Float.hashCode uses the same bit pattern that
        // Float.compare's equality relies on, so equal pairs always hash alike. The order matters:
        // (1, 2) and (2, 1) hash differently.
        return Float.hashCode(this.max) + ((Float.hashCode(this.min)) * 31);
    }

    public final String toString() {
        // Prints the raw float text, for example MinMax(min=0.0, max=100.0).
        return "MinMax(min=" + this.min + ", max=" + this.max + ")";
    }

}
