/*
 * Supplies the content of macAddress routes as Compose lambdas that take the address, the Composer
 * and a changed-flags int. Each branch first uses the flags to decide whether it may skip.
 * Otherwise it resolves what its screen needs from the composition and calls the screen with the
 * shared NavGate and the address. The report and sensor branches take their ViewModel from the
 * LocalViewModelStoreOwner, so the instance lives in that owner's store and survives
 * recomposition. Both throw IllegalStateException when no owner is provided.
 */
package app.nav;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.report.ReportScreensKt;
import app.report.ReportViewModel;
import app.sensor.ui.SensorViewModel;
import app.sensor3.SensorViewModelFactory;

import screens.Converters;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import screens.MacScreensKt;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;


/**
 * Composable bodies for routes that take a macAddress argument. Kind 0 is the MAC screen (the
 * chart page), kind 1 the report screen, and any other kind the sensor screen; those two come with
 * their screens.
 */
public final class MacAddressContentLambda implements Function3 {
    /**
     * Picks the branch in invoke and is fixed at construction, so one instance always renders the
     * same screen.
     */
    public final int kind;
    public final NavGate gate;

    public MacAddressContentLambda(NavGate navGate, int kind) {
        this.kind = kind;
        this.gate = navGate;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        NavGate navGate = this.gate;
        switch (this.kind) {
            case 0:
                String macAddress = (String) arg0;
                Composer composer0 = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                Intrinsics.checkNotNullParameter(macAddress, "macAddress");
                // Bits 1–2 hold the address's state. When both are clear the caller did not know
                // it, so the composer is asked, which sets 4 for changed or 2 for unchanged.
                if ((changed & 6) == 0) {
                    changed |= composer0.changed(macAddress) ? 4 : 2;
                }
                // Skipping needs bit 0 clear and bits 1 and 4 set (masked value 18) and a composer
                // that is skipping. Flags 16 with an unchanged address become 18 and skip, while a
                // changed address gives 20, whose masked value 16 makes the screen run.
                if ((changed & 19) != 18 || !composer0.getSkipping()) {
                    // Shifting by 3 moves the address's bits 1–3 to bits 4–6 (mask 112), the slot
                    // of the callee's second parameter; for flags 20 this passes 32.
                    MacScreensKt.MacScreen(navGate, macAddress, null, composer0, (changed << 3) & 112);
                    break;
                } else {
                    composer0.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                String macAddress2 = (String) arg0;
                Composer composer = (Composer) arg1;
                int changed2 = ((Number) arg2).intValue();
                Intrinsics.checkNotNullParameter(macAddress2, "macAddress");
                if ((changed2 & 6) == 0) {
                    changed2 |= composer.changed(macAddress2) ? 4 : 2;
                }
                if ((changed2 & 19) != 18 || !composer.getSkipping()) {
                    ViewModelStoreOwner localViewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                    if (localViewModelStoreOwner != null) {
                        // Creation extras come from the owner's default factory when it has one,
                        // else the empty set. With no key and no factory, viewModel returns the
                        // owner's existing ReportViewModel or has its default factory build one.
                        CreationExtras creationExtras = localViewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                        Object reportViewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(ReportViewModel.class), localViewModelStoreOwner, null, null, creationExtras, composer, 0, 0);
                        ReportScreensKt.ReportScreen(navGate, macAddress2, (ReportViewModel) reportViewModel, composer, (changed2 << 3) & 112);
                        break;
                    } else {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                String macAddress3 = (String) arg0;
                Composer composer2 = (Composer) arg1;
                int changed3 = ((Number) arg2).intValue();
                Intrinsics.checkNotNullParameter(macAddress3, "macAddress");
                if ((changed3 & 6) == 0) {
                    changed3 |= composer2.changed(macAddress3) ? 4 : 2;
                }
                if ((changed3 & 19) != 18 || !composer2.getSkipping()) {
                    // The sensor ViewModel is created by this factory, which is bound to the MAC
                    // address.
                    SensorViewModelFactory factory = new SensorViewModelFactory(macAddress3, 1);
                    ViewModelStoreOwner localViewModelStoreOwner2 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer2, 6);
                    if (localViewModelStoreOwner2 != null) {
                        CreationExtras creationExtras2 = localViewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner2).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                        // The factory is built on each run, but viewModel uses it only when the
                        // store holds no SensorViewModel yet, so an existing instance keeps the
                        // address it was created with.
                        Object sensorViewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(SensorViewModel.class), localViewModelStoreOwner2, null, factory, creationExtras2, composer2, 0, 0);
                        Converters.SensorScreen(navGate, macAddress3, (SensorViewModel) sensorViewModel, composer2, (changed3 << 3) & 112);
                        break;
                    } else {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
