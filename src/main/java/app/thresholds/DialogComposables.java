/*
 * Holds two shared composable lambdas for a dialog, each created once at class load under a fixed
 * key. Their bodies are ContentLambda.THIRD and SensorComposables mode 3.
 */
package app.thresholds;

import app.ui.runtime.internal.ComposableLambda;

public abstract class DialogComposables {
    public static final ComposableLambda firstDialogComposable;
    public static final ComposableLambda secondDialogComposable;

    static {
        firstDialogComposable = new ComposableLambda(-637390307, ContentLambda.THIRD, false);
        secondDialogComposable = new ComposableLambda(-1639639452, SensorComposables.FOURTH, false);
    }
}
