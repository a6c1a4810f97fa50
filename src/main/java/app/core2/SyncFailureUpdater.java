package app.core2;

import app.database.SQLiteConnection;
import app.database.SQLiteStatement;
import app.draw.DrawScope;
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

    /**
     * Type 0 is the draw callback for the given session.
     */
    public SyncFailureUpdater(SessionState sessionState, long j) {
        this.type = 0;
        this.value = sessionState;
        this.handle = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                {
                    DrawScope drawScope = (DrawScope) obj;
                    SessionState sessionState = (SessionState) this.value;
                    // Draws only while the session is running or paused; otherwise the scope is
                    // left untouched.
                    if ((Boolean) sessionState.running.getValue() || (Boolean) sessionState.paused.getValue()) {
                        DrawScope.drawSegment$default(drawScope, this.handle, 0L, 0L, 126);
                    }
                    return Unit.INSTANCE;
                }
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
                        sQLiteStatementPrepare.bindLong(j, 1);
                        sQLiteStatementPrepare.bindText(str, 2);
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
