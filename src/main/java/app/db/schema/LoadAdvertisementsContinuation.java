/*
 * Resume frame for SensorRepository.migrateFromRealm. invokeSuspend stores the result and sets the
 * sign bit of label, for example turning 1 into -2147483647. It then re-enters migrateFromRealm
 * with a null first argument and this frame.
 */
package app.db.schema;

import java.util.Iterator;
import java.util.List;

import app.coroutines.ContinuationImpl;

import internal.ObjectRef;

public final class LoadAdvertisementsContinuation extends ContinuationImpl {
   public String key;
   public Iterator iterator;
   public List list;
   public ObjectRef ref;
   public int label;
   public final SensorRepository owner;
   public Object value;
   public Object result;

   public LoadAdvertisementsContinuation(SensorRepository owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.migrateFromRealm(null, this);
   }
}
