/*
 * Creates, drops and checks the SQLite tables of two separate databases, picking one by the
 * variant each constructor sets. Variant 0 is the sensor schema: RoomSensor plus four child tables
 * keyed by its MAC address. Variant 1 is the diagnostics schema: four independent diag_ tables.
 * Each constructor passes the superclass a number and two hash strings, and the first string is
 * the same value a() writes into room_master_table, so the two must change together. a() builds
 * the schema, c() drops the entity tables, s() prepares the connection before passing it to the
 * owning database object, and v() compares each expected table description with what u0_2.I
 * returns, stopping at the first mismatch.
 */
package app.db.schema;

import b5.u0_2;

import com.google.android.gms.internal.measurement.StoreFunctions;
import com.altatra.app.repos.diagnostics.room.DiagDatabase_Impl;
import com.altatra.tstoredsensor.room.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Schema delegate shared by the sensor database (variant 0) and the diagnostics database (variant 1).
 */
public final class RoomSchemaDelegate extends W1.f_2 {
    /**
     * Owning database object. s() casts it back to AppDatabase_Impl or DiagDatabase_Impl according
     * to variant, so this field and variant must stay consistent. Both are final, so only the two
     * constructors set them, and each sets a matching pair.
     */
    public final v2.C_2 database;
    // 0 = AppDatabase_Impl, 1 = DiagDatabase_Impl
    public final int variant;

    /**
     * Sensor database constructor. The number and both strings go to the superclass unchanged, and
     * the first string must equal the identity hash inserted into room_master_table by the variant
     * 0 branch of a().
     */
    public RoomSchemaDelegate(AppDatabase_Impl database) {
        super(1, "723da68ecd0040b3cada59bd35f5b087", "6803ae7b615045bf281a0b6b8ac2ed45");
        this.variant = 0;
        this.database = database;
    }

    /**
     * Diagnostics database constructor. Its first string likewise equals the hash written by the
     * default branch of a(). Every switch in this class tests only for 0, so this variant always
     * reaches the default branch.
     */
    public RoomSchemaDelegate(DiagDatabase_Impl database) {
        super(6, "0f93017a9fd4c61392764b5fa9b4eb23", "ef59cdc61bd49432a3e80d2f6fc11895");
        this.variant = 1;
        this.database = database;
    }

    /**
     * Sends each schema statement, in order, to Q2.u_2.x with the connection. Every CREATE uses IF
     * NOT EXISTS, so tables that already exist are skipped instead of causing a failure. An
     * existing table whose shape differs is left unchanged by this method.
     */
    @Override
    public final void a(F2.a_2 connection) {
        switch (this.variant) {
            case 0:
                // RoomSensor is the parent, keyed by macAddress. Each of the four child tables
                // uses sensorMacAddress as both its primary key and a foreign key to it. So a
                // sensor has at most one row per child table, and deleting a sensor removes those
                // rows through ON DELETE CASCADE when foreign keys are enforced (see s()).
                Q2.u_2.x(connection, "CREATE TABLE IF NOT EXISTS `RoomSensor` (`macAddress` TEXT NOT NULL, `created` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`macAddress`))");
                Q2.u_2.x(connection, "CREATE TABLE IF NOT EXISTS `RoomSensorConfig` (`sensorMacAddress` TEXT NOT NULL, `model` TEXT NOT NULL, `supportsHumidity` INTEGER NOT NULL, `firmwareVersion` INTEGER NOT NULL, `testMode` INTEGER NOT NULL, `updateInterval` INTEGER NOT NULL, PRIMARY KEY(`sensorMacAddress`), FOREIGN KEY(`sensorMacAddress`) REFERENCES `RoomSensor`(`macAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Each child table gets an index on sensorMacAddress. v() expects exactly these
                // index names, non-unique and ascending, so renaming one here without changing v()
                // makes validation fail.
                Q2.u_2.x(connection, "CREATE INDEX IF NOT EXISTS `index_RoomSensorConfig_sensorMacAddress` ON `RoomSensorConfig` (`sensorMacAddress`)");
                Q2.u_2.x(connection, "CREATE TABLE IF NOT EXISTS `RoomSensorSettings` (`sensorMacAddress` TEXT NOT NULL, `name` TEXT NOT NULL, `humidityMin` REAL NOT NULL, `humidityMax` REAL NOT NULL, `humidityAlert` INTEGER NOT NULL, `humidityCalibration` REAL NOT NULL, `tempMin` REAL NOT NULL, `tempMax` REAL NOT NULL, `tempAlert` INTEGER NOT NULL, `tempCalibration` REAL NOT NULL, `alertFrequency` INTEGER NOT NULL, PRIMARY KEY(`sensorMacAddress`), FOREIGN KEY(`sensorMacAddress`) REFERENCES `RoomSensor`(`macAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                Q2.u_2.x(connection, "CREATE INDEX IF NOT EXISTS `index_RoomSensorSettings_sensorMacAddress` ON `RoomSensorSettings` (`sensorMacAddress`)");
                Q2.u_2.x(connection, "CREATE TABLE IF NOT EXISTS `RoomSensorState` (`sensorMacAddress` TEXT NOT NULL, `setup` INTEGER NOT NULL, `lastSync` INTEGER NOT NULL, `forceSync` INTEGER NOT NULL, `lastAlertHighTemp` INTEGER NOT NULL, `lastAlertLowTemp` INTEGER NOT NULL, `lastAlertHighHumidity` INTEGER NOT NULL, `lastAlertLowHumidity` INTEGER NOT NULL, `lowBattery` INTEGER NOT NULL, PRIMARY KEY(`sensorMacAddress`), FOREIGN KEY(`sensorMacAddress`) REFERENCES `RoomSensor`(`macAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                Q2.u_2.x(connection, "CREATE INDEX IF NOT EXISTS `index_RoomSensorState_sensorMacAddress` ON `RoomSensorState` (`sensorMacAddress`)");
                Q2.u_2.x(connection, "CREATE TABLE IF NOT EXISTS `RoomSensorAdvertisement` (`sensorMacAddress` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `manf` INTEGER NOT NULL, `reading` INTEGER NOT NULL, `battery` REAL NOT NULL, `rssi` INTEGER NOT NULL, PRIMARY KEY(`sensorMacAddress`), FOREIGN KEY(`sensorMacAddress`) REFERENCES `RoomSensor`(`macAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                Q2.u_2.x(connection, "CREATE INDEX IF NOT EXISTS `index_RoomSensorAdvertisement_sensorMacAddress` ON `RoomSensorAdvertisement` (`sensorMacAddress`)");
                // room_master_table is created after the entity tables and gets a row with id 42.
                // INSERT OR REPLACE overwrites that row when a() runs again, so repeated runs
                // leave a single row with that id.
                Q2.u_2.x(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This literal is the same string the AppDatabase_Impl constructor passes to the
                // superclass as its first hash.
                Q2.u_2.x(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '723da68ecd0040b3cada59bd35f5b087')");
                return;
            default:
                // None of the four diagnostics tables declares a foreign key or an index, which is
                // why v() gives each of them empty sets for both.
                Q2.u_2.x(connection, "CREATE TABLE IF NOT EXISTS `diag_status` (`id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `last_sensor_upload` INTEGER NOT NULL, `last_event_upload` INTEGER NOT NULL, `launch_window_start` INTEGER NOT NULL, `new_launches` INTEGER NOT NULL, `launches_last_window` INTEGER NOT NULL, `total_launches` INTEGER NOT NULL, `token` TEXT, PRIMARY KEY(`id`))");
                // diag_event is the only table in this schema whose id is AUTOINCREMENT. Its event
                // and data columns are nullable, and the only other nullable column here is the
                // TEXT token of diag_status.
                Q2.u_2.x(connection, "CREATE TABLE IF NOT EXISTS `diag_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `event` TEXT, `data` TEXT, `isError` INTEGER NOT NULL)");
                Q2.u_2.x(connection, "CREATE TABLE IF NOT EXISTS `diag_sensor_stats` (`mac_address` TEXT NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `window_start` INTEGER NOT NULL, `new_readings` INTEGER NOT NULL, `new_invalid` INTEGER NOT NULL, `new_rssi_avg` INTEGER NOT NULL, `sync_failures` INTEGER NOT NULL, `total_readings` INTEGER NOT NULL, `total_invalid` INTEGER NOT NULL, `total_rssi_avg` INTEGER NOT NULL, `total_syncs` INTEGER NOT NULL, `total_synced_readings` INTEGER NOT NULL, `total_synced_invalid` INTEGER NOT NULL, `total_sync_failures` INTEGER NOT NULL, PRIMARY KEY(`mac_address`))");
                Q2.u_2.x(connection, "CREATE TABLE IF NOT EXISTS `diag_error_stats` (`id` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `window_start` INTEGER NOT NULL, `mbr` INTEGER NOT NULL, `db` INTEGER NOT NULL, `token` INTEGER NOT NULL, `gatt_conn` INTEGER NOT NULL, `setup` INTEGER NOT NULL, `notify` INTEGER NOT NULL, `ble_obs` INTEGER NOT NULL, `other` INTEGER NOT NULL, `mbr_total` INTEGER NOT NULL, `db_total` INTEGER NOT NULL, `token_total` INTEGER NOT NULL, `gatt_conn_total` INTEGER NOT NULL, `setup_total` INTEGER NOT NULL, `notify_total` INTEGER NOT NULL, `ble_obs_total` INTEGER NOT NULL, `other_total` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                Q2.u_2.x(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Same master-row pattern as the sensor branch, using the hash the
                // DiagDatabase_Impl constructor gives the superclass.
                Q2.u_2.x(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f93017a9fd4c61392764b5fa9b4eb23')");
                return;
        }
    }

    /**
     * Drops only the entity tables of the selected schema; room_master_table is kept. Indexes need
     * no DROP of their own because SQLite removes a table's indexes along with the table. IF
     * EXISTS lets this run when some or all of the tables are already gone.
     */
    @Override
    public final void c(F2.a_2 connection) {
        switch (this.variant) {
            case 0:
                Q2.u_2.x(connection, "DROP TABLE IF EXISTS `RoomSensor`");
                Q2.u_2.x(connection, "DROP TABLE IF EXISTS `RoomSensorConfig`");
                Q2.u_2.x(connection, "DROP TABLE IF EXISTS `RoomSensorSettings`");
                Q2.u_2.x(connection, "DROP TABLE IF EXISTS `RoomSensorState`");
                Q2.u_2.x(connection, "DROP TABLE IF EXISTS `RoomSensorAdvertisement`");
                return;
            default:
                Q2.u_2.x(connection, "DROP TABLE IF EXISTS `diag_status`");
                Q2.u_2.x(connection, "DROP TABLE IF EXISTS `diag_event`");
                Q2.u_2.x(connection, "DROP TABLE IF EXISTS `diag_sensor_stats`");
                Q2.u_2.x(connection, "DROP TABLE IF EXISTS `diag_error_stats`");
                return;
        }
    }

    /**
     * Both branches return at once, so this hook leaves the connection untouched for both
     * databases.
     */
    @Override
    public final void r(F2.a_2 connection) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * Prepares the connection, then hands it to the owning database's s method. The cast is chosen
     * by variant, which the constructors tie to the actual database type.
     */
    @Override
    public final void s(F2.a_2 connection) {
        switch (this.variant) {
            case 0:
                Q2.u_2.x(connection, "PRAGMA foreign_keys = ON");
                ((AppDatabase_Impl) this.database).s(connection);
                return;
            default:
                ((DiagDatabase_Impl) this.database).s(connection);
                return;
        }
    }

    /**
     * Another hook that does nothing for either variant; both branches only return.
     */
    @Override
    public final void t(F2.a_2 connection) {
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    /**
     * Both variants make the identical call with the connection, so this hook behaves the same for
     * the two databases.
     */
    @Override
    public final void u(F2.a_2 connection) {
        switch (this.variant) {
            case 0:
                Q2.u_2.v(connection);
                return;
            default:
                Q2.u_2.v(connection);
                return;
        }
    }

    /**
     * A true result carries no message; a false one names the table and its entity class, then the
     * expected and found descriptions. Tables are checked one by one in creation order, and the
     * first mismatch returns at once, so later tables are not examined. room_master_table is not
     * checked here.
     */
    @Override
    public final I3.a_2 v(F2.a_2 connection) {
        I3.a_2 validationResult;
        switch (this.variant) {
            case 0:
                // Each column entry gives the name, the SQLite type, a flag that is true exactly
                // for NOT NULL columns, and 1 for the primary-key column or 0 otherwise. The last
                // two arguments are the same for every column. These entries must mirror the
                // CREATE statements in a().
                Map map = new LinkedHashMap();
                map.put("macAddress", new B2.p_2("macAddress", "TEXT", true, 1, null, 1));
                map.put("created", new B2.p_2("created", "INTEGER", true, 0, null, 1));
                map.put("sortOrder", new B2.p_2("sortOrder", "INTEGER", true, 0, null, 1));
                // RoomSensor has no foreign keys or indexes, so both sets stay empty. The table
                // description takes the name, columns, foreign keys and indexes in that order.
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                LinkedHashSet linkedHashSet2 = new LinkedHashSet();
                B2.s_2 tableInfo = new B2.s_2("RoomSensor", map, linkedHashSet, linkedHashSet2);
                // The found description comes from u0_2.I for the same connection and table name.
                // Any difference from the expected description ends validation with this table's
                // message.
                B2.s_2 foundInfo = u0_2.I(connection, "RoomSensor");
                if (!tableInfo.equals(foundInfo)) {
                    return new I3.a_2(false, "RoomSensor(com.altatra.tstoredsensor.room.RoomSensor).\n Expected:\n" + tableInfo + "\n Found:\n" + foundInfo, 2);
                }
                Map map2 = new LinkedHashMap();
                map2.put("sensorMacAddress", new B2.p_2("sensorMacAddress", "TEXT", true, 1, null, 1));
                map2.put("model", new B2.p_2("model", "TEXT", true, 0, null, 1));
                map2.put("supportsHumidity", new B2.p_2("supportsHumidity", "INTEGER", true, 0, null, 1));
                map2.put("firmwareVersion", new B2.p_2("firmwareVersion", "INTEGER", true, 0, null, 1));
                map2.put("testMode", new B2.p_2("testMode", "INTEGER", true, 0, null, 1));
                map2.put("updateInterval", new B2.p_2("updateInterval", "INTEGER", true, 0, null, 1));
                LinkedHashSet linkedHashSet3 = new LinkedHashSet();
                // Foreign-key entry: the referenced table, the on-delete action, the on-update
                // action, then the child and parent column lists. It matches the ON UPDATE NO
                // ACTION ON DELETE CASCADE clause in a().
                linkedHashSet3.add(new B2.q_2("RoomSensor", "CASCADE", "NO ACTION", StoreFunctions.K("sensorMacAddress"), StoreFunctions.K("macAddress")));
                LinkedHashSet linkedHashSet4 = new LinkedHashSet();
                // Index entry: its name, false because the CREATE INDEX has no UNIQUE, the indexed
                // column, and its ASC order.
                linkedHashSet4.add(new B2.r_2("index_RoomSensorConfig_sensorMacAddress", false, StoreFunctions.K("sensorMacAddress"), StoreFunctions.K("ASC")));
                B2.s_2 tableInfo2 = new B2.s_2("RoomSensorConfig", map2, linkedHashSet3, linkedHashSet4);
                B2.s_2 foundInfo2 = u0_2.I(connection, "RoomSensorConfig");
                if (!tableInfo2.equals(foundInfo2)) {
                    return new I3.a_2(false, "RoomSensorConfig(com.altatra.tstoredsensor.room.RoomSensorConfig).\n Expected:\n" + tableInfo2 + "\n Found:\n" + foundInfo2, 2);
                }
                // Settings follows the same child-table pattern: a TEXT key, REAL for the min, max
                // and calibration values, and INTEGER for the alert flags and alertFrequency.
                Map map3 = new LinkedHashMap();
                map3.put("sensorMacAddress", new B2.p_2("sensorMacAddress", "TEXT", true, 1, null, 1));
                map3.put("name", new B2.p_2("name", "TEXT", true, 0, null, 1));
                map3.put("humidityMin", new B2.p_2("humidityMin", "REAL", true, 0, null, 1));
                map3.put("humidityMax", new B2.p_2("humidityMax", "REAL", true, 0, null, 1));
                map3.put("humidityAlert", new B2.p_2("humidityAlert", "INTEGER", true, 0, null, 1));
                map3.put("humidityCalibration", new B2.p_2("humidityCalibration", "REAL", true, 0, null, 1));
                map3.put("tempMin", new B2.p_2("tempMin", "REAL", true, 0, null, 1));
                map3.put("tempMax", new B2.p_2("tempMax", "REAL", true, 0, null, 1));
                map3.put("tempAlert", new B2.p_2("tempAlert", "INTEGER", true, 0, null, 1));
                map3.put("tempCalibration", new B2.p_2("tempCalibration", "REAL", true, 0, null, 1));
                map3.put("alertFrequency", new B2.p_2("alertFrequency", "INTEGER", true, 0, null, 1));
                LinkedHashSet linkedHashSet5 = new LinkedHashSet();
                linkedHashSet5.add(new B2.q_2("RoomSensor", "CASCADE", "NO ACTION", StoreFunctions.K("sensorMacAddress"), StoreFunctions.K("macAddress")));
                LinkedHashSet linkedHashSet6 = new LinkedHashSet();
                linkedHashSet6.add(new B2.r_2("index_RoomSensorSettings_sensorMacAddress", false, StoreFunctions.K("sensorMacAddress"), StoreFunctions.K("ASC")));
                B2.s_2 tableInfo3 = new B2.s_2("RoomSensorSettings", map3, linkedHashSet5, linkedHashSet6);
                B2.s_2 foundInfo3 = u0_2.I(connection, "RoomSensorSettings");
                if (!tableInfo3.equals(foundInfo3)) {
                    return new I3.a_2(false, "RoomSensorSettings(com.altatra.tstoredsensor.room.RoomSensorSettings).\n Expected:\n" + tableInfo3 + "\n Found:\n" + foundInfo3, 2);
                }
                // Apart from its TEXT key, every State column is INTEGER and NOT NULL.
                Map map4 = new LinkedHashMap();
                map4.put("sensorMacAddress", new B2.p_2("sensorMacAddress", "TEXT", true, 1, null, 1));
                map4.put("setup", new B2.p_2("setup", "INTEGER", true, 0, null, 1));
                map4.put("lastSync", new B2.p_2("lastSync", "INTEGER", true, 0, null, 1));
                map4.put("forceSync", new B2.p_2("forceSync", "INTEGER", true, 0, null, 1));
                map4.put("lastAlertHighTemp", new B2.p_2("lastAlertHighTemp", "INTEGER", true, 0, null, 1));
                map4.put("lastAlertLowTemp", new B2.p_2("lastAlertLowTemp", "INTEGER", true, 0, null, 1));
                map4.put("lastAlertHighHumidity", new B2.p_2("lastAlertHighHumidity", "INTEGER", true, 0, null, 1));
                map4.put("lastAlertLowHumidity", new B2.p_2("lastAlertLowHumidity", "INTEGER", true, 0, null, 1));
                map4.put("lowBattery", new B2.p_2("lowBattery", "INTEGER", true, 0, null, 1));
                LinkedHashSet linkedHashSet7 = new LinkedHashSet();
                linkedHashSet7.add(new B2.q_2("RoomSensor", "CASCADE", "NO ACTION", StoreFunctions.K("sensorMacAddress"), StoreFunctions.K("macAddress")));
                LinkedHashSet linkedHashSet8 = new LinkedHashSet();
                linkedHashSet8.add(new B2.r_2("index_RoomSensorState_sensorMacAddress", false, StoreFunctions.K("sensorMacAddress"), StoreFunctions.K("ASC")));
                B2.s_2 tableInfo4 = new B2.s_2("RoomSensorState", map4, linkedHashSet7, linkedHashSet8);
                B2.s_2 foundInfo4 = u0_2.I(connection, "RoomSensorState");
                if (!tableInfo4.equals(foundInfo4)) {
                    return new I3.a_2(false, "RoomSensorState(com.altatra.tstoredsensor.room.RoomSensorState).\n Expected:\n" + tableInfo4 + "\n Found:\n" + foundInfo4, 2);
                }
                // Advertisement is the last sensor table; battery is its only REAL column.
                Map map5 = new LinkedHashMap();
                map5.put("sensorMacAddress", new B2.p_2("sensorMacAddress", "TEXT", true, 1, null, 1));
                map5.put("timestamp", new B2.p_2("timestamp", "INTEGER", true, 0, null, 1));
                map5.put("manf", new B2.p_2("manf", "INTEGER", true, 0, null, 1));
                map5.put("reading", new B2.p_2("reading", "INTEGER", true, 0, null, 1));
                map5.put("battery", new B2.p_2("battery", "REAL", true, 0, null, 1));
                map5.put("rssi", new B2.p_2("rssi", "INTEGER", true, 0, null, 1));
                LinkedHashSet linkedHashSet9 = new LinkedHashSet();
                linkedHashSet9.add(new B2.q_2("RoomSensor", "CASCADE", "NO ACTION", StoreFunctions.K("sensorMacAddress"), StoreFunctions.K("macAddress")));
                LinkedHashSet linkedHashSet10 = new LinkedHashSet();
                linkedHashSet10.add(new B2.r_2("index_RoomSensorAdvertisement_sensorMacAddress", false, StoreFunctions.K("sensorMacAddress"), StoreFunctions.K("ASC")));
                B2.s_2 tableInfo5 = new B2.s_2("RoomSensorAdvertisement", map5, linkedHashSet9, linkedHashSet10);
                B2.s_2 foundInfo5 = u0_2.I(connection, "RoomSensorAdvertisement");
                // Unlike the earlier checks, this test is not negated. A match means all five
                // tables matched, so it is the only path to a successful result for variant 0.
                if (tableInfo5.equals(foundInfo5)) {
                    validationResult = new I3.a_2(true, null, 2);
                    return validationResult;
                }
                return new I3.a_2(false, "RoomSensorAdvertisement(com.altatra.tstoredsensor.room.RoomSensorAdvertisement).\n Expected:\n" + tableInfo5 + "\n Found:\n" + foundInfo5, 2);
            default:
                // Diagnostics tables are checked in the order a() creates them, each with empty
                // foreign-key and index sets.
                Map map6 = new LinkedHashMap();
                map6.put("id", new B2.p_2("id", "INTEGER", true, 1, null, 1));
                map6.put("timestamp", new B2.p_2("timestamp", "INTEGER", true, 0, null, 1));
                map6.put("uuid", new B2.p_2("uuid", "TEXT", true, 0, null, 1));
                map6.put("last_sensor_upload", new B2.p_2("last_sensor_upload", "INTEGER", true, 0, null, 1));
                map6.put("last_event_upload", new B2.p_2("last_event_upload", "INTEGER", true, 0, null, 1));
                map6.put("launch_window_start", new B2.p_2("launch_window_start", "INTEGER", true, 0, null, 1));
                map6.put("new_launches", new B2.p_2("new_launches", "INTEGER", true, 0, null, 1));
                map6.put("launches_last_window", new B2.p_2("launches_last_window", "INTEGER", true, 0, null, 1));
                map6.put("total_launches", new B2.p_2("total_launches", "INTEGER", true, 0, null, 1));
                // Worked case: token is declared TEXT without NOT NULL, so its entry passes false
                // as the third argument and 0 because it is not the key.
                map6.put("token", new B2.p_2("token", "TEXT", false, 0, null, 1));
                LinkedHashSet linkedHashSet11 = new LinkedHashSet();
                LinkedHashSet linkedHashSet12 = new LinkedHashSet();
                B2.s_2 tableInfo6 = new B2.s_2("diag_status", map6, linkedHashSet11, linkedHashSet12);
                B2.s_2 foundInfo6 = u0_2.I(connection, "diag_status");
                if (!tableInfo6.equals(foundInfo6)) {
                    return new I3.a_2(false, "diag_status(com.altatra.app.repos.diagnostics.room.DiagStatusEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + foundInfo6, 2);
                }
                Map map7 = new LinkedHashMap();
                // The id entry is described like any other primary key; the description has no
                // argument for AUTOINCREMENT.
                map7.put("id", new B2.p_2("id", "INTEGER", true, 1, null, 1));
                map7.put("timestamp", new B2.p_2("timestamp", "INTEGER", true, 0, null, 1));
                // event and data pass false because they are the only columns of this table
                // declared without NOT NULL.
                map7.put("event", new B2.p_2("event", "TEXT", false, 0, null, 1));
                map7.put("data", new B2.p_2("data", "TEXT", false, 0, null, 1));
                map7.put("isError", new B2.p_2("isError", "INTEGER", true, 0, null, 1));
                LinkedHashSet linkedHashSet13 = new LinkedHashSet();
                LinkedHashSet linkedHashSet14 = new LinkedHashSet();
                B2.s_2 tableInfo7 = new B2.s_2("diag_event", map7, linkedHashSet13, linkedHashSet14);
                B2.s_2 foundInfo7 = u0_2.I(connection, "diag_event");
                if (!tableInfo7.equals(foundInfo7)) {
                    return new I3.a_2(false, "diag_event(com.altatra.app.repos.diagnostics.room.DiagEventEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + foundInfo7, 2);
                }
                Map map8 = new LinkedHashMap();
                // diag_sensor_stats is keyed by mac_address as TEXT, and all fifteen of its
                // columns are NOT NULL.
                map8.put("mac_address", new B2.p_2("mac_address", "TEXT", true, 1, null, 1));
                map8.put("created", new B2.p_2("created", "INTEGER", true, 0, null, 1));
                map8.put("updated", new B2.p_2("updated", "INTEGER", true, 0, null, 1));
                map8.put("window_start", new B2.p_2("window_start", "INTEGER", true, 0, null, 1));
                map8.put("new_readings", new B2.p_2("new_readings", "INTEGER", true, 0, null, 1));
                map8.put("new_invalid", new B2.p_2("new_invalid", "INTEGER", true, 0, null, 1));
                map8.put("new_rssi_avg", new B2.p_2("new_rssi_avg", "INTEGER", true, 0, null, 1));
                map8.put("sync_failures", new B2.p_2("sync_failures", "INTEGER", true, 0, null, 1));
                map8.put("total_readings", new B2.p_2("total_readings", "INTEGER", true, 0, null, 1));
                map8.put("total_invalid", new B2.p_2("total_invalid", "INTEGER", true, 0, null, 1));
                map8.put("total_rssi_avg", new B2.p_2("total_rssi_avg", "INTEGER", true, 0, null, 1));
                map8.put("total_syncs", new B2.p_2("total_syncs", "INTEGER", true, 0, null, 1));
                map8.put("total_synced_readings", new B2.p_2("total_synced_readings", "INTEGER", true, 0, null, 1));
                map8.put("total_synced_invalid", new B2.p_2("total_synced_invalid", "INTEGER", true, 0, null, 1));
                map8.put("total_sync_failures", new B2.p_2("total_sync_failures", "INTEGER", true, 0, null, 1));
                LinkedHashSet linkedHashSet15 = new LinkedHashSet();
                LinkedHashSet linkedHashSet16 = new LinkedHashSet();
                B2.s_2 tableInfo8 = new B2.s_2("diag_sensor_stats", map8, linkedHashSet15, linkedHashSet16);
                B2.s_2 foundInfo8 = u0_2.I(connection, "diag_sensor_stats");
                if (!tableInfo8.equals(foundInfo8)) {
                    return new I3.a_2(false, "diag_sensor_stats(com.altatra.app.repos.diagnostics.room.DiagSensorStatsEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + foundInfo8, 2);
                }
                Map map9 = new LinkedHashMap();
                // diag_error_stats has twenty columns, all INTEGER and NOT NULL. Its token is
                // INTEGER, unlike the TEXT token of diag_status, and both the description and the
                // CREATE statement must keep that difference.
                map9.put("id", new B2.p_2("id", "INTEGER", true, 1, null, 1));
                map9.put("created", new B2.p_2("created", "INTEGER", true, 0, null, 1));
                map9.put("updated", new B2.p_2("updated", "INTEGER", true, 0, null, 1));
                map9.put("window_start", new B2.p_2("window_start", "INTEGER", true, 0, null, 1));
                map9.put("mbr", new B2.p_2("mbr", "INTEGER", true, 0, null, 1));
                map9.put("db", new B2.p_2("db", "INTEGER", true, 0, null, 1));
                map9.put("token", new B2.p_2("token", "INTEGER", true, 0, null, 1));
                map9.put("gatt_conn", new B2.p_2("gatt_conn", "INTEGER", true, 0, null, 1));
                map9.put("setup", new B2.p_2("setup", "INTEGER", true, 0, null, 1));
                map9.put("notify", new B2.p_2("notify", "INTEGER", true, 0, null, 1));
                map9.put("ble_obs", new B2.p_2("ble_obs", "INTEGER", true, 0, null, 1));
                map9.put("other", new B2.p_2("other", "INTEGER", true, 0, null, 1));
                map9.put("mbr_total", new B2.p_2("mbr_total", "INTEGER", true, 0, null, 1));
                map9.put("db_total", new B2.p_2("db_total", "INTEGER", true, 0, null, 1));
                map9.put("token_total", new B2.p_2("token_total", "INTEGER", true, 0, null, 1));
                map9.put("gatt_conn_total", new B2.p_2("gatt_conn_total", "INTEGER", true, 0, null, 1));
                map9.put("setup_total", new B2.p_2("setup_total", "INTEGER", true, 0, null, 1));
                map9.put("notify_total", new B2.p_2("notify_total", "INTEGER", true, 0, null, 1));
                map9.put("ble_obs_total", new B2.p_2("ble_obs_total", "INTEGER", true, 0, null, 1));
                map9.put("other_total", new B2.p_2("other_total", "INTEGER", true, 0, null, 1));
                LinkedHashSet linkedHashSet17 = new LinkedHashSet();
                LinkedHashSet linkedHashSet18 = new LinkedHashSet();
                B2.s_2 tableInfo9 = new B2.s_2("diag_error_stats", map9, linkedHashSet17, linkedHashSet18);
                B2.s_2 foundInfo9 = u0_2.I(connection, "diag_error_stats");
                // Last diagnostics table: as with RoomSensorAdvertisement, a match here is the
                // only path to a successful result for this variant.
                if (tableInfo9.equals(foundInfo9)) {
                    validationResult = new I3.a_2(true, null, 2);
                    return validationResult;
                }
                return new I3.a_2(false, "diag_error_stats(com.altatra.app.repos.diagnostics.room.DiagErrorStatsEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + foundInfo9, 2);
        }
    }
}
