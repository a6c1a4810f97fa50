/*
 * Writes a settings change for one sensor into roomSensorSettings, matched by sensorMacAddress.
 * Every SET column is wrapped in COALESCE(?, column), but here only name can be bound as NULL, so
 * only name can be left as stored. invoke binds the eleven placeholders in the order they appear
 * in the SQL text, runs the statement once, and closes it in finally.
 */
package app.db.schema;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoomSensorSettingsUpdate implements Function1 {
    public final String name;
    public final Float humidityMin;
    public final Float humidityMax;
    public final Boolean humidityAlert;
    public final Float humidityCalibration;
    public final Float tempMin;
    public final Float tempMax;
    public final Boolean tempAlert;
    public final Float tempCalibration;
    public final Integer alertFrequency;
    public final String sensorMacAddress;

    public RoomSensorSettingsUpdate(String name, Float humidityMin, Float humidityMax, Boolean humidityAlert, Float humidityCalibration, Float tempMin, Float tempMax, Boolean tempAlert, Float tempCalibration, Integer alertFrequency, String macAddress) {
        this.name = name;
        this.humidityMin = humidityMin;
        this.humidityMax = humidityMax;
        this.humidityAlert = humidityAlert;
        this.humidityCalibration = humidityCalibration;
        this.tempMin = tempMin;
        this.tempMax = tempMax;
        this.tempAlert = tempAlert;
        this.tempCalibration = tempCalibration;
        this.alertFrequency = alertFrequency;
        this.sensorMacAddress = macAddress;
    }

    @Override
    public final Object invoke(Object _connection) {
        SQLiteConnection connection = (SQLiteConnection) _connection;
        Intrinsics.checkNotNullParameter(connection, "_connection");
        String _sql = "\n        UPDATE roomSensorSettings\n        SET name = COALESCE(?, name),\n            humidityMin = COALESCE(?, humidityMin),\n            humidityMax = COALESCE(?, humidityMax),\n            humidityAlert = COALESCE(?, humidityAlert),\n            humidityCalibration = COALESCE(?, humidityCalibration),\n            tempMin = COALESCE(?, tempMin),\n            tempMax = COALESCE(?, tempMax),\n            tempAlert = COALESCE(?, tempAlert),\n            tempCalibration = COALESCE(?, tempCalibration),\n            alertFrequency = COALESCE(?, alertFrequency)\n        WHERE sensorMacAddress = ?\n    ";
        SQLiteStatement _stmt = connection.prepare(_sql);
        try {
            int _argIndex = 1;
            // A null name binds NULL, and COALESCE then keeps the stored name; any other string
            // replaces it.
            if (this.name == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, this.name);
            }
            int _argIndex2 = 2;
            // Unlike name, the nine values from humidityMin to alertFrequency are unboxed without
            // a null check, so each must be non-null or a NullPointerException is thrown before
            // step. Each float is widened to double when bound.
            _stmt.bindDouble(_argIndex2, this.humidityMin.floatValue());
            int _argIndex3 = 3;
            _stmt.bindDouble(_argIndex3, this.humidityMax.floatValue());
            int _argIndex4 = 4;
            // Booleans are stored as integers: true binds 1 and false binds 0. tempAlert follows
            // the same rule at placeholder 8.
            _stmt.bindLong(_argIndex4, this.humidityAlert.booleanValue() ? 1 : 0);
            int _argIndex5 = 5;
            _stmt.bindDouble(_argIndex5, this.humidityCalibration.floatValue());
            int _argIndex6 = 6;
            _stmt.bindDouble(_argIndex6, this.tempMin.floatValue());
            int _argIndex7 = 7;
            _stmt.bindDouble(_argIndex7, this.tempMax.floatValue());
            int _argIndex8 = 8;
            _stmt.bindLong(_argIndex8, this.tempAlert.booleanValue() ? 1 : 0);
            int _argIndex9 = 9;
            _stmt.bindDouble(_argIndex9, this.tempCalibration.floatValue());
            int _argIndex10 = 10;
            _stmt.bindLong(_argIndex10, this.alertFrequency.intValue());
            int _argIndex11 = 11;
            // The MAC address is the last placeholder because it sits in the WHERE clause after
            // all the SET expressions, and placeholders are numbered from 1 in text order.
            _stmt.bindText(_argIndex11, this.sensorMacAddress);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }
}
