/*
 * Holds one shared piece of composable content that draws nothing. The static initializer wraps
 * the stateless EmptyContentLambda singleton in a ComposableLambdaImpl once, when the class loads.
 * TitledSection uses this value in place of its content argument when the 4 bit of its defaults
 * mask is set.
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


public abstract class ComposableConstantsKt {
    /**
     * Assigned only in the static block, so it is non-null once the class has initialized, and
     * every read returns the same wrapper instance.
     */
    public static final ComposableLambda EmptyContent;

    static {
        EmptyContentLambda content = EmptyContentLambda.INSTANCE;
        // The int is passed to ComposableLambdaImpl as the lambda's key and false as its tracked
        // flag. The wrapped block keeps no state, so one wrapper can be shared by every caller.
        EmptyContent = new ComposableLambdaImpl(1880898676, false, content);
    }
}
