/*
 * Two-argument suspend lambda that reads every sensor through the owner's SensorDao, maps each row
 * to a model and passes the list to the owner's sensor state. invoke builds a fresh instance
 * through create and runs it at once, and the body returns Unit without suspending.
 */
package app.db.schema;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.coroutines.SuspendLambda;

import app.core.DispatchingLambda;

import base.ResultChecks;

import collections.CollectionSizes;

import coroutines.Continuation;

import dbutil.BlockingQueries;

import internal.Intrinsics;

import mapping.SensorMappers;

public final class LoadSensorsLambda extends SuspendLambda implements Function2 {
   public final SensorRepository owner;

   public LoadSensorsLambda(SensorRepository owner, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // create does not use the scope value, so only owner carries over to the new instance.
      return ((LoadSensorsLambda)this.create((Continuation)continuation, scope)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Continuation continuation, Object value) {
      return new LoadSensorsLambda(this.owner, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failure result passed in is thrown before any database work starts.
      ResultChecks.throwOnFailure(result);
      SensorDao sensorDao = this.owner.sensorDao;
      if(sensorDao == null) {
         // If sensorDao has not been set, this throws instead of querying.
         Intrinsics.throwUninitializedPropertyAccessException("sensorDao");
         throw null;
      } else {
         DispatchingLambda query = new DispatchingLambda(8, sensorDao);
         // Runs the query synchronously through BlockingQueries and casts its outcome to a List.
         Iterable sensors = (List)BlockingQueries.perform(sensorDao.database, true, query);
         // The list is presized from sensors, with 10 as the fallback size.
         ArrayList models = new ArrayList<>(CollectionSizes.sizeOrDefault(sensors, 10));

         for(SensorEntity sensor : (Iterable<SensorEntity>)sensors) {
            models.add(SensorMappers.toModel(sensor));
         }

         // Hands the mapped list, in query order, to updateState with a null first argument.
         this.owner.sensorState.updateState(null, models);
         return Unit.INSTANCE;
      }
   }
}
