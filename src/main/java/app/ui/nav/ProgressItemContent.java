/*
 * Column-scoped content that emits one layout node: a full-size column on the primaryContainer
 * background, centred horizontally, that stacks a step indicator, a header title from a string
 * resource, an optional title icon and then the caller's content, separated by spacers of 16, 8
 * and 6. The typed invoke either skips the whole body or runs the node steps in a fixed order:
 * start a reusable node, create or reuse it, apply the measure policy, the composition locals, the
 * key hash and the modifier, emit the children, then end the node.
 */
package app.ui.nav;

import kotlin.Pair;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;

import app.compose.ComposeShims;
import app.theme.ThemeShims;
import app.ui.compose.SupportShims;

import components.NavComponents;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import progress.ProgressIndicators;


import app.theme.ColorRoles;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressItemContent implements Function3 {
    public final ComposableLambda $content;
    /**
     * Null means no title icon is drawn; the replace group around the icon is entered either way.
     */
    public final Integer $iconId;
    public final int $labelId;
    public final Pair $progress;

    public ProgressItemContent(Pair progress, int labelId, Integer iconId, ComposableLambda content) {
        this.$progress = progress;
        this.$labelId = labelId;
        this.$iconId = iconId;
        this.$content = content;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ColumnScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        // When changed & 17 equals 16 and skipping is allowed, the method returns without emitting
        // anything, so the column keeps what it showed at the last composition.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        Modifier modifierCompanion = Modifier.Companion;
        Modifier background = ComposeShims.background(ComposeShims.fillMaxSize(), ColorRoles.primaryContainer, RectangleShapeKt.getRectangleShape());
        // The value 16 is passed twice to the padding shim and is also the height of the first
        // spacer.
        float spacing = 16;
        Modifier rowModifier = ComposeShims.padding(background, spacing, 0.0F, spacing, 0.0F, 0);
        MeasurePolicy measurePolicy = SupportShims.columnPolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composer, 54);
        int compositeKey = composer.getCompoundKeyHash();
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier modifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
        Function0 factory = ComposeUiNode.Companion.getConstructor();
        // createNode runs only while inserting into a new composition; on recomposition the
        // existing node is reused, and the setters below update it in place.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        ComposeShims.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        ComposeShims.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The compound key hash is written only when inserting or when it differs from the
        // remembered value, so an unchanged key causes no node update.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
            ComposeShims.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
        }
        ComposeShims.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
        Pair progress = this.$progress;
        // the pair's first and second must hold Numbers. They are passed to the step indicator as
        // ints.
        ProgressIndicators.stepIndicator(((Number) progress.getFirst()).intValue(), ((Number) progress.getSecond()).intValue(), composer, 0);
        SupportShims.spacer(ComposeShims.height(modifierCompanion, spacing), composer);
        NavComponents.headerTitle(StringResources_androidKt.stringResource(this.$labelId, composer, 0), composer, 0);
        SupportShims.spacer(ComposeShims.height(modifierCompanion, 8), composer);
        // The optional icon sits in its own replace group, so drawing it or not changes only that
        // group's contents.
        composer.startReplaceGroup(189679295);
        Integer iconId = this.$iconId;
        if (iconId != null) {
            NavComponents.titleIcon(iconId.intValue(), composer, 0);
        }
        composer.endReplaceGroup();
        SupportShims.spacer(ComposeShims.height(modifierCompanion, 6), composer);
        // The content receives the column scope and the fixed flag 6.
        this.$content.invoke(scope, composer, 6);
        // endNode closes the node opened by startReusableNode, which makes every child emitted
        // above, including $content, a child of this column.
        composer.endNode();
    }
}
