/*
 * Draws one of two fixed reading icons, humidity or thermometer, as a centred image inside a
 * padded box, written directly against the Compose Composer rather than through the Box
 * composable. invoke either skips when the composer reports nothing changed, or opens a reusable
 * layout node, applies its measure policy, composition locals, key hash and modifier, emits the
 * Image as its child and closes the node. The two singletons differ only in variant, which picks
 * the drawable and the content description.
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
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.res.PainterResources_androidKt;






import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReadingIcon implements Function2 {
    /**
     * Variant 0: the humidity drawable, labelled Humidity.
     */
    public static final ReadingIcon humidityIcon = new ReadingIcon(0);
    /**
     * Variant 1: the thermometer drawable, labelled Temp; invoke's default branch also handles any
     * other variant value.
     */
    public static final ReadingIcon temperatureIcon = new ReadingIcon(1);
    public final int variant;

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0: {
                Composer $composer = (Composer) p0;
                int $changed = ((Number) p1).intValue();
                // Skips only when the two low bits equal 2 and the composer allows skipping; for
                // example, flags of 2 give 2 & 3 = 2 and may skip, while 0, 1 or 3 always compose.
                if (($changed & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // fixed-size box holding the icon
                    Modifier modifier = Modifier.Companion;
                    Modifier boxModifier = ComposeShims.padding(
                            ComposeShims.size(modifier, 60), 4);
                    // Uses centre alignment and passes false for propagating minimum constraints,
                    // the same policy a Box with centred content alignment uses.
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    // The key hash, the locals and the materialised modifier are read here and
                    // then written into the node after it is created or reused.
                    int hashCode = $composer.getCompoundKeyHash();
                    CompositionLocalMap locals = $composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier($composer, boxModifier);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // startReusableNode must come before createNode or useNode, and endNode below
                    // closes it; leaving out either call unbalances the composer's group stack.
                    $composer.startReusableNode();
                    // When inserting, a new node is built from the factory; on recomposition the
                    // existing node is reused.
                    if ($composer.getInserting()) {
                        $composer.createNode(factory);
                    } else {
                        $composer.useNode();
                    }
                    ComposeShims.set($composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeShims.set($composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only for a new node or when the remembered value
                    // differs, which avoids a redundant write on ordinary recomposition.
                    if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), hashCode)) {
                        ComposeShims.setCompositeKeyHash(hashCode, $composer, hashCode, setHash);
                    }
                    ComposeShims.set($composer, materialized, ComposeUiNode.Companion.getSetModifier());
                    // The Image is the box's only child: an image of size 35 inside a box of size
                    // 60 with padding 4, centred by the measure policy.
                    ImageKt.Image(PainterResources_androidKt.painterResource(com.altatra.app.R.drawable.humidty, $composer, 0), "Humidity",
                            ComposeShims.size(modifier, 35), null, null, 0.0F, null, $composer, 0, 120);
                    // Closes the node opened by startReusableNode.
                    $composer.endNode();
                }
                return Unit.INSTANCE;
            }
            // Same steps as variant 0, with only the drawable and description changed; any layout
            // edit must be made in both branches to keep the two icons alike.
            default: {
                Composer $composer2 = (Composer) p0;
                int $changed2 = ((Number) p1).intValue();
                if (($changed2 & 3) == 2 && $composer2.getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    // fixed-size box holding the icon
                    Modifier modifier = Modifier.Companion;
                    Modifier boxModifier = ComposeShims.padding(
                            ComposeShims.size(modifier, 60), 4);
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int hashCode = $composer2.getCompoundKeyHash();
                    CompositionLocalMap locals = $composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier($composer2, boxModifier);
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    $composer2.startReusableNode();
                    if ($composer2.getInserting()) {
                        $composer2.createNode(factory);
                    } else {
                        $composer2.useNode();
                    }
                    ComposeShims.set($composer2, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeShims.set($composer2, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), hashCode)) {
                        ComposeShims.setCompositeKeyHash(hashCode, $composer2, hashCode, setHash);
                    }
                    ComposeShims.set($composer2, materialized, ComposeUiNode.Companion.getSetModifier());
                    // Thermometer drawable with the content description Temp.
                    ImageKt.Image(PainterResources_androidKt.painterResource(com.altatra.app.R.drawable.thermometer, $composer2, 0), "Temp",
                            ComposeShims.size(modifier, 35), null, null, 0.0F, null, $composer2, 0, 120);
                    $composer2.endNode();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Variant 0 selects the humidity icon; any other value selects the thermometer.
     */
    public ReadingIcon(int i) {
        this.variant = i;
    }
}
