/*
 * Records one failed sync for a sensor in the diag_sensor_stats table, using a connection passed
 * to invoke. The constructor captures the new updated value and the MAC address to match. invoke
 * prepares one UPDATE statement, binds both values, runs it once and closes the statement. The
 * type is always 1, and the switch has only a default branch, so every call runs this update.
 */
package app.core2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SyncFailureUpdater implements Function1 {
    /**
     * Always 1, since the only constructor sets it; invoke does not branch on it.
     */
    public final int type;
    public final long updated;
    public final Object value;

    /**
     * Type 1 is the database update: updated is the new "updated" value and macAddress the MAC
     * address to match.
     */
    public SyncFailureUpdater(long updated, String macAddress) {
        this.type = 1;
        this.updated = updated;
        this.value = macAddress;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            default:
                {
                    long updated = this.updated;
                    String macAddress = (String) this.value;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Adds one to both sync_failures and total_sync_failures and overwrites
                    // updated in every row with the given MAC address. If no row matches, the
                    // table stays as it was and no error is raised.
                    SQLiteStatement statement = connection.prepare("\n        UPDATE diag_sensor_stats\n        SET \n            sync_failures       = sync_failures + 1,\n            total_sync_failures = total_sync_failures + 1,\n            updated             = ?\n        WHERE mac_address = ?\n        ");
                    try {
                        // Placeholders are numbered from 1 in the order they appear: updated
                        // first, then the MAC address.
                        statement.bindLong(1, updated);
                        statement.bindText(2, macAddress);
                        statement.step();
                    } finally {
                        // Runs even if binding or step throws, so the statement is closed before
                        // the exception reaches the caller.
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
