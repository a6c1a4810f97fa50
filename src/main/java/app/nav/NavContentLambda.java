package app.nav;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.setup.search.SetupSearchViewModel;

import com.altatra.app.TApp;

import dialogs.Dialogs;

import extras.EmptyExtras;
import extras.InitializerScope;

import home.NavHostKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.EmptySlot;

import screens.MacScreensKt;

import sensorlist.SensorListViewModel;

import stores.LocalStores;

import support.ClassRefs;

import util.ByteReader;

/**
 * Composable content bodies for routes without arguments, chosen by kind, all sharing one NavGate.
 * Kind 0 is the sensor list host, 1 passes the current value to ByteReader.show, 2 shows dialogs,
 * and any other kind is the setup search screen.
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
                // Bits 0-1 of the changed flags equal 2 only when nothing changed, so the body is
                // skipped only then and only if the composer allows skipping. Any other value runs
                // the body.
                if ((((Number) arg1).intValue() & 3) != 2 || !composer.canSkip()) {
                    // The ViewModel is scoped to the nearest store owner. Without one there is
                    // nowhere to keep it, so this throws rather than building an unscoped
                    // instance.
                    ViewModelStoreOwner localViewModelStoreOwner = LocalStores.current(composer);
                    if (localViewModelStoreOwner != null) {
                        // Owners with a default factory supply their own creation extras. Any
                        // other owner gets empty extras.
                        InitializerScope creationExtras = localViewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner).getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
                        Object viewModelViewModel = ByteReader.viewModel(ClassRefs.Access.kotlinClass(SensorListViewModel.class), localViewModelStoreOwner, null, creationExtras, composer);
                        NavHostKt.NavHost(navGate, (SensorListViewModel) viewModelViewModel, composer, 0);
                        break;
                    } else {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                } else {
                    composer.skip();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) arg0;
                if ((((Number) arg1).intValue() & 3) != 2 || !composer2.canSkip()) {
                    TApp tApp = TApp.instance;
                    ByteReader.show(navGate, ByteReader.current().value(), composer2, 0);
                    break;
                } else {
                    composer2.skip();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) arg0;
                if ((((Number) arg1).intValue() & 3) != 2 || !composer3.canSkip()) {
                    // The group key must stay fixed so the remembered slot lines up across
                    // recompositions.
                    composer3.startGroup(-1688624911);
                    boolean zChanged = composer3.changedInstance(navGate);
                    Object objNextSlot = composer3.nextSlot();
                    // The NavActionLambda is rebuilt only when the gate instance changes or on
                    // first composition. Otherwise the cached one is reused, so Dialogs sees a
                    // stable callback.
                    if (zChanged || objNextSlot == EmptySlot.VALUE) {
                        objNextSlot = new NavActionLambda(navGate, 1);
                        composer3.updateValue(objNextSlot);
                    }
                    composer3.endGroup(false);
                    Dialogs.Show((Function0) objNextSlot, composer3, 0);
                    break;
                } else {
                    composer3.skip();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) arg0;
                if ((((Number) arg1).intValue() & 3) != 2 || !composer4.canSkip()) {
                    ViewModelStoreOwner localViewModelStoreOwner2 = LocalStores.current(composer4);
                    if (localViewModelStoreOwner2 != null) {
                        InitializerScope creationExtras2 = localViewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner2).getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
                        Object viewModelViewModel2 = ByteReader.viewModel(ClassRefs.Access.kotlinClass(SetupSearchViewModel.class), localViewModelStoreOwner2, null, creationExtras2, composer4);
                        MacScreensKt.SetupSearchScreen(navGate, (SetupSearchViewModel) viewModelViewModel2, composer4, 0);
                        break;
                    } else {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                } else {
                    composer4.skip();
                }
                return Unit.INSTANCE;
        }
        // Reached after any branch that composed content, which ends in break. Skipped branches
        // return above.
        return Unit.INSTANCE;
    }
}
