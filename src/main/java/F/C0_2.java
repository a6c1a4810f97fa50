package F;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.compose.ComposeShims;
import app.report.ReportCallbacks;
import app.report.ReportFilter;
import app.report.ReportScreensKt;
import app.report.ReportShims;
import app.theme.ColorRoles;
import app.theme.Typography;

import java.time.LocalDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Several composable lambdas in one class; {@code s} selects which body runs,
 * {@code t} and {@code u} hold the values each body captured.
 */
public final class C0_2 implements Function3 {
    public final int s;
    public final Object t;
    public final Object u;

    public C0_2(int type, Object first, Object second) {
        this.s = type;
        this.t = first;
        this.u = second;
    }

    public C0_2(int type, Object value, Function1 function) {
        this.s = type;
        this.u = value;
        this.t = function;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Shape rectangleShape = RectangleShapeKt.getRectangleShape();
        int changedBit = 4;
        Number firmwareVersion = null;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Object empty = Composer.Companion.getEmpty();
        Object secondary = u;
        Object primary = t;
        // Each case casts p1, p2 and p3 to the types its own body expects; a body built with one
        // {@code s} but called with another's arguments fails with ClassCastException.
        switch (this.s) {
            case 5:
                {
                    ColumnScope columnScope = (ColumnScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = ((Number) p3).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "<this>");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier modifier = ComposeShims.padding(ComposeShims.fillMaxSize(),
                                16);
                        Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
                        Alignment.Horizontal alignment = Alignment.Companion.getStart();
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ComposeShims.set(composer, measurePolicy, setMeasurePolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ComposeShims.set(composer, locals, setLocals);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // Same insert-or-reuse sequence as the outer column, repeated for the
                        // bordered inner column.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeShims.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        ComposeShims.set(composer, materialized, setModifier);
                        String title = StringResources_androidKt.stringResource(com.altatra.app.R.string.title_choose_time_period, composer, 0);
                        TextStyle titleStyle = Typography.codeText;
                        long titleColor = ColorRoles.greyColor;
                        ComposeShims.text(title,
                                ComposeShims.padding(SizeKt.fillMaxWidth(modifierCompanion,
                                1.0F), 0.0F, 0.0F, 0.0F, 24, 7), titleColor, titleStyle, composer, 0);
                        Modifier boxModifier = ReportShims.border(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 1, ColorRoles.blackColor, rectangleShape);
                        MeasurePolicy innerPolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
                        int innerKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
                        Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeShims.set(composer, innerPolicy, setMeasurePolicy);
                        ComposeShims.set(composer, innerLocals, setLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), innerKeyHash)) {
                            ComposeShims.setCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash);
                        }
                        ComposeShims.set(composer, innerMaterialized, setModifier);
                        // From and to rows share the same "at" label but load it separately; each
                        // field gets its own date and time callbacks.
                        String fromLabel = StringResources_androidKt.stringResource(com.altatra.app.R.string.label_from, composer, 0);
                        ReportFilter filter = (ReportFilter) primary;
                        LocalDateTime from = filter.from;
                        String fromAtLabel = StringResources_androidKt.stringResource(com.altatra.app.R.string.label_at, composer, 0);
                        ReportCallbacks callbacks = (ReportCallbacks) secondary;
                        Function0 onFromTimeClick = callbacks.onTimeClickFrom;
                        ReportScreensKt.DateTimeRow(fromLabel, from, fromAtLabel, callbacks.onDateClickFrom, onFromTimeClick, composer, 0);
                        ReportShims.divider(composer, 0);
                        String toLabel = StringResources_androidKt.stringResource(com.altatra.app.R.string.label_to, composer, 0);
                        String toAtLabel = StringResources_androidKt.stringResource(com.altatra.app.R.string.label_at, composer, 0);
                        LocalDateTime to = filter.to;
                        ReportScreensKt.DateTimeRow(toLabel, to, toAtLabel, callbacks.onDateClickTo, callbacks.onTimeClickTo, composer, 0);
                        ReportShims.divider(composer, 0);
                        String zipLabel = StringResources_androidKt.stringResource(com.altatra.app.R.string.label_compress_zip, composer, 0);
                        ReportScreensKt.LabeledSwitch(filter.compressZip, callbacks.onCompressChange, zipLabel, composer, 0);
                        // Closes the inner bordered column; the spacer and picker below belong to
                        // the outer column.
                        composer.endNode();
                        SpacerKt.Spacer(ComposeShims.height(modifierCompanion, 10), composer, 0);
                        composer.startReplaceGroup(-1164105850);
                        // A non-null picker id means a dialog is open; its int value chooses which
                        // picker shows and it is drawn over the form.
                        Number activePicker = filter.activePicker;
                        if (activePicker != null) {
                            ReportScreensKt.DateTimePickerView(activePicker.intValue(), filter.from, to, callbacks.onUpdateFrom, callbacks.onUpdateTo, callbacks.onDismissPicker, composer, 0);
                        }
                        composer.endReplaceGroup();
                        // Closes the outer column opened above.
                        composer.endNode();
                    }
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }
}
