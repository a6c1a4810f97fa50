/*
 * Draws Compose UI through the runtime's explicit Composer protocol: a Bluetooth warning banner,
 * paired minus and plus stepper buttons, rows that show a calibrated value with its offset, a
 * sensor info dialog, the organize-sensors screen with its back and save handling, a page with a
 * bottom button, section headings, and a Room insert helper. Each composable opens a restart group
 * and folds per-argument change bits into a dirty mask. It skips when every argument reads
 * unchanged, otherwise emits layout nodes, and at the end registers a lambda that reruns it with
 * bit 0 set. CalibrationControls feeds two AdjustmentRow calls, each of which feeds
 * StepperButtons, passing change bits down by shifting. OrganizeSensorsScreen reads state from its
 * view model and hands remembered callbacks to OrganizeSensorsContent and SensorInfoDialog, and
 * layouts, text and dialogs are reached through SupportShims.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.ui.compose

import app.ui.nav.BottomButtonWrapper
import android.content.Context
import android.os.Build
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.room.util.performSuspending
import app.bluetooth.BluetoothState
import app.compose.background
import app.compose.clickable
import app.compose.padding
import app.compose.set
import app.compose.setCompositeKeyHash
import app.diagnostics3.SensorStatsEntity
import app.diagnostics3.StatsDao
import app.nav.NavGate
import app.theme.ColorRoles
import app.theme.Typography
import app.thresholds.AlertDialogModel
import app.ui.nav.BottomButtonConfig
import app.ui.nav.ProgressItemContent
import app.ui.nav.TopNavConfig
import com.altatra.app.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sensor.Sensor

/**
 * App composables that R8 merged into one static host, in their compiled form (explicit Composer
 * and changed flags); the library statics that were merged beside them are in
 * ComposeSupportLibrary.kt, out of the build. Composables are called through SupportShims.
 */
abstract class ComposeSupport {
    companion object {
        @JvmStatic
        fun BluetoothBanner(bluetoothState: BluetoothState, onBannerClick: Function0<Unit>, composer: Composer, changed: Int) {
            // The group key must be the same on every call so the slot table can match the state
            // stored by the previous composition; a different key makes the runtime treat the
            // group as new.
            composer.startRestartGroup(-598705929)
            // Each argument owns three bits, the first at bits 1 to 3 and the second at bits 4 to
            // 6; 2 or 16 mark a value as unchanged, 4 or 32 as changed. Both arguments are queried
            // here whatever the caller passed, and the caller's bits are ORed in beside them.
            val dirty = (if (composer.changed(bluetoothState)) 4 else 2) or changed or (if (composer.changedInstance(onBannerClick)) 32 else 16)
            // Mask 0x13 keeps bit 0 and the low bit of each argument group, so only 18 (both
            // unchanged, no forced rerun) can skip. Example: 2 or 16 = 18 skips, while a new
            // onBannerClick gives 2 or 32 = 34, 34 and 0x13 = 2, and the banner is rebuilt.
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The banner text is chosen by ordinal: 0 picks the not-supported text, 1 shows
                // nothing, 2 the not-enabled text, 3 the permission text, and any other ordinal
                // throws.
                val ordinal = bluetoothState.ordinal
                val messageRes: Int
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        // No banner in this state
                        val scope = composer.endRestartGroup()
                        if (scope != null) {
                            scope.updateScope { c, _ -> BluetoothBanner(bluetoothState, onBannerClick, c, changed or 1) }
                        }
                        return
                    }
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw NoWhenBranchMatchedException()
                        }
                        // On Android 12 (VERSION_CODES.S) and later the permission message comes
                        // from banner_bt_perms_denied_12; earlier versions use
                        // banner_bt_perms_denied.
                        messageRes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) R.string.banner_bt_perms_denied_12
                        else R.string.banner_bt_perms_denied
                    } else {
                        messageRes = R.string.banner_bt_not_enabled
                    }
                } else {
                    messageRes = R.string.banner_bt_not_supported
                }
                // dirty and 0x70 keeps only onBannerClick's three bits, which already sit at bits
                // 4 to 6, the slot of warningBanner's second argument; the slot of the freshly
                // resolved message is left at zero.
                SupportShims.warningBanner(SupportShims.string(messageRes, composer), onBannerClick, composer, dirty and 0x70)
            }
            // Reached on both the drawn and the skipped path; the lambda passed to updateScope
            // reruns this function with changed or 1, and bit 0 being set makes the skip test
            // fail, so a rerun always draws.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> BluetoothBanner(bluetoothState, onBannerClick, c, changed or 1) }
            }
        }

        @JvmStatic
        fun StepperButtons(onMinus: Function0<Unit>, onPlus: Function0<Unit>, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1667068759)
            // An argument whose bits the caller already filled (nonzero under mask 6 for onMinus,
            // 0x30 for onPlus) is taken as given; only an empty slot costs a changedInstance
            // query.
            val dirtyMinus: Int = if ((changed and 6) == 0) {
                changed or (if (composer.changedInstance(onMinus)) 4 else 2)
            } else {
                changed
            }
            val dirty = if ((changed and 0x30) == 0) dirtyMinus or (if (composer.changedInstance(onPlus)) 32 else 16) else dirtyMinus
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Builds a fixed 32 by 90 dp row with a 1.5 dp rectangular outline that holds a
                // clickable minus box, a 1.5 dp divider and a clickable plus box.
                val signStyle = Typography.numberLargeText
                val outlineColor = ColorRoles.outlineColor
                val borderWidth = 1.5f
                val modifier = Modifier
                val sized = modifier.height(32f.dp).width(
                    (45f * 2).dp
                )
                val shape = RectangleShape
                val bordered = sized.border(borderWidth.dp, Color(outlineColor.toULong()), shape)
                val rowPolicy = SupportShims.rowPolicy(Arrangement.Start, Alignment.Top, composer, 0)
                val hash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(bordered)
                val factory = ComposeUiNode.Constructor
                // Node emission keeps a fixed order: start a reusable node, create it on first
                // composition or reuse the existing one later, then apply measure policy,
                // composition locals, key hash and modifier. The hash step runs only on insertion
                // or when the stored value differs. Every startReusableNode needs its own matching
                // endNode further down.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                set(composer, rowPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                set(composer, locals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    setCompositeKeyHash(hash, composer, hash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                set(composer, materialized, setModifier)
                val fill = Modifier.fillMaxHeight()
                // Each half gets a weight and fills the row's height, so the two halves share the
                // width left beside the divider, 88.5 of the 90 dp.
                val minusWeighted = SupportShims.weight().then(fill)
                // The replace group gives the remembered click lambda a slot of its own, so a
                // change elsewhere in this function cannot shift which stored value is read here.
                composer.startReplaceGroup(-508130413)
                // The remembered click block is rebuilt only when the onMinus group reads 4 or the
                // slot still holds Composer.Empty. Otherwise the earlier instance is reused.
                val minusChanged = (dirty and 0xe) == 4
                var minusSlot = composer.rememberedValue()
                val empty = Composer.Empty
                if (minusChanged || minusSlot === empty) {
                    minusSlot = { onMinus.invoke() }
                    composer.updateRememberedValue(minusSlot)
                }
                // The cast back to Function0<Unit> holds because this slot is only written just
                // above, with a lambda of that type.
                val minusAction = minusSlot as Function0<Unit>
                composer.endReplaceGroup()
                val minusClickable = clickable(minusWeighted, null, minusAction, 15)
                val transparent = Color.Transparent
                val minusBox = (
                    background(minusClickable, transparent, shape)
                ).fillMaxSize()
                val center = Alignment.Center
                val minusPolicy = SupportShims.boxPolicy(center, false)
                val minusHash = composer.compoundKeyHash
                val minusLocals = composer.currentCompositionLocalMap
                val minusMaterialized = composer.materialize(minusBox)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                set(composer, minusPolicy, setMeasurePolicy)
                set(composer, minusLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != minusHash) {
                    setCompositeKeyHash(minusHash, composer, minusHash, setHash)
                }
                set(composer, minusMaterialized, setModifier)
                val signColor = ColorRoles.titleText
                // Flag 6 sets the first argument's bits to 0b011, marking the literal text as
                // static so it is not compared between compositions.
                SupportShims.text("\u2212", null, signColor, signStyle, composer, 6)
                composer.endNode()
                // Divider between the two buttons
                SupportShims.box(
                    background(
                        modifier.width(borderWidth.dp).then(fill),
                        Color(outlineColor.toULong()),
                        shape
                    ),
                    composer,
                    0
                )
                val plusWeighted = SupportShims.weight().then(fill)
                composer.startReplaceGroup(-508120110)
                // plusChanged reads onPlus's bits at 4 to 6. For example dirty 2 or 32 = 34
                // rebuilds only the plus lambda while the minus slot keeps its earlier instance.
                val plusChanged = (dirty and 0x70) == 32
                var plusSlot = composer.rememberedValue()
                if (plusChanged || plusSlot === empty) {
                    plusSlot = { onPlus.invoke() }
                    composer.updateRememberedValue(plusSlot)
                }
                val plusAction = plusSlot as Function0<Unit>
                composer.endReplaceGroup()
                val plusBox = (
                    background(
                        clickable(plusWeighted, null, plusAction, 15),
                        transparent,
                        shape
                    )
                ).fillMaxSize()
                val plusPolicy = SupportShims.boxPolicy(center, false)
                val plusHash = composer.compoundKeyHash
                val plusLocals = composer.currentCompositionLocalMap
                val plusMaterialized = composer.materialize(plusBox)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                set(composer, plusPolicy, setMeasurePolicy)
                set(composer, plusLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != plusHash) {
                    setCompositeKeyHash(plusHash, composer, plusHash, setHash)
                }
                set(composer, plusMaterialized, setModifier)
                SupportShims.text("+", null, signColor, signStyle, composer, 6)
                // Closes the plus box; the next endNode closes the outer row, which was opened
                // first, so the ends must stay in reverse order of the starts.
                composer.endNode()
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> StepperButtons(onMinus, onPlus, c, changed or 1) }
            }
        }

        @JvmStatic
        fun AdjustmentRow(
            value: Float,
            offset: Float,
            unit: String,
            onDecrease: Function0<Unit>,
            onIncrease: Function0<Unit>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(564004759)
            // Each of the five arguments is queried only when the caller left its three bits at
            // zero: value at bits 1 to 3, offset 4 to 6, unit 7 to 9, onDecrease 10 to 12,
            // onIncrease 13 to 15.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changed(value)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(offset)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(unit)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDecrease)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onIncrease)) 16384 else 8192)
            }
            // 0x2493 keeps bit 0 and the low bit of all five groups, and 9362 (0x2492) needs all
            // five to read unchanged. A new value gives 4 instead of 2 in the first group, clears
            // bit 1 and forces the row to redraw.
            if ((dirty and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier
                val rowModifier = modifier.fillMaxWidth(1.0f)
                // Flag 54 is 6 or 48, marking both the arrangement and the alignment as static;
                // SpaceBetween pushes the stepper and the text group to opposite ends, centred
                // vertically.
                val rowPolicy = SupportShims.rowPolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                val hash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(rowModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                set(composer, rowPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                set(composer, locals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    setCompositeKeyHash(hash, composer, hash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                set(composer, materialized, setModifier)
                // Shifting right by 9 moves onDecrease's bits 10 to 12 to 1 to 3 and onIncrease's
                // 13 to 15 to 4 to 6, the onMinus and onPlus slots; 0x7e drops bit 0. With both
                // changed, 2048 or 16384 becomes 4 or 32 = 36, so StepperButtons skips its own
                // queries and rebuilds both click lambdas.
                StepperButtons(onDecrease, onIncrease, composer, (dirty shr 9) and 0x7e)
                val innerPolicy = SupportShims.rowPolicy(Arrangement.Start, Alignment.Top, composer, 0)
                val innerHash = composer.compoundKeyHash
                val innerLocals = composer.currentCompositionLocalMap
                val innerMaterialized = composer.materialize(modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                set(composer, innerPolicy, setMeasurePolicy)
                set(composer, innerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != innerHash) {
                    setCompositeKeyHash(innerHash, composer, innerHash, setHash)
                }
                set(composer, innerMaterialized, setModifier)
                // The replace group lets the offset text appear or vanish without shifting the
                // slots of the value and unit texts that follow it.
                composer.startReplaceGroup(-1434191345)
                // Offsets too small to show are hidden
                if (!(Math.abs(offset) < 0.02f)) {
                    // Any offset whose size is at least 0.02 is shown, with one decimal in
                    // Locale.US: 1.26 gives "+1.3", -0.5 gives "-0.5", and 0.03 passes the test
                    // yet prints as "+0.0".
                    val offsetText = if (offset > 0.0f) {
                        String.format(Locale.US, "+%.1f", offset)
                    } else {
                        String.format(Locale.US, "%.1f", offset)
                    }
                    SupportShims.text(
                        offsetText,
                        padding(SupportShims.alignBottom(), 0.0f, 4f, 0.0f, 0.0f, 13),
                        ColorRoles.secondaryText, Typography.bodySmall,
                        composer, 0
                    )
                }
                composer.endReplaceGroup()
                // The value uses the same one-decimal US format, so 21.34 is shown as "21.3".
                val valueText = String.format(Locale.US, "%.1f", value)
                val valueColor = ColorRoles.titleText
                SupportShims.text(
                    valueText,
                    padding(SupportShims.alignBottom(), 6f, 0.0f, 0.0f, 0.0f, 14),
                    valueColor, Typography.numberMediumText,
                    composer, 0
                )
                // (dirty shr 6) and 0xe moves unit's bits 7 to 9 down to bits 1 to 3, the slot of
                // this text call's first argument.
                SupportShims.text(
                    unit,
                    padding(SupportShims.alignBottom(), 0.0f, 0.0f, 0.0f, 10f, 7),
                    valueColor, Typography.bodyMedium,
                    composer, (dirty shr 6) and 0xe
                )
                // The first endNode closes the inner row holding the three texts, the second the
                // outer row that also holds the stepper.
                composer.endNode()
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> AdjustmentRow(value, offset, unit, onDecrease, onIncrease, c, changed or 1) }
            }
        }

        @JvmStatic
        fun CalibrationControls(
            temperature: Float,
            humidity: Float,
            temperatureOffset: Float,
            humidityOffset: Float,
            temperatureUnit: String,
            onTempUp: Function0<Unit>,
            onTempDown: Function0<Unit>,
            onHumUp: Function0<Unit>,
            onHumDown: Function0<Unit>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-302865046)
            // Unlike the rows below, all nine arguments are queried here whatever the caller
            // passed; temperature takes bits 1 to 3 and each later argument the next three, up to
            // onHumDown at bits 25 to 27.
            val dirtyPart = changed or (if (composer.changed(temperature)) 4 else 2) or (if (composer.changed(humidity)) 32 else 16) or
                (if (composer.changed(temperatureOffset)) 256 else 128) or (if (composer.changed(humidityOffset)) 2048 else 1024) or
                (if (composer.changed(temperatureUnit)) 16384 else 8192) or (if (composer.changedInstance(onTempUp)) 131072 else 65536) or
                (if (composer.changedInstance(onTempDown)) 1048576 else 524288) or (if (composer.changedInstance(onHumUp)) 8388608 else 4194304)
            val dirty = (if (composer.changedInstance(onHumDown)) 67108864 else 33554432) or dirtyPart
            // The skip test masks bit 0 and the low bit of all nine three-bit argument groups.
            // 38347922 is 0x2492492, so skipping needs every group to read 2 and bit 0 to be
            // clear, and composer.skipping must also hold.
            if ((0x2492493 and dirty) == 38347922 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier
                val filled = modifier.fillMaxWidth(1.0f)
                val padding = 16f
                // 16 dp of padding on both axes surrounds a column that stacks the temperature
                // row, a 10 dp spacer and the humidity row.
                val padded = filled.padding(padding.dp, padding.dp)
                val columnPolicy = SupportShims.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val hash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(padded)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    setCompositeKeyHash(hash, composer, hash, setHash)
                }
                set(composer, materialized, ComposeUiNode.SetModifier)
                val shift3 = dirty shr 3
                val shift6 = dirty shr 6
                val shift9 = dirty shr 9
                // Each shift moves a caller bit group into the slot AdjustmentRow expects:
                // temperatureOffset from 7 to 9 down to 4 to 6, temperatureUnit from 13 to 15 to 7
                // to 9, onTempDown from 19 to 21 to 10 to 12 and onTempUp from 16 to 18 to 13 to
                // 15. The down callback comes first because AdjustmentRow takes onDecrease before
                // onIncrease.
                AdjustmentRow(
                    temperature, temperatureOffset, temperatureUnit, onTempDown, onTempUp, composer,
                    (dirty and 0xe) or (shift3 and 0x70) or (shift6 and 0x380) or (shift9 and 0x1c00) or (shift3 and 0xe000)
                )
                SupportShims.spacer(modifier.height(10f.dp), composer)
                // Here humidity moves from bits 4 to 6 to 1 to 3, humidityOffset from 10 to 12 to
                // 4 to 6, onHumDown from 25 to 27 to 10 to 12 and onHumUp from 22 to 24 to 13 to
                // 15, while 0x180 marks the literal "%" unit as static.
                AdjustmentRow(
                    humidity, humidityOffset, "%", onHumDown, onHumUp, composer,
                    (shift3 and 0xe) or 0x180 or (shift6 and 0x70) or ((dirty shr 15) and 0x1c00) or (shift9 and 0xe000)
                )
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> CalibrationControls(
                    temperature, humidity, temperatureOffset, humidityOffset, temperatureUnit,
                    onTempUp, onTempDown, onHumUp, onHumDown, c, changed or 1
                ) }
            }
        }

        @JvmStatic
        fun SensorInfoDialog(info: SensorInfo?, onDismiss: Function0<Unit>, composer: Composer, changed: Int) {
            composer.startRestartGroup(-491582340)
            // Skips only when info's bits read 2 and onDismiss's read 16 with bit 0 clear, the
            // same 0x13 test as the banner.
            if ((((if (composer.changed(info)) 4 else 2) or changed or (if (composer.changedInstance(onDismiss)) 32 else 16)) and 0x13) == 18 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                // A null info draws nothing, but the restart group is still closed and the rerun
                // lambda registered, so a later non-null info can bring the dialog up.
                if (info == null) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope { c, _ -> SensorInfoDialog(info, onDismiss, c, changed or 1) }
                    }
                    return
                }
                val formatArgs = arrayOfNulls<Any>(3)
                // The date pattern comes from a string resource and is applied in Locale.US;
                // timestampSeconds is multiplied by 1000 because Date takes milliseconds, so 1,700
                // seconds becomes 1,700,000 ms.
                val date = SimpleDateFormat(SupportShims.string(R.string.organize_sensors_info_details_date, composer), Locale.US)
                    .format(Date(info.timestampSeconds * 1000))
                val title = SupportShims.string(R.string.organize_sensors_info_title, composer)
                formatArgs[0] = info.label
                formatArgs[1] = info.identifier
                formatArgs[2] = date
                // The three format arguments fill the resource's placeholders in order: label,
                // identifier, then the formatted date.
                val message = (composer.consume(LocalContext) as Context).resources
                    .getString(R.string.organize_sensors_info_details, *formatArgs)
                val okText = SupportShims.string(R.string.button_ok, composer)
                // Title, message, OK text and onDismiss go into the model, which is handed to
                // SupportShims.render together with the Context read from LocalContext.
                SupportShims.render(AlertDialogModel(title, message, okText, onDismiss, null, null, 2020),
                    composer.consume(LocalContext) as Context, composer)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> SensorInfoDialog(info, onDismiss, c, changed or 1) }
            }
        }

        @JvmStatic
        fun OrganizeSensorsScreen(
            navController: NavGate,
            viewModel: OrganizeSensorsViewModel,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-785646789)
            if ((((if (composer.changedInstance(navController)) 4 else 2) or changed or (if (composer.changedInstance(viewModel)) 32 else 16)) and 0x13) == 18 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                // No argument has a default, yet the defaults group is still entered; on a forced
                // rerun (bit 0 set) with valid defaults it skips straight to that group's end.
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                // The coroutine scope is remembered with no keys, so it is created on the first
                // composition only and every later launch on this screen uses the same scope.
                var scopeSlot = composer.rememberedValue()
                val empty = Composer.Empty
                val emptyContext = EmptyCoroutineContext
                if (scopeSlot === empty) {
                    scopeSlot = SupportShims.compositionScope(composer)
                    composer.updateRememberedValue(scopeSlot)
                }
                val coroutineScope = scopeSlot as CoroutineScope
                val uiState = viewModel.uiState
                // Collection is tied to the lifecycle from LocalLifecycleOwner with STARTED as the
                // minimum state, so updates are collected only while the screen is at least
                // started.
                val lifecycleOwner = composer.consume(LocalLifecycleOwner) as LifecycleOwner
                val minState = Lifecycle.State.STARTED
                val lifecycle = lifecycleOwner.lifecycle
                // collectAsStateWithLifecycle: the current value seeds the state, so the first
                // frame shows it before any collected update arrives.
                val state = SupportShims.collectAsState(uiState, lifecycle, minState, emptyContext, composer)
                val screenState = state.value as OrganizeSensorsUiState
                composer.startReplaceGroup(1509901838)
                // This block and the one for the top bar are built from the same three
                // keys: one for system back here and one for the top bar.
                val backHandlerChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(viewModel) or composer.changedInstance(navController)
                var backHandlerSlot = composer.rememberedValue()
                if (backHandlerChanged || backHandlerSlot === empty) {
                    // Inside the launched coroutine save is called before goBack, so leaving the
                    // screen waits until save returns.
                    backHandlerSlot = { coroutineScope.launch { viewModel.save(); navController.goBack() } }
                    composer.updateRememberedValue(backHandlerSlot)
                }
                val onSystemBack = backHandlerSlot as Function0<Unit>
                composer.endReplaceGroup()
                // System back runs the same save-then-leave action as the top bar's back button.
                SupportShims.backHandler(onSystemBack, composer)
                val unit = Unit
                composer.startReplaceGroup(1509908223)
                val disposableChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(viewModel)
                var disposableSlot = composer.rememberedValue()
                if (disposableChanged || disposableSlot === empty) {
                    // dispose calls viewModel.save(), so the list is saved again whenever the
                    // screen leaves composition, by back navigation or any other way; the effect's
                    // key is the constant Unit.
                    disposableSlot = { _: DisposableEffectScope ->
                        object : DisposableEffectResult {
                            override fun dispose() = viewModel.save()
                        }
                    }
                    composer.updateRememberedValue(disposableSlot)
                }
                val disposable = disposableSlot as Function1<*, *>
                composer.endReplaceGroup()
                SupportShims.disposableEffect(unit, disposable, composer)
                val items = screenState.items
                composer.startReplaceGroup(1509914725)
                val moveChanged = composer.changedInstance(viewModel)
                var moveSlot = composer.rememberedValue()
                if (moveChanged || moveSlot === empty) {
                    // The move, sort and info lambdas capture only viewModel, so each is rebuilt
                    // only when viewModel is a new instance.
                    moveSlot = { from: Int, to: Int -> viewModel.move(from, to) }
                    composer.updateRememberedValue(moveSlot)
                }
                val onMove = moveSlot as Function2<*, *, *>
                composer.endReplaceGroup()
                composer.startReplaceGroup(1509916447)
                val sortChanged = composer.changedInstance(viewModel)
                var sortSlot = composer.rememberedValue()
                if (sortChanged || sortSlot === empty) {
                    sortSlot = { option: Int -> viewModel.sort(option) }
                    composer.updateRememberedValue(sortSlot)
                }
                val onSort = sortSlot as Function1<*, *>
                composer.endReplaceGroup()
                composer.startReplaceGroup(1509918136)
                val infoChanged = composer.changedInstance(viewModel)
                var infoSlot = composer.rememberedValue()
                if (infoChanged || infoSlot === empty) {
                    infoSlot = { sensor: Sensor -> viewModel.info(sensor) }
                    composer.updateRememberedValue(infoSlot)
                }
                val onInfoClick = infoSlot as Function1<*, *>
                composer.endReplaceGroup()
                composer.startReplaceGroup(1509919589)
                val backChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(viewModel) or composer.changedInstance(navController)
                var backSlot = composer.rememberedValue()
                if (backChanged || backSlot === empty) {
                    backSlot = { coroutineScope.launch { viewModel.save(); navController.goBack() } }
                    composer.updateRememberedValue(backSlot)
                }
                val onBack = backSlot as Function0<Unit>
                composer.endReplaceGroup()
                // Passing 0 leaves every slot empty, so OrganizeSensorsContent queries all five of
                // its arguments itself.
                OrganizeSensorsContent(items, onMove, onSort, onInfoClick, onBack, composer, 0)
                // The dialog is drawn only when showInfo is true and selectedInfo is non-null; the
                // dismiss lambda's replace group is entered only on that path.
                if (screenState.showInfo) {
                    val selectedInfo = screenState.selectedInfo
                    if (selectedInfo != null) {
                        composer.startReplaceGroup(1509929978)
                        val dismissChanged = composer.changedInstance(viewModel)
                        var dismissSlot = composer.rememberedValue()
                        if (dismissChanged || dismissSlot === empty) {
                            dismissSlot = { viewModel.dismissInfo() }
                            composer.updateRememberedValue(dismissSlot)
                        }
                        val onDismiss = dismissSlot as Function0<Unit>
                        composer.endReplaceGroup()
                        SensorInfoDialog(selectedInfo, onDismiss, composer, 0)
                    }
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> OrganizeSensorsScreen(navController, viewModel, c, changed or 1) }
            }
        }

        @JvmStatic
        fun OrganizeSensorsContent(
            items: List<*>,
            onMove: Function2<*, *, *>,
            onSort: Function1<*, *>,
            onInfoClick: Function1<*, *>,
            onBack: Function0<Unit>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1990659574)
            // Five arguments at bits 1 to 15; as in AdjustmentRow, 0x2493 must equal 9362, meaning
            // all five unchanged and bit 0 clear.
            if ((((if (composer.changedInstance(items)) 4 else 2) or changed or (if (composer.changedInstance(onMove)) 32 else 16) or
                    (if (composer.changedInstance(onSort)) 256 else 128) or (if (composer.changedInstance(onInfoClick)) 2048 else 1024) or
                    (if (composer.changedInstance(onBack)) 16384 else 8192)) and 0x2493) == 9362 && composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                // The three labels go to sortMenu together with onSort; the top bar also holds the
                // title and a back button built from onBack, and the body is organizeList over
                // items with onMove and onInfoClick.
                val sortOptions = listOf("A to Z", "New to Old", "Old to New")
                SupportShims.page(
                    TopNavConfig(
                        SupportShims.string(R.string.organize_sensors_title, composer),
                        null,
                        SupportShims.lambda(-1043102989, backButton(onBack), composer),
                        SupportShims.lambda(-779405964, sortMenu(sortOptions, onSort), composer),
                        null,
                        18
                    ),
                    SupportShims.lambda(-1802081765, organizeList(items, onMove, onInfoClick), composer),
                    null,
                    composer,
                    48,
                    4
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> OrganizeSensorsContent(items, onMove, onSort, onInfoClick, onBack, c, changed or 1) }
            }
        }

        @JvmStatic
        fun ActionButtonRow(
            textRes: Int,
            imageRes: Int?,
            buttonTextRes: Int,
            onButtonClick: Function0<Unit>,
            detail: Pair<*, *>?,
            topBarContent: ComposableLambda?,
            bodyContent: ComposableLambda?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(2097371759)
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.changed(textRes)) 4 else 2) or changed
            } else {
                changed
            }
            // Bit 2 of defaults means imageRes was not supplied; its slot is then forced to 0x30
            // instead of being queried, and the value is replaced by null before drawing.
            val imageDefault = defaults and 2
            var currentImageRes = imageRes
            if (imageDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(imageRes)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(buttonTextRes)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onButtonClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(detail)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(topBarContent)) 131072 else 65536)
            }
            val dirtyAll = if ((0x180000 and changed) == 0) dirty or (if (composer.changedInstance(bodyContent)) 1048576 else 524288) else dirty
            // Seven arguments: 0x92493 keeps bit 0 and the low bit of each group, and 599186
            // (0x92492) needs all seven unchanged.
            if ((dirtyAll and 0x92493) == 599186 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (imageDefault != 0) {
                    currentImageRes = null
                }
                // The top bar carries only topBarContent, the body is ProgressItemContent built
                // from detail, textRes, the image and bodyContent, and the bottom button shows
                // buttonTextRes and calls onButtonClick.
                SupportShims.page(
                    TopNavConfig(null, null, topBarContent, null, null, 27),
                    SupportShims.lambda(-1874705803, ProgressItemContent(detail, textRes, currentImageRes, bodyContent), composer),
                    BottomButtonConfig(buttonTextRes, onButtonClick),
                    composer,
                    48,
                    0
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The rerun goes through BottomButtonWrapper, which receives every argument plus
                // the original changed and defaults; the image passed is currentImageRes, which is
                // null once the defaulted path has drawn.
                scope.updateScope(BottomButtonWrapper(
                    textRes, currentImageRes, buttonTextRes, onButtonClick, detail, topBarContent, bodyContent, changed, defaults
                ) as (Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun SectionTitle(titleRes: Int, composer: Composer, changed: Int) {
            composer.startRestartGroup(402391995)
            // A single argument, so only bits 0 and 1 matter: 2 means titleRes is unchanged and no
            // rerun is forced.
            if (((changed or (if (composer.changed(titleRes)) 4 else 2)) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier
                // A column with 16 dp of horizontal padding holds the resolved title text; flag 48
                // marks that text call's modifier slot as static.
                val padded = modifier.padding(horizontal = 16.dp)
                val columnPolicy = SupportShims.columnPolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val hash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(padded)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                set(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    setCompositeKeyHash(hash, composer, hash, setHash)
                }
                set(composer, materialized, ComposeUiNode.SetModifier)
                val title = SupportShims.string(titleRes, composer)
                SupportShims.text(
                    title,
                    padding(modifier, 0.0f, 0.0f, 0.0f, 12f, 7),
                    ColorRoles.headerText, Typography.sectionText,
                    composer, 48
                )
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> SectionTitle(titleRes, c, changed or 1) }
            }
        }

        @JvmStatic
        fun SectionSubtitle(text: String, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1290782303)
            // The caller's bits are ORed in and the text is queried every time; 2 under mask 3
            // means unchanged with bit 0 clear.
            val dirty = changed or (if (composer.changed(text)) 4 else 2)
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // (dirty and 0xe) passes text's own bits into the first slot of the text call, and
                // 0x30 marks the modifier slot as static.
                SupportShims.text(
                    text,
                    padding(Modifier, 0.0f, 0f, 0.0f, 0.0f, 13),
                    ColorRoles.secondaryText, Typography.bodyMedium,
                    composer, (dirty and 0xe) or 0x30
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> SectionSubtitle(text, c, changed or 1) }
            }
        }

        // Stores a new entity only when none exists yet for the key.
        @JvmStatic
        suspend fun insertIfAbsent(dao: StatsDao, key: String, value: Long) {
            // The lookup runs before, and outside, the write transaction; only a null result goes
            // on to insert.
            if (dao.getSensorStats(key) != null) {
                return
            }
            val entity = SensorStatsEntity(value, key)
            // performSuspending is called with isReadOnly false and inTransaction true, so the
            // insert adapter writes the entity, built as value then key, through a writable
            // connection inside a transaction.
            performSuspending(dao.database, false, true) { connection -> dao.insertAdapter.insert(connection, entity) }
        }
    }
}
