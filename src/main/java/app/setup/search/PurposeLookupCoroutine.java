package app.setup.search;

import Y.Z_2;

import app.nav.NavGate;

import app.setup.SetupNavigation;

import i9.A_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.sensor4.v0_2;

/**
 * Coroutine that navigates to the purpose screen once a sensor has been set up.
 */
public final class PurposeLookupCoroutine extends H7.j_2 implements Function2 {
   public final Z_2 uiState;
   public final NavGate loader;

   public PurposeLookupCoroutine(Z_2 uiState, NavGate loader, F7.c_2 continuation) {
      super(2, continuation);
      this.uiState = uiState;
      this.loader = loader;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      A_2 coroutineScope = (A_2)scope;
      return ((PurposeLookupCoroutine)this.k((F7.c_2)continuation, coroutineScope)).m(Unit.INSTANCE);
   }

   @Override
   public final F7.c_2 k(F7.c_2 continuation, Object value) {
      return new PurposeLookupCoroutine(this.uiState, this.loader, continuation);
   }

   @Override
   public final Object m(Object result) {
      B7.a_2.f(result);
      // Reads the current state once; later state changes do not retrigger this lookup.
      String setupSensor = ((UiSearchState)this.uiState.getValue()).setupSensor;
      // Nothing happens until setupSensor is set, so no route is built from null.
      if (setupSensor != null) {
         SetupNavigation.INSTANCE.getClass();
         String route = "purpose/".concat(setupSensor);
         v0_2 options = new v0_2(17);
         // navigateIfNew lets repeated runs with the same sensor avoid pushing the route twice.
         this.loader.navigateIfNew(route, options);
      }

      return Unit.INSTANCE;
   }
}
