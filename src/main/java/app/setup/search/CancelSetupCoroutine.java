package app.setup.search;

import app.blesetup.BlePermissions;

import app.logging.AppLogger;

import app.ble.state.TSensor;

import i9.A_2;
import i9.q0_2;
import i9.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that tears down an in-progress BLE setup on the given BlePermissions instance.
 */
public final class CancelSetupCoroutine extends H7.j_2 implements Function2 {
   public final BlePermissions setupImpl;

   public CancelSetupCoroutine(BlePermissions setupImpl, F7.c_2 continuation) {
      super(2, continuation);
      this.setupImpl = setupImpl;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      A_2 coroutineScope = (A_2)scope;
      return ((CancelSetupCoroutine)this.k((F7.c_2)continuation, coroutineScope)).m(Unit.INSTANCE);
   }

   @Override
   public final F7.c_2 k(F7.c_2 continuation, Object value) {
      // Each start gets a fresh instance bound to the new continuation, sharing the same setup
      // object.
      return new CancelSetupCoroutine(this.setupImpl, continuation);
   }

   @Override
   public final Object m(Object result) {
      B7.a_2.f(result);
      BlePermissions setupImpl = this.setupImpl;
      setupImpl.getClass();
      AppLogger.logger.info("TFIxBle_TBleSetupImpl", "TBleSetupImpl: Cancelling Setup");
      // The sensor may already be absent, so it is disconnected only when present.
      TSensor sensor = (TSensor)setupImpl.sensor;
      if (sensor != null) {
         sensor.disconnect();
      }

      // The reference is cleared even when no sensor existed, so a later cancel finds nothing left
      // to disconnect.
      setupImpl.sensor = null;
      q0_2 job = (y0_2)setupImpl.job;
      if (job != null) {
         // Cancels the setup job if one was started; a missing job is skipped.
         job.g(null);
      }

      return Unit.INSTANCE;
   }
}
