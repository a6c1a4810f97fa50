package diagschema

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.altatra.app.repos.diagnostics.room.DiagDatabase_Impl

/**
 * Open delegate of tdiag-db (version 6). It is the diagnostics half (variant 1) of
 * app.db.schema.RoomSchemaDelegate, whose SQL and hashes it uses; that class also needs the sensor
 * database's classes, so DiagDatabase_Impl uses this one until both are in the build.
 */
class DiagOpenDelegate(private val database: DiagDatabase_Impl) :
    RoomOpenDelegate(6, "0f93017a9fd4c61392764b5fa9b4eb23", "ef59cdc61bd49432a3e80d2f6fc11895") {

    override fun createAllTables(connection: SQLiteConnection) {
        // These column lists must agree with TABLES in names, types, NOT NULL and keys, or
        // onValidateSchema rejects every new database.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `diag_status` (`id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `last_sensor_upload` INTEGER NOT NULL, `last_event_upload` INTEGER NOT NULL, `launch_window_start` INTEGER NOT NULL, `new_launches` INTEGER NOT NULL, `launches_last_window` INTEGER NOT NULL, `total_launches` INTEGER NOT NULL, `token` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `diag_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `event` TEXT, `data` TEXT, `isError` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `diag_sensor_stats` (`mac_address` TEXT NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `window_start` INTEGER NOT NULL, `new_readings` INTEGER NOT NULL, `new_invalid` INTEGER NOT NULL, `new_rssi_avg` INTEGER NOT NULL, `sync_failures` INTEGER NOT NULL, `total_readings` INTEGER NOT NULL, `total_invalid` INTEGER NOT NULL, `total_rssi_avg` INTEGER NOT NULL, `total_syncs` INTEGER NOT NULL, `total_synced_readings` INTEGER NOT NULL, `total_synced_invalid` INTEGER NOT NULL, `total_sync_failures` INTEGER NOT NULL, PRIMARY KEY(`mac_address`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `diag_error_stats` (`id` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `window_start` INTEGER NOT NULL, `mbr` INTEGER NOT NULL, `db` INTEGER NOT NULL, `token` INTEGER NOT NULL, `gatt_conn` INTEGER NOT NULL, `setup` INTEGER NOT NULL, `notify` INTEGER NOT NULL, `ble_obs` INTEGER NOT NULL, `other` INTEGER NOT NULL, `mbr_total` INTEGER NOT NULL, `db_total` INTEGER NOT NULL, `token_total` INTEGER NOT NULL, `gatt_conn_total` INTEGER NOT NULL, `setup_total` INTEGER NOT NULL, `notify_total` INTEGER NOT NULL, `ble_obs_total` INTEGER NOT NULL, `other_total` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Room reads the identity hash from row 42 and compares it with the one passed to
        // RoomOpenDelegate, so both strings must change together.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f93017a9fd4c61392764b5fa9b4eb23')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only the four tables in TABLES are dropped; room_master_table stays.
        for (table in TABLES.keys) connection.execSQL("DROP TABLE IF EXISTS `$table`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        // Invalidation tracking starts on every open, so observers are told of later writes to
        // these tables.
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {}

    // Each table against its expected columns, in order; the first mismatch names the table.
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // linkedMapOf keeps insertion order, so tables are validated and dropped in the order
        // listed, and the first mismatch stops the check.
        for ((table, columns) in TABLES) {
            val expected = TableInfo(table, columns.split(',').associate { spec ->
                val (name, type, flags) = spec.trim().split(' ')
                // The flag k always gives key position 1, so only single-column keys can be
                // described; no column has a default value.
                name to TableInfo.Column(name, type, 'n' in flags, if ('k' in flags) 1 else 0, null, TableInfo.CREATED_FROM_ENTITY)
            }, emptySet(), emptySet())
            // The expected table has no foreign keys or indices, so an index added to the SQL also
            // has to appear here.
            val found = TableInfo.read(connection, table)
            if (expected != found) {
                return ValidationResult(false, "$table.\n Expected:\n$expected\n Found:\n$found")
            }
        }
        return ValidationResult(true, null)
    }

    private companion object {
        // column type flags: n = NOT NULL, k = primary key
        val TABLES = linkedMapOf(
            "diag_status" to "id INTEGER nk, timestamp INTEGER n, uuid TEXT n, last_sensor_upload INTEGER n, last_event_upload INTEGER n, launch_window_start INTEGER n, new_launches INTEGER n, launches_last_window INTEGER n, total_launches INTEGER n, token TEXT -",
            "diag_event" to "id INTEGER nk, timestamp INTEGER n, event TEXT -, data TEXT -, isError INTEGER n",
            "diag_sensor_stats" to "mac_address TEXT nk, created INTEGER n, updated INTEGER n, window_start INTEGER n, new_readings INTEGER n, new_invalid INTEGER n, new_rssi_avg INTEGER n, sync_failures INTEGER n, total_readings INTEGER n, total_invalid INTEGER n, total_rssi_avg INTEGER n, total_syncs INTEGER n, total_synced_readings INTEGER n, total_synced_invalid INTEGER n, total_sync_failures INTEGER n",
            "diag_error_stats" to "id INTEGER nk, created INTEGER n, updated INTEGER n, window_start INTEGER n, mbr INTEGER n, db INTEGER n, token INTEGER n, gatt_conn INTEGER n, setup INTEGER n, notify INTEGER n, ble_obs INTEGER n, other INTEGER n, mbr_total INTEGER n, db_total INTEGER n, token_total INTEGER n, gatt_conn_total INTEGER n, setup_total INTEGER n, notify_total INTEGER n, ble_obs_total INTEGER n, other_total INTEGER n",
        )
    }
}
