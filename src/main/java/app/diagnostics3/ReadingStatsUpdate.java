/*
 * Records one sensor reading in the diag_sensor_stats row for a MAC address. It counts the reading
 * in both the window and lifetime totals, counts it as invalid when flagged, updates two running
 * RSSI averages and stamps the update time. As a Function1 it works on whatever SQLiteConnection
 * the caller passes in: it prepares the statement, binds it, steps it once and closes it.
 */
package app.diagnostics3;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReadingStatsUpdate implements Function1 {
  public final boolean isInvalid;
  public final int rssi;
  public final long timestamp;
  public final String macAddress;

  public ReadingStatsUpdate(
      int rssi, long timestamp, String macAddress, boolean isInvalid) {
    this.isInvalid = isInvalid;
    this.rssi = rssi;
    this.timestamp = timestamp;
    this.macAddress = macAddress;
  }

  @Override
  public final Object invoke(Object object) {
    // The flag is bound as 1 or 0, and the SQL's CASE WHEN tests that number as true or false.
    long invalidFlag = this.isInvalid ? 1L : 0L;
    SQLiteConnection _connection = (SQLiteConnection) object;
    // SQLite evaluates every SET expression against the row's old values, so new_readings inside
    // each average is the count before this reading. Example: with new_readings 3, new_rssi_avg
    // -60 and rssi -72, the result is (3 * -60 + -72) / 4 = -63.
    String _sql =
        "\n        UPDATE diag_sensor_stats\n        SET \n            -- always one new reading in the window & lifetime\n            new_readings   = new_readings + 1,\n            total_readings = total_readings + 1,\n\n            -- increment *_invalid ONLY when invalid is true\n            new_invalid    = new_invalid  + CASE WHEN ? THEN 1 ELSE 0 END,\n            total_invalid  = total_invalid + CASE WHEN ? THEN 1 ELSE 0 END,\n\n            -- running averages (weighted); skip if rssi == 0\n            new_rssi_avg   = CASE \n                                WHEN ? = 0 THEN new_rssi_avg\n                                ELSE ((new_readings * new_rssi_avg)     + CAST(? AS REAL)) / (new_readings + 1)\n                             END,\n            total_rssi_avg = CASE \n                                WHEN ? = 0 THEN total_rssi_avg\n                                ELSE ((total_readings * total_rssi_avg) + CAST(? AS REAL)) / (total_readings + 1)\n                             END,\n\n            updated        = ?\n        WHERE mac_address = ?\n        ";
    SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      _stmt.bindLong(1, invalidFlag);
      _stmt.bindLong(2, invalidFlag);
      // rssi fills four placeholders: the zero test and the sample value for each of the two
      // averages. An rssi of exactly 0 leaves both averages unchanged but still counts the
      // reading.
      _stmt.bindLong(3, rssi);
      _stmt.bindLong(4, rssi);
      _stmt.bindLong(5, rssi);
      _stmt.bindLong(6, rssi);
      _stmt.bindLong(7, timestamp);
      // If no row has this MAC address, nothing changes and invoke still returns Unit.
      _stmt.bindText(8, macAddress);
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      // Closing in finally releases the statement even when binding or stepping throws.
      _stmt.close();
    }
  }
}
