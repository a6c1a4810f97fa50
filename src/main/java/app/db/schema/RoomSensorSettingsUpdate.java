package app.db.schema;

import storage.DbConnection;
import storage.DbStatement;
import util.Checks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Update for one sensor's settings row. Only name may be null; the SQL uses COALESCE everywhere,
 * but the other fields are unboxed when bound.
 */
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
        DbConnection connection = (DbConnection) _connection;
        Checks.requireParam(connection, "_connection");
        String _sql = "\n        UPDATE roomSensorSettings\n        SET name = COALESCE(?, name),\n            humidityMin = COALESCE(?, humidityMin),\n            humidityMax = COALESCE(?, humidityMax),\n            humidityAlert = COALESCE(?, humidityAlert),\n            humidityCalibration = COALESCE(?, humidityCalibration),\n            tempMin = COALESCE(?, tempMin),\n            tempMax = COALESCE(?, tempMax),\n            tempAlert = COALESCE(?, tempAlert),\n            tempCalibration = COALESCE(?, tempCalibration),\n            alertFrequency = COALESCE(?, alertFrequency)\n        WHERE sensorMacAddress = ?\n    ";
        DbStatement _stmt = connection.prepare(_sql);
        try {
            int _argIndex = 1;
            String str = this.name;
            if (str == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(str, _argIndex);
            }
            int _argIndex2 = 2;
            // Unboxing throws NullPointerException here if humidityMin is null, and the same holds
            // for every boxed field after it, so callers must supply all of them.
            _stmt.bindDouble(this.humidityMin.floatValue(), _argIndex2);
            int _argIndex3 = 3;
            _stmt.bindDouble(this.humidityMax.floatValue(), _argIndex3);
            int _argIndex4 = 4;
            // Booleans are stored as 1 or 0.
            _stmt.bindLong(Integer.valueOf(this.humidityAlert.booleanValue() ? 1 : 0).intValue(), _argIndex4);
            int _argIndex5 = 5;
            _stmt.bindDouble(this.humidityCalibration.floatValue(), _argIndex5);
            int _argIndex6 = 6;
            _stmt.bindDouble(this.tempMin.floatValue(), _argIndex6);
            int _argIndex7 = 7;
            _stmt.bindDouble(this.tempMax.floatValue(), _argIndex7);
            int _argIndex8 = 8;
            _stmt.bindLong(Integer.valueOf(this.tempAlert.booleanValue() ? 1 : 0).intValue(), _argIndex8);
            int _argIndex9 = 9;
            _stmt.bindDouble(this.tempCalibration.floatValue(), _argIndex9);
            int _argIndex10 = 10;
            _stmt.bindLong(this.alertFrequency.intValue(), _argIndex10);
            int _argIndex11 = 11;
            _stmt.bindText(this.sensorMacAddress, _argIndex11);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }
}
