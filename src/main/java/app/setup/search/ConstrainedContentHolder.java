/*
 * Holds one composable lambda instance, built once from ConstrainedContentLambda, so composition
 * reuses the same function object.
 */
package app.setup.search;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ConstrainedContentHolder {
   public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-1724575372, false, ConstrainedContentLambda.INSTANCE);
}
