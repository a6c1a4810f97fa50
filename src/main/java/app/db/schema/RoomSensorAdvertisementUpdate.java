/*
 * Refreshes one roomSensorAdvertisement row, matched by sensorMacAddress, from a newly received
 * advertisement. The timestamp and rssi columns are always overwritten. The nullable manf, reading
 * and battery values pass through COALESCE, so a null keeps the stored value instead of clearing
 * it. invoke binds the six placeholders in SQL text order, steps once, and closes the statement in
 * finally even if binding throws.
 */
package app.db.schema;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoomSensorAdvertisementUpdate implements Function1 {
    public final long timestamp;
    public final int rssi;
    public final Integer manf;
    public final Integer reading;
    public final Float battery;
    public final String sensorMacAddress;

    public RoomSensorAdvertisementUpdate(long timestamp, int rssi, Integer manf, Integer reading, Float battery, String macAddress) {
        this.timestamp = timestamp;
        this.rssi = rssi;
        this.manf = manf;
        this.reading = reading;
        this.battery = battery;
        this.sensorMacAddress = macAddress;
    }

    @Override
    public final Object invoke(Object _connection) {
        SQLiteConnection connection = (SQLiteConnection) _connection;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        // If no row has this MAC address, the UPDATE matches nothing and changes nothing; no error
        // is raised here for that case.
        String _sql = "\n        UPDATE roomSensorAdvertisement \n        SET timestamp = ?, rssi = ?, manf = COALESCE(?, manf), \n            reading = COALESCE(?, reading), battery = COALESCE(?, battery)\n        WHERE sensorMacAddress = ?\n    ";
        SQLiteStatement _stmt = connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, this.timestamp);
            _stmt.bindLong(2, this.rssi);
            int _argIndex2 = 3;
            Integer manfArg = this.manf;
            // Binding NULL is what makes COALESCE(?, manf) keep the old value; binding a number
            // replaces it. The same pattern repeats for reading and battery.
            if (manfArg == null) {
                _stmt.bindNull(_argIndex2);
            } else {
                _stmt.bindLong(_argIndex2, manfArg.intValue());
            }
            int _argIndex3 = 4;
            Integer readingArg = this.reading;
            if (readingArg == null) {
                _stmt.bindNull(_argIndex3);
            } else {
                _stmt.bindLong(_argIndex3, readingArg.intValue());
            }
            int _argIndex4 = 5;
            Float batteryArg = this.battery;
            if (batteryArg == null) {
                _stmt.bindNull(_argIndex4);
            } else {
                // The Float is unboxed and widened to double for binding, so for example 87.5f is
                // stored as 87.5.
                _stmt.bindDouble(_argIndex4, batteryArg.floatValue());
            }
            _stmt.bindText(6, this.sensorMacAddress);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }
}
