/*
 * Reads sensor stats through Room. getSensorStats runs StatsQuery kind 0 for one MAC address via
 * DBUtil.performSuspending as a read-only call outside a transaction, yielding a SensorStatsEntity
 * or null.
 */
package app.diagnostics3;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;

public final class StatsDao {
  public final RoomDatabase database;
  public final DiagInsertAdapter insertAdapter;

  public StatsDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new DiagInsertAdapter(6);
  }

  public final Object getSensorStats(String macAddress, Continuation continuation) {
    return DBUtil.performSuspending(
       this.database, true, false, new StatsQuery(macAddress, 0), continuation);
  }
}
