package app.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import screens.MacScreensKt;

import kotlin.jvm.internal.Intrinsics;


/**
 * Composable bodies for routes that take a macAddress argument. Kind 0 is the MAC screen (the
 * chart page), kind 1 the report screen, and any other kind the sensor screen; those two come with
 * their screens.
 */
public final class MacAddressContentLambda implements Function3 {
    public final int kind;
    public final NavGate gate;

    public MacAddressContentLambda(NavGate navGate, int i) {
        this.kind = i;
        this.gate = navGate;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        NavGate navGate = this.gate;
        switch (this.kind) {
            case 0:
                String macAddress = (String) arg0;
                Composer composer0 = (Composer) arg1;
                int iIntValue = ((Number) arg2).intValue();
                Intrinsics.checkNotNullParameter(macAddress, "macAddress");
                // If the caller has not decided about the argument's stability (bits 1-2 are 0),
                // the composer is asked. The result sets 4 for changed and 2 for unchanged.
                if ((iIntValue & 6) == 0) {
                    iIntValue |= composer0.changed(macAddress) ? 4 : 2;
                }
                // The mask 19 covers bit 0 plus the argument bits. A value of 18 means the
                // argument is unchanged and nothing else is dirty, so only then may the body be
                // skipped.
                if ((iIntValue & 19) != 18 || !composer0.getSkipping()) {
                    // Shifting left by 3 and masking with 112 moves the macAddress flags into the
                    // callee's second-parameter slot. For example, 4 becomes 32.
                    MacScreensKt.MacScreen(navGate, macAddress, null, composer0, (iIntValue << 3) & 112);
                    break;
                } else {
                    composer0.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
