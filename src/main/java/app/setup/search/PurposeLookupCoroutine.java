/*
 * Coroutine body that reads the current UiSearchState. When that state names a setup sensor, it
 * asks the navigation gate to open that sensor's purpose route. With no sensor set it does
 * nothing.
 */
package app.setup.search;

import androidx.compose.runtime.State;

import app.nav.NavGate;

import app.setup.SetupNavigation;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;



public final class PurposeLookupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final State uiState;
   public final NavGate loader;

   public PurposeLookupCoroutine(State uiState, NavGate loader, Continuation continuation) {
      super(2, continuation);
      this.uiState = uiState;
      this.loader = loader;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PurposeLookupCoroutine)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new PurposeLookupCoroutine(this.uiState, this.loader, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The value is read when the body runs, not when the coroutine was created.
      String setupSensor = ((UiSearchState)this.uiState.getValue()).setupSensor;
      if (setupSensor != null) {
         SetupNavigation.INSTANCE.getClass();
         // For a sensor id abc the route becomes purpose/abc, and navigateIfNew is passed null as
         // its second argument.
         String route = "purpose/".concat(setupSensor);
         this.loader.navigateIfNew(route, null);
      }

      return Unit.INSTANCE;
   }
}
