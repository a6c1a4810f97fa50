/*
 * Acts as one Function1 whose body depends on mode. Mode 1 runs a SQL update on the given database
 * connection, and any other mode inserts the payload collection into a list. Offset and payload
 * change meaning with the mode: for the update they are a sort order and a MAC address, otherwise
 * an insert index and the elements.
 */
package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Several small lambdas compiled into one class; {@code mode} selects the body that runs (1 sets a
 * sensor's sortOrder, 2 inserts a list; mode 0, a LazyList prefetch lambda, is the library's own).
 */
public final class RoomSensorLambda implements Function1 {
    public final int mode;
    public final int offset;
    public final Object payload;

    public RoomSensorLambda(int offset, Object payload, int mode) {
        this.mode = mode;
        this.offset = offset;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 1:
                int sortOrder = this.offset;
                String macAddress = (String) this.payload;
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Updates every row with this MAC address. When no row matches, the step still
                // completes and nothing changes.
                SQLiteStatement statement = connection.prepare("\n        UPDATE roomSensor \n        SET sortOrder = ? \n        WHERE macAddress = ?\n    ");
                try {
                    statement.bindLong(1, (long) sortOrder);
                    statement.bindText(2, macAddress);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            default:
                // Offset is the insertion index, so offset 2 into [a, b, c] with payload [x] gives
                // [a, b, x, c]. The result is whether the list changed.
                return ((List) obj).addAll(this.offset, (Collection) this.payload);
        }
    }
}
