/*
 * Row-scoped composable content that draws one string in a fixed tint with the displayMedium
 * typography. The generic three-argument invoke unboxes the runtime's arguments and hands them to
 * the typed invoke, which either skips or emits the text.
 */
package app.ui.nav;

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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;





import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.theme.Typography;


public final class ButtonLabel implements Function3 {
    public final String $text;
    /**
     * Packed colour value handed to the text shim unchanged on every composition.
     */
    public final long $tint;

    /**
     * The arguments arrive as (tint, text), the reverse of the field order, so callers must pass
     * the colour first.
     */
    public ButtonLabel(long tint, String text) {
        this.$text = text;
        this.$tint = tint;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The row scope is only checked for null; the text gets no row-specific modifier from it.
     */
    public final void invoke(RowScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$Button");
        // When changed & 17 equals 16 and the composer may skip, the previous output is kept
        // through skipToGroupEnd. For example, changed 16 with skipping allowed skips, while
        // changed 17 always emits the text again.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextStyle style = Typography.displayMedium;
            // The modifier is null and 0 is the change mask given to the text call, so the text is
            // laid out with the shim's defaults.
            ComposeShims.text(this.$text, null, this.$tint, style, composer, 0);
        }
    }
}
