/*
 * Updates the diag_sensor_stats row for one MAC address after a sync. It adds the synced reading
 * and invalid counts to the lifetime totals and increments total_syncs. It then zeroes the window
 * counters, window average and sync_failures, and starts a new window.
 */
package app.diagnostics3;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SyncStatsUpdate implements Function1 {
    public final String macAddress;
    public final long readingsCount;
    public final long windowStart;
    public final long invalidCount;

    /**
     * The constructor order is readings, invalid, window start, then MAC address, which differs
     * from the field order; callers must match it.
     */
    public SyncStatsUpdate(long readingsCount, long invalidCount, long windowStart, String macAddress) {
        this.readingsCount = readingsCount;
        this.invalidCount = invalidCount;
        this.windowStart = windowStart;
        this.macAddress = macAddress;
    }

    public final Object invoke(Object object) {
        SQLiteConnection _connection = (SQLiteConnection) object;
        SQLiteStatement _stmt = _connection.prepare(
                "\n        UPDATE diag_sensor_stats\n        SET \n            total_syncs            = total_syncs + 1,\n            total_synced_readings  = total_synced_readings + ?,\n            total_synced_invalid   = total_synced_invalid  + ?,\n\n            -- reset window stats after a sync\n            new_readings           = 0,\n            new_invalid            = 0,\n            new_rssi_avg           = 0,\n\n            sync_failures          = 0,\n            window_start           = ?,\n            updated                = ?\n        WHERE mac_address = ?\n        "
        );
        try {
            // Example: lifetime synced totals of 100 readings and 4 invalid, with readingsCount 20
            // and invalidCount 1, become 120 and 5.
            _stmt.bindLong(1, readingsCount);
            _stmt.bindLong(2, invalidCount);
            // windowStart fills both window_start and updated, so the new window begins at the
            // same moment the row is marked as updated.
            _stmt.bindLong(3, windowStart);
            _stmt.bindLong(4, windowStart);
            // A MAC address with no row leaves the table unchanged, since the step result is not
            // checked.
            _stmt.bindText(5, macAddress);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }
}
