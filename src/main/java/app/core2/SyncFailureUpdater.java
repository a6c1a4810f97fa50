package app.core2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SyncFailureUpdater implements Function1 {
    public final int type;
    public final long handle;
    public final Object value;

    /**
     * Type 1 is the database update: j is the "updated" value and str is the MAC address to match.
     */
    public SyncFailureUpdater(long j, String str) {
        this.type = 1;
        this.handle = j;
        this.value = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            default:
                {
                    long j = this.handle;
                    String str = (String) this.value;
                    SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(sQLiteConnection, "_connection");
                    SQLiteStatement sQLiteStatementPrepare = sQLiteConnection.prepare("\n        UPDATE diag_sensor_stats\n        SET \n            sync_failures       = sync_failures + 1,\n            total_sync_failures = total_sync_failures + 1,\n            updated             = ?\n        WHERE mac_address = ?\n        ");
                    try {
                        // Parameter 1 is "updated" and parameter 2 is mac_address. Swapping them
                        // writes the wrong columns. When no row matches the MAC address, nothing
                        // is updated and no error is raised.
                        sQLiteStatementPrepare.bindLong(1, j);
                        sQLiteStatementPrepare.bindText(2, str);
                        sQLiteStatementPrepare.step();
                    } finally {
                        // Closes the statement even when step throws.
                        sQLiteStatementPrepare.close();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
