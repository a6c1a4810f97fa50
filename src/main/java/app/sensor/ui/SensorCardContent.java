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
 * Composable body for the sensor card: a full-size box holding a lazy list of settings.
 */
public final class SensorCardContent implements Function3 {
    public final FocusManager modifier;
    public final LazyListState scope;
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
            FocusManager modifier,
            LazyListState scope,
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
        Composer composer = (Composer) composerObj;
        int changedFlags = ((Number) changedObj).intValue();

        // Same skip rule as other composable bodies: with no changed inputs and a skipping
        // composer, the group is left untouched.
        if ((changedFlags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = ComposeShims.fillMaxSize();
            Unit unit = Unit.INSTANCE;

            composer.startReplaceGroup(1076410819);
            FocusManager modifier2 = this.modifier;
            // The pointer handler is kept across recompositions and replaced only when the focus
            // control instance changes.
            boolean changedModifier = composer.changedInstance(modifier2);
            Object gestureObj = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changedModifier || gestureObj == empty) {
                gestureObj = new SensorPointerInputHandler(modifier2, 0);
                composer.updateRememberedValue(gestureObj);
            }
            PointerInputEventHandler gestures = (PointerInputEventHandler) gestureObj;
            composer.endReplaceGroup();

            // Build final modifier
            Modifier finalModifier = SuspendingPointerInputFilterKt.pointerInput(modifier, unit, gestures);

            // Emit the layout node that hosts the list
            MeasurePolicy columnMeasure = SupportShims.boxPolicy(Alignment.Companion.getTopStart(), false);
            int int1Column = composer.getCompoundKeyHash();
            CompositionLocalMap columnDensity = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, finalModifier);

            Function0 applier = ComposeUiNode.Companion.getConstructor();
            // A reusable node is created when inserting and reused otherwise; the setters below
            // must follow in this order before the node group closes.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }

            ComposeShims.set(composer, columnMeasure, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeShims.set(composer, columnDensity, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositionKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only on insert or when the stored value differs,
            // avoiding a redundant node update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), int1Column)) {
                ComposeShims.setCompositeKeyHash(int1Column, composer, int1Column, setCompositionKey);
            }
            ComposeShims.set(composer, columnModifier, ComposeUiNode.Companion.getSetModifier());

            Arrangement.Vertical columnScope = TreeShims.spacedBy(24);

            // Every value captured by the list content takes part in the change check; adding a
            // captured field without checking it here would leave a stale list.
            composer.startReplaceGroup(-865516927);
            SensorSettings config = this.config;
            boolean changed = composer.changedInstance(config);
            SensorSettingsCallbacks viewModel = this.viewModel;
            changed = changed | composer.changed(viewModel);
            FocusManager focus = this.modifier;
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
                SensorSettingsListBuilder listContent = new SensorSettingsListBuilder(config, viewModel, focus, onSave, onDismiss,
                        navigator, onUpdate, reading, unitSettings, offset);
                composer.updateRememberedValue(listContent);
                contentObj = listContent;
            }
            Function1 content = (Function1) contentObj;
            composer.endReplaceGroup();

            // The box opened above is closed by end(true) only after the list is emitted inside
            // it.
            TreeShims.lazyColumn(modifier, this.scope, columnScope, content, composer, 0);
            composer.endNode();
        }

        return Unit.INSTANCE;
    }
}
