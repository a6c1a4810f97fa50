package app.sensor.ui;

import runtime.MutableState;

import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.internal.measurement.W1_2;
import com.altatra.app.TApp;

import coroutines.CoroutineUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.nav.NavGate;
import app.model2.AppModel;
import app.diagnostics.DiagnosticsMode;

import locator.AppLocator;

/**
 * Confirm handler for destructive dialogs: variant 0 deletes the sensor, any other variant erases
 * its history.
 */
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
                    // Work runs in the view model scope, so it is not cancelled when the screen is
                    // left right after.
                    CoroutineUtilsKt.launch(ViewModelKt.getViewModelScope(sensorViewModel), null, null,
                            new DeleteSensorCoroutine(sensorViewModel, null), 3);
                    // The dialog is cleared before navigation resets, so it does not reappear on
                    // the next screen.
                    mutableState.setValue(null);
                    navGate.reset();
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineUtilsKt.launch(ViewModelKt.getViewModelScope(sensorViewModel), null, null,
                            new EraseHistoryCoroutine(sensorViewModel, null), 3);
                    TApp app = TApp.instance;
                    AppModel model = AppLocator.getModel();
                    DiagnosticsMode mode = DiagnosticsMode.Status;
                    // After erasing history, the app model's mode is switched to Status.
                    W1_2.z(model.modeFlow, mode, 6);
                    mutableState.setValue(null);
                    navGate.reset();
                    return Unit.INSTANCE;
                }
        }
    }
}
