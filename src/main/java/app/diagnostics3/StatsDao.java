package app.diagnostics3;

import database.WrappedDatabase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import persistence.SuspendHelper;

/**
 * Data access for per-sensor stats; queries run through the wrapped database.
 */
public final class StatsDao {
  public final WrappedDatabase database;
  public final H6.n_2 cache;

  public StatsDao(WrappedDatabase database) {
    this.database = database;
    this.cache = new H6.n_2(6);
  }

  /**
   * Suspends until the row for macAddress is read; resumes with null if none exists.
   */
  public final Object getSensorStats(String macAddress, ContinuationImpl continuation) {
    return SuspendHelper.perform(
       continuation, new StatsQuery(macAddress, 0), this.database, true, false);
  }
}
