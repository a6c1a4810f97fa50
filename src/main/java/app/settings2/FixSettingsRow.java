/*
 * Draws the trailing part of the required-actions row: a status icon, a spacer of width 8 and a
 * right arrow, all inside one Row layout node emitted by hand. With hasFix true the icon is a
 * warning in the fix-needed colour, and otherwise it is a check circle in a fixed colour. The node
 * is created or reused first. Its measure policy, composition locals, compound key hash and
 * modifier are then set before any child is emitted, and endNode closes it after the arrow.
 */
package app.settings2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.compose.ComposeShims;
import app.theme.ColorRoles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class FixSettingsRow implements Function3 {

    public final boolean hasFix;

    public FixSettingsRow(boolean hasFix) {
        this.hasFix = hasFix;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        Unit unit = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(rowScope, "$this$AppSettingsRow");
        // Uses the same skip rule as the other row contents: only flags masked with 17 equal to
        // 16, while the composer is skipping, jump to the group end.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Modifier modifier = Modifier.Companion;
            // The Row places its children from the start edge and centres them vertically.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            // The key hash and locals are read here and applied to the node once it has been
            // started below.
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // On first composition a new node is built with the constructor factory. On
            // recomposition the existing node at this position is used instead.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeShims.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeShims.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the remembered
            // value, which avoids a write on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeShims.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeShims.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // hasFix picks the warning icon when true and the check circle when false; the same
            // flag picks the colour on the next line.
            ImageVector statusIcon = this.hasFix ? WarningKt.getWarning(Icons.Filled.INSTANCE) : CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE);
            // Without fixes the colour comes from the given ARGB constant instead of the
            // fix-needed role.
            long statusColor = this.hasFix ? ColorRoles.fixNeededColor : ColorKt.Color(4283215696L);
            // The status icon gets padding 10.
            ComposeShims.icon(statusIcon, null, ComposeShims.padding(Modifier.Companion, 10), statusColor, composer, 432);
            SpacerKt.Spacer(ComposeShims.width(modifier, 8), composer, 0);
            // This is the same right arrow that SettingsIconRow kind 0 draws.
            SettingsShims.icon(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE), null, composer, 48);
            // Closes the node opened by startReusableNode, so the icon, spacer and arrow above all
            // become children of the Row.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
