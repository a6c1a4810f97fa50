package app.thresholds;

import app.ui.runtime.internal.ComposableLambda;

/**
 * Composables for SensorComposables modes 1 and 2, the name field and the edit icon.
 */
public abstract class ActionComposables {
    public static final ComposableLambda firstActionComposable;
    public static final ComposableLambda secondActionComposable;

    static {
        firstActionComposable = new ComposableLambda(-571758531, SensorComposables.SECOND, false);
        secondActionComposable = new ComposableLambda(-1494925957, SensorComposables.THIRD, false);
    }
}
