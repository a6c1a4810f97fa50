/*
 * Opens the diagnostics Room database, binds its four DAOs, and loads or creates the single status
 * row that supplies the session id and last upload time. It returns early once ready is set, and
 * sets ready only after every step succeeds. Any exception is logged and leaves ready false, so a
 * later call retries the whole setup.
 */
package app.diagnostics3

import androidx.room.Room
import app.logging.AppLogger
import com.altatra.app.TApp
import com.altatra.app.repos.diagnostics.room.DiagDatabase
import java.util.UUID

internal suspend fun DiagnosticsRepository.initDiagnostics(app: TApp) {
    if (ready) return
    try {
        val db = Room.databaseBuilder(app, DiagDatabase::class.java, databaseName)
            .fallbackToDestructiveMigration(dropAllTables = true)
            .build()

        statusDao = db.statusDao()
        eventDao = db.eventDao()
        statsDao = db.sensorStatsDao()
        errorDao = db.errorStatsDao()

        // creation time truncated to the start of its day
        val tsLaunch = createdAt - createdAt % 86_400_000L
        val status = statusDao.getStatus()

        lastTimestamp = status?.lastEventUpload ?: 0L
        if (status != null) {
            session = status.uuid
            // A stored zero start is replaced by createdAt itself, which is not truncated to the
            // day as tsLaunch is.
            if (status.launchWindowStart == 0L) {
                statusDao.updateLaunchWindowStart(
                    windowStart = createdAt
                )
            }
        } else {
            val newStatus = DiagStatusEntity(
                0,
                System.currentTimeMillis(),
                UUID.randomUUID().toString().uppercase(),
                0L, 0L,
                tsLaunch,
                0L, 0L, 0L, null
            )
            statusDao.insert(newStatus)
            session = newStatus.uuid
        }

        // ensures the error stats row and rolls its window
        cleanupErrors()

        ready = true
    } catch (e: Exception) {
        AppLogger.log("TFIxApp_DiagnosticsRepo", "ERROR INITIALIZING: $e")
    }
}
