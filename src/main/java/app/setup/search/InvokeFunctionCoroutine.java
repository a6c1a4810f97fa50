package app.setup.search;

import i9.A_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine wrapper that runs a plain Function0 once inside a coroutine scope.
 */
public final class InvokeFunctionCoroutine extends H7.j_2 implements Function2 {
   public final Function0 action;

   public InvokeFunctionCoroutine(Function0 action, F7.c_2 continuation) {
      super(2, continuation);
      this.action = action;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      A_2 coroutineScope = (A_2)scope;
      return ((InvokeFunctionCoroutine)this.k((F7.c_2)continuation, coroutineScope)).m(Unit.INSTANCE);
   }

   @Override
   public final F7.c_2 k(F7.c_2 continuation, Object value) {
      // A fresh instance per start keeps the same action with the new continuation.
      return new InvokeFunctionCoroutine(this.action, continuation);
   }

   @Override
   public final Object m(Object result) {
      B7.a_2.f(result);
      // Any exception from the action propagates out of the coroutine.
      this.action.invoke();
      return Unit.INSTANCE;
   }
}
