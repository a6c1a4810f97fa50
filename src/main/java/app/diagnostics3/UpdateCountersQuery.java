/*
 * Runs on an SQLite connection to record one round of error outcomes on the diag_error_stats row
 * with id 0. Each of the eight flags becomes 1 or 0 and is bound twice, once for the windowed
 * counter and once for its lifetime total, so a true flag adds 1 to both. updated is set to
 * updatedAt even when every flag is false. Only that one row is touched, and if it does not exist
 * the UPDATE changes nothing.
 */
package app.diagnostics3;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateCountersQuery implements Function1 {
   public final long updatedAt;
   public final boolean mbrFailed;
   public final boolean dbFailed;
   public final boolean tokenFailed;
   public final boolean gattConnFailed;
   public final boolean setupFailed;
   public final boolean notifyFailed;
   public final boolean bleObsFailed;
   public final boolean otherFailed;

   public UpdateCountersQuery(long updatedAt, boolean mbrFailed, boolean dbFailed, boolean tokenFailed, boolean gattConnFailed, boolean setupFailed, boolean notifyFailed, boolean bleObsFailed, boolean otherFailed) {
      this.updatedAt = updatedAt;
      this.mbrFailed = mbrFailed;
      this.dbFailed = dbFailed;
      this.tokenFailed = tokenFailed;
      this.gattConnFailed = gattConnFailed;
      this.setupFailed = setupFailed;
      this.notifyFailed = notifyFailed;
      this.bleObsFailed = bleObsFailed;
      this.otherFailed = otherFailed;
   }

   @Override
   public final Object invoke(Object connection) {
      try {
         // Each flag is bound as the integer 1 or 0, which the CASE WHEN ? in the SQL reads as
         // true or false.
         long mbr = this.mbrFailed ? 1L : 0L;
         long db = this.dbFailed ? 1L : 0L;
         long token = this.tokenFailed ? 1L : 0L;
         long gattConn = this.gattConnFailed ? 1L : 0L;
         long setup = this.setupFailed ? 1L : 0L;
         long notify = this.notifyFailed ? 1L : 0L;
         long bleObs = this.bleObsFailed ? 1L : 0L;
         long other = this.otherFailed ? 1L : 0L;
         // Placeholders are filled by position: 1 is updated, 2 to 9 are the windowed counters in
         // the order mbr, db, token, gatt_conn, setup, notify, ble_obs, other, and 10 to 17 are
         // the totals in the same order. Reordering the SET lines means reordering the binds as
         // well.
         SQLiteStatement statement = ((SQLiteConnection)connection).prepare("\n        UPDATE diag_error_stats\n        SET\n            updated         = ?,\n\n            -- windowed counters (+1 if true)\n            mbr             = mbr             + CASE WHEN ?      THEN 1 ELSE 0 END,\n            db              = db              + CASE WHEN ?       THEN 1 ELSE 0 END,\n            token           = token           + CASE WHEN ?    THEN 1 ELSE 0 END,\n            gatt_conn       = gatt_conn       + CASE WHEN ? THEN 1 ELSE 0 END,\n            setup           = setup           + CASE WHEN ?    THEN 1 ELSE 0 END,\n            notify          = notify          + CASE WHEN ?   THEN 1 ELSE 0 END,\n            ble_obs         = ble_obs         + CASE WHEN ?   THEN 1 ELSE 0 END,\n            other           = other           + CASE WHEN ?    THEN 1 ELSE 0 END,\n\n            -- lifetime totals (+1 if true)\n            mbr_total       = mbr_total       + CASE WHEN ?      THEN 1 ELSE 0 END,\n            db_total        = db_total        + CASE WHEN ?       THEN 1 ELSE 0 END,\n            token_total     = token_total     + CASE WHEN ?    THEN 1 ELSE 0 END,\n            gatt_conn_total = gatt_conn_total + CASE WHEN ? THEN 1 ELSE 0 END,\n            setup_total     = setup_total     + CASE WHEN ?    THEN 1 ELSE 0 END,\n            notify_total    = notify_total    + CASE WHEN ?   THEN 1 ELSE 0 END,\n            ble_obs_total   = ble_obs_total   + CASE WHEN ?   THEN 1 ELSE 0 END,\n            other_total     = other_total     + CASE WHEN ?    THEN 1 ELSE 0 END\n        WHERE id = 0\n        ");

         try {
            // For example, with only tokenFailed true, parameters 4 and 12 get 1 and all the
            // others get 0, so token and token_total each rise by one.
            statement.bindLong(1, updatedAt);
            statement.bindLong(2, mbr);
            statement.bindLong(3, db);
            statement.bindLong(4, token);
            statement.bindLong(5, gattConn);
            statement.bindLong(6, setup);
            statement.bindLong(7, notify);
            statement.bindLong(8, bleObs);
            statement.bindLong(9, other);
            // the lifetime totals take the same flags again
            statement.bindLong(10, mbr);
            statement.bindLong(11, db);
            statement.bindLong(12, token);
            statement.bindLong(13, gattConn);
            statement.bindLong(14, setup);
            statement.bindLong(15, notify);
            statement.bindLong(16, bleObs);
            statement.bindLong(17, other);
            // A single step runs the UPDATE, which returns no rows.
            statement.step();
         } finally {
            statement.close();
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // Any failure, checked or unchecked, reaches the caller unchanged after the statement has
         // been closed.
         throw rethrowUnchecked(thrown);
      }
   }

   // rethrows any throwable without wrapping it
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
