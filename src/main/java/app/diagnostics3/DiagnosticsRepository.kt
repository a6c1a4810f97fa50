/*
 * Keeps the diagnostics database access in one shared singleton: four DAOs that must be assigned
 * before any method runs, plus volatile fields that several threads can read. Writes go through
 * helpers. A sensor stats row is inserted only if none exists, and a failed event insert is
 * retried once with a shifted timestamp. The read helpers turn any failure into 0 or null. Status
 * updates go to the database first and then to the in-memory copy.
 */
package app.diagnostics3

import androidx.room.withTransaction
import app.logging.AppLogger
import com.google.android.gms.internal.measurement.AppFunctions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DiagnosticsRepository {

    val databaseName = "tdiag-db"
    /**
     * Read once when the object is first initialized, so every stats row this object inserts gets
     * this same time, not the time of its insert.
     */
    internal val createdAt = System.currentTimeMillis()

    /**
     * These must be assigned before any method runs; otherwise the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var statsDao: StatsDao
    lateinit var statusDao: StatusDao
    lateinit var eventDao: EventDao
    lateinit var errorDao: ErrorDao

    @Volatile var ready = false

    @Volatile var status: String = "na"
    // the status row's uuid, set by initDiagnostics
    @Volatile var session: String = ""
    @Volatile var lastTimestamp: Long = 0L
        internal set

    suspend fun saveSensorIfMissing(sensorId: String) {
        // An insert happens only when the lookup returns null; an existing row is left unchanged.
        if (statsDao.getSensorStats(sensorId) == null) {
            statsDao.database.withTransaction {
                statsDao.insertStats(sensorId, createdAt)
            }
        }
    }

    fun now(): Long = System.currentTimeMillis()

    suspend fun addEvent(entity: DiagEventEntity) {
        try {
            eventDao.insert(entity)
        } catch (th: Exception) {
            // The second message is logged whether or not the retry succeeds
            try {
                AppLogger.error("TFIxApp_DiagnosticsRepo", "Add event failed, retrying with incremented timestamp", th)
                // The retry keeps every field but bumps the timestamp by one, e.g. 1000 becomes
                // 1001. If this insert also throws, the exception leaves addEvent once the finally
                // block has logged.
                val retryEntity = DiagEventEntity(
                    entity.id,
                    entity.timestamp + 1L,
                    entity.event,
                    entity.data,
                    entity.isError
                )
                eventDao.insert(retryEntity)
            } finally {
                AppLogger.error("TFIxApp_DiagnosticsRepo", "Add event failed, tried 2x", th)
            }
        }
    }

    suspend fun deleteEventsBefore(timestamp: Long) {
        eventDao.deleteBefore(timestamp)
        eventDao.count()
    }

    suspend fun countEvents(): Int {
        // Any Throwable gives 0, so callers see the same result for an empty table and a failed
        // query.
        return try {
            eventDao.count()
        } catch (th: Throwable) {
            0
        }
    }

    suspend fun loadStatus(): DiagStatusEntity? {
        return try {
            statusDao.getStatus()
        } catch (th: Throwable) {
            null
        }
    }

    suspend fun loadErrorStats(): DiagErrorStats? {
        return try {
            errorDao.getErrorStats()
        } catch (th: Throwable) {
            null
        }
    }

    suspend fun updateStatus(
        sensorUpload: Long? = null,
        lastTimestamp: Long? = null,
        token: String? = null
    ) {
        statusDao.update(sensorUpload, lastTimestamp, token)
        // The cached value changes only after the database update returns and only when a non-null
        // value was passed; null arguments still go to the update unchanged.
        lastTimestamp?.let { this.lastTimestamp = it }
    }

    suspend fun cleanupErrors() = withContext(Dispatchers.IO) {
        // The threshold is the time at the call, taken on the IO dispatcher.
        val thresholdTime = System.currentTimeMillis()
        errorDao.database.withTransaction {
            AppFunctions.ensureErrorStats(errorDao, thresholdTime, true)
        }
    }
}
