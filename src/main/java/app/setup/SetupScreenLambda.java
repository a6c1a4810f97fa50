/*
 * Calls a device screen for one address: kind 0 calls DeviceStepScreen and any other kind calls
 * DevicePage. It passes the navigator, address and view model captured at construction, with no
 * skip test.
 */
package app.setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.nav.NavGate;


public final class SetupScreenLambda implements Function2 {
    public final int kind;
    public final NavGate navigator;
    public final String macAddress;
    public final SetupViewModel viewModel;
    /**
     * Change flags from the original call, stored so a later call can pass them on.
     */
    public final int changed;

    public SetupScreenLambda(NavGate navigator, String macAddress, SetupViewModel viewModel, int changed, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.macAddress = macAddress;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // OR-ing in 1 before updateChangedFlags keeps the stored flags and adds the lowest
                // bit; for example, stored 16 becomes 17.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SetupScreensKt.DeviceStepScreen(navigator, this.macAddress, this.viewModel, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                int pageChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SetupScreensKt.DevicePage(navigator, this.macAddress, this.viewModel, composer, pageChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
