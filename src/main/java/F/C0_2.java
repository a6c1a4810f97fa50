package F;

import V.f1_2;

import Y.X0_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.google.android.gms.internal.measurement.t2_2;

import components.SettingsRows;
import details.SensorDetailsAction;
import app.ui.nav.TopNavConfig;
import options.SettingOption;
import app.report.ReportCallbacks;
import app.report.ReportFilter;
import app.report.ReportScreensKt;
import sensor.Sensor;
import sensorlist.SensorListContent;
import settings.SettingSelectAction;
import app.theme.ColorRoles;
import app.theme.Typography;

import java.time.LocalDateTime;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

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
        app.canvas.B_2 rectangleShape = app.canvas.C_2.a;
        int changedBit = 4;
        Number firmwareVersion = null;
        k0.n_2 modifierCompanion = k0.n_2.a;
        Y.U_2 empty = Y.m_2.a;
        Object secondary = u;
        Object primary = t;
        // Each case casts p1, p2 and p3 to the types its own body expects; a body built with one
        // {@code s} but called with another's arguments fails with ClassCastException.
        switch (this.s) {
            case 0:
                {
                    k0.q_2 modifier = (k0.q_2) p1;
                    Y.r_2 composer = (Y.r_2) p2;
                    ((Number) p3).intValue();
                    // Cases 0, 1 and 7 read no changed flags and never skip, so the group they
                    // open is always closed with {@code p(false)} before returning.
                    composer.V(-102778667);
                    Object scopeValue = composer.K();
                    // The scope is created once and cached in the slot; later compositions reuse
                    // it as long as this call site stays in the tree.
                    if (scopeValue == empty) {
                        scopeValue = Y.b_2.l(composer);
                        composer.g0(scopeValue);
                    }
                    i9.A_2 scope = (i9.A_2) scopeValue;
                    Object offsetValue = composer.K();
                    // The drag offset state starts as null, meaning no drag is in progress.
                    if (offsetValue == empty) {
                        offsetValue = Y.b_2.r(null);
                        composer.g0(offsetValue);
                    }
                    Y.Z_2 dragOffset = (Y.Z_2) offsetValue;
                    // Wraps the callback so the pointer handler always calls the latest lambda
                    // without being rebuilt when only the callback changes.
                    Y.Z_2 currentCallback = Y.b_2.u((Function1) primary, composer);
                    w.j_2 interactionSource = (w.j_2) secondary;
                    boolean sourceChanged = composer.f(interactionSource);
                    Object disposableEffect = composer.K();
                    // The effect is rebuilt when the interaction source changes, so the offset it
                    // clears is tied to the current source.
                    if (sourceChanged || disposableEffect == empty) {
                        disposableEffect = new B.T(2, dragOffset, interactionSource);
                        composer.g0(disposableEffect);
                    }
                    Y.b_2.d(interactionSource, (Function1) disposableEffect, composer);
                    // Non-short-circuit OR so every {@code f}/{@code h} call runs and records its
                    // slot; short-circuiting would shift later slots and misalign the cache.
                    boolean handlerChanged = composer.h(scope) | composer.f(interactionSource) | composer.f(currentCallback);
                    Object handler = composer.K();
                    if (handlerChanged || handler == empty) {
                        handler = new B0_2(scope, dragOffset, interactionSource, currentCallback);
                        composer.g0(handler);
                    }
                    // The modifier is built from the companion, not from the incoming {@code
                    // modifier}, which this body leaves unused.
                    k0.q_2 result = D0.J_2.a(modifierCompanion, interactionSource, (PointerInputEventHandler) handler);
                    composer.p(false);
                    return result;
                }
            case 1:
                {
                    k0.q_2 modifier = (k0.q_2) p1;
                    Y.r_2 composer = (Y.r_2) p2;
                    ((Number) p3).intValue();
                    composer.V(759876635);
                    Object stateValue = composer.K();
                    if (stateValue == empty) {
                        // The derived state is created once from the supplier in {@code u}; later
                        // changes in what the supplier reads flow through it, not through a new
                        // instance.
                        stateValue = Y.b_2.n((Function0) secondary);
                        composer.g0(stateValue);
                    }
                    X0_2 targetState = (X0_2) stateValue;
                    Object animatableValue = composer.K();
                    if (animatableValue == empty) {
                        // The animatable starts at the current target, so the first frame shows no
                        // jump.
                        long target = ((q0.b_2) targetState.getValue()).a;
                        q0.b_2 initial = new q0.b_2(target);
                        r.u0_2 converter = Q.P_2.b;
                        long threshold = Q.P_2.c;
                        q0.b_2 visibilityThreshold = new q0.b_2(threshold);
                        animatableValue = new r.c_2(initial, converter, visibilityThreshold, 8);
                        composer.g0(animatableValue);
                    }
                    r.c_2 animatable = (r.c_2) animatableValue;
                    Unit unit = Unit.INSTANCE;
                    boolean animatableChanged = composer.h(animatable);
                    Object effect = composer.K();
                    if (animatableChanged || effect == empty) {
                        effect = new Q.O_2(targetState, animatable, null);
                        composer.g0(effect);
                    }
                    // Keyed on Unit, so the effect runs once for this call site and is restarted
                    // only if a new animatable makes the cached lambda replaced.
                    Y.b_2.e(composer, unit, (Function2) effect);
                    r.m_2 animationState = animatable.c;
                    boolean stateChanged = composer.f(animationState);
                    Object valueGetter = composer.K();
                    if (stateChanged || valueGetter == empty) {
                        valueGetter = new Q.M_2(animationState, 0);
                        composer.g0(valueGetter);
                    }
                    Function0 offsetProvider = (Function0) valueGetter;
                    // The caller's function in {@code t} receives a provider instead of a value,
                    // so reading the offset is deferred until the provider is called.
                    k0.q_2 result = (k0.q_2) ((Function1) primary).invoke(offsetProvider);
                    composer.p(false);
                    return result;
                }
            case 2:
                {
                    y.P_2 innerPadding = (y.P_2) p1;
                    Y.r_2 composer = (Y.r_2) p2;
                    int changed = ((Number) p3).intValue();
                    P7.l_2.e(innerPadding, "innerPadding");
                    // Skips only when the padding is unchanged and the composer allows skipping;
                    // when bits 1-2 are unset the padding is compared to decide between 2 (same)
                    // and 4 (changed).
                    if ((((changed & 6) == 0 ? changed | (!composer.f(innerPadding) ? 2 : changedBit) : changed) & 0x13) == 18 && composer.z()) {
                        composer.Q();
                    } else {
                        // Fills the screen, applies the scaffold's inner padding, then paints the
                        // background, so the color covers only the padded area.
                        k0.q_2 modifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c,
                                innerPadding), ColorRoles.background, rectangleShape), 0.0F, 0.0F, 0.0F, 0, 7);
                        y.u_2 measurePolicy = y.s_2.a(y.j_2.c, k0.c_2.E, composer, 0);
                        int keyHash = Long.hashCode(composer.T);
                        Y.m0_2 locals = composer.l();
                        k0.q_2 materialized = k0.a_2.c(composer, modifier);
                        J0.j_2.a.getClass();
                        J0.B_2 factory = J0.i.b;
                        composer.Z();
                        // While inserting, the node is created through the factory; otherwise the
                        // existing node is reused.
                        if (composer.S_2) {
                            composer.k(factory);
                        } else {
                            composer.j0();
                        }
                        Y.b_2.v(composer, measurePolicy, J0.i.e);
                        Y.b_2.v(composer, locals, J0.i.d);
                        J0.h_2 setKeyHash = J0.i.f;
                        // The key hash is written only on insert or when it differs from the
                        // stored one, to avoid needless updates.
                        if (composer.S_2 || !P7.l_2.a(composer.K(), keyHash)) {
                            t2_2.t(keyHash, composer, keyHash, setKeyHash);
                        }
                        Y.b_2.v(composer, materialized, J0.i.c);
                        y.v_2 columnScope = y.v_2.a;
                        TopNavConfig config = (TopNavConfig) primary;
                        composer.V(1052635610);
                        Function2 banner = config.banner;
                        // Banner and content are each optional; a null one is skipped, but its
                        // group is still opened and closed so slot positions stay stable.
                        if (banner != null) {
                            banner.invoke(composer, 0);
                        }
                        composer.p(false);
                        composer.V(1052636574);
                        g0.r_2 content = (g0.r_2) secondary;
                        if (content != null) {
                            content.invoke(columnScope, composer, Integer.valueOf(6));
                        }
                        composer.p(false);
                        // Closes the node opened by {@code Z()}; the {@code true} matches a node
                        // group rather than a plain one.
                        composer.p(true);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    y.W_2 rowScope = (y.W_2) p1;
                    Y.r_2 composer = (Y.r_2) p2;
                    int changed = ((Number) p3).intValue();
                    P7.l_2.e(rowScope, "$this$AppSettingsRow");
                    // Skips only when nothing changed (0x11 masked to 16) and the composer allows
                    // it.
                    if ((changed & 0x11) == 16 && composer.z()) {
                        composer.Q();
                    } else {
                        composer.V(1017153344);
                        Function1 onSelect = (Function1) primary;
                        boolean selectChanged = composer.f(onSelect);
                        SettingOption option = (SettingOption) secondary;
                        boolean clickChanged = selectChanged | composer.f(option);
                        Object clickValue = composer.K();
                        if (clickChanged || clickValue == empty) {
                            // The click action is rebuilt only when the callback or the option
                            // changes, so the row keeps a stable lambda otherwise.
                            clickValue = new SettingSelectAction(onSelect, option);
                            composer.g0(clickValue);
                        }
                        Function0 onClick = (Function0) clickValue;
                        composer.p(false);
                        Q2.u_2.g(0, 0L, composer, onClick);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    y.v_2 columnScope = (y.v_2) p1;
                    Y.r_2 composer = (Y.r_2) p2;
                    int changed = ((Number) p3).intValue();
                    P7.l_2.e(columnScope, "<this>");
                    if ((changed & 0x11) == 16 && composer.z()) {
                        composer.Q();
                    } else {
                        List sensors = (List) primary;
                        // The two branches use different group keys so switching between empty and
                        // filled lists replaces the subtree instead of reusing slots.
                        if (sensors.isEmpty()) {
                            composer.V(814189938);
                            a.a_2.h(0, composer);
                            composer.p(false);
                        } else {
                            composer.V(814253643);
                            a.a_2.i(0, composer);
                            y.c_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 15));
                            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                            y.P_2 contentPadding = androidx.compose.foundation.layout.a_2.b(24);
                            composer.V(580464307);
                            // Uses {@code h} (identity) on the list, so a new list instance
                            // rebuilds the content even if its items are equal.
                            boolean listChanged = composer.h(sensors);
                            Object contentValue = composer.K();
                            if (listChanged || contentValue == empty) {
                                contentValue = new SensorListContent(0, sensors);
                                composer.g0(contentValue);
                            }
                            Function1 listContent = (Function1) contentValue;
                            composer.p(false);
                            B0.c_2.e(390, 504, (A.C_2) secondary, composer, null, fillMaxSize, listContent, null, null, null, contentPadding, false);
                            composer.p(false);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    y.v_2 columnScope = (y.v_2) p1;
                    Y.r_2 composer = (Y.r_2) p2;
                    int changed = ((Number) p3).intValue();
                    P7.l_2.e(columnScope, "<this>");
                    if ((changed & 0x11) == 16 && composer.z()) {
                        composer.Q();
                    } else {
                        k0.q_2 modifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c,
                                16);
                        y.d_2 arrangement = y.j_2.c;
                        k0.g alignment = k0.c_2.E;
                        y.u_2 measurePolicy = y.s_2.a(arrangement, alignment, composer, 0);
                        int keyHash = Long.hashCode(composer.T);
                        Y.m0_2 locals = composer.l();
                        k0.q_2 materialized = k0.a_2.c(composer, modifier);
                        J0.j_2.a.getClass();
                        J0.B_2 factory = J0.i.b;
                        composer.Z();
                        if (composer.S_2) {
                            composer.k(factory);
                        } else {
                            composer.j0();
                        }
                        J0.h_2 setMeasurePolicy = J0.i.e;
                        Y.b_2.v(composer, measurePolicy, setMeasurePolicy);
                        J0.h_2 setLocals = J0.i.d;
                        Y.b_2.v(composer, locals, setLocals);
                        J0.h_2 setKeyHash = J0.i.f;
                        // Same insert-or-reuse sequence as the outer column, repeated for the
                        // bordered inner column.
                        if (composer.S_2 || !P7.l_2.a(composer.K(), keyHash)) {
                            t2_2.t(keyHash, composer, keyHash, setKeyHash);
                        }
                        J0.h_2 setModifier = J0.i.c;
                        Y.b_2.v(composer, materialized, setModifier);
                        String title = T3.a_2.I(com.altatra.app.R.string.title_choose_time_period, composer);
                        U0.L_2 titleStyle = Typography.codeText;
                        long titleColor = ColorRoles.greyColor;
                        f1_2.b(title,
                                androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.b(modifierCompanion,
                                1.0F), 0.0F, 0.0F, 0.0F, 24, 7), titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 48,
                                1572864, 65528);
                        k0.q_2 boxModifier = a.a_2.m(androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0F), 1, ColorRoles.blackColor, rectangleShape);
                        y.u_2 innerPolicy = y.s_2.a(arrangement, alignment, composer, 0);
                        int innerKeyHash = Long.hashCode(composer.T);
                        Y.m0_2 innerLocals = composer.l();
                        k0.q_2 innerMaterialized = k0.a_2.c(composer, boxModifier);
                        composer.Z();
                        if (composer.S_2) {
                            composer.k(factory);
                        } else {
                            composer.j0();
                        }
                        Y.b_2.v(composer, innerPolicy, setMeasurePolicy);
                        Y.b_2.v(composer, innerLocals, setLocals);
                        if (composer.S_2 || !P7.l_2.a(composer.K(), innerKeyHash)) {
                            t2_2.t(innerKeyHash, composer, innerKeyHash, setKeyHash);
                        }
                        Y.b_2.v(composer, innerMaterialized, setModifier);
                        // From and to rows share the same "at" label but load it separately; each
                        // field gets its own date and time callbacks.
                        String fromLabel = T3.a_2.I(com.altatra.app.R.string.label_from, composer);
                        ReportFilter filter = (ReportFilter) primary;
                        LocalDateTime from = filter.from;
                        String fromAtLabel = T3.a_2.I(com.altatra.app.R.string.label_at, composer);
                        ReportCallbacks callbacks = (ReportCallbacks) secondary;
                        Function0 onFromTimeClick = callbacks.onFromTimeClick;
                        ReportScreensKt.DateTimeField(fromLabel, from, fromAtLabel, callbacks.onFromDateClick, onFromTimeClick, composer, 0);
                        P2.F_2.E(null, 0.0F, 0L, 0.0F, 0.0F, composer, 0, 31);
                        String toLabel = T3.a_2.I(com.altatra.app.R.string.label_to, composer);
                        String toAtLabel = T3.a_2.I(com.altatra.app.R.string.label_at, composer);
                        LocalDateTime to = filter.to;
                        ReportScreensKt.DateTimeField(toLabel, to, toAtLabel, callbacks.onToDateClick, callbacks.onToTimeClick, composer, 0);
                        P2.F_2.E(null, 0.0F, 0L, 0.0F, 0.0F, composer, 0, 31);
                        String zipLabel = T3.a_2.I(com.altatra.app.R.string.label_compress_zip, composer);
                        ReportScreensKt.LabeledSwitch(filter.compressZip, callbacks.onCompressZipChange, zipLabel, composer, 0);
                        // Closes the inner bordered column; the spacer and picker below belong to
                        // the outer column.
                        composer.p(true);
                        y.c_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 10));
                        composer.V(-1164105850);
                        // A non-null picker id means a dialog is open; its int value chooses which
                        // picker shows and it is drawn over the form.
                        Number activePicker = filter.activePicker;
                        if (activePicker != null) {
                            ReportScreensKt.DateRangePickerDialog(activePicker.intValue(), filter.from, to, callbacks.onDateSelected, callbacks.onTimeSelected, callbacks.onDismiss, composer, 0);
                        }
                        composer.p(false);
                        // Closes the outer column opened above.
                        composer.p(true);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    A.c_2 itemScope = (A.c_2) p1;
                    Y.r_2 composer = (Y.r_2) p2;
                    int changed = ((Number) p3).intValue();
                    P7.l_2.e(itemScope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.z()) {
                        composer.Q();
                    } else {
                        SettingsRows.SectionHeader(com.altatra.app.R.string.label_sensor_info, null, composer, 0, 2);
                        y.c_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 4));
                        Sensor sensor = (Sensor) secondary;
                        String serialNumber;
                        // With no sensor, serial and model rows still show with an empty value
                        // rather than being hidden.
                        if (sensor != null) {
                            serialNumber = sensor.macAddress;
                        } else {
                            serialNumber = null;
                        }
                        SettingsRows.InfoRow("Serial Number", serialNumber == null ? "" : serialNumber, 0L, 0L, null, composer, 6, 60);
                        String model;
                        if (sensor != null) {
                            model = sensor.config.model;
                        } else {
                            model = null;
                        }
                        SettingsRows.InfoRow("Model", model == null ? "" : model, 0L, 0L, null, composer, 6, 60);
                        // {@code firmwareVersion} starts null, so with no sensor the firmware row
                        // is left out.
                        if (sensor != null) {
                            firmwareVersion = sensor.config.firmwareVersion;
                        }
                        composer.V(-1232691280);
                        if (firmwareVersion != null) {
                            // The version shows as "1.0." followed by the number, e.g. 3 gives
                            // "1.0.3".
                            SettingsRows.InfoRow("Firmware Version", t2_2.k("1.0.", firmwareVersion.intValue()), 0L, 0L, null, composer, 6, 60);
                            Unit unit = Unit.INSTANCE;
                        }
                        composer.p(false);
                        String eraseLabel = T3.a_2.I(com.altatra.app.R.string.label_erase_history, composer);
                        long actionColor = r0.p_2.d;
                        composer.V(-1232679416);
                        Function1 onAction = (Function1) primary;
                        boolean eraseChanged = composer.f(onAction);
                        Object eraseValue = composer.K();
                        if (eraseChanged || eraseValue == empty) {
                            // Erase and remove share one callback; the code 8 or 9 tells it which
                            // action was chosen.
                            eraseValue = new SensorDetailsAction(onAction, 8);
                            composer.g0(eraseValue);
                        }
                        Function0 onErase = (Function0) eraseValue;
                        composer.p(false);
                        SettingsRows.InfoRow(eraseLabel, "", actionColor, 0L, onErase, composer, 432, 24);
                        String removeLabel = T3.a_2.I(com.altatra.app.R.string.label_remove_sensor, composer);
                        composer.V(-1232669080);
                        boolean removeChanged = composer.f(onAction);
                        Object removeValue = composer.K();
                        if (removeChanged || removeValue == empty) {
                            removeValue = new SensorDetailsAction(onAction, 9);
                            composer.g0(removeValue);
                        }
                        Function0 onRemove = (Function0) removeValue;
                        composer.p(false);
                        SettingsRows.InfoRow(removeLabel, "", actionColor, 0L, onRemove, composer, 432, 24);
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    k0.q_2 modifier = (k0.q_2) p1;
                    Y.r_2 composer = (Y.r_2) p2;
                    ((Number) p3).intValue();
                    composer.V(-353972293);
                    // The indication instance is resolved for the interaction source in {@code u}
                    // on every call; the node is rebuilt only when that instance changes.
                    t.S instance = ((t.Q_2) primary).a((w.j_2) secondary, composer);
                    boolean instanceChanged = composer.f(instance);
                    Object nodeValue = composer.K();
                    if (instanceChanged || nodeValue == empty) {
                        nodeValue = new t.T(instance);
                        composer.g0(nodeValue);
                    }
                    t.T node = (t.T) nodeValue;
                    composer.p(false);
                    return node;
                }
            default:
                {
                    y.v_2 columnScope = (y.v_2) p1;
                    Y.r_2 composer = (Y.r_2) p2;
                    int changed = ((Number) p3).intValue();
                    // {@code N} decides whether to compose: bit 0 is forced, otherwise it composes
                    // when the changed flags are not the skip pattern 16.
                    if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                        Object holderValue = composer.K();
                        if (holderValue == empty) {
                            // The holder is created once and kept across compositions; its list is
                            // cleared and refilled below.
                            holderValue = new u.d_2();
                            composer.g0(holderValue);
                        }
                        u.d_2 holder = (u.d_2) holderValue;
                        // Rebuild the content list on every composition
                        holder.a.clear();
                        ((Function1) primary).invoke(holder);
                        holder.a((u.c_2) secondary, composer, 0);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
