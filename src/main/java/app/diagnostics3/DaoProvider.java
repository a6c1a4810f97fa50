/*
 * Builds one DAO over a shared DiagDatabase_Impl each time it is invoked, chosen by kind: 0 gives
 * StatusDao, 1 EventDao, 2 StatsDao, and any other value ErrorDao.
 */
package app.diagnostics3;

import com.altatra.app.repos.diagnostics.room.DiagDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoProvider implements Function0 {
   public final int kind;
   public final DiagDatabase_Impl database;

   public DaoProvider(DiagDatabase_Impl database, int kind) {
      this.kind = kind;
      this.database = database;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return new StatusDao(this.database);
      case 1:
         return new EventDao(this.database);
      case 2:
         return new StatsDao(this.database);
      default:
         return new ErrorDao(this.database);
      }
   }
}
