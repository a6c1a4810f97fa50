/*
 * Composable two-argument function with two variants, chosen by the variant field. The non-zero
 * variant builds a Material top app bar: it uses a new variant-0 instance with the same config and
 * padding as the title slot, builds the navigation and action slots from the config, picks bar
 * colours from the colour roles and hands all of it to the top app bar shim. Variant 0, reached
 * through that title slot, emits a full-size column centred both ways that holds the config title,
 * padded by navTopPadding and clickable when a title action exists. Both variants emit nothing
 * when the change mask and the composer allow skipping.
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
import kotlin.jvm.functions.Function3;






import actions.ActionLambdas;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;

import androidx.compose.foundation.layout.HorizontalAlignElement;


import core.ContentLambdas;



import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import slots.SlotLambdas;

import app.theme.ColorRoles;
import app.theme.Typography;


public final class TopNavContent implements Function2 {
    // 0 renders the title column, any other value the whole top app bar
    public final int variant;
    public final TopNavConfig $config;
    /**
     * Only variant 0 applies this value, as one of the title's padding amounts; the bar variant
     * only passes it on to the title slot it creates.
     */
    public final float $navTopPadding;

    /**
     * Instances come both from callers and from the bar variant itself, which builds a variant-0
     * instance for its title slot.
     */
    public TopNavContent(TopNavConfig config, float navTopPadding, int variant) {
        this.variant = variant;
        this.$config = config;
        this.$navTopPadding = navTopPadding;
    }

    /**
     * Both branches cast obj to Composer and obj2 to Number, so the runtime must call this with
     * those types; each branch returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Read once for both branches: variant 0 uses its title and titleAction, and the bar
        // variant hands it to the slot lambdas.
        TopNavConfig config = this.$config;
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // When changed & 3 equals 2 and the composer may skip, nothing is emitted. For
                    // example, changed 2 skips, while 0 or 3 composes the column again.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier fillMaxSize = ComposeShims.fillMaxSize();
                        Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.getCenter();
                        Alignment.Horizontal horizontal = Alignment.Companion.getCenterHorizontally();
                        // The column centres its children vertically and horizontally, so the
                        // single title child sits at the centre of the column's full size.
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, horizontal, composer, 54);
                        int compositeKey = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // The node is created when inserting and reused otherwise. The measure
                        // policy, composition locals, key hash (only if new or changed) and
                        // modifier are then applied before any child is emitted.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeShims.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposeShims.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                            ComposeShims.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        ComposeShims.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
                        String title = config.title;
                        composer.startReplaceGroup(-2030653248);
                        // The title modifier starts from a centre horizontal alignment element,
                        // and the padding and the optional clickable are layered on top of it.
                        Modifier titleModifier = ComposeShims.padding(new HorizontalAlignElement(horizontal), 0.0F, 0.0F,
                                this.$navTopPadding, 0.0F, 11);
                        composer.startReplaceGroup(-2030651883);
                        // the title becomes clickable only when a title action is set
                        if (config.titleAction != null) {
                            composer.startReplaceGroup(-1677537038);
                            // The click handler is remembered: a new ActionLambdas for this config
                            // is built only when config differs from the previous composition or
                            // nothing is remembered yet, so an unchanged config reuses the same
                            // handler instance.
                            boolean changed = composer.changed(config);
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == Composer.Companion.getEmpty()) {
                                remembered = new ActionLambdas(25, config);
                                composer.updateRememberedValue(remembered);
                            }
                            Function0 onTitleClick = (Function0) remembered;
                            composer.endReplaceGroup();
                            titleModifier = ComposeShims.clickable(titleModifier, null, onTitleClick, 15);
                        }
                        // These two calls close the two groups opened before the click check. They
                        // must stay balanced with those startReplaceGroup calls.
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                        TextStyle titleStyle = Typography.displayLarge;
                        // The text colour comes from ColorRoles.brandColor here, apart from the
                        // topBarTitle role that the bar variant passes in the bar colours.
                        ComposeShims.text(title, titleModifier, ColorRoles.brandColor, titleStyle, composer, 0);
                        // Closes the column node after the replace groups above are closed, so
                        // groups and node stay properly nested.
                        composer.endNode();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        float navTopPadding = this.$navTopPadding;
                        // The title slot is this same class with variant 0, sharing config and
                        // navTopPadding. Each of the three slots is wrapped by ComposeShims.lambda
                        // under its own fixed integer key.
                        ComposableLambda titleSlot = ComposeShims.lambda(-514186704, new TopNavContent(config, navTopPadding, 0), composer, 0);
                        // The navigation and action slots get the whole config, built with 5 and 6
                        // as their first arguments.
                        ComposableLambda navigationSlot = ComposeShims.lambda(1243440434, new SlotLambdas(5, config), composer, 0);
                        ComposableLambda actionsSlot = ComposeShims.lambda(-1695957413, new ContentLambdas(6, config), composer, 0);
                        long containerColor = ColorRoles.topBarContainer;
                        long titleColor = ColorRoles.topBarTitle;
                        long navigationIconColor = ColorRoles.topBarNavigationIcon;
                        long unspecified = ComposeShims.unspecified();
                        // Each colour that is left unspecified (scrolledContainer and actionIcon
                        // have no own colour) falls back to Material's default bar colour.
                        TopAppBarColors colors = ComposeShims.topAppBarColors(containerColor, unspecified, navigationIconColor, titleColor, unspecified, composer, 0);
                        // modifier, window insets and scroll behaviour take their defaults
                        ComposeShims.topAppBar((Function2) titleSlot, (Function2) navigationSlot, (Function3) actionsSlot, colors, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
