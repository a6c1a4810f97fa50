package app.diagnostics3

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.core2.SyncFailureUpdater

// The query methods of the diagnostics DAOs (the Room-generated side). The SQL of insert, the
// status update, the error stats row, the stats list, the event count and the sync failure count
// is the one the merged lambdas hold (SwitchLambda 9-12, MultiLambda 8, DiagQueryFunction 27, 28
// and its default, SyncFailureUpdater 1); the other queries are new.

// --- StatusDao ---

suspend fun StatusDao.getStatus(): DiagStatusEntity? =
    performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM diag_status WHERE id = 0 LIMIT 1").use { stmt ->
            if (!stmt.step()) null else DiagStatusEntity(
                stmt.getLong(getColumnIndexOrThrow(stmt, "id")).toInt(),
                stmt.getLong(getColumnIndexOrThrow(stmt, "timestamp")),
                stmt.getText(getColumnIndexOrThrow(stmt, "uuid")),
                stmt.getLong(getColumnIndexOrThrow(stmt, "last_sensor_upload")),
                stmt.getLong(getColumnIndexOrThrow(stmt, "last_event_upload")),
                stmt.getLong(getColumnIndexOrThrow(stmt, "launch_window_start")),
                stmt.getLong(getColumnIndexOrThrow(stmt, "new_launches")),
                stmt.getLong(getColumnIndexOrThrow(stmt, "launches_last_window")),
                stmt.getLong(getColumnIndexOrThrow(stmt, "total_launches")),
                getColumnIndexOrThrow(stmt, "token").let { if (stmt.isNull(it)) null else stmt.getText(it) },
            )
        }
    }

suspend fun StatusDao.insert(status: DiagStatusEntity) {
    // The two flags passed to performSuspending are read-only (true for the reads in this file)
    // and in-transaction (true for the writes).
    performSuspending(database, false, true) { insertAdapter.insert(it, status) }
}

// Null leaves a column unchanged; timestamp and uuid are never changed here.
suspend fun StatusDao.update(lastSensorUpload: Long?, lastEventUpload: Long?, token: String?) {
    // Each CASE uses its value twice, once in the test and once as the new value, so every value
    // fills two slots. Slots 1 to 4 stay null, which keeps timestamp and uuid unchanged.
    performSuspending(database, false, true) { connection ->
        connection.prepare("\n        UPDATE diag_status SET \n            timestamp          = CASE WHEN ?        IS NOT NULL THEN ?        ELSE timestamp         END,\n            uuid               = CASE WHEN ?             IS NOT NULL THEN ?             ELSE uuid              END,\n            last_sensor_upload = CASE WHEN ? IS NOT NULL THEN ? ELSE last_sensor_upload END,\n            last_event_upload  = CASE WHEN ?  IS NOT NULL THEN ?  ELSE last_event_upload  END,\n            token              = CASE WHEN ?            IS NOT NULL THEN ?            ELSE token             END\n        WHERE id = 0\n        ").use { stmt ->
            for (i in 1..4) stmt.bindNull(i)
            // Slots 5 and 6 must hold the same value. If they differ, a non-null test would assign
            // the other value.
            stmt.bindLongOrNull(5, lastSensorUpload)
            stmt.bindLongOrNull(6, lastSensorUpload)
            stmt.bindLongOrNull(7, lastEventUpload)
            stmt.bindLongOrNull(8, lastEventUpload)
            // A null token keeps the stored one, so this method cannot clear a token.
            if (token == null) stmt.bindNull(9) else stmt.bindText(9, token)
            if (token == null) stmt.bindNull(10) else stmt.bindText(10, token)
            // If there is no row with id 0, nothing changes and no error is raised.
            stmt.step()
        }
    }
}

suspend fun StatusDao.updateLaunchWindowStart(windowStart: Long) {
    performSuspending(database, false, true) { connection ->
        connection.prepare("UPDATE diag_status SET launch_window_start = ? WHERE id = 0").use { stmt ->
            stmt.bindLong(1, windowStart)
            // Only the row with id 0 is changed. If that row is missing, the call does nothing.
            stmt.step()
        }
    }
}

// --- EventDao ---

suspend fun EventDao.insert(event: DiagEventEntity) {
    performSuspending(database, false, true) { insertAdapter.insert(it, event) }
}

/**
 * COUNT(*) yields 0 for an empty table. The else branch only covers a statement that returns no
 * row.
 */
suspend fun EventDao.count(): Int =
    performSuspending(database, true, false) { conn ->
        conn.prepare("SELECT COUNT(*) FROM diag_event").use { stmt -> if (stmt.step()) stmt.getLong(0).toInt() else 0 }
    }

/**
 * Oldest first. id breaks ties between equal timestamps, so the order is stable from one call to
 * the next.
 */
suspend fun EventDao.getEvents(): List<DiagEventEntity> =
    performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM diag_event ORDER BY timestamp ASC, id ASC").use { stmt ->
            val event = getColumnIndexOrThrow(stmt, "event")
            // The nullable columns' indices are looked up once. The other indices are looked up
            // again for every row.
            val data = getColumnIndexOrThrow(stmt, "data")
            buildList {
                while (stmt.step()) add(DiagEventEntity(
                    stmt.getLong(getColumnIndexOrThrow(stmt, "id")),
                    stmt.getLong(getColumnIndexOrThrow(stmt, "timestamp")),
                    if (stmt.isNull(event)) null else stmt.getText(event),
                    if (stmt.isNull(data)) null else stmt.getText(data),
                    stmt.getLong(getColumnIndexOrThrow(stmt, "isError")) != 0L,
                ))
            }
        }
    }

/**
 * The comparison is strict, so an event stamped exactly at timestamp is kept.
 */
suspend fun EventDao.deleteBefore(timestamp: Long) {
    performSuspending(database, false, true) { connection ->
        connection.prepare("DELETE FROM diag_event WHERE timestamp < ?").use { stmt ->
            stmt.bindLong(1, timestamp)
            stmt.step()
        }
    }
}

// --- StatsDao ---

// getSensorStats(mac) is the Java member (Kotlin calls it as a suspend function returning Any?).

suspend fun StatsDao.getSensorStats(): List<SensorStatsEntity> =
    performSuspending(database, true, false) { connection ->
        connection.prepare("\n        SELECT * FROM diag_sensor_stats\n        ORDER BY updated DESC, mac_address ASC\n        ").use { stmt ->
            buildList {
                // Rows come most recently updated first, with ties broken by mac address.
                while (stmt.step()) add(statsRow(stmt))
            }
        }
    }

suspend fun StatsDao.insertStats(sensorName: String, windowStart: Long) {
    // The id returned by the insert is discarded.
    performSuspending(database, false, true) { insertAdapter.insertAndReturnId(it, SensorStatsEntity(windowStart, sensorName)) }
}

suspend fun StatsDao.updateReadingStats(update: ReadingStatsUpdate) {
    // update is itself the block run on the connection. It holds its own SQL and binds.
    performSuspending(database, false, true, update)
}

suspend fun StatsDao.updateSyncStats(update: SyncStatsUpdate) {
    performSuspending(database, false, true, update)
}

suspend fun StatsDao.incrementSyncFailures(updated: Long, macAddress: String) {
    // SyncFailureUpdater is the block run on the connection and carries the time and address to
    // bind.
    performSuspending(database, false, true, SyncFailureUpdater(updated, macAddress))
}

// --- ErrorDao ---

suspend fun ErrorDao.getErrorStats(): DiagErrorStats? =
    performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM diag_error_stats LIMIT 1").use { stmt ->
            val columns = listOf("created", "updated", "window_start", "mbr", "db", "token", "gatt_conn", "setup", "notify",
                "ble_obs", "other", "mbr_total", "db_total", "token_total", "gatt_conn_total", "setup_total", "notify_total",
                "ble_obs_total", "other_total").map { getColumnIndexOrThrow(stmt, it) }
            val id = getColumnIndexOrThrow(stmt, "id")
            // Every index is resolved before stepping, so a missing column throws even on an empty
            // table. No row returns null; v holds the 19 values in list order.
            if (!stmt.step()) null else columns.map { stmt.getLong(it) }.let { v ->
                DiagErrorStats(stmt.getLong(id).toInt(), v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10],
                    v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18])
            }
        }
    }

suspend fun ErrorDao.insertIfMissing(stats: DiagErrorStats) {
    // The id returned by the insert is discarded.
    performSuspending(database, false, true) { insertAdapter.insertAndReturnId(it, stats) }
}

suspend fun ErrorDao.incrementCounters(update: UpdateCountersQuery) {
    performSuspending(database, false, true, update)
}

suspend fun ErrorDao.resetWindow(update: ResetWindowQuery) {
    performSuspending(database, false, true, update)
}

/**
 * A null binds SQL NULL, which makes update's CASE keep the stored column value.
 */
private fun SQLiteStatement.bindLongOrNull(index: Int, value: Long?) {
    if (value == null) bindNull(index) else bindLong(index, value)
}

/**
 * The argument order must match SensorStatsEntity's constructor. The two rssi averages are stored
 * as long and narrowed to Int.
 */
private fun statsRow(stmt: SQLiteStatement): SensorStatsEntity {
    fun long(name: String) = stmt.getLong(getColumnIndexOrThrow(stmt, name))
    return SensorStatsEntity(
        stmt.getText(getColumnIndexOrThrow(stmt, "mac_address")), long("created"), long("updated"), long("window_start"),
        long("new_readings"), long("new_invalid"), long("new_rssi_avg").toInt(), long("sync_failures"), long("total_readings"),
        long("total_invalid"), long("total_rssi_avg").toInt(), long("total_syncs"), long("total_synced_readings"),
        long("total_synced_invalid"), long("total_sync_failures"),
    )
}
