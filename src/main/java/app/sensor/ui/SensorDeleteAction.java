/*
 * Confirm handler that starts a removal coroutine in the view model's scope, clears the shared
 * dialog state and resets navigation. launch returns without waiting, so the dialog state clears
 * and navigation resets while the removal work may still be running. Variant 0 runs
 * DeleteHistoryAction. Any other variant runs RemoveHistoryAction and also reports an event
 * through the app's event logger.
 */
package app.sensor.ui;

import androidx.compose.runtime.MutableState;

import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.internal.measurement.AppFunctions;
import com.altatra.app.TApp;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.nav.NavGate;
import app.model2.AppModel;
import app.diagnostics.DiagnosticsMode;


public final class SensorDeleteAction implements Function0 {
    public final int variant;
    public final SensorViewModel viewModel;
    public final NavGate navigator;
    public final MutableState dialogState;

    public SensorDeleteAction(SensorViewModel sensorViewModel, NavGate navGate, MutableState mutableState,
            int variant) {
        this.variant = variant;
        this.viewModel = sensorViewModel;
        this.navigator = navGate;
        this.dialogState = mutableState;
    }

    @Override
    public final Object invoke() {
        NavGate navGate = this.navigator;
        MutableState mutableState = this.dialogState;
        SensorViewModel sensorViewModel = this.viewModel;
        switch (this.variant) {
            case 0:
                {
                    // Tying the coroutine to the view model's scope keeps it running after this
                    // screen leaves composition and cancels it when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(sensorViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (Function2) (scope, cont) -> new DeleteHistoryAction(sensorViewModel).invoke((CoroutineScope) scope, (Continuation) cont));
                    mutableState.setValue(null);
                    navGate.reset();
                    return Unit.INSTANCE;
                }
            default:
                {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(sensorViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (Function2) (scope, cont) -> new RemoveHistoryAction(sensorViewModel).invoke((CoroutineScope) scope, (Continuation) cont));
                    // Gets the event logger from the application singleton's model and reports
                    // DiagnosticsMode.Status with the value 6 through reportWithDefaults.
                    TApp app = TApp.instance;
                    AppModel model = app.getAppModel();
                    DiagnosticsMode mode = DiagnosticsMode.Status;
                    AppFunctions.reportWithDefaults(model.getEventLogger(), mode, 6);
                    // Runs only after the coroutine is launched and the event is reported, in the
                    // same order as variant 0.
                    mutableState.setValue(null);
                    navGate.reset();
                    return Unit.INSTANCE;
                }
        }
    }
}
