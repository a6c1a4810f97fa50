/*
 * Composable content for a route that takes a device address: kind 0 renders DeviceStepScreen and
 * any other kind renders DevicePage, both with the same navigator and view model.
 */
package app.setup;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

import app.nav.NavGate;


public final class MacAddressContent implements Function3 {
    public final int kind;
    public final NavGate navigator;
    public final SetupViewModel viewModel;

    public MacAddressContent(NavGate navigator, SetupViewModel viewModel, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                String macAddress = (String) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(macAddress, "macAddress");
                // When the caller left the address's change bits unset, the composer is asked: 4
                // marks it changed, 2 unchanged.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(macAddress) ? 4 : 2;
                }
                // Rendering is skipped only when the bits under mask 19 equal 18, which needs the
                // unchanged mark 2 for the address, and the composer reports skipping.
                if ((changed & 19) != 18 || !composer.getSkipping()) {
                    // Shifting by three moves the address's flag bits into the 112 slot, the one
                    // for the callee's second argument, macAddress; for example, unchanged 2
                    // becomes 16.
                    SetupScreensKt.DeviceStepScreen(navigator, macAddress, viewModel, composer, (changed << 3) & 112);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                String macAddress2 = (String) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Number) obj3).intValue();
                // Repeats the kind 0 flag handling and differs only in calling DevicePage.
                Intrinsics.checkNotNullParameter(macAddress2, "macAddress");
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.changed(macAddress2) ? 4 : 2;
                }
                if ((changed2 & 19) != 18 || !composer2.getSkipping()) {
                    SetupScreensKt.DevicePage(navigator, macAddress2, viewModel, composer2, (changed2 << 3) & 112);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
