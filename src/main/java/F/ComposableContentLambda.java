/*
 * Supplies four composable bodies. Kind 2 lays out a padded column with a background, holding an
 * optional banner and optional column content. Kind 4 shows HomeEmpty for an empty sensor list, or
 * a spacer and a lazy list otherwise. Kind 6 lists a sensor's serial number, model and firmware,
 * plus erase and remove action rows. Kind 5 builds a time-period form with From and To rows, a zip
 * switch and an optional picker. Each body tests its changed bits first and may skip to the group
 * end; any other kind composes nothing.
 */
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

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.foundation.lazy.LazyItemScope;

import app.chart.ChartShims;
import app.compose.ComposeShims;
import app.ui.compose.ComposeSupport;
import components.SettingsRows;
import details.SensorDetailsAction;
import sensor.Sensor;
import app.ui.nav.TopNavConfig;
import app.report.ReportCallbacks;
import app.report.ReportFilter;
import app.report.ReportScreensKt;
import app.report.ReportShims;
import app.theme.ColorRoles;
import app.theme.Typography;

import java.time.LocalDateTime;
import java.util.List;

import home.NavHostKt;
import sensorlist.SensorListContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Several composable lambdas in one class; {@code kind} selects which body runs,
 * {@code primary} and {@code secondary} hold the values each body captured.
 */
public final class ComposableContentLambda implements Function3 {
    public final int kind;
    /**
     * Per kind, this holds a TopNavConfig (2), the sensor List (4), the Function1 action callback
     * (6) or the ReportFilter (5).
     */
    public final Object primary;
    /**
     * Per kind, this holds the nullable column content Function3 (2), the LazyListState (4), the
     * nullable Sensor (6) or the ReportCallbacks (5).
     */
    public final Object secondary;

    /**
     * Stores first as primary and second as secondary, in argument order.
     */
    public ComposableContentLambda(int type, Object first, Object second) {
        this.kind = type;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Swaps the order: a Function1 third argument lands in primary and the value in secondary.
     * Because Java picks the more specific overload, new ComposableContentLambda(6, sensor,
     * onAction) gives primary = onAction and secondary = sensor, which is what case 6 casts.
     */
    public ComposableContentLambda(int type, Object value, Function1 function) {
        this.kind = type;
        this.secondary = value;
        this.primary = function;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Shape rectangleShape = RectangleShapeKt.getRectangleShape();
        // In case 2, this value is OR'ed into changed when the composer reports innerPadding as
        // changed; 2 is used when it is unchanged.
        int changedBit = 4;
        // This stays null unless case 6 has a sensor, so the firmware row is left out when there
        // is no sensor.
        Number firmwareVersion = null;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // This sentinel is compared with rememberedValue() to detect a slot that has nothing
        // stored yet, as on first composition.
        Object empty = Composer.Companion.getEmpty();
        Object secondary = this.secondary;
        Object primary = this.primary;
        // Each case casts p1, p2 and p3 to the types its own body expects; a body built with one
        // {@code kind} but called with another's arguments fails with ClassCastException.
        switch (this.kind) {
            case 2:
                {
                    PaddingValues innerPadding = (PaddingValues) p1;
                    Composer composer = (Composer) p2;
                    int changed = ((Number) p3).intValue();
                    Intrinsics.checkNotNullParameter(innerPadding, "innerPadding");
                    // If bits 1–2 of changed are clear, the padding's change state is merged in (4
                    // if changed, 2 if not). The body skips only when the result masked with 0x13
                    // equals 18 and the composer is skipping. For example, changed = 16 with
                    // unchanged padding becomes 18 and may skip, while 16 with changed padding
                    // becomes 20, and 20 & 0x13 = 16, so the body runs.
                    if ((((changed & 6) == 0 ? changed | (!composer.changed(innerPadding) ? 2 : changedBit) : changed) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // In the modifier chain, innerPadding comes after fillMaxSize and before
                        // the background.
                        Modifier modifier = ComposeShims.padding(ComposeShims.background(PaddingKt.padding(ComposeShims.fillMaxSize(),
                                innerPadding), ColorRoles.background, rectangleShape), 0.0F, 0.0F, 0.0F, 0, 7);
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // While inserting, a new layout node is created from the ComposeUiNode
                        // constructor; otherwise the existing node is reused. The measure policy,
                        // composition locals, key hash and modifier are then set on it before any
                        // children compose.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeShims.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposeShims.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The compound key hash is set only when inserting or when the remembered
                        // value differs from it, so an unchanged hash is not set again on
                        // recomposition.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeShims.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        ComposeShims.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
                        TopNavConfig config = (TopNavConfig) primary;
                        // The banner and the content each sit in their own replace group, so one
                        // turning null or non-null does not move the other's slots.
                        composer.startReplaceGroup(1052635610);
                        Function2 banner = config.banner;
                        if (banner != null) {
                            banner.invoke(composer, 0);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(1052636574);
                        // secondary may be null, in which case the column holds only the banner.
                        Function3 content = (Function3) secondary;
                        if (content != null) {
                            content.invoke(columnScope, composer, Integer.valueOf(6));
                        }
                        composer.endReplaceGroup();
                        // Closes the node opened by startReusableNode.
                        composer.endNode();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ColumnScope columnScope = (ColumnScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = ((Number) p3).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "<this>");
                    // The body skips only when changed & 0x11 equals 16 and the composer is
                    // skipping; for example, 16 or 18 may skip, but 17 always runs. Cases 6 and 5
                    // use the same test.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        List sensors = (List) primary;
                        // The empty and non-empty branches use different replace-group keys, so
                        // switching between them drops the other branch's slots.
                        if (sensors.isEmpty()) {
                            composer.startReplaceGroup(814189938);
                            NavHostKt.HomeEmpty(composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(814253643);
                            // The list header that stood here is not in the tree.
                            SpacerKt.Spacer(ComposeShims.height(modifierCompanion, 15), composer, 0);
                            Modifier fillMaxSize = ComposeShims.fillMaxSize();
                            PaddingValues contentPadding = ComposeShims.paddingValues(24);
                            composer.startReplaceGroup(580464307);
                            // Uses {@code changedInstance} (identity) on the list, so a new list
                            // instance rebuilds the content even if its items are equal.
                            boolean listChanged = composer.changedInstance(sensors);
                            Object contentValue = composer.rememberedValue();
                            // The empty sentinel covers a slot with nothing remembered yet, so the
                            // SensorListContent is built at least once.
                            if (listChanged || contentValue == empty) {
                                contentValue = new SensorListContent(0, sensors);
                                composer.updateRememberedValue(contentValue);
                            }
                            Function1 listContent = (Function1) contentValue;
                            composer.endReplaceGroup();
                            // The scroll position lives in the LazyListState held in secondary,
                            // not in this lambda.
                            ComposeShims.lazyColumn(fillMaxSize, (LazyListState) secondary, contentPadding, listContent, composer, 0);
                            composer.endReplaceGroup();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    LazyItemScope itemScope = (LazyItemScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = ((Number) p3).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ComposeSupport.SectionTitle(com.altatra.app.R.string.organize_sensors_info_title, composer, 0);
                        SpacerKt.Spacer(ComposeShims.height(modifierCompanion, 4), composer, 0);
                        // The sensor may be null; each row below then falls back to an empty
                        // value.
                        Sensor sensor = (Sensor) secondary;
                        String serialNumber;
                        if (sensor != null) {
                            serialNumber = sensor.macAddress;
                        } else {
                            serialNumber = null;
                        }
                        // A null sensor or a null field shows an empty string instead of dropping
                        // the row, so the Serial Number and Model rows appear on every unskipped
                        // run. The serial number comes from macAddress.
                        SettingsRows.InfoRow("Serial Number", serialNumber == null ? "" : serialNumber, 0L, 0L, null, composer, 6, 60);
                        String model;
                        if (sensor != null) {
                            model = sensor.config.model;
                        } else {
                            model = null;
                        }
                        SettingsRows.InfoRow("Model", model == null ? "" : model, 0L, 0L, null, composer, 6, 60);
                        // The firmware row appears only when both the sensor and its
                        // firmwareVersion are non-null. The int value follows a "1.0." prefix, so
                        // 7 shows as "1.0.7". The surrounding replace group isolates this
                        // conditional row.
                        if (sensor != null) {
                            firmwareVersion = sensor.config.firmwareVersion;
                        }
                        composer.startReplaceGroup(-1232691280);
                        if (firmwareVersion != null) {
                            SettingsRows.InfoRow("Firmware Version", "1.0." + firmwareVersion.intValue(), 0L, 0L, null, composer, 6, 60);
                            Unit unit = Unit.INSTANCE;
                        }
                        composer.endReplaceGroup();
                        String eraseLabel = StringResources_androidKt.stringResource(com.altatra.app.R.string.settings_erase_history, composer, 0);
                        long actionColor = ChartShims.gray();
                        composer.startReplaceGroup(-1232679416);
                        Function1 onAction = (Function1) primary;
                        // Each action lambda is remembered against onAction using
                        // composer.changed, which compares by equality, and is rebuilt only when
                        // that reports a change or the slot is empty. Erase uses
                        // SensorDetailsAction with 8 and remove uses 9, both wrapping the same
                        // onAction.
                        boolean eraseChanged = composer.changed(onAction);
                        Object eraseValue = composer.rememberedValue();
                        if (eraseChanged || eraseValue == empty) {
                            eraseValue = new SensorDetailsAction(onAction, 8);
                            composer.updateRememberedValue(eraseValue);
                        }
                        Function0 onErase = (Function0) eraseValue;
                        composer.endReplaceGroup();
                        // Unlike the info rows above, the action rows pass the gray color and a
                        // click handler, with flags 432 and 24 instead of 6 and 60.
                        SettingsRows.InfoRow(eraseLabel, "", actionColor, 0L, onErase, composer, 432, 24);
                        String removeLabel = StringResources_androidKt.stringResource(com.altatra.app.R.string.settings_delete_sensor, composer, 0);
                        composer.startReplaceGroup(-1232669080);
                        // This is a separate remember slot from the erase one, so the two actions
                        // are cached independently even though both are keyed on onAction.
                        boolean removeChanged = composer.changed(onAction);
                        Object removeValue = composer.rememberedValue();
                        if (removeChanged || removeValue == empty) {
                            removeValue = new SensorDetailsAction(onAction, 9);
                            composer.updateRememberedValue(removeValue);
                        }
                        Function0 onRemove = (Function0) removeValue;
                        composer.endReplaceGroup();
                        SettingsRows.InfoRow(removeLabel, "", actionColor, 0L, onRemove, composer, 432, 24);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ColumnScope columnScope = (ColumnScope) p1;
                    Composer composer = (Composer) p2;
                    int changed = ((Number) p3).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "<this>");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The outer column fills its space with padding 16; its arrangement and
                        // alignment are reused for the bordered inner column.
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
                        // A bordered inner column of width 1, in blackColor with a rectangle
                        // shape, groups the date rows and the switch. It reuses the outer factory
                        // and setter functions, so it is built the same way as the outer node.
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
                        String fromLabel = StringResources_androidKt.stringResource(com.altatra.app.R.string.label_from, composer, 0);
                        ReportFilter filter = (ReportFilter) primary;
                        LocalDateTime from = filter.from;
                        String fromAtLabel = StringResources_androidKt.stringResource(com.altatra.app.R.string.label_at, composer, 0);
                        ReportCallbacks callbacks = (ReportCallbacks) secondary;
                        Function0 onFromTimeClick = callbacks.onTimeClickFrom;
                        // The From row takes filter.from and the From date and time callbacks; the
                        // To row below mirrors it with filter.to and the To callbacks.
                        ReportScreensKt.DateTimeRow(fromLabel, from, fromAtLabel, callbacks.onDateClickFrom, onFromTimeClick, composer, 0);
                        ReportShims.divider(composer, 0);
                        String toLabel = StringResources_androidKt.stringResource(com.altatra.app.R.string.label_to, composer, 0);
                        String toAtLabel = StringResources_androidKt.stringResource(com.altatra.app.R.string.label_at, composer, 0);
                        LocalDateTime to = filter.to;
                        ReportScreensKt.DateTimeRow(toLabel, to, toAtLabel, callbacks.onDateClickTo, callbacks.onTimeClickTo, composer, 0);
                        ReportShims.divider(composer, 0);
                        String zipLabel = StringResources_androidKt.stringResource(com.altatra.app.R.string.label_compress_zip, composer, 0);
                        // The switch shows filter.compressZip and reports changes through
                        // onCompressChange.
                        ReportScreensKt.LabeledSwitch(filter.compressZip, callbacks.onCompressChange, zipLabel, composer, 0);
                        // Closes the bordered inner column, so the spacer and picker below become
                        // children of the outer column.
                        composer.endNode();
                        SpacerKt.Spacer(ComposeShims.height(modifierCompanion, 10), composer, 0);
                        composer.startReplaceGroup(-1164105850);
                        // The picker shows only when activePicker is non-null. Its int value goes
                        // to DateTimePickerView along with both bounds and the update and dismiss
                        // callbacks.
                        Number activePicker = filter.activePicker;
                        if (activePicker != null) {
                            ReportScreensKt.DateTimePickerView(activePicker.intValue(), filter.from, to, callbacks.onUpdateFrom, callbacks.onUpdateTo, callbacks.onDismissPicker, composer, 0);
                        }
                        composer.endReplaceGroup();
                        // Closes the outer column opened by the first startReusableNode.
                        composer.endNode();
                    }
                    return Unit.INSTANCE;
                }
        }
        // Reached only for kinds other than 2, 4, 5 and 6, which compose nothing.
        return Unit.INSTANCE;
    }
}
