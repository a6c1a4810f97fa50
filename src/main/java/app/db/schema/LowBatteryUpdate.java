/*
 * Applies a hysteresis rule to one sensor's lowBattery flag in roomSensorState. When invoked with
 * an SQLiteConnection, it binds the battery level against two thresholds and the MAC address, runs
 * the UPDATE once, and closes the statement in finally. The flag is set only below lowThreshold
 * and cleared only above highThreshold, so readings between the two thresholds leave it unchanged.
 */
package app.db.schema;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LowBatteryUpdate implements Function1 {
    public final float battery;
    public final double highThreshold;
    public final double lowThreshold;
    public final String sensorMacAddress;

    public LowBatteryUpdate(float battery, double highThreshold, double lowThreshold, String sensorMacAddress) {
        this.battery = battery;
        this.highThreshold = highThreshold;
        this.lowThreshold = lowThreshold;
        this.sensorMacAddress = sensorMacAddress;
    }

    @Override
    public final Object invoke(Object _connection) {
        SQLiteConnection connection = (SQLiteConnection) _connection;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        // Example with lowThreshold 20 and highThreshold 30: battery 15 turns a 0 flag into 1, 25
        // keeps the flag as it is, and 35 clears a 1. COALESCE lets a NULL flag be set, but
        // otherwise the ELSE branch keeps it NULL.
        String _sql = "\n    UPDATE roomSensorState\n    SET lowBattery = CASE\n        -- If battery is ABOVE the high threshold and lowBattery is set, clear it\n        WHEN (? > ?) AND (COALESCE(lowBattery, 0) = 1) THEN 0\n        -- If battery is BELOW the low threshold and lowBattery is NOT set, set it\n        WHEN (? < ?)  AND (COALESCE(lowBattery, 0) = 0) THEN 1\n        -- Otherwise, leave as-is\n        ELSE lowBattery\n    END\n    WHERE sensorMacAddress = ?\n";
        SQLiteStatement _stmt = connection.prepare(_sql);
        try {
            int _argIndex = 1;
            // The float is widened once and bound to both placeholder 1 and placeholder 3, because
            // the SQL compares the same level against each threshold.
            double batteryArg = this.battery;
            _stmt.bindDouble(_argIndex, batteryArg);
            _stmt.bindDouble(2, this.highThreshold);
            _stmt.bindDouble(3, batteryArg);
            _stmt.bindDouble(4, this.lowThreshold);
            _stmt.bindText(5, this.sensorMacAddress);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }
}
