/*
 * Writes a partial state change for one sensor into roomSensorState, matched by sensorMacAddress.
 * The constructor fixes kind at 0, and invoke's switch has only a default branch. That branch
 * casts its argument to an SQLiteConnection, prepares a nine-placeholder UPDATE, binds each field
 * in SQL text order, steps once, and closes the statement in finally. Every SET column is wrapped
 * in COALESCE, so a null field leaves its column as stored rather than clearing it.
 */
package app.db.schema;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A partial roomSensorState update (kind 0). Kind 1, a navigation transition lambda that R8
 * merged here, is the library's own and is left to it.
 */
public final class RoomSensorStateUpdate implements Function1 {
    /**
     * invoke's switch has no case labels, so every value of kind reaches the same UPDATE.
     */
    public final int kind;
    /**
     * These alert and sync fields are boxed, and any of them may be null; a null one binds NULL so
     * its column keeps the stored value.
     */
    public final Long lastSync;
    public final Boolean forceSync;
    public final Long lastAlertHighTemp;
    public final Long lastAlertLowTemp;
    public final Long lastAlertHighHumidity;
    public final Long lastAlertLowHumidity;
    public final String sensorMacAddress;

    public RoomSensorStateUpdate(Long lastSync, Boolean forceSync, Long lastAlertHighTemp, Long lastAlertLowTemp, Long lastAlertHighHumidity, Long lastAlertLowHumidity, String sensorMacAddress) {
        kind = 0;
        this.lastSync = lastSync;
        this.forceSync = forceSync;
        this.lastAlertHighTemp = lastAlertHighTemp;
        this.lastAlertLowTemp = lastAlertLowTemp;
        this.lastAlertHighHumidity = lastAlertHighHumidity;
        this.lastAlertLowHumidity = lastAlertLowHumidity;
        this.sensorMacAddress = sensorMacAddress;
    }

    @Override
    public final Object invoke(Object _connection) {
        switch (this.kind) {
            default: {
                // A non-connection argument fails this cast with ClassCastException, while a null
                // one passes the cast and is rejected by the null check that follows.
                SQLiteConnection connection = (SQLiteConnection) _connection;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                String _sql = "\n        UPDATE roomSensorState \n        SET setup = COALESCE(?, setup), \n            lastSync = COALESCE(?, lastSync), \n            forceSync = COALESCE(?, forceSync), \n            lastAlertHighTemp = COALESCE(?, lastAlertHighTemp), \n            lastAlertLowTemp = COALESCE(?, lastAlertLowTemp), \n            lastAlertHighHumidity = COALESCE(?, lastAlertHighHumidity), \n            lastAlertLowHumidity = COALESCE(?, lastAlertLowHumidity),\n            lowBattery = COALESCE(?, lowBattery)\n        WHERE sensorMacAddress = ?\n    ";
                SQLiteStatement _stmt = connection.prepare(_sql);
                try {
                    // setup and lowBattery are always bound as null, so COALESCE keeps their stored values
                    int _argIndex = 1;
                    _stmt.bindNull(_argIndex);
                    int _argIndex2 = 2;
                    Long lastSyncArg = this.lastSync;
                    if (lastSyncArg == null) {
                        _stmt.bindNull(_argIndex2);
                    } else {
                        _stmt.bindLong(_argIndex2, lastSyncArg);
                    }
                    int _argIndex3 = 3;
                    Boolean forceSyncArg = this.forceSync;
                    // The nullable Boolean maps to three states: true becomes 1, false becomes 0,
                    // and null stays null so COALESCE keeps the stored forceSync.
                    Integer forceSyncInt = forceSyncArg != null ? forceSyncArg.booleanValue() ? 1 : 0 : null;
                    if (forceSyncInt == null) {
                        _stmt.bindNull(_argIndex3);
                    } else {
                        _stmt.bindLong(_argIndex3, forceSyncInt.intValue());
                    }
                    int _argIndex4 = 4;
                    Long highTempArg = this.lastAlertHighTemp;
                    if (highTempArg == null) {
                        _stmt.bindNull(_argIndex4);
                    } else {
                        _stmt.bindLong(_argIndex4, highTempArg);
                    }
                    int _argIndex5 = 5;
                    Long lowTempArg = this.lastAlertLowTemp;
                    if (lowTempArg == null) {
                        _stmt.bindNull(_argIndex5);
                    } else {
                        _stmt.bindLong(_argIndex5, lowTempArg);
                    }
                    int _argIndex6 = 6;
                    Long highHumidityArg = this.lastAlertHighHumidity;
                    if (highHumidityArg == null) {
                        _stmt.bindNull(_argIndex6);
                    } else {
                        _stmt.bindLong(_argIndex6, highHumidityArg);
                    }
                    int _argIndex7 = 7;
                    Long lowHumidityArg = this.lastAlertLowHumidity;
                    if (lowHumidityArg == null) {
                        _stmt.bindNull(_argIndex7);
                    } else {
                        _stmt.bindLong(_argIndex7, lowHumidityArg);
                    }
                    int _argIndex8 = 8;
                    // Placeholder 8 lines up with lowBattery, the column LowBatteryUpdate changes
                    // through its threshold rule.
                    _stmt.bindNull(_argIndex8);
                    int _argIndex9 = 9;
                    // Placeholder 9 is the WHERE key; if no row has this MAC address, the
                    // statement updates nothing.
                    _stmt.bindText(_argIndex9, this.sensorMacAddress);
                    _stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    _stmt.close();
                }
            }
        }
    }
}
