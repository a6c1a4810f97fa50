/*
 * Coroutine body that starts device setup for one address. It resets the view model's setup state
 * from the current app settings and records the address. It then copies the current preset list
 * into purposeState and sets loadingState to false. The body has no suspension point, so it runs
 * to completion in one pass.
 */
package app.setup;

import androidx.compose.runtime.MutableState;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

import app.settings.SettingsState;

public final class LoadPurposeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SetupViewModel viewModel;
    public final String macAddress;
    public final MutableState purposeState;
    public final MutableState loadingState;

    public LoadPurposeLambda(SetupViewModel setupViewModel, String str, MutableState purposeState, MutableState loadingState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = setupViewModel;
        this.macAddress = str;
        this.purposeState = purposeState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, reusing the captured fields with the
        // new continuation.
        return ((LoadPurposeLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        MutableState purposeState = this.purposeState;
        MutableState loadingState = this.loadingState;
        return new LoadPurposeLambda(this.viewModel, this.macAddress, purposeState, loadingState, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with one; otherwise the result value
        // is ignored.
        ResultKt.throwOnFailure(result);
        SetupViewModel viewModel = this.viewModel;
        MutableStateFlow state = viewModel.setupState;
        // Starting from a fresh state drops any address, purpose and sensor settings left from an
        // earlier setup.
        SetupConfigState initial = new SetupConfigState(viewModel.appSettingsRepo.state.getValue());
        state.setValue(initial);
        String mac = this.macAddress;
        // A null address throws here, after the reset above but before the address is written.
        Intrinsics.checkNotNullParameter(mac, "mac");
        // Mask 13 is 8+4+1: bits 8 and 4 keep settings and purpose from the just-reset state, and
        // bit 2 is clear, so mac replaces the address.
        viewModel.setupState.setValue(SetupConfigState.copy((SetupConfigState) viewModel.setupState.getValue(), mac, null, null, 13));

        List presets = (List) viewModel.presetsFlow.getValue();
        this.purposeState.setValue(presets);
        this.loadingState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
