/*
 * Composable content for the setup screens that take no address: kind 0 renders SetupStepScreen
 * and any other kind renders SetupPageScreen, each with fixed change flags of 0.
 */
package app.setup;


import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

import app.nav.NavGate;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final NavGate navigator;
    public final SetupViewModel viewModel;

    public ScreenContentLambda(NavGate navigator, SetupViewModel setupViewModel, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.viewModel = setupViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object o2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The low two bits equal 2 when the caller marked nothing changed; only then, and
                // only if the composer is skipping, is rendering skipped.
                if ((((Number) o2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    SetupScreensKt.SetupStepScreen(navigator, viewModel, composer, 0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                // Same skip test as kind 0, written in the opposite order.
                if ((((Number) o2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    SetupScreensKt.SetupPageScreen(navigator, viewModel, composer2, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
