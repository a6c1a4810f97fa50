package app.sensors.ui;

import app.dispatch.DispatchingFunction0;

import app.core2.CallbackLambda;

import J0.B_2;

import P2.F_2;

import P7.l_2;

import U0.L_2;

import V.H0_2;
import V.H_2;
import V.K_2;
import V.M_2;
import V.b0_2;
import V.f1_2;

import app.ble.RssiEvent;

import Y.U_2;
import Y.m0_2;
import Y.r0_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import b5.u0_2;

import com.google.android.gms.internal.measurement.C1;
import com.google.android.gms.internal.measurement.t2_2;

import e9.s_2;

import g0.r_2;
import g0.w_2;

import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.canvas.C_2;

import y.V_2;
import y.u_2;

import sensor.Sensor;
import sensor.SensorManagedState;
import sensor.SensorNames;
import sensor.SensorSettings;
import sensor.SensorStatus;
import app.actions.ClickAction;
import app.compose.ComposeLambda;
import app.theme.ColorRoles;
import app.theme.Typography;
import app.time.EpochSeconds;

/**
 * Composable building blocks for the sensor list: a card per sensor, its detail row, and the
 * humidity and temperature bars. Each function follows the same pattern: collect a "dirty" mask of
 * changed parameters, skip when nothing changed, otherwise emit layout nodes, then register a
 * restart lambda so the scope can recompose with the same arguments.
 */
public abstract class SensorScreenKt {
    public static final k0.q_2 fullWidthModifier = androidx.compose.foundation.layout.c_2.b(k0.n_2.a, 1.0F);
    public static final r_2 HumidityIcon;
    public static final r_2 TemperatureIcon;

    static {
        System.currentTimeMillis();
        Instant.now().getEpochSecond();
        HumidityIcon = ComposeIcons.humidityIcon;
        TemperatureIcon = ComposeIcons.temperatureIcon;
    }

    /**
     * Draws one sensor as a clickable card framed by dividers. The card colour switches to the
     * highlight role only while the sensor reports a button press and level is zero or below.
     */
    public static final void SensorItem(Sensor sensor, RssiEvent rssiEvent, float level, Function1 onSensorClick,
            long rssiCutoff, Function0 showBatteryAndSignalInfo, Function0 showButtonInfo, boolean celsius,
            Y.r_2 composer, int changed) {
        l_2.e(sensor, "sensor");
        l_2.e(showBatteryAndSignalInfo, "showBatteryAndSignalInfo");
        l_2.e(showButtonInfo, "showButtonInfo");
        composer.X(-1742169415);
        // Each parameter owns a three-bit slot in the mask: the low bits say "unchanged" and the
        // higher bit says "changed". The rssiEvent slot uses composer.f rather than composer.h,
        // and the level slot is forced to 0x80 and is never compared.
        int dirty = changed | (composer.h(sensor) ? 4 : 2) | (composer.f(rssiEvent) ? 32 : 16) | 0x80
                | (composer.h(onSensorClick) ? 2048 : 1024) | (composer.e(rssiCutoff) ? 16384 : 8192)
                | (composer.h(showBatteryAndSignalInfo) ? 131072 : 65536)
                | (composer.h(showButtonInfo) ? 1048576 : 524288) | (composer.g(celsius) ? 8388608 : 4194304);
        // The masked value equals the pattern where every compared slot reads "unchanged". The
        // body is skipped only then, and only if the composer also allows skipping.
        if ((0x492493 & dirty) == 4793490 && composer.z()) {
            composer.Q();
        } else {
            composer.S();
            U_2 emptyMarker = Y.m_2.a;
            int dirtyDefaults;
            // When the caller supplied defaults and the composer is not inserting, the given level
            // is kept. In every other case level is replaced by -0.75, which is at or below zero,
            // so a pressed button then always highlights the card.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                // The level slot is cleared in both branches, so later checks never depend on
                // level having changed.
                dirtyDefaults = dirty & ~0x380;
            } else {
                dirtyDefaults = dirty & ~0x380;
                level = -0.75F;
            }
            composer.q();
            float dividerThickness = 1;
            boolean pressed;
            if (rssiEvent != null) {
                pressed = rssiEvent.button;
            } else {
                pressed = false;
            }
            // Example: a button press with level -0.75 gives highlightColor, while the same press
            // with level 0.5 gives draggedColor.
            long cardColor = pressed && level <= 0.0F ? ColorRoles.highlightColor : ColorRoles.draggedColor;
            F_2.E(null, dividerThickness, 0L, 0.0F, 0.0F, composer, 48, 29);
            long contentColor = M_2.b(cardColor, composer);
            long disabledContainerColor = r0.p_2.h;
            long disabledContentColor = r0.p_2.b(0.38F, contentColor);
            K_2 theme = (K_2) composer.j(M_2.a);
            H_2 defaultColors = theme.M;
            // The default card colours are computed once per theme instance and stored back on it,
            // so later calls reuse theme.M.
            if (defaultColors == null) {
                float elevation = X.g.a;
                long jA = M_2.c(theme, 39);
                long jA2 = M_2.a(theme, M_2.c(theme, 39));
                long jC = M_2.c(theme, X.g.b);
                long jDisabled = C_2.l(r0.p_2.b(X.g.d, jC), M_2.c(theme, 39));
                long jDisabledContent = r0.p_2.b(0.38F, M_2.a(theme, M_2.c(theme, 39)));
                defaultColors = new H_2(jA, jA2, jDisabled, jDisabledContent);
                theme.M = defaultColors;
            }
            // 16L is the packed value of an unspecified colour, which falls back to the default
            long lReplace = cardColor != 16L ? cardColor : defaultColors.a;
            long lReplace2 = contentColor == 16L ? defaultColors.b : contentColor;
            long lReplace3 = disabledContainerColor != 16L ? disabledContainerColor : defaultColors.c;
            long lReplace4 = disabledContentColor != 16L ? disabledContentColor : defaultColors.d;
            H_2 textColors2 = new H_2(lReplace, lReplace2, lReplace3, lReplace4);
            E.d_2 shape = E.e.a(0);
            k0.n_2 modifier = k0.n_2.a;
            composer.V(273979144);
            // The click lambda is rebuilt when the onSensorClick slot reports a change or the
            // sensor differs. Otherwise the remembered instance is reused, which keeps the
            // clickable modifier stable across recompositions.
            boolean invalid = (dirtyDefaults & 0x1c00) == 2048 | composer.h(sensor);
            Object objRememberedValue = composer.K();
            if (invalid || objRememberedValue == emptyMarker) {
                objRememberedValue = new DispatchingFunction0(12, onSensorClick, sensor);
                composer.g0(objRememberedValue);
            }
            Function0 onClick = (Function0) objRememberedValue;
            composer.p(false);
            H0_2.c(androidx.compose.foundation.a_2.c(modifier, null, onClick, 15), shape, textColors2, null,
                    w_2.d(850428075, new ProgressCardContent(level, sensor, rssiEvent, rssiCutoff,
                            showBatteryAndSignalInfo, showButtonInfo, celsius, pressed), composer),
                    composer, 196608);
            F_2.E(null, dividerThickness, 0L, 0.0F, 0.0F, composer, 48, 29);
            y.n_2.a(androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.c_2.b(SensorScreenKt.fullWidthModifier, 1.0F),
                    0.0F, 0.0F, 0.0F, 33, 7), composer, 6);
        }
        // The restart lambda captures the original changed flags, not dirty, so a recomposition
        // re-evaluates which parameters changed.
        r0_2 scopeUpdateEndRestartGroup = composer.r();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.d = new UnsetComposeLambda(sensor, rssiEvent, level, onSensorClick, rssiCutoff,
                    showBatteryAndSignalInfo, showButtonInfo, celsius, changed);
        }
    }

    /**
     * Detail row for one sensor: name and last-reading text on the left, then either a "Button
     * Pressed" label or the RSSI and battery labels, then an arrow icon. The left column takes a
     * weight of 0.2 of the row.
     */
    public static final void SensorDetails(Sensor sensor, RssiEvent rssiEvent, long rssiCutoff, Function0 openDialog,
            Function0 openButtonDialog, Y.r_2 composer, int changed) {
        l_2.e(sensor, "sensor");
        l_2.e(openDialog, "openDialog");
        l_2.e(openButtonDialog, "openButtonDialog");
        composer.X(368709099);
        int dirty = changed | (composer.h(sensor) ? 4 : 2) | (composer.f(rssiEvent) ? 32 : 16)
                | (composer.e(rssiCutoff) ? 256 : 128) | (composer.h(openDialog) ? 2048 : 1024)
                | (composer.h(openButtonDialog) ? 16384 : 8192);
        if ((dirty & 0x2493) == 9362 && composer.z()) {
            composer.Q();
        } else {
            k0.n_2 modifier = k0.n_2.a;
            k0.q_2 rowModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), 66);
            V_2 rowPolicy = y.U_2.a(y.j_2.a, k0.c_2.B, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            m0_2 localMap = composer.l();
            k0.q_2 materialized = k0.a_2.c(composer, rowModifier);
            J0.j_2.a.getClass();
            B_2 rowConstructor = J0.i.b;
            composer.Z();
            // When the composer is inserting, a new layout node is created with the constructor.
            // Otherwise the existing node is reused. The same sequence repeats for every nested
            // row and column below.
            if (composer.S_2) {
                composer.k(rowConstructor);
            } else {
                composer.j0();
            }
            Y.b_2.v(composer, rowPolicy, J0.i.e);
            Y.b_2.v(composer, localMap, J0.i.d);
            J0.h_2 rowSetHash = J0.i.f;
            // The composite hash is written only on insert or when it differs from the stored
            // value, which avoids redundant updates on recomposition.
            if (composer.S_2 || !l_2.a(composer.K(), hashCode)) {
                t2_2.t(hashCode, composer, hashCode, rowSetHash);
            }
            Y.b_2.v(composer, materialized, J0.i.c);
            SensorManagedState sensorManagedState = sensor.managedState;
            long textColor = ColorRoles.pressedColor;
            long jB = r0.p_2.b(0.45F, textColor);
            long jB2 = r0.p_2.b(0.28F, jB);
            SensorStatus sensorStatus = sensor.lastStatusUpdate;
            String lastUpdate;
            String rssiText;
            String batteryText;
            // With no status yet, all three texts are empty; battery is a single space.
            if (sensorStatus != null) {
                long millisPerSecond = 1000;
                // the status timestamp is in seconds
                long timestampMillis = sensorStatus.timestamp * millisPerSecond;
                try {
                    long jEpochMilli = Instant.now().toEpochMilli();
                    // The day count is truncated. A reading 30 hours old gives 1 and shows
                    // "yesterday". One 6 days old shows the weekday. One 10 days old shows "> 10
                    // days ago".
                    long jConvert = TimeUnit.DAYS.convert(jEpochMilli - timestampMillis, TimeUnit.MILLISECONDS);
                    // The int cast limits the seconds value to the int range.
                    ZonedDateTime zonedDateTime = new EpochSeconds((int) (timestampMillis / millisPerSecond))
                            .toZonedDateTime();
                    // The meridiem is lowercased after formatting. For example, "3:05PM" becomes
                    // "3:05pm".
                    lastUpdate = s_2.l0(s_2.l0(jConvert < 1L
                            ? "Last Reading: " + zonedDateTime.format(DateTimeFormatter.ofPattern("h:mma"))
                            : jConvert < 2L
                            ? "Last Reading yesterday " + zonedDateTime.format(DateTimeFormatter.ofPattern("h:mma"))
                            : jConvert < 7L
                            ? "Last Reading: " + zonedDateTime.format(DateTimeFormatter.ofPattern("EEE h:mma"))
                            : "Last Reading: > " + jConvert + " days ago", "AM", "am"), "PM", "pm");
                } catch (Exception unused) {
                    lastUpdate = "getting info...";
                }
                int rssi;
                // RSSI is shown only for an event newer than rssiCutoff with a negative value. For
                // example, -70 becomes "-70dB", while 0, a positive value or a stale event gives
                // an empty string.
                if (rssiEvent != null && rssiEvent.timestamp > rssiCutoff && (rssi = rssiEvent.rssi) < 0) {
                    rssiText = rssi + "dB";
                } else {
                    rssiText = "";
                }
                // One decimal in the default locale. For example, 3.04 becomes "3.0v".
                batteryText = String.format("%.1fv",
                        Arrays.copyOf(new Object[]{Float.valueOf(sensorStatus.battery)}, 1));
                Unit unit = Unit.INSTANCE;
            } else {
                lastUpdate = "";
                batteryText = " ";
                rssiText = "";
            }
            if (!(0.2F > 0.0)) {
                z.a_2.a("invalid weight; must be greater than zero");
            }
            k0.q_2 weightedModifier = androidx.compose.foundation.layout.c_2.b(
                    new LayoutWeightElement(0.2F, true), 1.0F);
            FillElement fillElement = androidx.compose.foundation.layout.c_2.b;
            k0.q_2 columnModifier = weightedModifier.e(fillElement);
            y.d_2 arrangement = y.j_2.c;
            k0.g startAlignment = k0.c_2.E;
            u_2 columnPolicy = y.s_2.a(arrangement, startAlignment, composer, 0);
            int hashCode1 = Long.hashCode(composer.T);
            m0_2 localMap1 = composer.l();
            k0.q_2 materialized1 = k0.a_2.c(composer, columnModifier);
            J0.j_2.a.getClass();
            B_2 nodeConstructor = J0.i.b;
            composer.Z();
            if (composer.S_2) {
                composer.k(nodeConstructor);
            } else {
                composer.j0();
            }
            J0.h_2 setPolicy = J0.i.e;
            Y.b_2.v(composer, columnPolicy, setPolicy);
            J0.h_2 setLocals = J0.i.d;
            Y.b_2.v(composer, localMap1, setLocals);
            J0.h_2 setHash = J0.i.f;
            if (composer.S_2 || !l_2.a(composer.K(), hashCode1)) {
                t2_2.t(hashCode1, composer, hashCode1, setHash);
            }
            J0.h_2 setModifier = J0.i.c;
            Y.b_2.v(composer, materialized1, setModifier);
            SensorSettings settings = sensor.settings;
            L_2 textStyle = Typography.textTitle;
            float spacing = 18;
            k0.q_2 modifierPadding = androidx.compose.foundation.layout.a_2.m(modifier, spacing, 13, 0.0F, 0.0F, 12);
            f1_2.b(settings.name, modifierPadding, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer,
                    0, 1572864, 65528);
            L_2 subtitleStyle = Typography.textSubtitle;
            f1_2.b(lastUpdate, androidx.compose.foundation.layout.a_2.m(modifier, 19, 2, 0.0F, 0.0F, 12), jB, 0L, 0L,
                    null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 1572864, 65528);
            composer.p(true);
            k0.g endAlignment = k0.c_2.G;
            U_2 emptyMarker = Y.m_2.a;
            // The button-pressed branch replaces the RSSI and battery labels entirely. Its click
            // opens the button dialog rather than the info dialog.
            if (rssiEvent != null && rssiEvent.button) {
                composer.V(1420681221);
                k0.q_2 buttonModifier = androidx.compose.foundation.layout.c_2.l(modifier, 90);
                composer.V(-1478190619);
                // The remembered click action is rebuilt only when the openButtonDialog slot is
                // marked changed.
                int invalid = (0xe000 & dirty) == 16384 ? 1 : 0;
                Object objRememberedValue = composer.K();
                if (invalid != 0 || objRememberedValue == emptyMarker) {
                    objRememberedValue = new ClickAction(4, openButtonDialog);
                    composer.g0(objRememberedValue);
                }
                Function0 onClick = (Function0) objRememberedValue;
                composer.p(false);
                k0.q_2 clickableModifier = androidx.compose.foundation.a_2.c(buttonModifier, null, onClick, 15);
                u_2 buttonPolicy = y.s_2.a(arrangement, startAlignment, composer, 0);
                int hashCode2 = Long.hashCode(composer.T);
                m0_2 localMap2 = composer.l();
                k0.q_2 materialized2 = k0.a_2.c(composer, clickableModifier);
                composer.Z();
                if (composer.S_2) {
                    composer.k(nodeConstructor);
                } else {
                    composer.j0();
                }
                Y.b_2.v(composer, buttonPolicy, setPolicy);
                Y.b_2.v(composer, localMap2, setLocals);
                if (composer.S_2 || !l_2.a(composer.K(), hashCode2)) {
                    t2_2.t(hashCode2, composer, hashCode2, setHash);
                }
                Y.b_2.v(composer, materialized2, setModifier);
                L_2 textStyle2 = Typography.textLabel;
                // weak signals are drawn fainter
                long labelColor = rssiEvent.rssi >= -94 ? jB : jB2;
                f1_2.b("Button Pressed",
                        androidx.compose.foundation.layout.a_2.m(modifier, 0.0F, spacing, 0, 0.0F, 9)
                        .e(new HorizontalAlignElement(endAlignment)), labelColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                        textStyle2, composer, 6, 1572864, 65528);
                composer.p(true);
                composer.p(false);
            } else {
                composer.V(1421127590);
                k0.q_2 rssiModifier = androidx.compose.foundation.layout.c_2.l(modifier, 40);
                composer.V(-1478176705);
                // The RSSI and battery labels share the openDialog slot check, so both actions are
                // rebuilt together.
                int openDialogBits = dirty & 0x1c00;
                int invalid = openDialogBits == 2048 ? 1 : 0;
                Object objRememberedValue = composer.K();
                if (invalid != 0 || objRememberedValue == emptyMarker) {
                    objRememberedValue = new ClickAction(5, openDialog);
                    composer.g0(objRememberedValue);
                }
                Function0 onClick = (Function0) objRememberedValue;
                composer.p(false);
                k0.q_2 clickableModifier = androidx.compose.foundation.a_2.c(rssiModifier, null, onClick, 15);
                u_2 rssiPolicy = y.s_2.a(arrangement, startAlignment, composer, 0);
                int hashCode2 = Long.hashCode(composer.T);
                m0_2 localMap2 = composer.l();
                k0.q_2 materialized2 = k0.a_2.c(composer, clickableModifier);
                composer.Z();
                if (composer.S_2) {
                    composer.k(nodeConstructor);
                } else {
                    composer.j0();
                }
                Y.b_2.v(composer, rssiPolicy, setPolicy);
                Y.b_2.v(composer, localMap2, setLocals);
                if (composer.S_2 || !l_2.a(composer.K(), hashCode2)) {
                    t2_2.t(hashCode2, composer, hashCode2, setHash);
                }
                Y.b_2.v(composer, materialized2, setModifier);
                composer.V(-1089560581);
                // The RSSI text is emitted only when an event exists, but rssiText may still be
                // empty if the event is stale or non-negative.
                if (rssiEvent != null) {
                    L_2 textStyle3 = Typography.textLabel;
                    long labelColor = rssiEvent.rssi >= -94 ? jB : jB2;
                    f1_2.b(rssiText,
                            androidx.compose.foundation.layout.a_2.m(modifier, 0.0F, spacing, 0, 0.0F, 9)
                            .e(new HorizontalAlignElement(endAlignment)), labelColor, 0L, 0L, null, 0L, 0, false, 0,
                            0, textStyle3, composer, 0, 1572864, 65528);
                }
                composer.p(false);
                composer.p(true);
                k0.q_2 batteryModifier = androidx.compose.foundation.layout.c_2.l(modifier, 30);
                composer.V(-1478161505);
                int invalid2 = openDialogBits == 2048 ? 1 : 0;
                Object objRememberedValue2 = composer.K();
                if (invalid2 != 0 || objRememberedValue2 == emptyMarker) {
                    objRememberedValue2 = new ClickAction(6, openDialog);
                    composer.g0(objRememberedValue2);
                }
                Function0 onClick2 = (Function0) objRememberedValue2;
                composer.p(false);
                k0.q_2 clickableModifier2 = androidx.compose.foundation.a_2.c(batteryModifier, null, onClick2, 15);
                u_2 batteryPolicy = y.s_2.a(arrangement, startAlignment, composer, 0);
                int hashCode3 = Long.hashCode(composer.T);
                m0_2 localMap3 = composer.l();
                k0.q_2 materialized3 = k0.a_2.c(composer, clickableModifier2);
                composer.Z();
                if (composer.S_2) {
                    composer.k(nodeConstructor);
                } else {
                    composer.j0();
                }
                Y.b_2.v(composer, batteryPolicy, setPolicy);
                Y.b_2.v(composer, localMap3, setLocals);
                if (composer.S_2 || !l_2.a(composer.K(), hashCode3)) {
                    t2_2.t(hashCode3, composer, hashCode3, setHash);
                }
                Y.b_2.v(composer, materialized3, setModifier);
                L_2 textStyle4 = Typography.textLabel;
                // The battery label uses the accent colour only when the managed state flags low
                // battery.
                long batteryColor = sensorManagedState.lowBattery ? ColorRoles.accentColor : jB;
                float noPadding;
                f1_2.b(batteryText,
                        androidx.compose.foundation.layout.a_2.m(modifier, noPadding = 0, spacing, noPadding, 0.0F, 8)
                        .e(new HorizontalAlignElement(endAlignment)), batteryColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                        textStyle4, composer, 0, 1572864, 65528);
                composer.p(true);
                composer.p(false);
            }
            k0.q_2 arrowBoxModifier = androidx.compose.foundation.layout.a_2.i(fillElement, 0);
            u_2 arrowPolicy = y.s_2.a(arrangement, startAlignment, composer, 0);
            int hashCode2 = Long.hashCode(composer.T);
            m0_2 localMap2 = composer.l();
            k0.q_2 materialized2 = k0.a_2.c(composer, arrowBoxModifier);
            composer.Z();
            if (composer.S_2) {
                composer.k(nodeConstructor);
            } else {
                composer.j0();
            }
            Y.b_2.v(composer, arrowPolicy, setPolicy);
            Y.b_2.v(composer, localMap2, setLocals);
            if (composer.S_2 || !l_2.a(composer.K(), hashCode2)) {
                t2_2.t(hashCode2, composer, hashCode2, setHash);
            }
            Y.b_2.v(composer, materialized2, setModifier);
            // the arrow icon is built once and cached
            x0.f_2 arrowIcon = C1.b;
            // The path draws a right-pointing chevron in a 24 by 24 viewport. It is built on first
            // use and stored in C1.b for later calls.
            if (arrowIcon == null) {
                x0.e builder = new x0.e("AutoMirrored.Filled.KeyboardArrowRight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                        true, 96);
                int defaultFillType = x0.G_2.a;
                r0.H_2 solidColor = new r0.H_2(r0.p_2.b);
                ArrayList arrayList = new ArrayList<>(32);
                arrayList.add(new x0.n_2(8.59F, 16.59F));
                arrayList.add(new x0.m_2(13.17F, 12.0F));
                arrayList.add(new x0.m_2(8.59F, 7.41F));
                arrayList.add(new x0.m_2(10.0F, 6.0F));
                arrayList.add(new x0.u_2(6.0F, 6.0F));
                arrayList.add(new x0.u_2(-6.0F, 6.0F));
                arrayList.add(new x0.u_2(-1.41F, -1.41F));
                arrayList.add(x0.j_2.c);
                x0.e.a(builder, arrayList, solidColor);
                arrowIcon = builder.b();
                C1.b = arrowIcon;
            }
            b0_2.a(arrowIcon, "Arrow",
                    u0_2.K(androidx.compose.foundation.layout.a_2.m(new HorizontalAlignElement(startAlignment), 0.0F,
                    38, 5, 0.0F, 9), 1.2F), textColor, composer, 48, 0);
            composer.p(true);
            composer.p(true);
        }
        r0_2 recomposeScope = composer.r();
        if (recomposeScope != null) {
            recomposeScope.d = new PressLambda(sensor, rssiEvent, rssiCutoff, openDialog, openButtonDialog, changed);
        }
    }

    /**
     * Shows the humidity bar on a fixed 0 to 100 scale, with the sensor's configured min and max
     * as its limits.
     */
    public static final void HumidityIndicator(Sensor sensor, boolean highlighted, Y.r_2 composer, int changed) {
        l_2.e(sensor, "sensor");
        composer.X(-114852021);
        int dirty = (composer.h(sensor) ? 4 : 2) | changed | (composer.g(highlighted) ? 32 : 16);
        if ((dirty & 0x13) == 18 && composer.z()) {
            composer.Q();
        } else {
            MinMax minMax = new MinMax(0.0F, 100.0F);
            SensorSettings settings = sensor.settings;
            float humidityMin = settings.humidityMin;
            float humidityMax = settings.humidityMax;
            MinMax minMax2 = new MinMax(humidityMin, humidityMax);
            DateTimeFormatter dateTimeFormatter = SensorNames.timestampFormat;
            SensorStatus sensorStatus = sensor.lastStatusUpdate;
            // calibrated humidity, clamped to 0..100 %
            float humidity = (float) Math.max(0.0, Math.min(100.0,
                    (sensorStatus != null ? sensorStatus.reading.getHumidity() : 0.0) + settings.humidityCalibration));
            IndicatorConfig config = new IndicatorConfig(minMax, minMax2, humidity, "%", highlighted);
            // The highlighted slot is shifted from bits 0x70 to 0x380 to match IndicatorRow's
            // parameter order, and 6 marks the icon as static.
            IndicatorRow(HumidityIcon, config, highlighted, composer, dirty << 3 & 0x380 | 6);
        }
        r0_2 recomposeScope = composer.r();
        if (recomposeScope != null) {
            recomposeScope.d = new CallbackLambda(sensor, highlighted, changed, 2);
        }
    }

    /**
     * Draws an icon, the formatted value and the indicator bar inside one rounded row. The
     * background is the highlight colour when highlighted, otherwise the warning colour when the
     * value is out of range, otherwise the neutral colour. Highlighting wins over out-of-range.
     */
    public static final void IndicatorRow(r_2 icon, IndicatorConfig config, boolean highlighted, Y.r_2 composer,
            int changed) {
        l_2.e(icon, "icon");
        composer.X(-211828058);
        int dirty;
        // Slots already marked by the caller are trusted. Only unmarked slots are compared here.
        if ((changed & 6) == 0) {
            dirty = (composer.h(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(config) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(highlighted) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.z()) {
            composer.Q();
        } else {
            r0.B_2 shape = C_2.a;
            k0.q_2 baseModifier = SensorScreenKt.fullWidthModifier;
            k0.q_2 modifierA = highlighted
                    ? androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.c(baseModifier, 67),
                            ColorRoles.highlightColor, shape)
                    : config.isOutOfRange()
                    ? androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.c(baseModifier, 67),
                            ColorRoles.warningColor, shape)
                    : androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.c(baseModifier, 67),
                            r0.p_2.g, shape);
            V_2 columnMeasurePolicy = y.U_2.a(y.j_2.a, k0.c_2.B, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            m0_2 localMap = composer.l();
            k0.q_2 modifierComposed = k0.a_2.c(composer, modifierA);
            J0.j_2.a.getClass();
            B_2 nodeConstructor = J0.i.b;
            composer.Z();
            if (composer.S_2) {
                composer.k(nodeConstructor);
            } else {
                composer.j0();
            }
            J0.h_2 setPolicy = J0.i.e;
            Y.b_2.v(composer, columnMeasurePolicy, setPolicy);
            J0.h_2 setLocals = J0.i.d;
            Y.b_2.v(composer, localMap, setLocals);
            J0.h_2 setHash = J0.i.f;
            if (composer.S_2 || !l_2.a(composer.K(), hashCode)) {
                t2_2.t(hashCode, composer, hashCode, setHash);
            }
            J0.h_2 setModifier = J0.i.c;
            Y.b_2.v(composer, modifierComposed, setModifier);
            k0.n_2 modifier = k0.n_2.a;
            FillElement fillElement = androidx.compose.foundation.layout.c_2.b;
            k0.q_2 iconRowModifier = androidx.compose.foundation.layout.c_2.l(fillElement, 40);
            y.e arrangement = y.j_2.e;
            k0.g startAlignment = k0.c_2.E;
            u_2 rowMeasurePolicy = y.s_2.a(arrangement, startAlignment, composer, 6);
            int hashCode1 = Long.hashCode(composer.T);
            m0_2 localMap1 = composer.l();
            k0.q_2 modifierComposed2 = k0.a_2.c(composer, iconRowModifier);
            composer.Z();
            if (composer.S_2) {
                composer.k(nodeConstructor);
            } else {
                composer.j0();
            }
            Y.b_2.v(composer, rowMeasurePolicy, setPolicy);
            Y.b_2.v(composer, localMap1, setLocals);
            if (composer.S_2 || !l_2.a(composer.K(), hashCode1)) {
                t2_2.t(hashCode1, composer, hashCode1, setHash);
            }
            Y.b_2.v(composer, modifierComposed2, setModifier);
            icon.invoke(composer, Integer.valueOf(dirty & 0xe));
            composer.p(true);
            u_2 rowMeasurePolicy2 = y.s_2.a(arrangement, startAlignment, composer, 6);
            int hashCode2 = Long.hashCode(composer.T);
            m0_2 localMap2 = composer.l();
            k0.q_2 modifierComposed3 = k0.a_2.c(composer, fillElement);
            composer.Z();
            if (composer.S_2) {
                composer.k(nodeConstructor);
            } else {
                composer.j0();
            }
            Y.b_2.v(composer, rowMeasurePolicy2, setPolicy);
            Y.b_2.v(composer, localMap2, setLocals);
            if (composer.S_2 || !l_2.a(composer.K(), hashCode2)) {
                t2_2.t(hashCode2, composer, hashCode2, setHash);
            }
            Y.b_2.v(composer, modifierComposed3, setModifier);
            // Locale.US keeps a dot as the decimal separator. For example, 21.456 with "°C"
            // becomes "21.5°C".
            String valueText = String.format(Locale.US, "%.1f%s",
                    Arrays.copyOf(new Object[]{Float.valueOf(config.value), config.unit}, 2));
            L_2 valueStyle = Typography.textValue;
            long textColor = ColorRoles.pressedColor;
            f1_2.b(valueText, androidx.compose.foundation.layout.a_2.m(modifier, 5, 0, 0.0F, 2, 4), textColor, 0L, 0L,
                    null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 1572864, 65528);
            composer.p(true);
            k0.q_2 barModifier = baseModifier.e(fillElement);
            u_2 rowMeasurePolicy3 = y.s_2.a(arrangement, k0.c_2.G, composer, 54);
            int hashCode3 = Long.hashCode(composer.T);
            m0_2 localMap3 = composer.l();
            k0.q_2 modifierComposed4 = k0.a_2.c(composer, barModifier);
            composer.Z();
            if (composer.S_2) {
                composer.k(nodeConstructor);
            } else {
                composer.j0();
            }
            Y.b_2.v(composer, rowMeasurePolicy3, setPolicy);
            Y.b_2.v(composer, localMap3, setLocals);
            if (composer.S_2 || !l_2.a(composer.K(), hashCode3)) {
                t2_2.t(hashCode3, composer, hashCode3, setHash);
            }
            Y.b_2.v(composer, modifierComposed4, setModifier);
            // The config slot is shifted down into the first slot position expected by
            // drawIndicatorBar.
            ProgressIndicators.drawIndicatorBar(config, composer, dirty >> 3 & 0xe);
            composer.p(true);
            composer.p(true);
        }
        r0_2 recomposeScope = composer.r();
        if (recomposeScope != null) {
            recomposeScope.d = new ComposeLambda(icon, config, highlighted, changed, 2);
        }
    }

    /**
     * Shows temperature in Celsius on a -40 to 60 scale, or in Fahrenheit on a -40 to 140 scale.
     * Settings and readings are in Celsius and are converted for the Fahrenheit case.
     */
    public static final void TemperatureIndicator(Sensor sensor, boolean celsius, boolean highlighted, Y.r_2 composer,
            int changed) {
        l_2.e(sensor, "sensor");
        composer.X(-433297024);
        int dirty = (composer.h(sensor) ? 4 : 2) | changed | (composer.g(celsius) ? 32 : 16)
                | (composer.g(highlighted) ? 256 : 128);
        if ((dirty & 0x93) == 146 && composer.z()) {
            composer.Q();
        } else {
            SensorSettings sensorSettings = sensor.settings;
            SensorStatus sensorStatus = sensor.lastStatusUpdate;
            float tempMax = sensorSettings.tempMax;
            float tempMin = sensorSettings.tempMin;
            IndicatorConfig config;
            if (celsius) {
                MinMax range = new MinMax(-40.0F, 60.0F);
                MinMax limits = new MinMax(tempMin, tempMax);
                DateTimeFormatter dateTimeFormatter = SensorNames.timestampFormat;
                // A missing status shows 0 °C instead of skipping the bar.
                double celsiusTemperature = sensorStatus != null
                        ? sensorStatus.reading.getTemperature() + sensorSettings.tempCalibration : 0.0;
                config = new IndicatorConfig(range, limits, (float) celsiusTemperature, "\u00b0C", highlighted);
            } else {
                MinMax range = new MinMax(-40.0F, 140.0F);
                float freezingPoint = 32;
                // The limits use the same conversion as the value. For example, a limit of 20 °C
                // becomes 20*1.8+32 = 68 °F.
                MinMax limits = new MinMax((float) (tempMin * 1.8) + freezingPoint,
                        (float) (tempMax * 1.8) + freezingPoint);
                DateTimeFormatter dateTimeFormatter = SensorNames.timestampFormat;
                double celsiusTemperature;
                if (sensorStatus != null) {
                    double reading = sensorStatus.reading.getTemperature();
                    celsiusTemperature = sensorSettings.tempCalibration + reading;
                } else {
                    celsiusTemperature = 0.0;
                }
                // Calibration is added before conversion. For example, a reading of 21 with
                // calibration -1 gives 20 °C, which becomes 68 °F.
                config = new IndicatorConfig(range, limits, (float) (celsiusTemperature * 9.0 / 5.0 + 32.0),
                        "\u00b0F", highlighted);
            }
            // Keeps only the highlighted slot, which already sits at 0x380 as IndicatorRow
            // expects, and marks the icon as static.
            int flags = dirty & 0x380 | 6;
            IndicatorRow(SensorScreenKt.TemperatureIcon, config, highlighted, composer, flags);
        }
        r0_2 recomposeScope = composer.r();
        if (recomposeScope != null) {
            recomposeScope.d = new ToggleLambda(sensor, celsius, highlighted, changed);
        }
    }

    /**
     * A lazy list of SensorItem rows. The item builder is remembered and rebuilt whenever any
     * input or the RSSI cutoff changes.
     */
    public static final void SensorList(List list, Map rssiEvents, Function1 onSensorClick,
            Function0 showBatteryAndSignalInfo, Function0 showButtonInfo, boolean celsius, Y.r_2 composer,
            int changed) {
        l_2.e(list, "list");
        l_2.e(rssiEvents, "rssiEvents");
        l_2.e(onSensorClick, "onSensorClick");
        l_2.e(showBatteryAndSignalInfo, "showBatteryAndSignalInfo");
        l_2.e(showButtonInfo, "showButtonInfo");
        composer.X(-1147717547);
        int dirty = changed | (composer.h(list) ? 4 : 2) | (composer.h(rssiEvents) ? 32 : 16)
                | (composer.h(onSensorClick) ? 256 : 128) | (composer.h(showBatteryAndSignalInfo) ? 2048 : 1024)
                | (composer.h(showButtonInfo) ? 16384 : 8192) | (composer.g(celsius) ? 131072 : 65536);
        if ((0x12493 & dirty) == 74898 && composer.z()) {
            composer.Q();
        } else {
            // RSSI events older than 90 seconds are ignored
            long jEpochSecond = Instant.now().getEpochSecond() - 90;
            v.k_2 lazyListState = B0.c_2.B(composer);
            long backgroundColor = r0.p_2.g;
            r0.B_2 shape = C_2.a;
            float noPadding;
            k0.q_2 listModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.a(SensorScreenKt.fullWidthModifier, backgroundColor, shape), 0.0F,
                    noPadding = 0, 0.0F, noPadding, 5);
            composer.V(1843613004);
            // Each clause tests one slot or value. Any true clause discards the remembered
            // builder.
            boolean zChanged = (dirty & 0x380) == 256
                    | (composer.h(list) | composer.h(rssiEvents) | composer.e(jEpochSecond))
                    | (dirty & 0x1c00) == 2048 | (0xe000 & dirty) == 16384 | (dirty & 0x70000) == 131072;
            Object objRememberedValue = composer.K();
            if (zChanged || objRememberedValue == Y.m_2.a) {
                LazyListBuilder lazyListBuilder = new LazyListBuilder(list, rssiEvents, onSensorClick, jEpochSecond,
                        showBatteryAndSignalInfo, showButtonInfo, celsius);
                composer.g0(lazyListBuilder);
                objRememberedValue = lazyListBuilder;
            }
            Function1 content = (Function1) objRememberedValue;
            composer.p(false);
            // The list state is obtained from the composer, so scroll position survives
            // recomposition while the content lambda is replaced.
            B0.c_2.e(6, 446, null, composer, null, listModifier, content, null, lazyListState, null, null, false);
        }
        r0_2 recomposeScope = composer.r();
        if (recomposeScope != null) {
            recomposeScope.d = new DeferredLambda(list, rssiEvents, onSensorClick, showBatteryAndSignalInfo,
                    showButtonInfo, celsius, changed);
        }
    }
}
