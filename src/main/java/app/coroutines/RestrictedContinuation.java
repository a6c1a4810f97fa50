/*
 * Base for continuations whose context is fixed to EmptyCoroutineContext. The constructor rejects
 * a non-null completion with any other context by throwing IllegalArgumentException, and
 * getContext is final.
 */
package app.coroutines;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

public abstract class RestrictedContinuation extends BaseContinuationImpl {
   public RestrictedContinuation(Continuation completion) {
      super(completion);
      if(completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
         throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
      }
   }

   @Override
   public final CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
   }
}
