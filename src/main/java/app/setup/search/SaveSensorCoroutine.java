package app.setup.search;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import sensor.Sensor;
import sensor.SensorDataSync;

/**
 * Stores the sensor a finished search found, with the history it uploaded, as a new archive.
 */
public final class SaveSensorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SetupSearchViewModel viewModel;
   public final Sensor sensor;
   public final SensorDataSync dataSync;
   public int label;

   public SaveSensorCoroutine(SetupSearchViewModel viewModel, Sensor sensor, SensorDataSync dataSync, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.sensor = sensor;
      this.dataSync = dataSync;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Every invoke runs a fresh instance from create, so label always starts at 0.
      return ((SaveSensorCoroutine)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SaveSensorCoroutine(this.viewModel, this.sensor, this.dataSync, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failure the resume carried before any step runs.
      ResultKt.throwOnFailure(result);
      // Label 0 is the first entry. On resumption the label is already 1, so the code falls
      // through, and createNewArchive is called only once per run.
      if (this.label == 0) {
         this.label = 1;
         Object saved = this.viewModel.sensorRepo.createNewArchive(this.sensor, this.dataSync, this);
         // The suspended marker goes back to the caller, and invokeSuspend is resumed once the
         // archive is stored.
         if (saved == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return saved;
         }
      }
      return Unit.INSTANCE;
   }
}
