package app.db.schema;

import app.diagnostics3.DiagErrorStats;
import app.diagnostics3.DiagEventEntity;
import app.diagnostics3.DiagStatusEntity;
import app.diagnostics3.SensorStatsEntity;
import persistence.InsertAdapterBase;
import storage.DbStatement;
import util.Checks;

/**
 * One insert adapter for several tables, chosen by kind 0 to 8. bind and createQuery must use the
 * same kind, and each bind index must match the column order in that query.
 */
public final class TableInsertAdapter extends InsertAdapterBase {
    public final int kind;

    public TableInsertAdapter(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final void bind(DbStatement statement, Object obj) {
        // Booleans bind as 1 or 0. Strings are bound without a null check unless a branch tests
        // them first.
        switch (kind) {
            case 0: {
                // Kind 0 stores the RoomSensor row.
                TokenResult entity = (TokenResult) obj;
                Checks.requireParam(statement, "statement");
                Checks.requireParam(entity, "entity");
                String str = entity.macAddress;
                statement.bindText(str, 1);
                statement.bindLong(entity.created, 2);
                statement.bindLong(entity.sortOrder, 3);
                return;
            }
            case 1: {
                // Kind 1 stores the RoomSensorConfig row.
                BleErrorCode config = (BleErrorCode) obj;
                Checks.requireParam(statement, "statement");
                Checks.requireParam(config, "entity");
                statement.bindText(config.sensorMacAddress, 1);
                String str3 = config.model;
                statement.bindText(str3, 2);
                statement.bindLong(config.supportsHumidity ? 1L : 0L, 3);
                statement.bindLong(config.firmwareVersion, 4);
                statement.bindLong(config.testMode ? 1L : 0L, 5);
                statement.bindLong(config.updateInterval, 6);
                return;
            }
            case 2: {
                SensorSettingsEntity settings = (SensorSettingsEntity) obj;
                Checks.requireParam(statement, "statement");
                Checks.requireParam(settings, "entity");
                statement.bindText(settings.sensorMacAddress, 1);
                statement.bindText(settings.name, 2);
                statement.bindDouble(settings.humidityMin, 3);
                statement.bindDouble(settings.humidityMax, 4);
                statement.bindLong(settings.humidityAlert ? 1L : 0L, 5);
                statement.bindDouble(settings.humidityCalibration, 6);
                statement.bindDouble(settings.tempMin, 7);
                statement.bindDouble(settings.tempMax, 8);
                statement.bindLong(settings.tempAlert ? 1L : 0L, 9);
                statement.bindDouble(settings.tempCalibration, 10);
                statement.bindLong(settings.alertFrequency, 11);
                return;
            }
            case 3: {
                // Kind 3 writes the full state row, so unlike the partial update it sets every
                // column, setup and lowBattery included.
                GattResultCallback sensorState = (GattResultCallback) obj;
                Checks.requireParam(statement, "statement");
                Checks.requireParam(sensorState, "entity");
                statement.bindText(sensorState.sensorMacAddress, 1);
                statement.bindLong(sensorState.setup ? 1L : 0L, 2);
                statement.bindLong(sensorState.lastSync, 3);
                statement.bindLong(sensorState.forceSync ? 1L : 0L, 4);
                statement.bindLong(sensorState.lastAlertHighTemp, 5);
                statement.bindLong(sensorState.lastAlertLowTemp, 6);
                statement.bindLong(sensorState.lastAlertHighHumidity, 7);
                statement.bindLong(sensorState.lastAlertLowHumidity, 8);
                statement.bindLong(sensorState.lowBattery ? 1L : 0L, 9);
                return;
            }
            case 4: {
                // Bind order follows the column list, with rssi last, not the field order.
                ConfigCharParser advertisement = (ConfigCharParser) obj;
                Checks.requireParam(statement, "statement");
                Checks.requireParam(advertisement, "entity");
                statement.bindText(advertisement.sensorMacAddress, 1);
                long _tmp = advertisement.timestamp;
                statement.bindLong(_tmp, 2);
                statement.bindLong(advertisement.manf, 3);
                statement.bindLong(advertisement.reading, 4);
                statement.bindDouble(advertisement.battery, 5);
                statement.bindLong(advertisement.rssi, 6);
                return;
            }
            case 5: {
                // Kind 5 writes each counter twice: the current window value and the running
                // total.
                DiagErrorStats errorStats = (DiagErrorStats) obj;
                Checks.requireParam(statement, "statement");
                Checks.requireParam(errorStats, "entity");
                statement.bindLong(errorStats.id, 1);
                statement.bindLong(errorStats.created, 2);
                statement.bindLong(errorStats.updated, 3);
                statement.bindLong(errorStats.windowStart, 4);
                statement.bindLong(errorStats.mbr, 5);
                statement.bindLong(errorStats.db, 6);
                statement.bindLong(errorStats.token, 7);
                statement.bindLong(errorStats.gattConn, 8);
                statement.bindLong(errorStats.setup, 9);
                statement.bindLong(errorStats.notify, 10);
                statement.bindLong(errorStats.bleObs, 11);
                statement.bindLong(errorStats.other, 12);
                statement.bindLong(errorStats.mbrTotal, 13);
                statement.bindLong(errorStats.dbTotal, 14);
                statement.bindLong(errorStats.tokenTotal, 15);
                statement.bindLong(errorStats.gattConnTotal, 16);
                statement.bindLong(errorStats.setupTotal, 17);
                statement.bindLong(errorStats.notifyTotal, 18);
                statement.bindLong(errorStats.bleObsTotal, 19);
                statement.bindLong(errorStats.otherTotal, 20);
                return;
            }
            case 6: {
                SensorStatsEntity sensorStats = (SensorStatsEntity) obj;
                Checks.requireParam(statement, "statement");
                Checks.requireParam(sensorStats, "entity");
                statement.bindText(sensorStats.macAddress, 1);
                statement.bindLong(sensorStats.created, 2);
                statement.bindLong(sensorStats.updated, 3);
                statement.bindLong(sensorStats.windowStart, 4);
                statement.bindLong(sensorStats.newReadings, 5);
                statement.bindLong(sensorStats.newInvalid, 6);
                statement.bindLong(sensorStats.newRssiAvg, 7);
                statement.bindLong(sensorStats.syncFailures, 8);
                statement.bindLong(sensorStats.totalReadings, 9);
                statement.bindLong(sensorStats.totalInvalid, 10);
                statement.bindLong(sensorStats.totalRssiAvg, 11);
                statement.bindLong(sensorStats.totalSyncs, 12);
                statement.bindLong(sensorStats.totalSyncedReadings, 13);
                statement.bindLong(sensorStats.totalSyncedInvalid, 14);
                statement.bindLong(sensorStats.totalSyncFailures, 15);
                return;
            }
            case 7: {
                // An id of 0 becomes NULL through nullif in the query, so the database assigns a
                // new id.
                DiagEventEntity diagEvent = (DiagEventEntity) obj;
                Checks.requireParam(statement, "statement");
                Checks.requireParam(diagEvent, "entity");
                statement.bindLong(diagEvent.id, 1);
                statement.bindLong(diagEvent.timestamp, 2);
                String event = diagEvent.event;
                // event and data are nullable and bind SQL NULL when absent.
                if (event == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(event, 3);
                }
                String data = diagEvent.data;
                if (data == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(data, 4);
                }
                statement.bindLong(diagEvent.isError ? 1L : 0L, 5);
                return;
            }
            default: {
                // Default kind writes the diag_status row; token may be null.
                DiagStatusEntity diagStatus = (DiagStatusEntity) obj;
                Checks.requireParam(statement, "statement");
                Checks.requireParam(diagStatus, "entity");
                statement.bindLong(diagStatus.id, 1);
                statement.bindLong(diagStatus.timestamp, 2);
                statement.bindText(diagStatus.uuid, 3);
                statement.bindLong(diagStatus.lastSensorUpload, 4);
                statement.bindLong(diagStatus.lastEventUpload, 5);
                statement.bindLong(diagStatus.launchWindowStart, 6);
                statement.bindLong(diagStatus.newLaunches, 7);
                statement.bindLong(diagStatus.launchesLastWindow, 8);
                statement.bindLong(diagStatus.totalLaunches, 9);
                String token = diagStatus.token;
                if (token == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(token, 10);
                }
                return;
            }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 4 and the default use REPLACE, so an existing row with the same key
                // is overwritten.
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
            // Kinds 5 and 6 use IGNORE, so an insert whose key already exists is dropped and the
            // stored row remains.
            return "INSERT OR IGNORE INTO `diag_error_stats` (`id`,`created`,`updated`,`window_start`,`mbr`,`db`,`token`,`gatt_conn`,`setup`,`notify`,`ble_obs`,`other`,`mbr_total`,`db_total`,`token_total`,`gatt_conn_total`,`setup_total`,`notify_total`,`ble_obs_total`,`other_total`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
            return "INSERT OR IGNORE INTO `diag_sensor_stats` (`mac_address`,`created`,`updated`,`window_start`,`new_readings`,`new_invalid`,`new_rssi_avg`,`sync_failures`,`total_readings`,`total_invalid`,`total_rssi_avg`,`total_syncs`,`total_synced_readings`,`total_synced_invalid`,`total_sync_failures`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 7:
            // Kind 7 uses ABORT: a clash with an existing id fails the statement and does not
            // replace the row.
            return "INSERT OR ABORT INTO `diag_event` (`id`,`timestamp`,`event`,`data`,`isError`) VALUES (nullif(?, 0),?,?,?,?)";
            default:
            return "INSERT OR REPLACE INTO `diag_status` (`id`,`timestamp`,`uuid`,`last_sensor_upload`,`last_event_upload`,`launch_window_start`,`new_launches`,`launches_last_window`,`total_launches`,`token`) VALUES (?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
