package app.nav;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument navigation callbacks chosen by kind. Every branch goes through NavGate, so taps
 * are throttled by tryPass. Kinds 2, 5 and 7 and up all go back.
 */
public final class NavActionLambda implements Function0 {
    public final int kind;
    public final NavGate gate;

    public NavActionLambda(NavGate navGate, int kind) {
        this.kind = kind;
        this.gate = navGate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NavGate navGate = this.gate;
        switch (this.kind) {
            case 0:
                navGate.navigateIfNew("search", null);
                break;
            case 1: {
                navGate.getClass();
                NavController navController = navGate.nav;
                // The throttle is checked before the back stack is touched, so a rejected tap
                // leaves navigation unchanged.
                if (navGate.tryPass()) {
                    // Pops down to the nearest "home" entry, which stays; with no "home" entry on
                    // the stack it is left as it was, and this is logged instead of failing.
                    navController.popBackStack("home", false, false);
                }
                break;
            }
            case 2:
                navGate.goBack();
                break;
            case 3:
                navGate.navigateIfNew("organize", null);
                break;
            case 4:
                navGate.navigateIfNew("required", null);
                break;
            case 5:
                navGate.goBack();
                break;
            case 6:
                navGate.navigateIfNew("app_settings", null);
                break;
            case 7:
                navGate.goBack();
                break;
            case 8:
                navGate.goBack();
                break;
            case 9:
                navGate.goBack();
                break;
            case 10:
                navGate.goBack();
                break;
            default:
                navGate.goBack();
                break;
        }
        return Unit.INSTANCE;
    }
}
