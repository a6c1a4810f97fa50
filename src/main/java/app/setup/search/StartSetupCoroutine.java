package app.setup.search;

import app.ble.TBleSetupImpl;
import app.logging.AppLogger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Starts the view model's setup session: a search of at most 60 seconds, as SetupSearchAction logs it.
 */
public final class StartSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SetupSearchViewModel viewModel;

   public StartSetupCoroutine(SetupSearchViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((StartSetupCoroutine)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new StartSetupCoroutine(this.viewModel, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      TBleSetupImpl setup = this.viewModel.bleSetup;
      // Without a BLE manager only a warning is logged; no search starts and no error reaches the
      // screen.
      if (setup == null) {
         AppLogger.warn("TFIxBle_SetupSearchVM", "SetupSearchVM: no BLE manager - setup not started");
      } else {
         // Nothing here suspends, so the whole body runs in one call and needs no label.
         setup.startSetup(this.viewModel, 60);
      }
      return Unit.INSTANCE;
   }
}
