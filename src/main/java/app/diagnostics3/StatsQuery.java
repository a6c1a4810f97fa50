package app.diagnostics3;

import com.google.android.gms.internal.measurement.t2_2;
import com.google.android.gms.internal.measurement.w1_2;
import encoding.Encoder;
import encoding.Fields;
import encoding.Key;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import schema.ColumnIndexes;
import schema.FieldInfo;
import text.StringUtils;

/**
 * One Function1 serving three unrelated callers, chosen by kind; value is the mac address, the
 * merge text or the string to encode.
 */
public final class StatsQuery implements Function1 {
  // selects the branch of invoke: 0 loads a stats row, 1 merges text, otherwise writes to an encoder
  public final int kind;
  public final String value;

  public StatsQuery(String value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke(Object object) {
    String esc = this.value;
    Encoder jsonWriter;
    boolean blank;
    switch (kind) {
      case 0:
        {
          F2.a_2 _connection = (F2.a_2) object;
          // LIMIT 1 because mac_address identifies at most one stats row.
          String _sql = "SELECT * FROM diag_sensor_stats WHERE mac_address = ? LIMIT 1";
          F2.c_2 _stmt = _connection.Z(_sql);
          try {
            _stmt.j(esc, 1);
            // Columns are looked up by name, so the query stays valid if the table's column order
            // changes.
            int _columnIndexOfMacAddress = ColumnIndexes.indexOf(_stmt, "mac_address");
            int _columnIndexOfCreated = ColumnIndexes.indexOf(_stmt, "created");
            int _columnIndexOfUpdated = ColumnIndexes.indexOf(_stmt, "updated");
            int _columnIndexOfWindowStart = ColumnIndexes.indexOf(_stmt, "window_start");
            int _columnIndexOfNewReadings = ColumnIndexes.indexOf(_stmt, "new_readings");
            int _columnIndexOfNewInvalid = ColumnIndexes.indexOf(_stmt, "new_invalid");
            int _columnIndexOfNewRssiAvg = ColumnIndexes.indexOf(_stmt, "new_rssi_avg");
            int _columnIndexOfSyncFailures = ColumnIndexes.indexOf(_stmt, "sync_failures");
            int _columnIndexOfTotalReadings = ColumnIndexes.indexOf(_stmt, "total_readings");
            int _columnIndexOfTotalInvalid = ColumnIndexes.indexOf(_stmt, "total_invalid");
            int _columnIndexOfTotalRssiAvg = ColumnIndexes.indexOf(_stmt, "total_rssi_avg");
            int _columnIndexOfTotalSyncs = ColumnIndexes.indexOf(_stmt, "total_syncs");
            int _columnIndexOfTotalSyncedReadings = ColumnIndexes.indexOf(_stmt, "total_synced_readings");
            int _columnIndexOfTotalSyncedInvalid = ColumnIndexes.indexOf(_stmt, "total_synced_invalid");
            int _columnIndexOfTotalSyncFailures = ColumnIndexes.indexOf(_stmt, "total_sync_failures");
            SensorStatsEntity _result;
            // No matching row yields null rather than a default entity; callers must handle the
            // missing case.
            if (_stmt.S()) {
              String _tmpMacAddress = _stmt.k(_columnIndexOfMacAddress);
              long _tmpCreated = _stmt.B(_columnIndexOfCreated);
              long _tmpUpdated = _stmt.B(_columnIndexOfUpdated);
              long _tmpWindowStart = _stmt.B(_columnIndexOfWindowStart);
              long _tmpNewReadings = _stmt.B(_columnIndexOfNewReadings);
              long _tmpNewInvalid = _stmt.B(_columnIndexOfNewInvalid);
              // Averages are stored as REAL but read back truncated to int, so fractional parts
              // are dropped.
              int _tmpNewRssiAvg = (int) _stmt.B(_columnIndexOfNewRssiAvg);
              long _tmpSyncFailures = _stmt.B(_columnIndexOfSyncFailures);
              long _tmpTotalReadings = _stmt.B(_columnIndexOfTotalReadings);
              long _tmpTotalInvalid = _stmt.B(_columnIndexOfTotalInvalid);
              int _tmpTotalRssiAvg = (int) _stmt.B(_columnIndexOfTotalRssiAvg);
              long _tmpTotalSyncs = _stmt.B(_columnIndexOfTotalSyncs);
              long _tmpTotalSyncedReadings = _stmt.B(_columnIndexOfTotalSyncedReadings);
              long _tmpTotalSyncedInvalid = _stmt.B(_columnIndexOfTotalSyncedInvalid);
              long _tmpTotalSyncFailures = _stmt.B(_columnIndexOfTotalSyncFailures);
              _result = new SensorStatsEntity(_tmpMacAddress, _tmpCreated, _tmpUpdated, _tmpWindowStart, _tmpNewReadings, _tmpNewInvalid, _tmpNewRssiAvg, _tmpSyncFailures, _tmpTotalReadings, _tmpTotalInvalid, _tmpTotalRssiAvg, _tmpTotalSyncs, _tmpTotalSyncedReadings, _tmpTotalSyncedInvalid, _tmpTotalSyncFailures);
            } else {
              _result = null;
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }
      case 1:
        String text = (String) object;
        blank = StringUtils.isBlank(text);
        String merged;
        // When text is blank, the longer of text and value wins; on equal length text is kept.
        if (blank) {
          merged = esc;
          if (text.length() >= esc.length()) {
            merged = text;
          }
        } else {
          // Non-blank text is combined with value through t2_2.l.
          merged = t2_2.l(esc, text);
        }
        return merged;
      default:
        jsonWriter = (Encoder) object;
        FieldInfo[] properties = Fields.fields;
        String escapedString = this.value;
        // Writes value under Key.key before Fields.write adds the remaining fields.
        jsonWriter.put(Key.key, w1_2.K(escapedString));
        Fields.write(jsonWriter, 5);
        return Unit.INSTANCE;
    }
  }
}
