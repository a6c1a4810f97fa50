/*
 * Draws section rows. TitledSection emits a full-width row whose background depends on selected,
 * with an optional click handler, a weighted title text and a trailing content row, and then a
 * divider below it. TitleText emits one padded header line. Each function opens a restart group
 * and uses its changed and defaults bitmasks to decide whether the body can be skipped. On exit it
 * registers a lambda (TitledSectionLambda or TitleTextLambda) holding its arguments, so the
 * composer can call it again. Colours and text styles come from ColorRoles and Typography.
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
import kotlin.jvm.functions.Function2;









import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.thresholds.VoidAction;


import app.theme.ColorRoles;
import androidx.compose.foundation.layout.RowScopeInstance;
import app.theme.Typography;


public abstract class SectionComposablesKt {
    /**
     * Horizontal padding in dp that TitleText applies on both sides of its header text.
     */
    public static final float DefaultPadding = 16;

    /**
     * The changed mask packs three bits per parameter, starting at bit 1: title in bits 1-3,
     * onClick 4-6, content 7-9, startPadding 10-12, endPadding 13-15 and selected 16-18. Within
     * each slot, 1 means unchanged, 2 changed, and 3 is what defaulted parameters get. Bit 0 must
     * be clear for the body to be skipped. The defaults mask flags parameters to replace: 2 for
     * onClick, 4 for content and 0x20 for selected.
     */
    public static final void TitledSection(String title, Function0 onClick, Function3 content, float startPadding,
            float endPadding, boolean selected, Composer composer, int changed, int defaults) {
        // A null title throws here, before startRestartGroup, so no group is left open.
        Intrinsics.checkNotNullParameter(title, "title");
        composer.startRestartGroup(1779857069);
        int dirty;
        // If the caller left the title slot unset (bits 1-2 zero), the title is compared with the
        // stored value: 4 marks it changed and 2 unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int onClickDefault = defaults & 2;
        Function0 clickAction;
        // A defaulted onClick is marked 0x30 without any comparison. Its value is replaced by null
        // only if the body runs.
        if (onClickDefault != 0) {
            dirty |= 0x30;
            clickAction = onClick;
        } else if ((changed & 0x30) == 0) {
            clickAction = onClick;
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        } else {
            clickAction = onClick;
        }
        int contentDefault = defaults & 4;
        Function3 sectionContent;
        if (contentDefault != 0) {
            dirty |= 0x180;
            sectionContent = content;
        } else if ((changed & 0x180) == 0) {
            sectionContent = content;
            dirty |= composer.changedInstance(content) ? 256 : 128;
        } else {
            sectionContent = content;
        }
        // Both padding slots are marked 3 (0x6c00) without calling composer.changed.
        int dirtyWithPadding = dirty | 0x6c00;
        int selectedDefault = defaults & 0x20;
        int dirtyAll;
        if (selectedDefault != 0) {
            dirtyAll = dirty | 0x36c00;
        } else {
            dirtyAll = dirtyWithPadding | (composer.changed(selected) ? 131072 : 65536);
        }
        // The mask 0x12493 picks bit 0 and the low bit of every slot. Matching 74898 (0x12492)
        // needs bit 0 clear and every slot at 1 or 3. Example: title unchanged (2), onClick,
        // content and selected defaulted (0x30, 0x180, 0x30000) and paddings 0x6c00 give 0x36db2,
        // which masks to 0x12492, so the body is skipped if the composer allows.
        if ((dirtyAll & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults are resolved only on this path. On the skip path the raw arguments stay in
            // place and go to the restart lambda as they are.
            if (onClickDefault != 0) {
                clickAction = null;
            }
            sectionContent = contentDefault != 0 ? ComposableConstantsKt.EmptyContent : sectionContent;
            startPadding = 0;
            endPadding = 0;
            if (selectedDefault != 0) {
                selected = false;
            }
            Modifier base = Modifier.Companion;
            Modifier sized = ComposeShims.height(SizeKt.fillMaxWidth(
                    ComposeShims.background(base,
                            selected ? ColorRoles.selectedBackground : ColorRoles.background, RectangleShapeKt.getRectangleShape()), 1.0F), 44);
            float zero = 0;
            Modifier padded = ComposeShims.padding(sized, startPadding, zero, endPadding, zero, 0);
            // The outer replace group wraps both branches, so switching between a clickable and a
            // plain row keeps later slots aligned. The inner group holds the remembered click
            // handler, which exists only when clickAction is non-null.
            composer.startReplaceGroup(171467349);
            Modifier clickable;
            if (clickAction != null) {
                composer.startReplaceGroup(171468575);
                // A value of 32 in bits 4-6 means the onClick slot reported a change, which forces
                // a new VoidAction. Otherwise the remembered action is reused; one is first built
                // when the slot still holds Composer's empty marker.
                int onClickChanged = (dirtyAll & 0x70) == 32 ? 1 : 0;
                Object remembered = composer.rememberedValue();
                if (onClickChanged != 0 || remembered == Composer.Companion.getEmpty()) {
                    remembered = new VoidAction(3, clickAction);
                    composer.updateRememberedValue(remembered);
                }
                Function0 clickHandler = (Function0) remembered;
                composer.endReplaceGroup();
                clickable = ComposeShims.clickable(base, null, clickHandler, 15);
            } else {
                clickable = base;
            }
            composer.endReplaceGroup();
            // Padding comes before the click modifier in the chain, so the clickable area lies
            // inside the padding.
            Modifier rowModifier = padded.then(clickable);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Opens the outer row's layout node. It is created while inserting and reused
            // afterwards. Measure policy, composition locals, key hash and modifier are then
            // written into it in that order. It stays open until its endNode, so the title and the
            // content row become its children.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeShims.set(composer, rowPolicy, setPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeShims.set(composer, rowLocals, setLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when the remembered value differs
            // from the current compound key hash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                ComposeShims.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeShims.set(composer, rowMaterialized, setModifier);
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // Weight 1 with fill true gives the title all the width the content row leaves, which
            // pushes the content to the end of the row.
            Modifier weighted = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            float horizontalPadding = 16;
            Modifier titleModifier = ComposeShims.padding(weighted, horizontalPadding, 0.0F, 0.0F, 0.0F, 14);
            TextStyle titleStyle = Typography.title;
            ComposeShims.text(title, titleModifier, ColorRoles.titleText, titleStyle, composer, 0);
            Modifier contentModifier = ComposeShims.padding(base, 0.0F, 0.0F, horizontalPadding, 0.0F, 11);
            // Moves the content slot from bits 7-9 to bits 10-12 and adds 6. The later >> 6 & 0x70
            // then places it in bits 4-6 of the lambda's flags. Example: changed content (256)
            // becomes 0x806, then 0x20 | 6 = 0x26.
            int contentChanged = dirtyAll << 3 & 0x1c00 | 6;
            MeasurePolicy contentPolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getTop(), composer, 0);
            int contentHash = composer.getCompoundKeyHash();
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeShims.set(composer, contentPolicy, setPolicy);
            ComposeShims.set(composer, contentLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), contentHash)) {
                ComposeShims.setCompositeKeyHash(contentHash, composer, contentHash, setHash);
            }
            ComposeShims.set(composer, contentMaterialized, setModifier);
            // The content runs inside the inner row with RowScopeInstance as its receiver, and its
            // receiver slot is always marked 6.
            sectionContent.invoke(rowScope, composer, contentChanged >> 6 & 0x70 | 6);
            // These two endNode calls close the inner content node first and then the outer row
            // node, in the order they were opened.
            composer.endNode();
            composer.endNode();
            // Both nodes are closed by now, so the divider becomes a sibling placed after the row,
            // not a child of it.
            ComposeShims.divider(null, 1.0F, ComposeShims.unspecified(), composer, 0);
        }
        // A null scope means no rerun is registered. Otherwise the lambda replays this call with
        // the values held at this point, plus the caller's original changed and defaults masks.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TitledSectionLambda(title, clickAction, sectionContent, startPadding, endPadding, selected,
                    changed, defaults));
        }
    }

    /**
     * Skipping depends only on bits 0 and 1 of changed, because the padding slot is forced to 0x30
     * and the text is never compared. After the body runs, padding holds DefaultPadding, and that
     * value is what the restart lambda captures.
     */
    public static final void TitleText(String text, float padding, Composer composer, int changed) {
        composer.startRestartGroup(1847525583);
        // Example: changed 2 gives 0x32 & 0x13 = 0x12 = 18, so the body skips if the composer
        // allows. Changed 7 gives 0x13 = 19, so the body runs.
        if (((changed | 0x30) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextStyle style = Typography.header;
            long color = ColorRoles.headerText;
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            padding = DefaultPadding;
            ComposeShims.text(text, ComposeShims.padding(fillWidth, padding, 8, padding, 8, 0), color, style, composer, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TitleTextLambda(text, padding, changed));
        }
    }
}
