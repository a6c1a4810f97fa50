/*
 * Restart callback for TitledSection. The constructor stores every argument of one call, and
 * invoke replays that call on the given Composer with those values. It passes the stored defaults
 * mask unchanged and the stored changed mask after adjustment. If the body ran, the stored values
 * may already be resolved defaults. Because the defaults mask is the same, a rerun resolves them
 * to the same values again: null click, EmptyContent and unselected.
 */
package app.compose;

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


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TitledSectionLambda implements Function2 {
    public final String $title;
    /**
     * Null when onClick was defaulted and the body ran; TitledSection then adds no click modifier.
     */
    public final Function0 $onClick;
    /**
     * Equals ComposableConstantsKt.EmptyContent when the content was defaulted and the body ran.
     */
    public final Function3 $content;
    public final float $startPadding;
    public final float $endPadding;
    public final boolean $selected;
    /**
     * The caller's original changed mask, not the dirty mask TitledSection computed. invoke
     * derives the rerun's flags from it.
     */
    public final int $$changed;
    /**
     * The original defaults mask, passed back unchanged so the same parameters are replaced on
     * every rerun.
     */
    public final int $$default;

    public TitledSectionLambda(String title, Function0 onClick, Function3 content, float startPadding, float endPadding,
            boolean selected, int changed, int defaults) {
        this.$title = title;
        this.$onClick = onClick;
        this.$content = content;
        this.$startPadding = startPadding;
        this.$endPadding = endPadding;
        this.$selected = selected;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is set before updateChangedFlags, so the rerun is always treated as a forced
        // recomposition.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        boolean selected = this.$selected;
        int defaults = this.$$default;
        SectionComposablesKt.TitledSection(this.$title, this.$onClick, this.$content, this.$startPadding,
                this.$endPadding, selected, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
