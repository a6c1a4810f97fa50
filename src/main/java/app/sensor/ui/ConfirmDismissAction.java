/*
 * Click handler that refreshes the sensor view model and then navigates back; every variant value
 * runs the same two steps in that order.
 */
package app.sensor.ui;

import app.nav.NavGate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmDismissAction implements Function0 {
    /**
     * Kept for the caller's variant choice, though both branches of invoke behave alike.
     */
    public final int variant;
    public final SensorViewModel viewModel;
    public final NavGate navigator;

    public ConfirmDismissAction(SensorViewModel viewModel, NavGate navigator, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                viewModel.refresh();
                navigator.goBack();
                return Unit.INSTANCE;
            default:
                viewModel.refresh();
                navigator.goBack();
                return Unit.INSTANCE;
        }
    }
}
