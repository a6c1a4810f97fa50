package app.sensor.ui;

import lazylist.IntPair;

import pointer.PointerInput;

import layout.MeasurePolicy;

import node.NodeConstructor;
import node.NodeSetter;
import node.NodeSetters;

import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.CompositionLocalMap;
import runtime.EmptyValue;
import runtime.Updater;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.google.android.gms.internal.measurement.CompositeKeyHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import foundationlayout.BoxMeasure;
import foundationlayout.SpacedArrangement;

import focus.FocusControl;

import intrinsics.Intrinsics;

import ui.Alignments;
import ui.ComposedModifier;
import ui.Modifier;

import widgets.Widgets;

import sensor.Sensor;
import sensor.SensorSettings;

import app.settings.SettingsState;

import app.thresholds.HumidityThreshold;
import app.thresholds.Threshold;

import app.setup.MeasureKind;

/**
 * Composable body for the sensor card: a full-size box holding a lazy list of settings.
 */
public final class SensorCardContent implements Function3 {
    public final FocusControl modifier;
    public final IntPair scope;
    public final SensorSettings config;
    public final SensorSettingsCallbacks viewModel;
    public final Threshold onSave;
    public final HumidityThreshold onDismiss;
    public final MeasureKind navigator;
    public final Function1 onUpdate;
    public final Sensor reading;
    public final SettingsState unitSettings;
    public final float offset;

    public SensorCardContent(
            FocusControl modifier,
            IntPair scope,
            SensorSettings config,
            SensorSettingsCallbacks viewModel,
            Threshold onSave,
            HumidityThreshold onDismiss,
            MeasureKind navigator,
            Function1 onUpdate,
            Sensor reading,
            SettingsState unitSettings,
            float offset
    ) {
        this.modifier = modifier;
        this.scope = scope;
        this.config = config;
        this.viewModel = viewModel;
        this.onSave = onSave;
        this.onDismiss = onDismiss;
        this.navigator = navigator;
        this.onUpdate = onUpdate;
        this.reading = reading;
        this.unitSettings = unitSettings;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObj, Object changedObj) {
        ComposerImpl composer = (ComposerImpl) composerObj;
        int changedFlags = ((Number) changedObj).intValue();

        // Same skip rule as other composable bodies: with no changed inputs and a skipping
        // composer, the group is left untouched.
        if ((changedFlags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FillElement modifier = SizeKt.FillWholeMaxSize;
            Unit unit = Unit.INSTANCE;

            composer.startReplaceGroup(1076410819);
            FocusControl modifier2 = this.modifier;
            // The pointer handler is kept across recompositions and replaced only when the focus
            // control instance changes.
            boolean changedModifier = composer.changedInstance(modifier2);
            Object gestureObj = composer.rememberedValue();
            EmptyValue empty = ComposerCompanion.Empty;
            if (changedModifier || gestureObj == empty) {
                gestureObj = new PointerHandler(modifier2, 0);
                composer.updateRememberedValue(gestureObj);
            }
            PointerInputEventHandler gestures = (PointerInputEventHandler) gestureObj;
            composer.end(false);

            // Build final modifier
            Modifier finalModifier = PointerInput.pointerInput(modifier, unit, gestures);

            // Emit the layout node that hosts the list
            MeasurePolicy columnMeasure = BoxMeasure.measurePolicy(Alignments.boxAlignment, false);
            int int1Column = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnDensity = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifier.materialize(composer, finalModifier);

            NodeConstructor applier = NodeSetters.Constructor;
            // A reusable node is created when inserting and reused otherwise; the setters below
            // must follow in this order before the node group closes.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }

            Updater.set(composer, columnMeasure, NodeSetters.SetMeasurePolicy);
            Updater.set(composer, columnDensity, NodeSetters.SetResolvedCompositionLocals);
            NodeSetter setCompositionKey = NodeSetters.SetCompositeKeyHash;
            // The composite key hash is written only on insert or when the stored value differs,
            // avoiding a redundant node update.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), int1Column)) {
                CompositeKeyHelpers.setCompositeKeyHash(int1Column, composer, int1Column, setCompositionKey);
            }
            Updater.set(composer, columnModifier, NodeSetters.SetModifier);

            SpacedArrangement columnScope = Arrangement.spacedBy(24);

            // Every value captured by the list content takes part in the change check; adding a
            // captured field without checking it here would leave a stale list.
            composer.startReplaceGroup(-865516927);
            SensorSettings config = this.config;
            boolean changed = composer.changedInstance(config);
            SensorSettingsCallbacks viewModel = this.viewModel;
            changed = changed | composer.changed(viewModel);
            FocusControl focus = this.modifier;
            changed = changed | composer.changedInstance(focus);
            Threshold onSave = this.onSave;
            changed = changed | composer.changed(onSave);
            HumidityThreshold onDismiss = this.onDismiss;
            changed = changed | composer.changed(onDismiss);
            MeasureKind navigator = this.navigator;
            changed = changed | composer.changed(navigator);
            Function1 onUpdate = this.onUpdate;
            changed = changed | composer.changed(onUpdate);
            Sensor reading = this.reading;
            changed = changed | composer.changedInstance(reading);
            SettingsState unitSettings = this.unitSettings;
            changed = changed | composer.changed(unitSettings);
            float offset = this.offset;
            changed = changed | composer.changed(offset);
            Object contentObj = composer.rememberedValue();
            if (changed || contentObj == empty) {
                SettingsListContent listContent = new SettingsListContent(config, viewModel, focus, onSave, onDismiss,
                        navigator, onUpdate, reading, unitSettings, offset);
                composer.updateRememberedValue(listContent);
                contentObj = listContent;
            }
            Function1 content = (Function1) contentObj;
            composer.end(false);

            // The box opened above is closed by end(true) only after the list is emitted inside
            // it.
            Widgets.lazyColumn(390, 504, this.scope, composer, null, modifier, content, null, null, null, columnScope, false);
            composer.end(true);
        }

        return Unit.INSTANCE;
    }
}
