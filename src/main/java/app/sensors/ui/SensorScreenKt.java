/*
 * Draws a scrollable list of sensors. Each entry is a clickable card framed by dividers, with a
 * header row showing the name, the time of the last reading, the signal or button state and the
 * battery voltage, plus humidity and temperature rows that each end in a bar panel. SensorList
 * remembers a LazyListBuilder holding its arguments and a 90-second RSSI cutoff, and uses it as
 * the lazy column's content. SensorItem builds one card whose body is a ProgressCardContent;
 * SensorDetails, HumidityIndicator and TemperatureIndicator build the header and reading rows, and
 * the last two share IndicatorRow for layout. Every composable follows the same restartable
 * pattern: fold parameter comparisons into a dirty bitmask, skip when nothing changed, otherwise
 * emit nodes, then register a lambda that re-enters the function.
 */
package app.sensors.ui;

import app.dispatch.DispatchingFunction0;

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
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import androidx.compose.ui.draw.ScaleKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.text.StringsKt;







import app.ble.RssiEvent;


import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;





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



import sensor.Sensor;
import sensor.SensorManagedState;
import sensor.SensorNames;
import sensor.SensorSettings;
import sensor.SensorStatus;
import app.thresholds.VoidAction;
import app.theme.ColorRoles;
import app.theme.Typography;
import app.util.EpochSeconds;

public abstract class SensorScreenKt {
    /**
     * Shared full-width modifier used as the base for the spacer under each card, the indicator
     * rows and the list. Modifier values are immutable, so each use chains onto it without
     * altering it.
     */
    public static final Modifier fullWidthModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
    /**
     * Icon content that HumidityIndicator passes to IndicatorRow, which invokes it inside its
     * 40-wide icon column.
     */
    public static final ComposableLambda HumidityIcon;
    public static final ComposableLambda TemperatureIcon;

    static {
        System.currentTimeMillis();
        Instant.now().getEpochSecond();
        // Both icon fields are set from IconLambdas once, when the class initialises, so every
        // indicator call hands IndicatorRow the same instance.
        HumidityIcon = IconLambdas.humidityIconLambda;
        TemperatureIcon = IconLambdas.temperatureIconLambda;
    }

    /**
     * Emits one list entry: a top divider, a square-cornered clickable Card whose body is a
     * ProgressCardContent, a bottom divider and a spacer. The card colour depends on whether the
     * latest RSSI event reports the button pressed. A click runs a DispatchingFunction0 built from
     * onSensorClick and sensor, and that handler is remembered across recompositions.
     */
    public static final void SensorItem(Sensor sensor, RssiEvent rssiEvent, float level, Function1 onSensorClick,
            long rssiCutoff, Function0 showBatteryAndSignalInfo, Function0 showButtonInfo, boolean celsius,
            Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(sensor, "sensor");
        Intrinsics.checkNotNullParameter(showBatteryAndSignalInfo, "showBatteryAndSignalInfo");
        Intrinsics.checkNotNullParameter(showButtonInfo, "showButtonInfo");
        composer.startRestartGroup(-1742169415);
        // Each parameter takes three bits of dirty, starting at bit 1. The lower value (2, 16,
        // 128, and so on) means the argument equals the last composition's; the higher value means
        // it differs. The level slot is always ORed with 0x80, its "same" value, instead of being
        // compared.
        int dirty = changed | (composer.changedInstance(sensor) ? 4 : 2) | (composer.changed(rssiEvent) ? 32 : 16) | 0x80
                | (composer.changedInstance(onSensorClick) ? 2048 : 1024) | (composer.changed(rssiCutoff) ? 16384 : 8192)
                | (composer.changedInstance(showBatteryAndSignalInfo) ? 131072 : 65536)
                | (composer.changedInstance(showButtonInfo) ? 1048576 : 524288) | (composer.changed(celsius) ? 8388608 : 4194304);
        // Skipping needs bit 0 (a forced re-entry) clear and every slot's "same" bit set. With all
        // arguments unchanged, 2+16+128+1024+8192+65536+524288+4194304 = 4793490, exactly the
        // value tested.
        if ((0x492493 & dirty) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            Object emptyMarker = Composer.Companion.getEmpty();
            int dirtyDefaults;
            // When bit 0 of changed is set and the defaults are still valid, the default block is
            // skipped and the caller's level is kept. Otherwise level is reset to -0.75. Both
            // paths clear the level bits (0x380) from the mask used below.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirtyDefaults = dirty & ~0x380;
            } else {
                dirtyDefaults = dirty & ~0x380;
                level = -0.75F;
            }
            composer.endDefaults();
            float dividerThickness = 1;
            boolean pressed;
            // With no event, pressed is false and the card takes draggedColor.
            if (rssiEvent != null) {
                pressed = rssiEvent.button;
            } else {
                pressed = false;
            }
            // With level at -0.75, a pressed event selects highlightColor. A positive level keeps
            // draggedColor even while the button is held.
            long cardColor = pressed && level <= 0.0F ? ColorRoles.highlightColor : ColorRoles.draggedColor;
            ComposeShims.divider(null, dividerThickness, ComposeShims.unspecified(), composer, 0);
            long contentColor = ComposeShims.contentColorFor(cardColor, composer, 0);
            long disabledContainerColor = ComposeShims.unspecified();
            // Disabled content is drawn at 38% alpha of the content colour.
            long disabledContentColor = ThemeShims.withAlpha(0.38F, contentColor);
            // An unspecified colour falls back to Material's default card colour.
            CardColors cardColors = ComposeShims.cardColors(cardColor, contentColor, disabledContainerColor, disabledContentColor, composer, 0);
            // A zero corner radius gives the card square corners, so it meets the dividers above
            // and below flush.
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(0);
            Modifier modifier = Modifier.Companion;
            composer.startReplaceGroup(273979144);
            // Bits 10-12 hold onSensorClick's slot, and 2048 means it differs. The handler is
            // rebuilt then, or when sensor is another instance; otherwise the previous handler is
            // reused, so the clickable modifier stays equal between passes.
            boolean invalid = (dirtyDefaults & 0x1c00) == 2048 | composer.changedInstance(sensor);
            Object rememberedClick = composer.rememberedValue();
            if (invalid || rememberedClick == emptyMarker) {
                rememberedClick = new DispatchingFunction0(12, onSensorClick, sensor);
                composer.updateRememberedValue(rememberedClick);
            }
            Function0 onClick = (Function0) rememberedClick;
            composer.endReplaceGroup();
            // The card body is a ProgressCardContent that receives level after the default
            // handling above, the computed pressed flag and the remaining display arguments.
            CardKt.Card(ComposeShims.clickable(modifier, null, onClick, 15), shape, cardColors, null, null,
                    (Function3) ComposeShims.lambda(850428075, new ProgressCardContent(level, sensor, rssiEvent, rssiCutoff,
                            showBatteryAndSignalInfo, showButtonInfo, celsius, pressed), composer, 0),
                    composer, 196608, 24);
            ComposeShims.divider(null, dividerThickness, ComposeShims.unspecified(), composer, 0);
            SpacerKt.Spacer(ComposeShims.padding(
                    SizeKt.fillMaxWidth(SensorScreenKt.fullWidthModifier, 1.0F),
                    0.0F, 0.0F, 0.0F, 33, 7), composer, 6);
        }
        // endRestartGroup returns a scope only when this group read observable state. SlotLambda,
        // built from the same arguments and the original changed flags, is what the runtime runs
        // when just this entry needs recomposing.
        ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new SlotLambda(sensor, rssiEvent, level, onSensorClick, rssiCutoff,
                    showBatteryAndSignalInfo, showButtonInfo, celsius, changed));
        }
    }

    /**
     * Emits a sensor's header: a 66-high full-width Row holding a weighted column with the name
     * and last-reading text, then either a "Button Pressed" label or separate RSSI and battery
     * labels, then a right-arrow icon. Tapping the button label calls openButtonDialog; tapping
     * the RSSI or battery label calls openDialog.
     */
    public static final void SensorDetails(Sensor sensor, RssiEvent rssiEvent, long rssiCutoff, Function0 openDialog,
            Function0 openButtonDialog, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(sensor, "sensor");
        Intrinsics.checkNotNullParameter(openDialog, "openDialog");
        Intrinsics.checkNotNullParameter(openButtonDialog, "openButtonDialog");
        composer.startRestartGroup(368709099);
        int dirty = changed | (composer.changedInstance(sensor) ? 4 : 2) | (composer.changed(rssiEvent) ? 32 : 16)
                | (composer.changed(rssiCutoff) ? 256 : 128) | (composer.changedInstance(openDialog) ? 2048 : 1024)
                | (composer.changedInstance(openButtonDialog) ? 16384 : 8192);
        // 0x2493 selects bit 0 and the "same" bit of each of the five slots; with all of them
        // unchanged, 2+16+128+1024+8192 = 9362.
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each child layout below is emitted by hand: choose a measure policy, materialise the
            // modifier, create or reuse a node, then set the policy, composition locals, key hash
            // and modifier on it. Every startReusableNode must be matched by an endNode in nesting
            // order.
            Modifier modifier = Modifier.Companion;
            Modifier rowModifier = ComposeShims.height(
                    SizeKt.fillMaxWidth(modifier, 1.0F), 66);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int hashCode = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 rowConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // On first composition a node is inserted at this position. On later passes the
            // existing node is reused and only the properties set below are updated.
            if (composer.getInserting()) {
                composer.createNode(rowConstructor);
            } else {
                composer.useNode();
            }
            ComposeShims.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeShims.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 rowSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the remembered
            // one, which avoids an update on every pass.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                ComposeShims.setCompositeKeyHash(hashCode, composer, hashCode, rowSetHash);
            }
            ComposeShims.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            SensorManagedState sensorManagedState = sensor.managedState;
            // Three text shades: the full pressedColor, the same colour at 45% alpha, and a
            // fainter shade derived from the dim one.
            long textColor = ColorRoles.pressedColor;
            long dimTextColor = ThemeShims.withAlpha(0.45F, textColor);
            long faintTextColor = ThemeShims.withAlpha(0.28F, dimTextColor);
            // Null until the sensor has reported a status; the else branch below covers that case.
            SensorStatus sensorStatus = sensor.lastStatusUpdate;
            String lastUpdate;
            String rssiText;
            String batteryText;
            if (sensorStatus != null) {
                long millisPerSecond = 1000;
                // the status timestamp is in seconds
                long timestampMillis = sensorStatus.timestamp * millisPerSecond;
                try {
                    long nowMillis = Instant.now().toEpochMilli();
                    // Days are counted by truncating the elapsed milliseconds, so 30 hours ago
                    // gives 1 and 23 hours gives 0. A future timestamp gives 0 or a negative
                    // count, both of which fall into the first case.
                    long daysAgo = TimeUnit.DAYS.convert(nowMillis - timestampMillis, TimeUnit.MILLISECONDS);
                    ZonedDateTime zonedDateTime = new EpochSeconds((int) (timestampMillis / millisPerSecond))
                            .toZonedDateTime();
                    // Example outputs in an English locale: under a day gives "Last Reading:
                    // 3:05pm"; one day gives "Last Reading yesterday 3:05pm"; two to six days adds
                    // the weekday, as in "Last Reading: Tue 3:05pm"; seven or more gives "Last
                    // Reading: > 12 days ago". The replacements are case-sensitive, so only
                    // uppercase AM and PM are lowered.
                    lastUpdate = StringsKt.replace(StringsKt.replace(daysAgo < 1L
                            ? "Last Reading: " + zonedDateTime.format(DateTimeFormatter.ofPattern("h:mma"))
                            : daysAgo < 2L
                            ? "Last Reading yesterday " + zonedDateTime.format(DateTimeFormatter.ofPattern("h:mma"))
                            : daysAgo < 7L
                            ? "Last Reading: " + zonedDateTime.format(DateTimeFormatter.ofPattern("EEE h:mma"))
                            : "Last Reading: > " + daysAgo + " days ago", "AM", "am", false), "PM", "pm", false);
                } catch (Exception unused) {
                    // Any exception while reading the clock, converting or formatting replaces the
                    // reading time with this placeholder.
                    lastUpdate = "getting info...";
                }
                int rssi;
                // The signal is shown only for an event newer than rssiCutoff with a negative
                // value; for example, rssi -71 gives "-71dB". A stale event, a zero or positive
                // rssi, or no event gives an empty string. rssi is assigned only when the first
                // two tests pass.
                if (rssiEvent != null && rssiEvent.timestamp > rssiCutoff && (rssi = rssiEvent.rssi) < 0) {
                    rssiText = rssi + "dB";
                } else {
                    rssiText = "";
                }
                // One decimal in the default locale, so a battery value of 2.96 gives "3.0v".
                batteryText = String.format("%.1fv",
                        Arrays.copyOf(new Object[]{Float.valueOf(sensorStatus.battery)}, 1));
            } else {
                // With no status, all three texts are blank; battery is a single space rather than
                // empty.
                lastUpdate = "";
                batteryText = " ";
                rssiText = "";
            }
            if (!(0.2F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The 0.2 weight with fill is the only weight in this Row. After the fixed-width label
            // columns and the arrow column are measured, this column therefore receives all of the
            // remaining width.
            Modifier weightedModifier = SizeKt.fillMaxWidth(
                    new LayoutWeightElement(0.2F, true), 1.0F);
            // The same fill-height modifier is reused as the base of the arrow column further
            // down.
            Modifier fillElement = ComposeShims.fillMaxHeight();
            Modifier columnModifier = weightedModifier.then(fillElement);
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, startAlignment, composer, 0);
            int hashCode1 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
            Modifier materialized1 = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeShims.set(composer, columnPolicy, setPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeShims.set(composer, localMap1, setLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode1)) {
                ComposeShims.setCompositeKeyHash(hashCode1, composer, hashCode1, setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeShims.set(composer, materialized1, setModifier);
            SensorSettings settings = sensor.settings;
            TextStyle textStyle = Typography.textTitle;
            float spacing = 18;
            Modifier modifierPadding = ComposeShims.padding(modifier, spacing, 13, 0.0F, 0.0F, 12);
            ComposeShims.text(settings.name, modifierPadding, textColor, textStyle, composer, 0);
            TextStyle subtitleStyle = Typography.textSubtitle;
            ComposeShims.text(lastUpdate, ComposeShims.padding(modifier, 19, 2, 0.0F, 0.0F, 12), dimTextColor, subtitleStyle, composer, 0);
            // Closes the name column; the following siblings are added to the outer Row.
            composer.endNode();
            Alignment.Horizontal endAlignment = Alignment.Companion.getEnd();
            Object emptyMarker = Composer.Companion.getEmpty();
            // This branch tests only the event's button flag, not rssiCutoff, so an event past the
            // cutoff with button set still shows "Button Pressed".
            if (rssiEvent != null && rssiEvent.button) {
                composer.startReplaceGroup(1420681221);
                Modifier buttonModifier = ComposeShims.width(modifier, 90);
                composer.startReplaceGroup(-1478190619);
                // Bits 13-15 hold openButtonDialog's slot, and 16384 means it differs; the handler
                // is rebuilt then, or on first composition.
                int invalid = (0xe000 & dirty) == 16384 ? 1 : 0;
                Object rememberedClick = composer.rememberedValue();
                if (invalid != 0 || rememberedClick == emptyMarker) {
                    rememberedClick = new VoidAction(4, openButtonDialog);
                    composer.updateRememberedValue(rememberedClick);
                }
                Function0 onClick = (Function0) rememberedClick;
                composer.endReplaceGroup();
                Modifier clickableModifier = ComposeShims.clickable(buttonModifier, null, onClick, 15);
                MeasurePolicy buttonPolicy = ColumnKt.columnMeasurePolicy(arrangement, startAlignment, composer, 0);
                int hashCode2 = composer.getCompoundKeyHash();
                CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, clickableModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposeShims.set(composer, buttonPolicy, setPolicy);
                ComposeShims.set(composer, localMap2, setLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode2)) {
                    ComposeShims.setCompositeKeyHash(hashCode2, composer, hashCode2, setHash);
                }
                ComposeShims.set(composer, materialized2, setModifier);
                TextStyle textStyle2 = Typography.textLabel;
                // weak signals are drawn fainter
                long labelColor = rssiEvent.rssi >= -94 ? dimTextColor : faintTextColor;
                ComposeShims.text("Button Pressed",
                        ComposeShims.padding(modifier, 0.0F, spacing, 0, 0.0F, 9)
                        .then(new HorizontalAlignElement(endAlignment)), labelColor, textStyle2, composer, 0);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // Otherwise there are two clickable columns, 40 wide for the signal and 30 wide
                // for the battery, and both open openDialog.
                composer.startReplaceGroup(1421127590);
                Modifier rssiModifier = ComposeShims.width(modifier, 40);
                composer.startReplaceGroup(-1478176705);
                // Bits 10-12 hold openDialog's slot. The same test decides whether each of the two
                // handlers is rebuilt, and each sits in its own replace group and so in its own
                // remembered slot.
                int openDialogBits = dirty & 0x1c00;
                int invalid = openDialogBits == 2048 ? 1 : 0;
                Object rememberedRssiClick = composer.rememberedValue();
                if (invalid != 0 || rememberedRssiClick == emptyMarker) {
                    rememberedRssiClick = new VoidAction(5, openDialog);
                    composer.updateRememberedValue(rememberedRssiClick);
                }
                Function0 onClick = (Function0) rememberedRssiClick;
                composer.endReplaceGroup();
                Modifier clickableModifier = ComposeShims.clickable(rssiModifier, null, onClick, 15);
                MeasurePolicy rssiPolicy = ColumnKt.columnMeasurePolicy(arrangement, startAlignment, composer, 0);
                int hashCode2 = composer.getCompoundKeyHash();
                CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, clickableModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposeShims.set(composer, rssiPolicy, setPolicy);
                ComposeShims.set(composer, localMap2, setLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode2)) {
                    ComposeShims.setCompositeKeyHash(hashCode2, composer, hashCode2, setHash);
                }
                ComposeShims.set(composer, materialized2, setModifier);
                composer.startReplaceGroup(-1089560581);
                // With no event, the signal column is emitted empty but keeps its 40-wide tap
                // target.
                if (rssiEvent != null) {
                    TextStyle textStyle3 = Typography.textLabel;
                    // An rssi of -94 or above uses dimTextColor; -95 and below uses
                    // faintTextColor.
                    long labelColor = rssiEvent.rssi >= -94 ? dimTextColor : faintTextColor;
                    ComposeShims.text(rssiText,
                            ComposeShims.padding(modifier, 0.0F, spacing, 0, 0.0F, 9)
                            .then(new HorizontalAlignElement(endAlignment)), labelColor, textStyle3, composer, 0);
                }
                composer.endReplaceGroup();
                composer.endNode();
                Modifier batteryModifier = ComposeShims.width(modifier, 30);
                composer.startReplaceGroup(-1478161505);
                int batteryInvalid = openDialogBits == 2048 ? 1 : 0;
                Object rememberedBatteryClick = composer.rememberedValue();
                if (batteryInvalid != 0 || rememberedBatteryClick == emptyMarker) {
                    rememberedBatteryClick = new VoidAction(6, openDialog);
                    composer.updateRememberedValue(rememberedBatteryClick);
                }
                Function0 onBatteryClick = (Function0) rememberedBatteryClick;
                composer.endReplaceGroup();
                Modifier batteryClickable = ComposeShims.clickable(batteryModifier, null, onBatteryClick, 15);
                MeasurePolicy batteryPolicy = ColumnKt.columnMeasurePolicy(arrangement, startAlignment, composer, 0);
                int hashCode3 = composer.getCompoundKeyHash();
                CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, batteryClickable);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposeShims.set(composer, batteryPolicy, setPolicy);
                ComposeShims.set(composer, localMap3, setLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode3)) {
                    ComposeShims.setCompositeKeyHash(hashCode3, composer, hashCode3, setHash);
                }
                ComposeShims.set(composer, materialized3, setModifier);
                TextStyle textStyle4 = Typography.textLabel;
                // A sensor flagged lowBattery draws its voltage in accentColor instead of the dim
                // shade.
                long batteryColor = sensorManagedState.lowBattery ? ColorRoles.accentColor : dimTextColor;
                float noPadding;
                ComposeShims.text(batteryText,
                        ComposeShims.padding(modifier, noPadding = 0, spacing, noPadding, 0.0F, 8)
                        .then(new HorizontalAlignElement(endAlignment)), batteryColor, textStyle4, composer, 0);
                composer.endNode();
                composer.endReplaceGroup();
            }
            // The arrow column comes last in the Row. The two endNode calls after the icon close
            // this column and then the outer Row opened at the top.
            Modifier arrowBoxModifier = ComposeShims.padding(fillElement, 0);
            MeasurePolicy arrowPolicy = ColumnKt.columnMeasurePolicy(arrangement, startAlignment, composer, 0);
            int hashCode2 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, arrowBoxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeShims.set(composer, arrowPolicy, setPolicy);
            ComposeShims.set(composer, localMap2, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode2)) {
                ComposeShims.setCompositeKeyHash(hashCode2, composer, hashCode2, setHash);
            }
            ComposeShims.set(composer, materialized2, setModifier);
            // the arrow icon is built once and cached
            // the library's right-pointing chevron (24 by 24), built once and cached by the library
            ImageVector arrowIcon = KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE);
            ComposeShims.icon(arrowIcon, "Arrow",
                    ScaleKt.scale(ComposeShims.padding(new HorizontalAlignElement(startAlignment), 0.0F,
                    38, 5, 0.0F, 9), 1.2F), textColor, composer, 48);
            composer.endNode();
            composer.endNode();
        }
        // Registers PressLambda, carrying the same arguments and the original flags, for
        // restarting this header.
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new PressLambda(sensor, rssiEvent, rssiCutoff, openDialog, openButtonDialog, changed));
        }
    }

    /**
     * Builds the humidity row: an IndicatorConfig on a fixed 0 to 100 scale, with the sensor's
     * configured humidityMin and humidityMax as limits, drawn by IndicatorRow with the humidity
     * icon.
     */
    public static final void HumidityIndicator(Sensor sensor, boolean highlighted, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(sensor, "sensor");
        composer.startRestartGroup(-114852021);
        int dirty = (composer.changedInstance(sensor) ? 4 : 2) | changed | (composer.changed(highlighted) ? 32 : 16);
        // An unchanged sensor (2) plus an unchanged highlighted (16) gives 18; bit 0 must also be
        // clear.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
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
            // Shifting dirty left by 3 moves highlighted's slot from bits 4-6 to bits 7-9,
            // IndicatorRow's third slot. The 6 pre-fills the icon slot, so IndicatorRow neither
            // compares the icon nor fails its skip test on it. Config's slot is left at zero, so
            // IndicatorRow compares it itself.
            IndicatorRow(HumidityIcon, config, highlighted, composer, dirty << 3 & 0x380 | 6);
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // restart as app.core2.CallbackLambda type 2
            recomposeScope.updateScope(new app.core2.CallbackLambda(sensor, highlighted, changed, 2));
        }
    }

    /**
     * Lays out one 67-high full-width reading row: a 40-wide icon column, the value with its
     * units, and a column filling the remaining width that holds
     * ProgressIndicators.IndicatorPanel. The background is highlightColor when highlighted,
     * otherwise warningColor when config reports out of range, otherwise transparent.
     */
    public static final void IndicatorRow(ComposableLambda icon, IndicatorConfig config, boolean highlighted, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        composer.startRestartGroup(-211828058);
        int dirty;
        // A slot is compared here only when the caller left its bits at zero. Both indicator
        // functions above pre-fill the icon slot and pass highlighted's state, so in their calls
        // only config is compared.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(config) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(highlighted) ? 256 : 128;
        }
        // 0x93 selects bit 0 and the "same" bits of the three slots; with all three unchanged,
        // 2+16+128 = 146.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Shape shape = RectangleShapeKt.getRectangleShape();
            Modifier baseModifier = SensorScreenKt.fullWidthModifier;
            Modifier modifierA = highlighted
                    ? ComposeShims.background(ComposeShims.height(baseModifier, 67),
                            ColorRoles.highlightColor, shape)
                    : config.isOutOfRange()
                    ? ComposeShims.background(ComposeShims.height(baseModifier, 67),
                            ColorRoles.warningColor, shape)
                    : ComposeShims.background(ComposeShims.height(baseModifier, 67),
                            ThemeShims.transparent(), shape);
            MeasurePolicy columnMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int hashCode = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierComposed = ComposedModifierKt.materializeModifier(composer, modifierA);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeShims.set(composer, columnMeasurePolicy, setPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeShims.set(composer, localMap, setLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                ComposeShims.setCompositeKeyHash(hashCode, composer, hashCode, setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeShims.set(composer, modifierComposed, setModifier);
            Modifier modifier = Modifier.Companion;
            Modifier fillElement = ComposeShims.fillMaxHeight();
            Modifier iconRowModifier = ComposeShims.width(fillElement, 40);
            Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.getCenter();
            Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
            // The icon column centres its content vertically within the row's full height.
            MeasurePolicy rowMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement, startAlignment, composer, 6);
            int hashCode1 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
            Modifier modifierComposed2 = ComposedModifierKt.materializeModifier(composer, iconRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeShims.set(composer, rowMeasurePolicy, setPolicy);
            ComposeShims.set(composer, localMap1, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode1)) {
                ComposeShims.setCompositeKeyHash(hashCode1, composer, hashCode1, setHash);
            }
            ComposeShims.set(composer, modifierComposed2, setModifier);
            // The icon receives only its own slot bits (bits 1-3) as its changed flags.
            icon.invoke(composer, Integer.valueOf(dirty & 0xe));
            composer.endNode();
            MeasurePolicy rowMeasurePolicy2 = ColumnKt.columnMeasurePolicy(arrangement, startAlignment, composer, 6);
            int hashCode2 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierComposed3 = ComposedModifierKt.materializeModifier(composer, fillElement);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeShims.set(composer, rowMeasurePolicy2, setPolicy);
            ComposeShims.set(composer, localMap2, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode2)) {
                ComposeShims.setCompositeKeyHash(hashCode2, composer, hashCode2, setHash);
            }
            ComposeShims.set(composer, modifierComposed3, setModifier);
            // Locale.US keeps a dot as the decimal separator: 21.0 with "°C" gives "21.0°C", and
            // 55.0 with "%" gives "55.0%".
            String valueText = String.format(Locale.US, "%.1f%s",
                    Arrays.copyOf(new Object[]{Float.valueOf(config.current), config.units}, 2));
            TextStyle valueStyle = Typography.textValue;
            long textColor = ColorRoles.pressedColor;
            ComposeShims.text(valueText, ComposeShims.padding(modifier, 5, 0, 0.0F, 2, 4), textColor, valueStyle, composer, 0);
            composer.endNode();
            // A Row measures its unweighted children in order against the width still left, so
            // fillMaxWidth here takes whatever the icon and value columns did not use. The column
            // aligns its children to the end.
            Modifier barModifier = baseModifier.then(fillElement);
            MeasurePolicy rowMeasurePolicy3 = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getEnd(), composer, 54);
            int hashCode3 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier modifierComposed4 = ComposedModifierKt.materializeModifier(composer, barModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeShims.set(composer, rowMeasurePolicy3, setPolicy);
            ComposeShims.set(composer, localMap3, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hashCode3)) {
                ComposeShims.setCompositeKeyHash(hashCode3, composer, hashCode3, setHash);
            }
            ComposeShims.set(composer, modifierComposed4, setModifier);
            // Shifting right by 3 moves config's slot (bits 4-6) down to bits 1-3,
            // IndicatorPanel's first slot.
            ProgressIndicators.IndicatorPanel(config, composer, dirty >> 3 & 0xe);
            composer.endNode();
            // Closes the bar column and then the row itself.
            composer.endNode();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // restart as app.compose.ComposeLambda variant 2
            recomposeScope.updateScope((c, f) -> { IndicatorRow(icon, config, highlighted, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Builds the temperature row. The reading and the configured limits are treated as Celsius
     * and, when celsius is false, converted to Fahrenheit; the result is drawn by IndicatorRow
     * with the temperature icon.
     */
    public static final void TemperatureIndicator(Sensor sensor, boolean celsius, boolean highlighted, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(sensor, "sensor");
        composer.startRestartGroup(-433297024);
        int dirty = (composer.changedInstance(sensor) ? 4 : 2) | changed | (composer.changed(celsius) ? 32 : 16)
                | (composer.changed(highlighted) ? 256 : 128);
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SensorSettings sensorSettings = sensor.settings;
            SensorStatus sensorStatus = sensor.lastStatusUpdate;
            float tempMax = sensorSettings.tempMax;
            float tempMin = sensorSettings.tempMin;
            IndicatorConfig config;
            // Celsius scale from -40 to 60. The shown value is the reading plus calibration, so
            // 21.5 with -0.5 gives 21.0°C; with no status it is 0.0, with no calibration added.
            if (celsius) {
                MinMax range = new MinMax(-40.0F, 60.0F);
                MinMax limits = new MinMax(tempMin, tempMax);
                DateTimeFormatter dateTimeFormatter = SensorNames.timestampFormat;
                double celsiusTemperature = sensorStatus != null
                        ? sensorStatus.reading.getTemperature() + sensorSettings.tempCalibration : 0.0;
                config = new IndicatorConfig(range, limits, (float) celsiusTemperature, "\u00b0C", highlighted);
            } else {
                // Fahrenheit scale from -40 to 140, the same span as -40 to 60 °C (60 × 1.8 + 32 =
                // 140). The limits are converted from the Celsius settings, so a tempMin of 20
                // becomes 68.
                MinMax range = new MinMax(-40.0F, 140.0F);
                float freezingPoint = 32;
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
                // The calibrated Celsius value is converted to Fahrenheit, so 21.0 gives 69.8°F.
                // With no status the value is 0.0, shown as 32.0°F.
                config = new IndicatorConfig(range, limits, (float) (celsiusTemperature * 9.0 / 5.0 + 32.0),
                        "\u00b0F", highlighted);
            }
            // highlighted already sits in bits 7-9, IndicatorRow's third slot. celsius is dropped
            // because IndicatorRow has no such parameter and config already reflects the chosen
            // unit.
            int flags = dirty & 0x380 | 6;
            IndicatorRow(SensorScreenKt.TemperatureIcon, config, highlighted, composer, flags);
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ToggleLambda(sensor, celsius, highlighted, changed));
        }
    }

    /**
     * Shows the sensors in a full-width lazy column with a transparent background. The item
     * content is a LazyListBuilder, remembered together with the list, the RSSI event map, the
     * callbacks, the unit flag and an RSSI cutoff.
     */
    public static final void SensorList(List list, Map rssiEvents, Function1 onSensorClick,
            Function0 showBatteryAndSignalInfo, Function0 showButtonInfo, boolean celsius, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(rssiEvents, "rssiEvents");
        Intrinsics.checkNotNullParameter(onSensorClick, "onSensorClick");
        Intrinsics.checkNotNullParameter(showBatteryAndSignalInfo, "showBatteryAndSignalInfo");
        Intrinsics.checkNotNullParameter(showButtonInfo, "showButtonInfo");
        composer.startRestartGroup(-1147717547);
        int dirty = changed | (composer.changedInstance(list) ? 4 : 2) | (composer.changedInstance(rssiEvents) ? 32 : 16)
                | (composer.changedInstance(onSensorClick) ? 256 : 128) | (composer.changedInstance(showBatteryAndSignalInfo) ? 2048 : 1024)
                | (composer.changedInstance(showButtonInfo) ? 16384 : 8192) | (composer.changed(celsius) ? 131072 : 65536);
        // Six slots; with all arguments unchanged, 2+16+128+1024+8192+65536 = 74898.
        if ((0x12493 & dirty) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // RSSI events older than 90 seconds are ignored
            long rssiCutoff = Instant.now().getEpochSecond() - 90;
            // The scroll position is remembered and starts at the first item with offset 0.
            LazyListState lazyListState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
            long backgroundColor = ThemeShims.transparent();
            Shape shape = RectangleShapeKt.getRectangleShape();
            float noPadding;
            Modifier listModifier = ComposeShims.padding(
                    ComposeShims.background(SensorScreenKt.fullWidthModifier, backgroundColor, shape), 0.0F,
                    noPadding = 0, 0.0F, noPadding, 5);
            composer.startReplaceGroup(1843613004);
            // The builder is rebuilt when any callback slot or the celsius slot differs, when list
            // or rssiEvents is another instance, or when rssiCutoff changed. Because the cutoff
            // follows the clock, a recomposition in a later second always rebuilds it. A list
            // mutated in place is the same instance and does not by itself count as a change.
            boolean invalid = (dirty & 0x380) == 256
                    | (composer.changedInstance(list) | composer.changedInstance(rssiEvents) | composer.changed(rssiCutoff))
                    | (dirty & 0x1c00) == 2048 | (0xe000 & dirty) == 16384 | (dirty & 0x70000) == 131072;
            Object rememberedContent = composer.rememberedValue();
            if (invalid || rememberedContent == Composer.Companion.getEmpty()) {
                LazyListBuilder lazyListBuilder = new LazyListBuilder(list, rssiEvents, onSensorClick, rssiCutoff,
                        showBatteryAndSignalInfo, showButtonInfo, celsius);
                composer.updateRememberedValue(lazyListBuilder);
                rememberedContent = lazyListBuilder;
            }
            Function1 content = (Function1) rememberedContent;
            composer.endReplaceGroup();
            // The remembered builder is passed as the lazy column's content function.
            ComposeShims.lazyColumn(listModifier, lazyListState, null, content, composer, 0);
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // Registers DeferredLambda, carrying the same arguments and the original flags, for
            // restarting the list.
            recomposeScope.updateScope(new DeferredLambda(list, rssiEvents, onSensorClick, showBatteryAndSignalInfo,
                    showButtonInfo, celsius, changed));
        }
    }
}
