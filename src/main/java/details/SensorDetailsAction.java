package details;

import app.sensor.ui.SensorDialogType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The sensor settings page's erase and remove rows: opens the confirmation dialog its code names
 * (8 erase history, 9 delete sensor) through the page's dialog callback.
 */
public final class SensorDetailsAction implements Function0 {
    public final Function1 onAction;
    public final int code;

    public SensorDetailsAction(Function1 onAction, int code) {
        this.onAction = onAction;
        this.code = code;
    }

    @Override
    public final Object invoke() {
        // Any code other than 8 opens the delete-sensor confirmation, not only 9.
        onAction.invoke(code == 8 ? SensorDialogType.EraseHistoryConfirm : SensorDialogType.DeleteSensorConfirm);
        return Unit.INSTANCE;
    }
}
