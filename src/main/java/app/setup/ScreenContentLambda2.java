/*
 * Calls SetupStepScreen for kind 0 or SetupPageScreen otherwise, with no skip test. It passes
 * change flags that RecomposeScopeImplKt.updateChangedFlags derives from 1.
 */
package app.setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.nav.NavGate;

public final class ScreenContentLambda2 implements Function2 {
    public final int kind;
    public final NavGate navigator;

    public final SetupViewModel viewModel;

    /**
     * The third argument i is not stored; only kind selects the target.
     */
    public ScreenContentLambda2(NavGate navigator, SetupViewModel viewModel, int i, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // Both arguments are cast, and the second is unboxed though its value is unused, so a
        // non-Integer throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                SetupScreensKt.SetupStepScreen(navigator, viewModel, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                int pageChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                SetupScreensKt.SetupPageScreen(navigator, viewModel, composer, pageChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
