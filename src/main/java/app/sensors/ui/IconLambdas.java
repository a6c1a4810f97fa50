/*
 * Exposes two ready-made composable lambdas, one for the humidity icon and one for the temperature
 * icon, each wrapping a ReadingIcon singleton in Compose's ComposableLambdaImpl. Both are created
 * once when the class is initialised and are held in static final fields, so every caller reuses
 * the same instances across compositions.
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


public abstract class IconLambdas {
    /**
     * The integer is a fixed key for the lambda group and false marks the lambda as untracked;
     * humidityIcon is ReadingIcon's variant 0.
     */
    public static final ComposableLambda humidityIconLambda = new ComposableLambdaImpl(-1194077498, false, ReadingIcon.humidityIcon);
    /**
     * Same wrapping, with its own key, around temperatureIcon, which is ReadingIcon's variant 1
     * and draws the thermometer image.
     */
    public static final ComposableLambda temperatureIconLambda = new ComposableLambdaImpl(1828452117, false, ReadingIcon.temperatureIcon);
}
