package app.setup;

import Y.Z_2;

import i9.A_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l9.o0_2;

import sensor.SensorSettings;

/**
 * Coroutine that fills in the sensor settings from the preset, then seeds the name field with the
 * resulting name.
 */
public final class PrefillNameLambda extends H7.j_2 implements Function2 {
    public final SetupViewModel viewModel;
    public final Z_2 nameState;

    public PrefillNameLambda(SetupViewModel setupViewModel, Z_2 nameState, F7.c_2 continuation) {
        super(2, continuation);
        this.viewModel = setupViewModel;
        this.nameState = nameState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrefillNameLambda) k((F7.c_2) obj2, (A_2) obj)).m(Unit.INSTANCE);
    }

    @Override
    public final F7.c_2 k(F7.c_2 completion, Object obj) {
        return new PrefillNameLambda(this.viewModel, this.nameState, completion);
    }

    @Override
    public final Object m(Object result) {
        B7.a_2.f(result);
        SetupViewModel viewModel = this.viewModel;
        // This must run first: the name read below comes from the settings it writes.
        viewModel.saveSensorFromSetup();
        SensorSettings sensorSettings = ((SetupConfigState) ((o0_2) viewModel.setupStateFlow.s).getValue()).settings;
        String str = sensorSettings != null ? sensorSettings.name : null;
        if (str == null) {
            // Without settings, which happens when no device is chosen, the field is cleared.
            str = "";
        }
        this.nameState.setValue(str);
        return Unit.INSTANCE;
    }
}
