/*
 * Packs a selector and two untyped operands into one Kotlin no-argument callback. invoke switches
 * on the selector to either pass a sensor's MAC address to a one-argument callback, or log a
 * closed diagnostic event, report settings and call the shared exit handler.
 */
package app.dispatch;

import app.diagnostics.DiagnosticEvent;
import app.diagnostics.DiagnosticsMode;
import app.setup.SetupNavigation;
import app.setup.SetupViewModel;

import sensor.Sensor;

import com.google.android.gms.internal.measurement.AppFunctions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** A no-argument callback whose behaviour is chosen by {@code kind}. */
public final class DispatchingFunction0 implements Function0 {
    /**
     * Only 12 and 16 are handled; any other value fails when invoke runs, not at construction.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public DispatchingFunction0(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 12: {
                // Kind 12 expects second to be a Sensor and first a Function1; wrong types fail
                // with ClassCastException only when invoked.
                final String macAddress = ((Sensor)second).macAddress;
                ((Function1)this.first).invoke(macAddress);
                return Unit.INSTANCE;
            }
            case 16: {
                final String source = (String) first;
                new DiagnosticEvent(7, source, "closed").dispatch();
                AppFunctions.reportWithDefaults(((SetupViewModel)this.second).settingsStore, DiagnosticsMode.Both, 6);
                final Function0 onExit = SetupNavigation.onExit;
                // If onExit was never set, the next call throws
                // UninitializedPropertyAccessException naming onReturnToSensorApp instead of
                // skipping the exit.
                if (onExit != null) {
                    onExit.invoke();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("onReturnToSensorApp");
                throw null;
            }
            default: {
                throw new IllegalArgumentException("DispatchingFunction0 kind " + this.kind + " is not in the build");
            }
        }
    }
}
