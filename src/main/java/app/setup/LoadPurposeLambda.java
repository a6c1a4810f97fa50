package app.setup;

import Y.Z_2;

import i9.A_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l9.o0_2;

import app.settings.SettingsState;

/**
 * Coroutine run when a device opens: it resets the draft, records the MAC address, then publishes
 * the presets and clears the loading flag.
 */
public final class LoadPurposeLambda extends H7.j_2 implements Function2 {
    public final SetupViewModel viewModel;
    public final String macAddress;
    public final Z_2 purposeState;
    public final Z_2 loadingState;

    public LoadPurposeLambda(SetupViewModel setupViewModel, String str, Z_2 purposeState, Z_2 loadingState, F7.c_2 continuation) {
        super(2, continuation);
        this.viewModel = setupViewModel;
        this.macAddress = str;
        this.purposeState = purposeState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadPurposeLambda) k((F7.c_2) obj2, (A_2) obj)).m(Unit.INSTANCE);
    }

    @Override
    public final F7.c_2 k(F7.c_2 completion, Object obj) {
        Z_2 purposeState = this.purposeState;
        Z_2 loadingState = this.loadingState;
        return new LoadPurposeLambda(this.viewModel, this.macAddress, purposeState, loadingState, completion);
    }

    @Override
    public final Object m(Object result) {
        B7.a_2.f(result);
        SetupViewModel viewModel = this.viewModel;
        o0_2 state = viewModel.setupState;
        SetupConfigState initial = new SetupConfigState(viewModel.appSettingsRepo.state.getValue());
        state.getClass();
        // The reset happens first, so any earlier purpose or settings are dropped before the new
        // address is set.
        state.k(null, initial);
        String mac = this.macAddress;
        P7.l_2.e(mac, "mac");
        // Mask 13 keeps the new draft's purpose and settings and takes the new address.
        viewModel.setupState.k(null, SetupConfigState.copy((SetupConfigState) viewModel.setupState.getValue(), mac, null, null, 13));

        List presets = (List) ((o0_2) viewModel.presetsFlow.s).getValue();
        this.purposeState.setValue(presets);
        // Loading ends only after the presets have been set, so the screen never shows an empty
        // list as finished.
        this.loadingState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
