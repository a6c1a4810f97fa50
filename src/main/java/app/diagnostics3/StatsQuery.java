/*
 * A Function1 with two behaviours chosen by kind. Kind 0 takes an SQLiteConnection, finds the
 * diag_sensor_stats row whose mac_address equals value and maps it to a SensorStatsEntity, or
 * returns null when none exists; StatsDao uses it this way. Kind 1 takes a string and combines it
 * with value. Any other kind throws IllegalStateException.
 */
package app.diagnostics3;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class StatsQuery implements Function1 {
  // selects the branch of invoke: 0 loads a stats row, 1 merges text
  public final int kind;
  public final String value;

  public StatsQuery(String value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke(Object object) {
    boolean blank;
    switch (kind) {
      case 0:
        {
          // The argument must be an SQLiteConnection for this kind; anything else fails the cast.
          SQLiteConnection _connection = (SQLiteConnection) object;
          String _sql = "SELECT * FROM diag_sensor_stats WHERE mac_address = ? LIMIT 1";
          SQLiteStatement _stmt = _connection.prepare(_sql);
          try {
            _stmt.bindText(1, value);
            // Column positions are looked up by name before stepping, so the mapping does not
            // depend on the column order that SELECT * returns. A missing column throws before any
            // row is read.
            int _columnIndexOfMacAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac_address");
            int _columnIndexOfCreated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created");
            int _columnIndexOfUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updated");
            int _columnIndexOfWindowStart = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "window_start");
            int _columnIndexOfNewReadings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "new_readings");
            int _columnIndexOfNewInvalid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "new_invalid");
            int _columnIndexOfNewRssiAvg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "new_rssi_avg");
            int _columnIndexOfSyncFailures = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sync_failures");
            int _columnIndexOfTotalReadings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_readings");
            int _columnIndexOfTotalInvalid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_invalid");
            int _columnIndexOfTotalRssiAvg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_rssi_avg");
            int _columnIndexOfTotalSyncs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_syncs");
            int _columnIndexOfTotalSyncedReadings = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_synced_readings");
            int _columnIndexOfTotalSyncedInvalid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_synced_invalid");
            int _columnIndexOfTotalSyncFailures = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_sync_failures");
            SensorStatsEntity _result;
            // Only one step is taken, so at most one row is mapped. LIMIT 1 means that if several
            // rows share a MAC address, the first one SQLite returns is used.
            if (_stmt.step()) {
              String _tmpMacAddress = _stmt.getText(_columnIndexOfMacAddress);
              long _tmpCreated = _stmt.getLong(_columnIndexOfCreated);
              long _tmpUpdated = _stmt.getLong(_columnIndexOfUpdated);
              long _tmpWindowStart = _stmt.getLong(_columnIndexOfWindowStart);
              long _tmpNewReadings = _stmt.getLong(_columnIndexOfNewReadings);
              long _tmpNewInvalid = _stmt.getLong(_columnIndexOfNewInvalid);
              // The averages are read as long and cast to int to fit the entity's fields.
              int _tmpNewRssiAvg = (int) _stmt.getLong(_columnIndexOfNewRssiAvg);
              long _tmpSyncFailures = _stmt.getLong(_columnIndexOfSyncFailures);
              long _tmpTotalReadings = _stmt.getLong(_columnIndexOfTotalReadings);
              long _tmpTotalInvalid = _stmt.getLong(_columnIndexOfTotalInvalid);
              int _tmpTotalRssiAvg = (int) _stmt.getLong(_columnIndexOfTotalRssiAvg);
              long _tmpTotalSyncs = _stmt.getLong(_columnIndexOfTotalSyncs);
              long _tmpTotalSyncedReadings = _stmt.getLong(_columnIndexOfTotalSyncedReadings);
              long _tmpTotalSyncedInvalid = _stmt.getLong(_columnIndexOfTotalSyncedInvalid);
              long _tmpTotalSyncFailures = _stmt.getLong(_columnIndexOfTotalSyncFailures);
              _result = new SensorStatsEntity(_tmpMacAddress, _tmpCreated, _tmpUpdated, _tmpWindowStart, _tmpNewReadings, _tmpNewInvalid, _tmpNewRssiAvg, _tmpSyncFailures, _tmpTotalReadings, _tmpTotalInvalid, _tmpTotalRssiAvg, _tmpTotalSyncs, _tmpTotalSyncedReadings, _tmpTotalSyncedInvalid, _tmpTotalSyncFailures);
            } else {
              // No matching row gives null, and the caller of getSensorStats receives that null.
              _result = null;
            }
            return _result;
          } finally {
            // The statement is closed on every path, including when a column lookup throws.
            _stmt.close();
          }
        }
      case 1:
        // The argument must be a non-null String for this kind.
        String text = (String) object;
        blank = StringsKt.isBlank(text);
        String merged;
        // For blank text (empty or whitespace only), the longer of value and text is kept, and
        // text wins a tie. With value "ab", a text of three spaces gives the spaces, while a
        // single space gives "ab".
        if (blank) {
          merged = value;
          if (text.length() >= value.length()) {
            merged = text;
          }
        } else {
          // Non-blank text is appended to value.
          merged = value.concat(text);
        }
        return merged;
      default:
        // The third kind wrote to a serializer encoder of an unknown library; it is not built.
        throw new IllegalStateException("StatsQuery kind " + kind);
    }
  }
}
