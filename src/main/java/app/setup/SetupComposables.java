/*
 * Holds two shared composable lambdas, each wrapping one SetupStepContent kind under a fixed group
 * key and created untracked.
 */
package app.setup;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SetupComposables {
    public static final ComposableLambda titleComposable = new ComposableLambdaImpl(1937386064, false, SetupStepContent.TitleItem);
    public static final ComposableLambda pageComposable = new ComposableLambdaImpl(1644444283, false, SetupStepContent.PageItem);
}
