/*
 * Holds two shared composable lambdas, each under a fixed key, created once at class load. Their
 * bodies are ContentLambda.FIRST and SECOND, which take a LayoutScope receiver.
 */
package app.thresholds;

import app.ui.runtime.internal.ComposableLambda;

public abstract class ThresholdComposables {
    public static final ComposableLambda firstComposable;
    public static final ComposableLambda secondComposable;

    static {
        firstComposable = new ComposableLambda(-468497180, ContentLambda.FIRST, false);
        secondComposable = new ComposableLambda(478545367, ContentLambda.SECOND, false);
    }
}
