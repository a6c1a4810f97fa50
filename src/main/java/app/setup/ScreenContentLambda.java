package app.setup;

import awaits.CoroutineAwaits;

import base.ByteReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.nav.NavGate;

/**
 * Root content: kind 0 shows the setup step screen, any other kind shows the setup page screen.
 * Both are skipped when nothing changed.
 */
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
                Y.r_2 composer = (Y.r_2) composerArg;
                // The value 2 in the low bits means no change, so the composer may skip.
                if ((((Number) o2).intValue() & 3) != 2 || !composer.z()) {
                    CoroutineAwaits.SetupStepScreen(navigator, viewModel, composer, 0);
                    return Unit.INSTANCE;
                }
                composer.Q();
                return Unit.INSTANCE;
            default:
                Y.r_2 composer2 = (Y.r_2) composerArg;
                if ((((Number) o2).intValue() & 3) == 2 && composer2.z()) {
                    composer2.Q();
                } else {
                    ByteReader.SetupPageScreen(navigator, viewModel, composer2, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
