/*
 * Coroutine body that runs a no-argument function once, so a Function0 can be launched in a
 * coroutine scope. It holds no state beyond that function and returns Unit.
 */
package app.setup.search;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InvokeFunctionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function0 action;

   public InvokeFunctionCoroutine(Function0 action, Continuation continuation) {
      super(2, continuation);
      this.action = action;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      // The scope argument is cast to CoroutineScope, so anything else fails with
      // ClassCastException before the action runs.
      return ((InvokeFunctionCoroutine)this.create(coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new InvokeFunctionCoroutine(this.action, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown here, so the action is not invoked in that case.
      ResultKt.throwOnFailure(result);
      this.action.invoke();
      return Unit.INSTANCE;
   }
}
