/*
 * Supplies the content of argument-free routes as Compose lambdas that take a Composer and a
 * changed-flags int. Each branch runs unless the flags allow skipping and the composer is
 * skipping. Every screen gets the same NavGate, so navigation through it shares one throttle.
 * Branches that need a ViewModel take it from LocalViewModelStoreOwner and throw
 * IllegalStateException without one; the remember branch caches a callback in the composition's
 * slot table instead.
 */
package app.nav;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.setup.search.SetupSearchScreenKt;
import app.setup.search.SetupSearchViewModel;


import androidx.lifecycle.viewmodel.CreationExtras;

import home.NavHostKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.ui.SettingsScreenKt;

import sensorlist.SensorListViewModel;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.jvm.internal.Reflection;


/**
 * Composable content bodies for routes without arguments, chosen by kind, all sharing one NavGate.
 * Kind 0 is the sensor list host, 1 the app settings page with the current Android-settings check,
 * 2 a page whose only action returns home (not in the tree), and any other kind is the setup search
 * screen.
 */
public final class NavContentLambda implements Function2 {
    public final int kind;
    public final NavGate gate;

    public NavContentLambda(NavGate navGate, int i) {
        this.kind = i;
        this.gate = navGate;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg0, Object arg1) {
        NavGate navGate = this.gate;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) arg0;
                // With no parameters only bits 0 and 1 count. A masked value of 2 (no forced
                // recomposition) plus a skipping composer skips, so flags 2 skip while flags 3 or
                // 0 run.
                if ((((Number) arg1).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ViewModelStoreOwner localViewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                    if (localViewModelStoreOwner != null) {
                        // Owners with a default factory supply its creation extras, others the
                        // empty set. Without a key or factory, viewModel reuses the owner's
                        // SensorListViewModel or builds one with the default factory.
                        CreationExtras creationExtras = localViewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                        Object listViewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(SensorListViewModel.class), localViewModelStoreOwner, null, null, creationExtras, composer, 0, 0);
                        // The final 0 leaves every argument's state unknown, so NavHost compares
                        // its arguments itself.
                        NavHostKt.NavHost(navGate, (SensorListViewModel) listViewModel, composer, 0);
                        break;
                    } else {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) arg0;
                if ((((Number) arg1).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // settingsNeedFixes is evaluated anew on every run that is not skipped, so the
                    // settings page gets the result current at that recomposition.
                    SettingsScreenKt.AppSettingsRoute(navGate, NavHostKt.settingsNeedFixes(), composer2, 0);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) arg0;
                if ((((Number) arg1).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // The replace group with this fixed key scopes the remembered slot, and the
                    // endReplaceGroup below must close it on every path through the branch.
                    composer3.startReplaceGroup(-1688624911);
                    boolean gateChanged = composer3.changedInstance(navGate);
                    Object popToHome = composer3.rememberedValue();
                    // The callback is rebuilt only on first composition (slot still Empty) or when
                    // a different NavGate instance arrives. Otherwise the cached NavActionLambda
                    // is reused, so the same object is seen across recompositions.
                    if (gateChanged || popToHome == Composer.Companion.getEmpty()) {
                        // Kind 1 pops back to the home entry through the gate's throttle.
                        popToHome = new NavActionLambda(navGate, 1);
                        composer3.updateRememberedValue(popToHome);
                    }
                    composer3.endReplaceGroup();
                    // The page this kind shows with that callback (the "test" route's) is not in
                    // the tree.
                    break;
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) arg0;
                if ((((Number) arg1).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    ViewModelStoreOwner localViewModelStoreOwner2 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer4, 6);
                    if (localViewModelStoreOwner2 != null) {
                        CreationExtras creationExtras2 = localViewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner2).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                        // This is the same lookup as in the list branch, keyed by
                        // SetupSearchViewModel's class, so the search ViewModel lasts as long as
                        // the owner's store holds it.
                        Object searchViewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(SetupSearchViewModel.class), localViewModelStoreOwner2, null, null, creationExtras2, composer4, 0, 0);
                        SetupSearchScreenKt.SetupSearchScreen(navGate, (SetupSearchViewModel) searchViewModel, composer4, 0);
                        break;
                    } else {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
