/*
 * Provides Room insert adapters for nine tables from one class. kind selects both the INSERT text
 * that createQuery returns and how bind copies an entity's fields into that statement's
 * placeholders. Kinds 0 to 4 cover the sensor tables, 5 to 7 the diagnostic error stats, sensor
 * stats and events, and any other value the diagnostic status row. For a given kind, bind's
 * placeholder numbers must follow the column list in createQuery, or values land in the wrong
 * columns. Conflict handling differs by table: replace, ignore or abort.
 */
package app.db.schema;

import app.diagnostics3.DiagErrorStats;
import app.diagnostics3.DiagEventEntity;
import app.diagnostics3.DiagStatusEntity;
import app.diagnostics3.SensorStatsEntity;
import com.altatra.tstoredsensor.room.RoomSensor;
import com.altatra.tstoredsensor.room.RoomSensorAdvertisement;
import com.altatra.tstoredsensor.room.RoomSensorConfig;
import com.altatra.tstoredsensor.room.RoomSensorSettings;
import com.altatra.tstoredsensor.room.RoomSensorState;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

public final class TableInsertAdapter extends EntityInsertAdapter {
    /**
     * Fixed at construction, kind decides both the SQL and the entity class that bind casts to;
     * passing bind an entity of another class throws ClassCastException.
     */
    public final int kind;

    public TableInsertAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        // Each case casts obj, null-checks statement and entity, and then binds columns numbered
        // from 1 in exactly the order of the column list for the same kind in createQuery.
        switch (kind) {
            case 0: {
                RoomSensor entity = (RoomSensor) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                statement.bindText(1, entity.macAddress);
                statement.bindLong(2, entity.created);
                statement.bindLong(3, entity.sortOrder);
                return;
            }
            case 1: {
                RoomSensorConfig config = (RoomSensorConfig) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(config, "entity");
                statement.bindText(1, config.sensorMacAddress);
                statement.bindText(2, config.model);
                // Booleans are stored as 0 or 1 longs; for example, supportsHumidity true binds 1.
                // testMode follows the same rule.
                statement.bindLong(3, config.supportsHumidity ? 1L : 0L);
                statement.bindLong(4, config.firmwareVersion);
                statement.bindLong(5, config.testMode ? 1L : 0L);
                statement.bindLong(6, config.updateInterval);
                return;
            }
            case 2: {
                RoomSensorSettings settings = (RoomSensorSettings) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(settings, "entity");
                statement.bindText(1, settings.sensorMacAddress);
                statement.bindText(2, settings.name);
                statement.bindDouble(3, settings.humidityMin);
                statement.bindDouble(4, settings.humidityMax);
                statement.bindLong(5, settings.humidityAlert ? 1L : 0L);
                statement.bindDouble(6, settings.humidityCalibration);
                statement.bindDouble(7, settings.tempMin);
                statement.bindDouble(8, settings.tempMax);
                statement.bindLong(9, settings.tempAlert ? 1L : 0L);
                statement.bindDouble(10, settings.tempCalibration);
                statement.bindLong(11, settings.alertFrequency);
                return;
            }
            case 3: {
                RoomSensorState sensorState = (RoomSensorState) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(sensorState, "entity");
                statement.bindText(1, sensorState.sensorMacAddress);
                // Every state column is bound here, setup and lowBattery included, so an insert
                // writes a complete row, unlike the COALESCE-based updates that keep stored
                // values.
                statement.bindLong(2, sensorState.setup ? 1L : 0L);
                statement.bindLong(3, sensorState.lastSync);
                statement.bindLong(4, sensorState.forceSync ? 1L : 0L);
                statement.bindLong(5, sensorState.lastAlertHighTemp);
                statement.bindLong(6, sensorState.lastAlertLowTemp);
                statement.bindLong(7, sensorState.lastAlertHighHumidity);
                statement.bindLong(8, sensorState.lastAlertLowHumidity);
                statement.bindLong(9, sensorState.lowBattery ? 1L : 0L);
                return;
            }
            case 4: {
                RoomSensorAdvertisement advertisement = (RoomSensorAdvertisement) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(advertisement, "entity");
                statement.bindText(1, advertisement.sensorMacAddress);
                statement.bindLong(2, advertisement.timestamp);
                statement.bindLong(3, advertisement.manf);
                statement.bindLong(4, advertisement.reading);
                // battery is bound as a double while manf, reading and rssi go in as integers;
                // rssi comes last, after battery, to match the column order in the query.
                statement.bindDouble(5, advertisement.battery);
                statement.bindLong(6, advertisement.rssi);
                return;
            }
            case 5: {
                DiagErrorStats errorStats = (DiagErrorStats) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(errorStats, "entity");
                // The id is bound as given. Under INSERT OR IGNORE, a row that breaks a uniqueness
                // constraint is skipped and the stored row stays as it was.
                statement.bindLong(1, errorStats.id);
                statement.bindLong(2, errorStats.created);
                statement.bindLong(3, errorStats.updated);
                statement.bindLong(4, errorStats.windowStart);
                statement.bindLong(5, errorStats.mbr);
                statement.bindLong(6, errorStats.db);
                statement.bindLong(7, errorStats.token);
                statement.bindLong(8, errorStats.gattConn);
                statement.bindLong(9, errorStats.setup);
                statement.bindLong(10, errorStats.notify);
                statement.bindLong(11, errorStats.bleObs);
                statement.bindLong(12, errorStats.other);
                // Placeholders 5 to 12 hold the per-window counts, and 13 to 20 hold the running
                // totals in the same category order, from mbr to other.
                statement.bindLong(13, errorStats.mbrTotal);
                statement.bindLong(14, errorStats.dbTotal);
                statement.bindLong(15, errorStats.tokenTotal);
                statement.bindLong(16, errorStats.gattConnTotal);
                statement.bindLong(17, errorStats.setupTotal);
                statement.bindLong(18, errorStats.notifyTotal);
                statement.bindLong(19, errorStats.bleObsTotal);
                statement.bindLong(20, errorStats.otherTotal);
                return;
            }
            case 6: {
                SensorStatsEntity sensorStats = (SensorStatsEntity) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(sensorStats, "entity");
                // Fifteen placeholders in all: the MAC address text, then created, updated and
                // windowStart, then four window values from 5 to 8, then seven running totals from
                // 9 to 15.
                statement.bindText(1, sensorStats.macAddress);
                statement.bindLong(2, sensorStats.created);
                statement.bindLong(3, sensorStats.updated);
                statement.bindLong(4, sensorStats.windowStart);
                statement.bindLong(5, sensorStats.newReadings);
                statement.bindLong(6, sensorStats.newInvalid);
                statement.bindLong(7, sensorStats.newRssiAvg);
                statement.bindLong(8, sensorStats.syncFailures);
                statement.bindLong(9, sensorStats.totalReadings);
                statement.bindLong(10, sensorStats.totalInvalid);
                statement.bindLong(11, sensorStats.totalRssiAvg);
                statement.bindLong(12, sensorStats.totalSyncs);
                statement.bindLong(13, sensorStats.totalSyncedReadings);
                statement.bindLong(14, sensorStats.totalSyncedInvalid);
                statement.bindLong(15, sensorStats.totalSyncFailures);
                return;
            }
            case 7: {
                DiagEventEntity diagEvent = (DiagEventEntity) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(diagEvent, "entity");
                // The query wraps this placeholder in nullif(?, 0), so an id of 0 is inserted as
                // NULL, which SQLite turns into a fresh rowid for an INTEGER PRIMARY KEY column.
                // Any other id is inserted as given, and a clash aborts the insert.
                statement.bindLong(1, diagEvent.id);
                statement.bindLong(2, diagEvent.timestamp);
                String event = diagEvent.event;
                // event and data are nullable and bind NULL when absent; isError, below, is stored
                // as 0 or 1.
                if (event == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, event);
                }
                String data = diagEvent.data;
                if (data == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, data);
                }
                statement.bindLong(5, diagEvent.isError ? 1L : 0L);
                return;
            }
            default: {
                // Any kind not matched above, including values past 7 and negative values, is
                // treated as a DiagStatusEntity.
                DiagStatusEntity diagStatus = (DiagStatusEntity) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(diagStatus, "entity");
                statement.bindLong(1, diagStatus.id);
                statement.bindLong(2, diagStatus.timestamp);
                statement.bindText(3, diagStatus.uuid);
                statement.bindLong(4, diagStatus.lastSensorUpload);
                statement.bindLong(5, diagStatus.lastEventUpload);
                statement.bindLong(6, diagStatus.launchWindowStart);
                statement.bindLong(7, diagStatus.newLaunches);
                statement.bindLong(8, diagStatus.launchesLastWindow);
                statement.bindLong(9, diagStatus.totalLaunches);
                // In this case token is the only field checked for null, and it binds NULL when
                // missing.
                String token = diagStatus.token;
                if (token == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, token);
                }
                return;
            }
        }
    }

    @Override
    public final String createQuery() {
        // The cases mirror bind, with the same kinds and the same default, and each column list
        // fixes the placeholder numbers bind uses.
        switch (this.kind) {
            case 0:
                // The sensor tables use INSERT OR REPLACE, so an entity that conflicts on a unique
                // or primary key deletes the old row and writes the new one in full.
                return "INSERT OR REPLACE INTO `RoomSensor` (`macAddress`,`created`,`sortOrder`) VALUES (?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `RoomSensorConfig` (`sensorMacAddress`,`model`,`supportsHumidity`,`firmwareVersion`,`testMode`,`updateInterval`) VALUES (?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `RoomSensorSettings` (`sensorMacAddress`,`name`,`humidityMin`,`humidityMax`,`humidityAlert`,`humidityCalibration`,`tempMin`,`tempMax`,`tempAlert`,`tempCalibration`,`alertFrequency`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
            return "INSERT OR REPLACE INTO `RoomSensorState` (`sensorMacAddress`,`setup`,`lastSync`,`forceSync`,`lastAlertHighTemp`,`lastAlertLowTemp`,`lastAlertHighHumidity`,`lastAlertLowHumidity`,`lowBattery`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 4:
            return "INSERT OR REPLACE INTO `RoomSensorAdvertisement` (`sensorMacAddress`,`timestamp`,`manf`,`reading`,`battery`,`rssi`) VALUES (?,?,?,?,?,?)";
            case 5:
            // The diagnostic stats tables use INSERT OR IGNORE, so a conflicting row is dropped
            // without error and the existing one is kept.
            return "INSERT OR IGNORE INTO `diag_error_stats` (`id`,`created`,`updated`,`window_start`,`mbr`,`db`,`token`,`gatt_conn`,`setup`,`notify`,`ble_obs`,`other`,`mbr_total`,`db_total`,`token_total`,`gatt_conn_total`,`setup_total`,`notify_total`,`ble_obs_total`,`other_total`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
            return "INSERT OR IGNORE INTO `diag_sensor_stats` (`mac_address`,`created`,`updated`,`window_start`,`new_readings`,`new_invalid`,`new_rssi_avg`,`sync_failures`,`total_readings`,`total_invalid`,`total_rssi_avg`,`total_syncs`,`total_synced_readings`,`total_synced_invalid`,`total_sync_failures`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 7:
            // Events use OR ABORT: a constraint conflict raises an error and undoes this
            // statement's changes.
            return "INSERT OR ABORT INTO `diag_event` (`id`,`timestamp`,`event`,`data`,`isError`) VALUES (nullif(?, 0),?,?,?,?)";
            default:
            // The status row uses INSERT OR REPLACE, so writing it again with a conflicting key
            // replaces the previous row.
            return "INSERT OR REPLACE INTO `diag_status` (`id`,`timestamp`,`uuid`,`last_sensor_upload`,`last_event_upload`,`launch_window_start`,`new_launches`,`launches_last_window`,`total_launches`,`token`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
