/*
 * Pairs a Room database with a DiagInsertAdapter(7); DaoProvider builds it for kind 1.
 */
package app.diagnostics3;

import androidx.room.RoomDatabase;

public final class EventDao {
   public final RoomDatabase database;
   public final DiagInsertAdapter insertAdapter;

   public EventDao(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new DiagInsertAdapter(7);
   }
}
