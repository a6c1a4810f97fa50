/*
 * Coroutine body that tears down a BLE sensor setup. It disconnects the setup's sensor if one is
 * attached, clears that reference, and then cancels the setup's job if one exists.
 * SetupSearchViewModel.cancelSensorSetup launches it in the view model scope.
 */
package app.setup.search;

import app.ble.TBleSetupImpl;

import app.logging.AppLogger;

import app.ble.state.TSensor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function2;

public final class CancelSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TBleSetupImpl setupImpl;

   public CancelSetupCoroutine(TBleSetupImpl setupImpl, Continuation continuation) {
      super(2, continuation);
      this.setupImpl = setupImpl;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // invoke builds a fresh instance bound to the given continuation and runs its body at once,
      // with Unit as the resumed result.
      return ((CancelSetupCoroutine)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new CancelSetupCoroutine(this.setupImpl, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      TBleSetupImpl setupImpl = this.setupImpl;
      AppLogger.info("TFIxBle_TBleSetupImpl", "TBleSetupImpl: Cancelling Setup");
      TSensor sensor = setupImpl.sensor;
      if (sensor != null) {
         sensor.disconnect();
      }

      // The reference is cleared even when it was already null, so a repeated cancel finds nothing
      // to disconnect.
      setupImpl.sensor = null;
      Job job = setupImpl.job;
      if (job != null) {
         job.cancel(null);
      }

      return Unit.INSTANCE;
   }
}
