/*
 * Resume frame for updateSensorFields: invokeSuspend records the result, sets the sign bit of
 * label, then calls owner.updateSensorFields with seven null arguments and this frame.
 */
package app.db.schema;

import app.coroutines.ContinuationImpl;

public final class UpdateSensorsContinuation extends ContinuationImpl {
   public SensorRepository repository;
   public final SensorRepository owner;
   public int label;
   public Object result;

   public UpdateSensorsContinuation(SensorRepository owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.updateSensorFields(null, null, null, null, null, null, null, this);
   }
}
