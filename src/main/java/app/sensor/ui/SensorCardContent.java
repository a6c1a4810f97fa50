/*
 * Composable body for a sensor settings card. It emits one full-size box layout node with a
 * pointer-input handler built from the focus manager. Inside the box it places a lazy column
 * spaced by 24, whose items come from a SensorSettingsListBuilder. The handler and the list
 * builder are cached in the composer and rebuilt only when one of their inputs changes. Node
 * emission follows Compose's sequence: start the reusable node, create or reuse it, set its
 * measure policy, locals, key hash and modifier, emit children, then end the node.
 */
package app.sensor.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.compose.ComposeShims;
import app.compose.TreeShims;
import app.ui.compose.SupportShims;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import sensor.Sensor;
import sensor.SensorSettings;

import app.settings.SettingsState;

import app.thresholds.HumidityThreshold;
import app.thresholds.Threshold;

import app.setup.MeasureKind;

/**
 * Holds every value the card needs, captured when the lambda is created; invoke reads them on each
 * composition.
 */
public final class SensorCardContent implements Function3 {
    public final FocusManager focus;
    public final LazyListState listState;
    public final SensorSettings settings;
    public final SensorSettingsCallbacks callbacks;
    public final Threshold temperature;
    public final HumidityThreshold humidity;
    public final MeasureKind selected;
    public final Function1 showDialog;
    public final Sensor sensor;
    public final SettingsState appSettings;
    public final float step;

    public SensorCardContent(
            FocusManager focus,
            LazyListState listState,
            SensorSettings settings,
            SensorSettingsCallbacks callbacks,
            Threshold temperature,
            HumidityThreshold humidity,
            MeasureKind selected,
            Function1 showDialog,
            Sensor sensor,
            SettingsState appSettings,
            float step
    ) {
        this.focus = focus;
        this.listState = listState;
        this.settings = settings;
        this.callbacks = callbacks;
        this.temperature = temperature;
        this.humidity = humidity;
        this.selected = selected;
        this.showDialog = showDialog;
        this.sensor = sensor;
        this.appSettings = appSettings;
        this.step = step;
    }

    /**
     * Called by Compose with the receiver scope, the composer and the changed flags; it always
     * returns Unit.
     */
    @Override
    public final Object invoke(Object receiver, Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changedFlags = ((Number) changedObj).intValue();

        // When no inputs are marked changed and skipping is allowed, the previous content is kept.
        if ((changedFlags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = ComposeShims.fillMaxSize();
            // Unit serves as the constant key passed to pointerInput below.
            Unit unit = Unit.INSTANCE;

            composer.startReplaceGroup(1076410819);
            FocusManager focusManager = this.focus;
            // changedInstance compares by identity, so a new FocusManager object rebuilds the
            // handler.
            boolean focusChanged = composer.changedInstance(focusManager);
            Object gestureObj = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (focusChanged || gestureObj == empty) {
                gestureObj = new SensorPointerInputHandler(focusManager, 0);
                composer.updateRememberedValue(gestureObj);
            }
            PointerInputEventHandler gestures = (PointerInputEventHandler) gestureObj;
            composer.endReplaceGroup();

            // Build final modifier
            Modifier finalModifier = SuspendingPointerInputFilterKt.pointerInput(modifier, unit, gestures);

            // Emit the layout node that hosts the list
            MeasurePolicy columnMeasure = SupportShims.boxPolicy(Alignment.Companion.getTopStart(), false);
            // The compound key hash and current locals are captured here and written onto the node
            // below.
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, finalModifier);

            Function0 applier = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // While inserting, a new node is created with the ComposeUiNode constructor; otherwise
            // the existing node at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }

            ComposeShims.set(composer, columnMeasure, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeShims.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositionKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insert or when the remembered value differs, which
            // avoids a redundant set on each recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                ComposeShims.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositionKey);
            }
            ComposeShims.set(composer, columnModifier, ComposeUiNode.Companion.getSetModifier());

            // Passes 24 to spacedBy as the gap between list items.
            Arrangement.Vertical arrangement = TreeShims.spacedBy(24);

            // The list builder depends on all ten card inputs. Any one that changes rebuilds it,
            // compared by equality or, for settings, focus and sensor, by identity.
            composer.startReplaceGroup(-865516927);
            SensorSettings settings = this.settings;
            boolean changed = composer.changedInstance(settings);
            SensorSettingsCallbacks callbacks = this.callbacks;
            changed = changed | composer.changed(callbacks);
            FocusManager focus = this.focus;
            changed = changed | composer.changedInstance(focus);
            Threshold temperature = this.temperature;
            changed = changed | composer.changed(temperature);
            HumidityThreshold humidity = this.humidity;
            changed = changed | composer.changed(humidity);
            MeasureKind selected = this.selected;
            changed = changed | composer.changed(selected);
            Function1 showDialog = this.showDialog;
            changed = changed | composer.changed(showDialog);
            Sensor sensor = this.sensor;
            changed = changed | composer.changedInstance(sensor);
            SettingsState appSettings = this.appSettings;
            changed = changed | composer.changed(appSettings);
            float step = this.step;
            changed = changed | composer.changed(step);
            Object contentObj = composer.rememberedValue();
            // On first composition the remembered value is the empty sentinel, which also forces a
            // build.
            if (changed || contentObj == empty) {
                SensorSettingsListBuilder listContent = new SensorSettingsListBuilder(settings, callbacks, focus, temperature, humidity,
                        selected, showDialog, sensor, appSettings, step);
                composer.updateRememberedValue(listContent);
                contentObj = listContent;
            }
            Function1 content = (Function1) contentObj;
            composer.endReplaceGroup();

            // The lazy column uses the plain fillMaxSize modifier, not the pointer-input one
            // applied to the enclosing box.
            TreeShims.lazyColumn(modifier, this.listState, arrangement, content, composer, 0);
            // Closes the box node opened by startReusableNode; the column must be emitted before
            // this so it becomes the box's child.
            composer.endNode();
        }

        return Unit.INSTANCE;
    }
}
