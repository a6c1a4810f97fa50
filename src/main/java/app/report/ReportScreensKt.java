/*
 * Compose UI for building a report. ReportScreen reads the view model's filter flow as state,
 * remembers one callback per user action and hands the filter and the bundled callbacks to
 * ReportContent, which draws the page, its alerts and a wait message. DateTimeRow and
 * LabeledSwitch are row building blocks. DateTimePickerView hosts an inflated picker layout, and
 * showDatePicker and showTimePicker switch that layout between its two pickers. Each composable
 * opens a restart group, skips its body when its dirty bits show nothing changed, and registers a
 * lambda that reruns it with bit 0 of changed set.
 */
package app.report;

import com.altatra.app.databinding.PickerContainerBinding;
import app.nav.NavActionLambda;
import app.nav.NavGate;
import app.theme.ColorRoles;
import app.theme.Typography;
import app.thresholds.VoidAction;
import app.thresholds.AlertDialogModel;
import app.ui.nav.BottomButtonConfig;
import app.ui.nav.TopNavConfig;

import F.ComposableContentLambda;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.gms.internal.measurement.AppFunctions;
import com.altatra.app.R;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.compose.ComposeShims;
import app.chart.ChartShims;
import app.theme.ThemeShims;

public abstract class ReportScreensKt {

    public static final ReportWriter reportWriter = ReportWriter.INSTANCE;

    /**
     * Lays out a column holding the caption label, then a row of three equal cells: the date,
     * clickable through onDateClick and aligned to the start; atText, centred; and the time,
     * clickable through onTimeClick and aligned to the end. Every node is emitted by the same
     * sequence: start a reusable node, create or reuse it, then set the measure policy,
     * composition locals, compound key hash and modifier.
     */
    public static final void DateTimeRow(String label, LocalDateTime time, String atText, Function0 onDateClick,
            Function0 onTimeClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(atText, "atText");
        Intrinsics.checkNotNullParameter(onDateClick, "onDateClick");
        Intrinsics.checkNotNullParameter(onTimeClick, "onTimeClick");
        composer.startRestartGroup(-81025710);
        // Each parameter owns a three-bit slot from bit 1 upward and gets the higher value of its
        // slot when the composer reports a change, else the lower: label 4 or 2, time 32 or 16,
        // atText 256 or 128, onDateClick 2048 or 1024, onTimeClick 16384 or 8192. 0x2493 (9363)
        // selects bit 0 and each slot's low bit, so it equals 9362 only when all five are
        // unchanged and bit 0 is clear.
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changedInstance(time) ? 32 : 16)
                | (composer.changed(atText) ? 256 : 128) | (composer.changedInstance(onDateClick) ? 2048 : 1024)
                | (composer.changedInstance(onTimeClick) ? 16384 : 8192);
        // Skips the body when no parameter changed
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The month name follows the default locale. The time pattern has no leading zero and
            // adds an AM/PM marker, so 14:07 becomes 2:07PM in an English locale and then 2:07pm
            // after lowercasing with the root locale, which keeps the case change independent of
            // the device's locale rules.
            String dateText = time.format(DateTimeFormatter.ofPattern("MMM dd, yyyy"));
            String formattedTime = time.format(DateTimeFormatter.ofPattern("h:mma"));
            String timeText = formattedTime.toLowerCase(Locale.ROOT);
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            float padding = 8;
            Modifier padded = ComposeShims.padding(fillWidth, padding, padding, padding, padding, 0);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnKey = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, padded);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // getInserting is true on the first composition at this position, when a new layout
            // node must be created; on later passes the existing node is reused and only the
            // setters below update it.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeShims.set(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeShims.set(composer, columnLocals, setLocals);
            Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered value differs, so
            // an unchanged node skips this update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                ComposeShims.setCompositeKeyHash(columnKey, composer, columnKey, setKey);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeShims.set(composer, columnModifier, setModifier);
            TextStyle captionStyle = Typography.captionText;
            Modifier labelModifier = ComposeShims.padding(modifier, 0.0F, 0.0F, 0.0F, 4, 7);
            long textColor = ColorRoles.titleText;
            // The label is drawn in the caption style above the row, in the title colour that the
            // at-text also uses.
            ComposeShims.text(label, labelModifier, textColor, captionStyle, composer, 0);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Modifier rowFillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowKey = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowFillWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeShims.set(composer, rowPolicy, setMeasurePolicy);
            ComposeShims.set(composer, rowLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                ComposeShims.setCompositeKeyHash(rowKey, composer, rowKey, setKey);
            }
            ComposeShims.set(composer, rowModifier, setModifier);
            // Weight 1 with fill true on all three cells splits the row width into equal thirds.
            Modifier dateCell = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            composer.startReplaceGroup(966017399);
            // True only when onDateClick's slot in dirty holds 2048, its changed value. The
            // handler is then rebuilt; otherwise the remembered VoidAction is reused, so the
            // clickable modifier keeps the same handler instance across recompositions.
            boolean dateClickChanged = (dirty & 0x1c00) == 2048;
            Object dateClick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The empty sentinel marks a slot that was never written, as on the first composition.
            if (dateClickChanged || dateClick == empty) {
                dateClick = new VoidAction(7, onDateClick);
                composer.updateRememberedValue(dateClick);
            }
            Function0 onDateCellClick = (Function0) dateClick;
            composer.endReplaceGroup();
            Modifier dateClickable = ComposeShims.clickable(dateCell, null, onDateCellClick, 15);
            // The start, centre and end alignments of the three boxes place the date, the at-text
            // and the time at the start, middle and end of the row.
            MeasurePolicy dateBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterStart(), false);
            int dateKey = composer.getCompoundKeyHash();
            CompositionLocalMap dateLocals = composer.getCurrentCompositionLocalMap();
            Modifier dateModifier = ComposedModifierKt.materializeModifier(composer, dateClickable);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeShims.set(composer, dateBoxPolicy, setMeasurePolicy);
            ComposeShims.set(composer, dateLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), dateKey)) {
                ComposeShims.setCompositeKeyHash(dateKey, composer, dateKey, setKey);
            }
            ComposeShims.set(composer, dateModifier, setModifier);
            TextStyle emphasisStyle = Typography.emphasisText;
            // The date and time use the brand colour; the at-text uses the title colour.
            ComposeShims.text(dateText, null, ColorRoles.brandColor, emphasisStyle, composer, 0);
            // This closes the date box; the three endNode() calls at the end close the time box, the
            // row and the column in that order, so they must match the startReusableNode() calls above.
            composer.endNode();
            Modifier atCell = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            MeasurePolicy atBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int atKey = composer.getCompoundKeyHash();
            CompositionLocalMap atLocals = composer.getCurrentCompositionLocalMap();
            Modifier atModifier = ComposedModifierKt.materializeModifier(composer, atCell);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeShims.set(composer, atBoxPolicy, setMeasurePolicy);
            ComposeShims.set(composer, atLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), atKey)) {
                ComposeShims.setCompositeKeyHash(atKey, composer, atKey, setKey);
            }
            ComposeShims.set(composer, atModifier, setModifier);
            TextStyle bodyStyle = Typography.bodyMedium;
            ComposeShims.text(atText, null, textColor, bodyStyle, composer, 0);
            composer.endNode();
            Modifier timeCell = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
            composer.startReplaceGroup(966033015);
            // Same rule as the date handler, keyed on the value 16384 in onTimeClick's slot.
            boolean timeClickChanged = (dirty & 0xe000) == 16384;
            Object timeClick = composer.rememberedValue();
            if (timeClickChanged || timeClick == empty) {
                timeClick = new VoidAction(8, onTimeClick);
                composer.updateRememberedValue(timeClick);
            }
            Function0 onTimeCellClick = (Function0) timeClick;
            composer.endReplaceGroup();
            Modifier timeClickable = ComposeShims.clickable(timeCell, null, onTimeCellClick, 15);
            MeasurePolicy timeBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterEnd(), false);
            int timeKey = composer.getCompoundKeyHash();
            CompositionLocalMap timeLocals = composer.getCurrentCompositionLocalMap();
            Modifier timeModifier = ComposedModifierKt.materializeModifier(composer, timeClickable);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeShims.set(composer, timeBoxPolicy, setMeasurePolicy);
            ComposeShims.set(composer, timeLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), timeKey)) {
                ComposeShims.setCompositeKeyHash(timeKey, composer, timeKey, setKey);
            }
            ComposeShims.set(composer, timeModifier, setModifier);
            ComposeShims.text(timeText, null, ColorRoles.brandColor, bodyStyle, composer, 0);
            composer.endNode();
            composer.endNode();
            composer.endNode();
        }
        // endRestartGroup returns a scope only when the runtime keeps one for this group. The
        // lambda then reruns DateTimeRow with the same arguments and bit 0 of changed set, which
        // makes the skip check fail so the body runs again.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> {
                DateTimeRow(label, time, atText, onDateClick, onTimeClick, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Hosts the picker layout through androidViewBinding, filling its parent with a transparent
     * rectangle background and a one-unit border in the border colour. The layout factory is
     * remembered once. The update block is a DateTimePickerBinder holding pickerMode, both times
     * and the three callbacks, and it is rebuilt whenever any of them changes.
     */
    public static final void DateTimePickerView(int pickerMode, LocalDateTime fromTime, LocalDateTime toTime,
            Function1 onUpdateFrom, Function1 onUpdateTo, Function0 onDismiss, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onUpdateFrom, "onUpdateFrom");
        Intrinsics.checkNotNullParameter(onUpdateTo, "onUpdateTo");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        composer.startRestartGroup(-881347613);
        // Same slot layout as DateTimeRow, with a sixth slot for onDismiss (131072 or 65536);
        // 0x12493 (74899) selects bit 0 and each slot's low bit, and equals 74898 only when all
        // six are unchanged.
        int dirty = changed | (composer.changed(pickerMode) ? 4 : 2) | (composer.changedInstance(fromTime) ? 32 : 16)
                | (composer.changedInstance(toTime) ? 256 : 128) | (composer.changedInstance(onUpdateFrom) ? 2048 : 1024)
                | (composer.changedInstance(onUpdateTo) ? 16384 : 8192) | (composer.changedInstance(onDismiss) ? 131072 : 65536);
        if ((0x12493 & dirty) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(77724361);
            Object inflater = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The factory is stored only when the slot is empty, so it stays fixed for the life of
            // this composition position and is never replaced.
            if (inflater == empty) {
                inflater = PickerContainerInflater.inflater;
                composer.updateRememberedValue(inflater);
            }
            composer.endReplaceGroup();
            Function3 factory = (Function3) inflater;
            Modifier fillMaxSize = ComposeShims.fillMaxSize();
            long background = ThemeShims.transparent();
            Shape shape = RectangleShapeKt.getRectangleShape();
            Modifier modifier = ComposeShims.padding(
                    ReportShims.border(ComposeShims.background(fillMaxSize, background, shape), 1.0F,
                            ColorRoles.borderColor, shape),
                    0.0F, 4, 0.0F, 0.0F, 13);
            // The checks below are joined with the non-short-circuit | operator, so every
            // changedInstance call runs on every pass and the number of slots they use stays the
            // same each time.
            composer.startReplaceGroup(77733516);
            // fromTime and toTime are re-queried with changedInstance() rather than read from dirty, so the
            // update block is rebuilt whenever either time object changes.
            boolean updateChanged = (0x70000 & dirty) == 131072 | (dirty & 0xe) == 4 | composer.changedInstance(fromTime)
                    | composer.changedInstance(toTime) | (dirty & 0x1c00) == 2048 | (dirty & 0xe000) == 16384;
            Object update = composer.rememberedValue();
            if (updateChanged || update == empty) {
                // DateTimePickerBinder takes onDismiss before the two update callbacks, which
                // differs from the parameter order of this function.
                DateTimePickerBinder pickerUpdate = new DateTimePickerBinder(pickerMode, fromTime, toTime, onDismiss,
                        onUpdateFrom, onUpdateTo);
                composer.updateRememberedValue(pickerUpdate);
                update = pickerUpdate;
            }
            Function1 updateBlock = (Function1) update;
            composer.endReplaceGroup();
            ReportShims.androidViewBinding(factory, modifier, updateBlock, composer, 6);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> {
                DateTimePickerView(pickerMode, fromTime, toTime, onUpdateFrom, onUpdateTo, onDismiss, (Composer) c,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Makes the date picker the only visible picker, tags it with pickerMode as a boxed Integer
     * and loads the date. DatePicker counts months from 0, so getMonthValue is reduced by one:
     * March (3) is passed as 2.
     */
    public static final void showDatePicker(PickerContainerBinding binding, LocalDateTime localDateTime, int pickerMode) {
        binding.datePicker.setVisibility(View.VISIBLE);
        binding.timePicker.setVisibility(View.GONE);
        DatePicker datePicker = binding.datePicker;
        datePicker.setTag(Integer.valueOf(pickerMode));
        datePicker.updateDate(localDateTime.getYear(), localDateTime.getMonthValue() - 1, localDateTime.getDayOfMonth());
    }

    /**
     * Shows only the time picker and tags it with pickerMode.
     */
    public static final void showTimePicker(PickerContainerBinding binding, LocalDateTime localDateTime, int pickerMode) {
        // Only the hour and minute are copied; seconds and the date part of localDateTime are
        // ignored. setHour takes the 0 to 23 value directly, so 14:07 sets hour 14 and minute 7.
        binding.datePicker.setVisibility(View.GONE);
        TimePicker timePicker = binding.timePicker;
        timePicker.setVisibility(View.VISIBLE);
        timePicker.setTag(Integer.valueOf(pickerMode));
        timePicker.setHour(localDateTime.getHour());
        timePicker.setMinute(localDateTime.getMinute());
    }

    /**
     * Connects the report screen to its view model. It reads vm's filter flow as state, builds
     * each user action as a remembered callback, and passes the collected ReportFilter with the
     * bundled callbacks to ReportContent. Callbacks that capture only vm are rebuilt only when the
     * vm instance changes.
     */
    public static final void ReportScreen(NavGate navController, String sensorId, ReportViewModel vm, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(sensorId, "sensorId");
        Intrinsics.checkNotNullParameter(vm, "vm");
        composer.startRestartGroup(-866809162);
        int dirty;
        // A slot is queried only when the caller left its bits at zero; a nonzero slot already
        // carries the caller's answer and is used as it is.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(navController) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(sensorId) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(vm) ? 256 : 128;
        }
        // 147 selects bit 0 and the low bits 2, 16 and 128 of the three slots; 146 means no
        // parameter changed and this is not a restart.
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // collectAsState subscribes to the flow inside the composition, so each new filter
            // value recomposes this function.
            State filterState = SnapshotStateKt.collectAsState(vm.getFilterFlow(), null, composer, 0, 1);
            composer.startReplaceGroup(1028609924);
            boolean backChanged = composer.changedInstance(navController);
            Object back = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Rebuilt when the navController instance changes; the remembered NavActionLambda with
            // id 8 becomes the back handler inside ReportCallbacks.
            if (backChanged || back == empty) {
                back = new NavActionLambda(navController, 8);
                composer.updateRememberedValue(back);
            }
            Function0 onBack = (Function0) back;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1028612050);
            // The four date and time taps pass ids 3, 4, 5 and 6 to ReportClickAction, which open
            // pickers 0, 2, 1 and 3 (from date, from time, to date, to time), not in order.
            boolean dateClickFromChanged = composer.changedInstance(vm);
            Object dateClickFrom = composer.rememberedValue();
            if (dateClickFromChanged || dateClickFrom == empty) {
                dateClickFrom = new ReportClickAction(vm, 3);
                composer.updateRememberedValue(dateClickFrom);
            }
            Function0 onDateClickFrom = (Function0) dateClickFrom;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1028613618);
            boolean timeClickFromChanged = composer.changedInstance(vm);
            Object timeClickFrom = composer.rememberedValue();
            if (timeClickFromChanged || timeClickFrom == empty) {
                timeClickFrom = new ReportClickAction(vm, 4);
                composer.updateRememberedValue(timeClickFrom);
            }
            Function0 onTimeClickFrom = (Function0) timeClickFrom;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1028615186);
            boolean dateClickToChanged = composer.changedInstance(vm);
            Object dateClickTo = composer.rememberedValue();
            if (dateClickToChanged || dateClickTo == empty) {
                dateClickTo = new ReportClickAction(vm, 5);
                composer.updateRememberedValue(dateClickTo);
            }
            Function0 onDateClickTo = (Function0) dateClickTo;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1028616754);
            boolean timeClickToChanged = composer.changedInstance(vm);
            Object timeClickTo = composer.rememberedValue();
            if (timeClickToChanged || timeClickTo == empty) {
                timeClickTo = new ReportClickAction(vm, 6);
                composer.updateRememberedValue(timeClickTo);
            }
            Function0 onTimeClickTo = (Function0) timeClickTo;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1028618342);
            // ResultCallback takes a value, unlike ReportClickAction. Id 2 serves the compress
            // change, and ids 0 and 1 below serve the from and to updates.
            boolean compressChangeChanged = composer.changedInstance(vm);
            Object compressChange = composer.rememberedValue();
            if (compressChangeChanged || compressChange == empty) {
                compressChange = new ResultCallback(vm, 2);
                composer.updateRememberedValue(compressChange);
            }
            Function1 onCompressChange = (Function1) compressChange;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1028620553);
            // Rebuilt when the sensorId slot reports a change (32) or when vm or context is a
            // different instance, since GenerateReportAction captures all three; the | operator
            // evaluates every check on each pass.
            boolean generateChanged = (dirty & 112) == 32 | (composer.changedInstance(vm) | composer.changedInstance(context));
            Object generate = composer.rememberedValue();
            if (generateChanged || generate == empty) {
                generate = new GenerateReportAction(vm, context, sensorId);
                composer.updateRememberedValue(generate);
            }
            Function0 onGenerateReport = (Function0) generate;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1028622860);
            boolean dismissInvalidChanged = composer.changedInstance(vm);
            Object dismissInvalid = composer.rememberedValue();
            if (dismissInvalidChanged || dismissInvalid == empty) {
                // Id 0 dismisses the invalid-date-range alert, id 1 below dismisses the
                // report-failed alert and id 2 dismisses the picker.
                dismissInvalid = new ReportClickAction(vm, 0);
                composer.updateRememberedValue(dismissInvalid);
            }
            Function0 onDismissInvalid = (Function0) dismissInvalid;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1028625259);
            boolean dismissErrorChanged = composer.changedInstance(vm);
            Object dismissError = composer.rememberedValue();
            if (dismissErrorChanged || dismissError == empty) {
                dismissError = new ReportClickAction(vm, 1);
                composer.updateRememberedValue(dismissError);
            }
            Function0 onDismissError = (Function0) dismissError;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1028627602);
            boolean dismissPickerChanged = composer.changedInstance(vm);
            Object dismissPicker = composer.rememberedValue();
            if (dismissPickerChanged || dismissPicker == empty) {
                dismissPicker = new ReportClickAction(vm, 2);
                composer.updateRememberedValue(dismissPicker);
            }
            Function0 onDismissPicker = (Function0) dismissPicker;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1028629189);
            boolean updateFromChanged = composer.changedInstance(vm);
            Object updateFrom = composer.rememberedValue();
            if (updateFromChanged || updateFrom == empty) {
                updateFrom = new ResultCallback(vm, 0);
                composer.updateRememberedValue(updateFrom);
            }
            Function1 onUpdateFrom = (Function1) updateFrom;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1028631365);
            boolean updateToChanged = composer.changedInstance(vm);
            Object updateTo = composer.rememberedValue();
            if (updateToChanged || updateTo == empty) {
                updateTo = new ResultCallback(vm, 1);
                composer.updateRememberedValue(updateTo);
            }
            Function1 onUpdateTo = (Function1) updateTo;
            composer.endReplaceGroup();
            // ReportContent reads onBack, onGenerateReport, onDismissInvalid and onDismissError
            // directly, and it passes the whole bundle with the filter on to the body lambda.
            ReportCallbacks callbacks = new ReportCallbacks(onBack, onDateClickFrom, onTimeClickFrom, onDateClickTo, onTimeClickTo,
                    onCompressChange, onGenerateReport, onDismissInvalid, onDismissError, onDismissPicker, onUpdateFrom,
                    onUpdateTo);
            // The UI state is collected from vm.filterFlow and passed
            // down as a ReportFilter.
            ReportContent((ReportFilter) filterState.getValue(), callbacks, composer, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Reruns ReportScreen with the same three arguments and bit 0 of changed set, so the
            // skip check fails on the restart.
            scope.updateScope((Function2) (c, f) -> {
                ReportScreen(navController, sensorId, vm, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws the report page from a ReportFilter: a scaffold with the report title and a back
     * button, body content built from the filter and callbacks, and a bottom button that generates
     * the CSV report. Depending on the filter flags it adds an invalid-range alert, a
     * report-failed alert and wait text while a report is generated. The two alerts are checked
     * independently, so both can appear at once.
     */
    public static final void ReportContent(ReportFilter reportFilter, ReportCallbacks reportCallbacks, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(reportFilter, "uiState");
        composer.startRestartGroup(1226873403);
        // The filter is compared by instance and the callbacks by equality; mask 19 (bit 0 plus
        // the low bits 2 and 16) equals 18 only when both are unchanged.
        if ((((composer.changedInstance(reportFilter) ? 4 : 2) | changed | (composer.changed(reportCallbacks) ? 32 : 16)) & 19) == 18
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The title comes from R.string.title_report and the back button invokes
            // reportCallbacks.onBack. The body lambda with id 5 receives the filter and callbacks,
            // and the bottom button runs onGenerateReport.
            AppFunctions.PageScaffold(new TopNavConfig(StringResources_androidKt.stringResource(R.string.title_report, composer, 0), null,
                    ComposeShims.lambda(1019705572, ChartShims.backButton(reportCallbacks.onBack), composer, 0), null, null, 26),
                    (Function3) ComposeShims.lambda(-244591092, new ComposableContentLambda(5, reportFilter, reportCallbacks), composer, 0),
                    new BottomButtonConfig(R.string.button_generate_report_csv, reportCallbacks.onGenerateReport),
                    composer, 48, 0);
            // Each alert sits in its own replace group, so it can appear or vanish without
            // shifting the slots of the code after it.
            composer.startReplaceGroup(1402861421);
            if (reportFilter.invalidDateRange) {
                // Dismissing calls onDismissInvalid, which ReportScreen maps to ReportClickAction
                // id 0.
                new AlertDialogModel(StringResources_androidKt.stringResource(R.string.error_invalid_date_range, composer, 0),
                        StringResources_androidKt.stringResource(R.string.error_invalid_date_range_desc, composer, 0), StringResources_androidKt.stringResource(R.string.ok, composer, 0),
                        reportCallbacks.onDismissInvalid, null, null, 2020).Render(context, composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1402873577);
            // Dismissing calls onDismissError, which ReportScreen maps to ReportClickAction id 1.
            if (reportFilter.reportFailed) {
                new AlertDialogModel(StringResources_androidKt.stringResource(R.string.error_report_failed_title, composer, 0),
                        StringResources_androidKt.stringResource(R.string.error_report_failed_message, composer, 0), StringResources_androidKt.stringResource(R.string.ok, composer, 0),
                        reportCallbacks.onDismissError, null, null, 2020).Render(context, composer, 0);
            }
            composer.endReplaceGroup();
            // While generating is true, the generating-report and please-wait strings are passed
            // on as a two-element list.
            if (reportFilter.generating) {
                V3.g.c(CollectionsKt.listOf(new String[]{StringResources_androidKt.stringResource(R.string.generating_report, composer, 0),
                        StringResources_androidKt.stringResource(R.string.please_wait, composer, 0)}), composer, 0);
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> {
                ReportContent(reportFilter, reportCallbacks, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Renders one full-width row with the label at the start, taking all spare width, and an
     * AppSwitch driven by checked and onCheckedChange at the end; wrapContentHeight centres the
     * content vertically.
     */
    public static final void LabeledSwitch(boolean checked, Function1 onCheckedChange, String label, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onCheckedChange, "onCheckedChange");
        Intrinsics.checkNotNullParameter(label, "label");
        composer.startRestartGroup(-1958677184);
        // Slots as in DateTimeRow: checked 4 or 2, onCheckedChange 32 or 16, label 256 or 128; 147
        // selects bit 0 and each low bit, and equals 146 only when all three are unchanged.
        int dirty = changed | (composer.changed(checked) ? 4 : 2) | (composer.changedInstance(onCheckedChange) ? 32 : 16)
                | (composer.changed(label) ? 256 : 128);
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier rowBase = SizeKt.wrapContentHeight(ComposeShims.padding(
                    SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 8, 2, 8, 2, 0), Alignment.Companion.getCenterVertically(), false);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowKey = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowBase);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeShims.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeShims.set(composer, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                ComposeShims.setCompositeKeyHash(rowKey, composer, rowKey, setKey);
            }
            ComposeShims.set(composer, rowModifier, ComposeUiNode.Companion.getSetModifier());
            TextStyle bodyStyle = Typography.bodyMedium;
            long textColor = ColorRoles.titleText;
            // Weight validation; a constant weight of 1 always passes
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill gives the label all the row width that the switch does not use.
            ComposeShims.text(label, new LayoutWeightElement(1.0F, true), textColor, bodyStyle, composer, 0);
            // 0x7e keeps bits 1 to 6, the slots of checked and onCheckedChange, which are
            // forwarded as they are because those two values are also AppSwitch's first two
            // parameters.
            K9.AppSwitchKt.AppSwitch(checked, onCheckedChange, composer, dirty & 0x7e);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // LabeledSwitchContent stores the three arguments and reruns this function when the
            // runtime restarts the scope.
            scope.updateScope(new LabeledSwitchContent(checked, onCheckedChange, label, changed));
        }
    }
}
