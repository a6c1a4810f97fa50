package app.thresholds;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Composables for SensorComposables modes 1 and 2, the name field's placeholder and edit icon (the
 * setup's name step).
 */
public abstract class ActionComposables {
    public static final ComposableLambda namePlaceholder;
    public static final ComposableLambda editIcon;

    static {
        namePlaceholder = new ComposableLambdaImpl(-571758531, false, SensorComposables.SECOND);
        editIcon = new ComposableLambdaImpl(-1494925957, false, SensorComposables.THIRD);
    }
}
