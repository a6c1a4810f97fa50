package app.setup;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

import app.nav.NavGate;


/**
 * Content keyed by MAC address: kind 0 shows the device step screen, any other kind shows the
 * device page.
 */
public final class MacAddressContent implements Function3 {
    public final int kind;
    public final NavGate navigator;
    public final SetupViewModel viewModel;

    public MacAddressContent(NavGate navigator, SetupViewModel setupViewModel, int i) {
        this.kind = i;
        this.navigator = navigator;
        this.viewModel = setupViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                String str = (String) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(str, "macAddress");
                // The low two bits are unset when the caller has not said whether the address
                // changed, so they are filled in here: 4 if changed, 2 if not.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(str) ? 4 : 2;
                }
                if ((intValue & 19) != 18 || !composer.getSkipping()) {
                    // The address flags move up one parameter slot, because the address is the
                    // callee's second argument. For example 4 << 3 = 32, and 32 & 112 = 32.
                    SetupScreensKt.DeviceStepScreen(navigator, str, viewModel, composer, (intValue << 3) & 112);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(str2, "macAddress");
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(str2) ? 4 : 2;
                }
                if ((intValue2 & 19) != 18 || !composer2.getSkipping()) {
                    SetupScreensKt.DevicePage(navigator, str2, viewModel, composer2, (intValue2 << 3) & 112);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
