package app.diagnostics3

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Insert adapter of the diagnostics tables, kinds 5 to 8 of app.db.schema.TableInsertAdapter (same
 * SQL and binds); that class also holds the sensor tables' kinds, which are the storage code's.
 */
class DiagInsertAdapter(private val kind: Int) : EntityInsertAdapter<Any>() {

    /**
     * Any kind other than 5, 6 or 7, including 8, gets the diag_status insert. Kinds 5 and 6 skip
     * a conflicting row, 7 fails on one, and the status insert replaces it.
     */
    override fun createQuery(): String = when (kind) {
        5 -> "INSERT OR IGNORE INTO `diag_error_stats` (`id`,`created`,`updated`,`window_start`,`mbr`,`db`,`token`,`gatt_conn`,`setup`,`notify`,`ble_obs`,`other`,`mbr_total`,`db_total`,`token_total`,`gatt_conn_total`,`setup_total`,`notify_total`,`ble_obs_total`,`other_total`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        6 -> "INSERT OR IGNORE INTO `diag_sensor_stats` (`mac_address`,`created`,`updated`,`window_start`,`new_readings`,`new_invalid`,`new_rssi_avg`,`sync_failures`,`total_readings`,`total_invalid`,`total_rssi_avg`,`total_syncs`,`total_synced_readings`,`total_synced_invalid`,`total_sync_failures`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // nullif turns an id of 0 into NULL, so SQLite assigns a new rowid to unsaved events.
        7 -> "INSERT OR ABORT INTO `diag_event` (`id`,`timestamp`,`event`,`data`,`isError`) VALUES (nullif(?, 0),?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `diag_status` (`id`,`timestamp`,`uuid`,`last_sensor_upload`,`last_event_upload`,`launch_window_start`,`new_launches`,`launches_last_window`,`total_launches`,`token`) VALUES (?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Binding follows the entity's runtime type, not kind, so the entity must belong to kind's
     * table. An unmatched type binds nothing.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (entity) {
            is DiagErrorStats -> with(entity) {
                // id comes first, followed by the 19 counters in column order, filling slots 1 to
                // 20.
                listOf(id.toLong(), created, updated, windowStart, mbr, db, token, gattConn, setup, notify, bleObs, other,
                    mbrTotal, dbTotal, tokenTotal, gattConnTotal, setupTotal, notifyTotal, bleObsTotal, otherTotal)
            }.forEachIndexed { i, v -> statement.bindLong(i + 1, v) }
            is SensorStatsEntity -> with(entity) {
                // mac_address takes slot 1, so the 14 long values fill slots 2 to 15.
                statement.bindText(1, macAddress)
                listOf(created, updated, windowStart, newReadings, newInvalid, newRssiAvg.toLong(), syncFailures, totalReadings,
                    totalInvalid, totalRssiAvg.toLong(), totalSyncs, totalSyncedReadings, totalSyncedInvalid, totalSyncFailures)
            }.forEachIndexed { i, v -> statement.bindLong(i + 2, v) }
            is DiagEventEntity -> {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.timestamp)
                entity.event?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
                entity.data?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
                // Stored as 1 or 0. getEvents reads any non-zero value as true.
                statement.bindLong(5, if (entity.isError) 1L else 0L)
            }
            is DiagStatusEntity -> with(entity) {
                statement.bindLong(1, id.toLong())
                statement.bindLong(2, timestamp)
                statement.bindText(3, uuid)
                // These six values fill slots 4 to 9, which leaves slot 10 for the token.
                listOf(lastSensorUpload, lastEventUpload, launchWindowStart, newLaunches, launchesLastWindow, totalLaunches)
                    .forEachIndexed { i, v -> statement.bindLong(i + 4, v) }
                token?.let { statement.bindText(10, it) } ?: statement.bindNull(10)
            }
        }
    }
}
