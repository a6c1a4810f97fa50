package app.setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.nav.NavGate;


/**
 * Recomposes a device screen (kind 0) or device page (other kinds) with the stored arguments. Bit
 * 1 of changed forces recomposition.
 */
public final class SetupScreenLambda implements Function2 {
    public final int kind;
    public final NavGate navigator;
    public final String macAddress;
    public final SetupViewModel viewModel;
    public final int changed;

    public SetupScreenLambda(NavGate navigator, String str, SetupViewModel setupViewModel, int i, int i2) {
        this.kind = i2;
        this.navigator = navigator;
        this.macAddress = str;
        this.viewModel = setupViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                int x = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                String str = this.macAddress;
                SetupViewModel setupViewModel = this.viewModel;
                SetupScreensKt.DeviceStepScreen(navigator, str, setupViewModel, composer, x);
                return Unit.INSTANCE;
            default:
                int x2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                String str2 = this.macAddress;
                SetupViewModel setupViewModel2 = this.viewModel;
                SetupScreensKt.DevicePage(navigator, str2, setupViewModel2, composer, x2);
                return Unit.INSTANCE;
        }
    }
}
