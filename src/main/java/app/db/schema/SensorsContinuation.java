package app.db.schema;

import app.coroutines.ContinuationImpl;

/**
 * Resume frame for resetAllAlerts. It stores the result and sets the sign bit of label.
 */
public final class SensorsContinuation extends ContinuationImpl {
   public SensorRepository repository;
   public final SensorRepository owner;
   public int label;
   public Object result;

   public SensorsContinuation(SensorRepository owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.resetAllAlerts(this);
   }
}
