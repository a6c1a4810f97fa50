/*
 * Runs on an SQLite connection to start a new error window on the diag_error_stats row with id 0.
 * It stamps updated and window_start and zeroes the windowed counters except gatt_conn, leaving
 * the lifetime totals alone. The window_start <> ? guard makes the update a no-op when the row
 * already holds this windowStart, so repeating it for the same window keeps that window's counts.
 */
package app.diagnostics3;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetWindowQuery implements Function1 {
   public final long updatedAt;
   public final long windowStart;

   public ResetWindowQuery(long updatedAt, long windowStart) {
      this.updatedAt = updatedAt;
      this.windowStart = windowStart;
   }

   @Override
   public final Object invoke(Object connection) {
      try {
         SQLiteStatement statement = ((SQLiteConnection)connection).prepare("\n        UPDATE diag_error_stats\n        SET\n            updated      = ?,\n            window_start = ?,\n            mbr          = 0,\n            db           = 0,\n            token        = 0,\n            -- gatt_conn left unchanged by design\n            setup        = 0,\n            notify       = 0,\n            ble_obs      = 0,\n            other        = 0\n        WHERE id = 0\n          AND window_start <> ?\n        ");

         try {
            statement.bindLong(1, updatedAt);
            statement.bindLong(2, windowStart);
            // The same windowStart is bound twice, once to set the column and once for the check.
            statement.bindLong(3, windowStart);
            statement.step();
         } finally {
            // Closing in finally releases the statement even when a bind or step throws.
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
