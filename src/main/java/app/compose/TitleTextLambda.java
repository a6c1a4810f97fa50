/*
 * Restart callback for TitleText. It keeps the text and padding from the last registration, and
 * when the composer invokes it with a Composer and an int, it calls TitleText again. The changed
 * flags it passes are always derived from the fixed value 7, not from the flags of the original
 * call.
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
import kotlin.jvm.functions.Function2;

public final class TitleTextLambda implements Function2 {
    public final String $text;
    /**
     * Holds DefaultPadding if TitleText's body ran before registering this callback, or the
     * caller's padding if the body was skipped.
     */
    public final float $startPadding;

    public TitleTextLambda(String text, float startPadding, int changed) {
        this.$text = text;
        this.$startPadding = startPadding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // 7 sets bit 0, which TitleText's skip test needs clear, and also bit 1. The int argument
        // above is only cast and discarded; a null or non-Number value throws.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(7);
        SectionComposablesKt.TitleText(this.$text, this.$startPadding, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
