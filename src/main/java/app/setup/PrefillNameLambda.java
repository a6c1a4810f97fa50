/*
 * Coroutine body that rebuilds the sensor settings draft from the chosen purpose preset. It then
 * copies the draft's name into nameState, so a name field starts with the existing or generated
 * name. Each invoke creates a fresh instance with the same view model and state.
 */
package app.setup;

import androidx.compose.runtime.MutableState;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

import sensor.SensorSettings;

public final class PrefillNameLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SetupViewModel viewModel;
    public final MutableState nameState;

    public PrefillNameLambda(SetupViewModel setupViewModel, MutableState nameState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = setupViewModel;
        this.nameState = nameState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrefillNameLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PrefillNameLambda(this.viewModel, this.nameState, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SetupViewModel viewModel = this.viewModel;
        // Must run first: saveSensorFromSetup writes the settings that the next line reads, and it
        // does nothing when no address is set.
        viewModel.saveSensorFromSetup();
        SensorSettings sensorSettings = ((SetupConfigState) viewModel.setupStateFlow.getValue()).settings;
        String name = sensorSettings != null ? sensorSettings.name : null;
        // Settings can still be null when no address was set, so the field falls back to an empty
        // string.
        if (name == null) {
            name = "";
        }
        this.nameState.setValue(name);
        return Unit.INSTANCE;
    }
}
