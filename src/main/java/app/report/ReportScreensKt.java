package app.report;

import app.binding.ListenerData;
import app.controls.DateTimeRowRestart;
import app.nav.NavActionLambda;
import app.nav.NavGate;
import app.theme.ColorRoles;
import app.theme.TextStyles;
import app.thresholds.ActionLambda;
import app.thresholds.AlertDialogModel;
import app.ui.nav.BottomButtonConfig;
import app.ui.nav.TopNavConfig;

import F.C0_2;

import U0.L_2;

import V.f1_2;

import Y.X0_2;
import Y.m0_2;
import Y.r0_2;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.gms.internal.measurement.W1_2;
import com.google.android.gms.internal.measurement.t2_2;
import com.altatra.app.R;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import y.U_2;
import y.V_2;
import y.W_2;

public abstract class ReportScreensKt {

    public static final ReportWriter reportWriter = new ReportWriter();

    /**
     * Renders a label above one row of date, separator text and time, where the date and the time
     * are separate tap targets.
     */
    public static final void DateTimeRow(String label, LocalDateTime time, String atText, Function0 onDateClick,
            Function0 onTimeClick, Y.r_2 composer, int changed) {
        P7.l_2.e(label, "label");
        P7.l_2.e(atText, "atText");
        P7.l_2.e(onDateClick, "onDateClick");
        P7.l_2.e(onTimeClick, "onTimeClick");
        composer.X(-81025710);
        // Each parameter adds a two-bit flag: the higher bit means the value changed, the lower
        // means it is unchanged. For example, an unchanged label adds 2 and a changed one adds 4.
        int dirty = changed | (composer.f(label) ? 4 : 2) | (composer.h(time) ? 32 : 16)
                | (composer.f(atText) ? 256 : 128) | (composer.h(onDateClick) ? 2048 : 1024)
                | (composer.h(onTimeClick) ? 16384 : 8192);
        // Skips the body when no parameter changed
        if ((dirty & 0x2493) == 9362 && composer.z()) {
            composer.Q();
        } else {
            // The date is shown like "Mar 05, 2024", using the default locale's month names.
            String dateText = time.format(DateTimeFormatter.ofPattern("MMM dd, yyyy"));
            String formattedTime = time.format(DateTimeFormatter.ofPattern("h:mma"));
            // "3:07PM" becomes "3:07pm"; Locale.ROOT keeps the lowercasing from depending on the
            // device language.
            String timeText = formattedTime.toLowerCase(Locale.ROOT);
            k0.n_2 modifier = k0.n_2.a;
            k0.q_2 fillWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);
            float padding = 8;
            k0.q_2 padded = androidx.compose.foundation.layout.a_2.j(fillWidth, padding, padding);
            y.u_2 columnPolicy = y.s_2.a(y.j_2.c, k0.c_2.E, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            m0_2 columnLocals = composer.l();
            k0.q_2 columnModifier = k0.a_2.c(composer, padded);
            J0.B_2 nodeFactory = J0.i.b;
            composer.Z();
            if (composer.S_2) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            J0.h_2 setMeasurePolicy = J0.i.e;
            Y.b_2.v(composer, columnPolicy, setMeasurePolicy);
            J0.h_2 setLocals = J0.i.d;
            Y.b_2.v(composer, columnLocals, setLocals);
            J0.h_2 setKey = J0.i.f;
            // The compound key is written only on first insertion or when it differs from the
            // stored one, which avoids a redundant slot write on recomposition.
            if (composer.S_2 || !P7.l_2.a(composer.K(), columnKey)) {
                t2_2.t(columnKey, composer, columnKey, setKey);
            }
            J0.h_2 setModifier = J0.i.c;
            Y.b_2.v(composer, columnModifier, setModifier);
            L_2 captionStyle = TextStyles.caption;
            k0.q_2 labelModifier = androidx.compose.foundation.layout.a_2.m(modifier, 0.0F, 0.0F, 0.0F, 4, 7);
            long textColor = ColorRoles.textPrimary;
            f1_2.b(label, labelModifier, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer,
                    dirty & 0xe | 0x30, 1572864, 65528);
            k0.h_2 centerVertically = k0.c_2.C;
            k0.q_2 rowFillWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);
            V_2 rowPolicy = U_2.a(y.j_2.a, centerVertically, composer, 48);
            int rowKey = Long.hashCode(composer.T);
            m0_2 rowLocals = composer.l();
            k0.q_2 rowModifier = k0.a_2.c(composer, rowFillWidth);
            composer.Z();
            if (composer.S_2) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            Y.b_2.v(composer, rowPolicy, setMeasurePolicy);
            Y.b_2.v(composer, rowLocals, setLocals);
            if (composer.S_2 || !P7.l_2.a(composer.K(), rowKey)) {
                t2_2.t(rowKey, composer, rowKey, setKey);
            }
            Y.b_2.v(composer, rowModifier, setModifier);
            k0.q_2 dateCell = W_2.a();
            composer.V(966017399);
            // Only a changed onDateClick forces a new wrapper; otherwise the remembered one is
            // reused so the clickable modifier stays stable.
            boolean dateClickChanged = (dirty & 0x1c00) == 2048;
            Object dateClick = composer.K();
            Y.U_2 empty = Y.m_2.a;
            if (dateClickChanged || dateClick == empty) {
                dateClick = new ActionLambda(7, onDateClick);
                composer.g0(dateClick);
            }
            Function0 onDateCellClick = (Function0) dateClick;
            composer.p(false);
            k0.q_2 dateClickable = androidx.compose.foundation.a_2.c(dateCell, null, onDateCellClick, 15);
            H0.L_2 dateBoxPolicy = y.n_2.d(k0.c_2.v, false);
            int dateKey = Long.hashCode(composer.T);
            m0_2 dateLocals = composer.l();
            k0.q_2 dateModifier = k0.a_2.c(composer, dateClickable);
            composer.Z();
            if (composer.S_2) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            Y.b_2.v(composer, dateBoxPolicy, setMeasurePolicy);
            Y.b_2.v(composer, dateLocals, setLocals);
            if (composer.S_2 || !P7.l_2.a(composer.K(), dateKey)) {
                t2_2.t(dateKey, composer, dateKey, setKey);
            }
            Y.b_2.v(composer, dateModifier, setModifier);
            L_2 emphasisStyle = TextStyles.emphasis;
            f1_2.b(dateText, null, ColorRoles.dateColor, 0L, 0L, null, 0L, 0, false, 0, 0, emphasisStyle, composer, 0,
                    1572864, 65530);
            // This closes the date box; the three p(true) calls at the end close the time box, the
            // row and the column in that order, so they must match the Z() calls above.
            composer.p(true);
            k0.q_2 atCell = W_2.a();
            H0.L_2 atBoxPolicy = y.n_2.d(k0.c_2.w, false);
            int atKey = Long.hashCode(composer.T);
            m0_2 atLocals = composer.l();
            k0.q_2 atModifier = k0.a_2.c(composer, atCell);
            composer.Z();
            if (composer.S_2) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            Y.b_2.v(composer, atBoxPolicy, setMeasurePolicy);
            Y.b_2.v(composer, atLocals, setLocals);
            if (composer.S_2 || !P7.l_2.a(composer.K(), atKey)) {
                t2_2.t(atKey, composer, atKey, setKey);
            }
            Y.b_2.v(composer, atModifier, setModifier);
            L_2 bodyStyle = TextStyles.body;
            f1_2.b(atText, null, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, dirty >> 6 & 0xe,
                    1572864, 65530);
            composer.p(true);
            k0.q_2 timeCell = W_2.a();
            composer.V(966033015);
            // The value 16384 is the changed flag of onTimeClick in the fifth two-bit slot
            // (shifted by 12).
            boolean timeClickChanged = (dirty & 0xe000) == 16384;
            Object timeClick = composer.K();
            if (timeClickChanged || timeClick == empty) {
                timeClick = new ActionLambda(8, onTimeClick);
                composer.g0(timeClick);
            }
            Function0 onTimeCellClick = (Function0) timeClick;
            composer.p(false);
            k0.q_2 timeClickable = androidx.compose.foundation.a_2.c(timeCell, null, onTimeCellClick, 15);
            H0.L_2 timeBoxPolicy = y.n_2.d(k0.c_2.x, false);
            int timeKey = Long.hashCode(composer.T);
            m0_2 timeLocals = composer.l();
            k0.q_2 timeModifier = k0.a_2.c(composer, timeClickable);
            composer.Z();
            if (composer.S_2) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            Y.b_2.v(composer, timeBoxPolicy, setMeasurePolicy);
            Y.b_2.v(composer, timeLocals, setLocals);
            if (composer.S_2 || !P7.l_2.a(composer.K(), timeKey)) {
                t2_2.t(timeKey, composer, timeKey, setKey);
            }
            Y.b_2.v(composer, timeModifier, setModifier);
            f1_2.b(timeText, null, ColorRoles.timeColor, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0,
                    1572864, 65530);
            composer.p(true);
            composer.p(true);
            composer.p(true);
        }
        // The restart lambda receives the original changed value, not dirty, so parameters are
        // compared again on restart.
        r0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new DateTimeRowRestart(label, time, atText, onDateClick, onTimeClick, changed);
        }
    }

    /**
     * Hosts a view-based date/time picker; pickerMode chooses which picker and which bound is
     * shown.
     */
    public static final void DateTimePickerView(int pickerMode, LocalDateTime fromTime, LocalDateTime toTime,
            Function1 onUpdateFrom, Function1 onUpdateTo, Function0 onDismiss, Y.r_2 composer, int changed) {
        P7.l_2.e(onUpdateFrom, "onUpdateFrom");
        P7.l_2.e(onUpdateTo, "onUpdateTo");
        P7.l_2.e(onDismiss, "onDismiss");
        composer.X(-881347613);
        int dirty = changed | (composer.d(pickerMode) ? 4 : 2) | (composer.h(fromTime) ? 32 : 16)
                | (composer.h(toTime) ? 256 : 128) | (composer.h(onUpdateFrom) ? 2048 : 1024)
                | (composer.h(onUpdateTo) ? 16384 : 8192) | (composer.h(onDismiss) ? 131072 : 65536);
        // The mask covers all six parameter slots. The body is skipped only when every one is
        // flagged unchanged and the composer allows skipping.
        if ((0x12493 & dirty) == 74898 && composer.z()) {
            composer.Q();
        } else {
            composer.V(77724361);
            Object inflater = composer.K();
            Y.U_2 empty = Y.m_2.a;
            // The inflater does not depend on any parameter, so it is remembered once and never
            // recreated.
            if (inflater == empty) {
                inflater = DateTimePickerInflater.INSTANCE;
                composer.g0(inflater);
            }
            V7.f_2 inflaterReference = (V7.f_2) inflater;
            composer.p(false);
            Function3 factory = (Function3) inflaterReference;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            long background = r0.p_2.g;
            app.canvas.B_2 shape = app.canvas.C_2.a;
            k0.q_2 modifier = androidx.compose.foundation.layout.a_2.m(
                    a.a_2.m(androidx.compose.foundation.a_2.a(fillMaxSize, background, shape), (float) 1.0,
                            ColorRoles.border, shape),
                    0.0F, 4, 0.0F, 0.0F, 13);
            composer.V(77733516);
            // fromTime and toTime are re-queried with h() rather than read from dirty, so the
            // update block is rebuilt whenever either time object changes.
            boolean updateChanged = (0x70000 & dirty) == 131072 | (dirty & 0xe) == 4 | composer.h(fromTime)
                    | composer.h(toTime) | (dirty & 0x1c00) == 2048 | (dirty & 0xe000) == 16384;
            Object update = composer.K();
            if (updateChanged || update == empty) {
                DateTimePickerUpdate pickerUpdate = new DateTimePickerUpdate(pickerMode, fromTime, toTime, onDismiss,
                        onUpdateFrom, onUpdateTo);
                composer.g0(pickerUpdate);
                update = pickerUpdate;
            }
            Function1 updateBlock = (Function1) update;
            composer.p(false);
            j1.j_2.a(factory, modifier, updateBlock, composer, 6);
        }
        r0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new g0.g(pickerMode, fromTime, toTime, onUpdateFrom, onUpdateTo, onDismiss, changed);
        }
    }

    /**
     * Shows only the date picker and tags it with pickerMode so its listener knows which bound it
     * edits.
     */
    public static final void showDatePicker(ListenerData binding, LocalDateTime localDateTime, int pickerMode) {
        binding.datePicker.setVisibility(0);
        binding.timePicker.setVisibility(8);
        DatePicker datePicker = binding.datePicker;
        datePicker.setTag(Integer.valueOf(pickerMode));
        // DatePicker months are zero-based while LocalDateTime months are 1–12, so March (3) is
        // passed as 2.
        datePicker.updateDate(localDateTime.getYear(), localDateTime.getMonthValue() - 1, localDateTime.getDayOfMonth());
    }

    /**
     * Shows only the time picker and tags it with pickerMode. Visibility 8 is GONE and 0 is
     * VISIBLE.
     */
    public static final void showTimePicker(ListenerData binding, LocalDateTime localDateTime, int pickerMode) {
        binding.datePicker.setVisibility(8);
        TimePicker timePicker = binding.timePicker;
        timePicker.setVisibility(0);
        timePicker.setTag(Integer.valueOf(pickerMode));
        timePicker.setHour(localDateTime.getHour());
        timePicker.setMinute(localDateTime.getMinute());
    }

    public static final void ReportScreen(NavGate navController, String sensorId, ReportViewModel vm, Y.r_2 composer, int changed) {
        P7.l_2.e(navController, "navController");
        P7.l_2.e(sensorId, "sensorId");
        P7.l_2.e(vm, "vm");
        composer.X(-866809162);
        int dirty;
        // A slot is computed here only when the caller sent no information for it (bits 00);
        // otherwise the caller's bits are kept.
        if ((changed & 6) == 0) {
            dirty = (composer.h(navController) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(sensorId) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(vm) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && composer.z()) {
            composer.Q();
        } else {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            X0_2 collectAsStateWithLifecycle = Y.b_2.k(vm.repository, composer);
            composer.V(1028609924);
            boolean backChanged = composer.h(navController);
            Object back = composer.K();
            Y.U_2 empty = Y.m_2.a;
            if (backChanged || back == empty) {
                back = new NavActionLambda(navController, 8);
                composer.g0(back);
            }
            Function0 onBack = (Function0) back;
            composer.p(false);
            composer.V(1028612050);
            // The four sensor selectors pass ids 3, 4, 5 and 6 to ReportClickAction, which map to
            // setSensorId(0), 2, 1 and 3 respectively, not in order.
            boolean select0Changed = composer.h(vm);
            Object select0 = composer.K();
            if (select0Changed || select0 == empty) {
                select0 = new ReportClickAction(vm, 3);
                composer.g0(select0);
            }
            Function0 onSelect0 = (Function0) select0;
            composer.p(false);
            composer.V(1028613618);
            boolean select2Changed = composer.h(vm);
            Object select2 = composer.K();
            if (select2Changed || select2 == empty) {
                select2 = new ReportClickAction(vm, 4);
                composer.g0(select2);
            }
            Function0 onSelect2 = (Function0) select2;
            composer.p(false);
            composer.V(1028615186);
            boolean select1Changed = composer.h(vm);
            Object select1 = composer.K();
            if (select1Changed || select1 == empty) {
                select1 = new ReportClickAction(vm, 5);
                composer.g0(select1);
            }
            Function0 onSelect1 = (Function0) select1;
            composer.p(false);
            composer.V(1028616754);
            boolean select3Changed = composer.h(vm);
            Object select3 = composer.K();
            if (select3Changed || select3 == empty) {
                select3 = new ReportClickAction(vm, 6);
                composer.g0(select3);
            }
            Function0 onSelect3 = (Function0) select3;
            composer.p(false);
            composer.V(1028618342);
            boolean pickerOpenChanged = composer.h(vm);
            Object pickerOpen = composer.K();
            if (pickerOpenChanged || pickerOpen == empty) {
                pickerOpen = new ResultCallback(vm, 2);
                composer.g0(pickerOpen);
            }
            Function1 onPickerOpen = (Function1) pickerOpen;
            composer.p(false);
            composer.V(1028620553);
            // The generate action captures sensorId and context, so it is rebuilt when either of
            // them or vm changes.
            boolean generateChanged = (dirty & 112) == 32 | (composer.h(vm) | composer.h(context));
            Object generate = composer.K();
            if (generateChanged || generate == empty) {
                generate = new A.n_2(vm, context, sensorId, 8);
                composer.g0(generate);
            }
            Function0 onGenerateReport = (Function0) generate;
            composer.p(false);
            composer.V(1028622860);
            boolean dismissInvalidChanged = composer.h(vm);
            Object dismissInvalid = composer.K();
            if (dismissInvalidChanged || dismissInvalid == empty) {
                dismissInvalid = new ReportClickAction(vm, 0);
                composer.g0(dismissInvalid);
            }
            Function0 onDismissInvalid = (Function0) dismissInvalid;
            composer.p(false);
            composer.V(1028625259);
            boolean dismissErrorChanged = composer.h(vm);
            Object dismissError = composer.K();
            if (dismissErrorChanged || dismissError == empty) {
                dismissError = new ReportClickAction(vm, 1);
                composer.g0(dismissError);
            }
            Function0 onDismissError = (Function0) dismissError;
            composer.p(false);
            composer.V(1028627602);
            boolean pickerCloseChanged = composer.h(vm);
            Object pickerClose = composer.K();
            if (pickerCloseChanged || pickerClose == empty) {
                pickerClose = new ReportClickAction(vm, 2);
                composer.g0(pickerClose);
            }
            Function0 onPickerClose = (Function0) pickerClose;
            composer.p(false);
            composer.V(1028629189);
            boolean updateFromChanged = composer.h(vm);
            Object updateFrom = composer.K();
            if (updateFromChanged || updateFrom == empty) {
                updateFrom = new ResultCallback(vm, 0);
                composer.g0(updateFrom);
            }
            Function1 onUpdateFrom = (Function1) updateFrom;
            composer.p(false);
            composer.V(1028631365);
            boolean updateToChanged = composer.h(vm);
            Object updateTo = composer.K();
            if (updateToChanged || updateTo == empty) {
                updateTo = new ResultCallback(vm, 1);
                composer.g0(updateTo);
            }
            Function1 onUpdateTo = (Function1) updateTo;
            composer.p(false);
            ReportCallbacks callbacks = new ReportCallbacks(onBack, onSelect0, onSelect2, onSelect1, onSelect3,
                    onPickerOpen, onGenerateReport, onDismissInvalid, onDismissError, onPickerClose, onUpdateFrom,
                    onUpdateTo);
            // The UI state is collected with lifecycle awareness from vm.repository and passed
            // down as a ReportFilter.
            ReportContent((ReportFilter) collectAsStateWithLifecycle.getValue(), callbacks, composer, 0);
        }
        r0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new B.x_2(navController, sensorId, vm, changed, 10);
        }
    }

    public static final void ReportContent(ReportFilter reportFilter, ReportCallbacks reportCallbacks, Y.r_2 composer, int changed) {
        P7.l_2.e(reportFilter, "uiState");
        composer.X(1226873403);
        // Here the dirty bits are computed inline and no caller bits are honored separately; the
        // value 18 means both parameters are unchanged.
        if ((((composer.h(reportFilter) ? 4 : 2) | changed | (composer.f(reportCallbacks) ? 32 : 16)) & 19) == 18
                && composer.z()) {
            composer.Q();
        } else {
            composer.S();
            // Bit 1 of changed forces default-parameter handling; when the defaults are not being
            // reapplied, that work is skipped.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
            }
            composer.q();
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            W1_2.j(new TopNavConfig(T3.a_2.I(R.string.title_report, composer), null,
                    g0.w_2.d(1019705572, new K.o_2(7, reportCallbacks), composer), null, null, 26),
                    g0.w_2.d(-244591092, new C0_2(5, reportFilter, reportCallbacks), composer),
                    new BottomButtonConfig(R.string.button_generate_report_csv, reportCallbacks.onGenerateReport),
                    composer, 48, 0);
            composer.V(1402861421);
            // The dialog stays shown while invalidDateRange is true; its dismiss action (id 0)
            // clears that flag.
            if (reportFilter.invalidDateRange) {
                new AlertDialogModel(T3.a_2.I(R.string.error_invalid_date_range, composer),
                        T3.a_2.I(R.string.error_invalid_date_range_desc, composer), T3.a_2.I(R.string.ok, composer),
                        reportCallbacks.onDismissInvalid, null, null, 2020).Render(context, composer, 0);
            }
            composer.p(false);
            composer.V(1402873577);
            // This dialog is cleared through id 1, which resets reportFailed.
            if (reportFilter.reportFailed) {
                new AlertDialogModel(T3.a_2.I(R.string.error_report_failed_title, composer),
                        T3.a_2.I(R.string.error_report_failed_message, composer), T3.a_2.I(R.string.ok, composer),
                        reportCallbacks.onDismissError, null, null, 2020).Render(context, composer, 0);
            }
            composer.p(false);
            // The progress overlay is drawn after the dialogs, so it is composed last while
            // generation runs.
            if (reportFilter.generating) {
                V3.g.c(C7.q_2.U(new String[]{T3.a_2.I(R.string.generating_report, composer),
                        T3.a_2.I(R.string.please_wait, composer)}), composer, 0);
            }
        }
        r0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new B.B_2(changed, 13, reportFilter, reportCallbacks);
        }
    }

    public static final void LabeledSwitch(boolean checked, Function1 onCheckedChange, String label, Y.r_2 composer, int changed) {
        P7.l_2.e(onCheckedChange, "onCheckedChange");
        P7.l_2.e(label, "label");
        composer.X(-1958677184);
        int dirty = changed | (composer.g(checked) ? 4 : 2) | (composer.h(onCheckedChange) ? 32 : 16)
                | (composer.f(label) ? 256 : 128);
        if ((dirty & 147) == 146 && composer.z()) {
            composer.Q();
        } else {
            // The row fills the width with 8 horizontal and 2 vertical padding.
            k0.q_2 rowBase = androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.layout.c_2.b(k0.n_2.a, 1.0F), 8, 2));
            k0.h_2 centerVertically = k0.c_2.C;
            V_2 rowPolicy = U_2.a(y.j_2.a, centerVertically, composer, 48);
            int rowKey = Long.hashCode(composer.T);
            m0_2 rowLocals = composer.l();
            k0.q_2 rowModifier = k0.a_2.c(composer, rowBase);
            J0.B_2 nodeFactory = J0.i.b;
            composer.Z();
            if (composer.S_2) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            Y.b_2.v(composer, rowPolicy, J0.i.e);
            Y.b_2.v(composer, rowLocals, J0.i.d);
            J0.h_2 setKey = J0.i.f;
            if (composer.S_2 || !P7.l_2.a(composer.K(), rowKey)) {
                t2_2.t(rowKey, composer, rowKey, setKey);
            }
            Y.b_2.v(composer, rowModifier, J0.i.c);
            L_2 bodyStyle = TextStyles.body;
            long textColor = ColorRoles.textPrimary;
            // Weight validation; a constant weight of 1 always passes
            if (!(1.0F > 0.0)) {
                z.a_2.a("invalid weight; must be greater than zero");
            }
            // The label takes weight 1 with fill, which pushes the switch to the trailing edge.
            f1_2.b(label, new LayoutWeightElement(1.0F, true), textColor, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle,
                    composer, dirty >> 6 & 0xe, 1572864, 65528);
            // The mask 0x7e forwards the bits of both checked and onCheckedChange to the switch.
            K9.l_2.d(checked, onCheckedChange, composer, dirty & 0x7e);
            composer.p(true);
        }
        r0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new LabeledSwitchContent(checked, onCheckedChange, label, changed);
        }
    }
}
