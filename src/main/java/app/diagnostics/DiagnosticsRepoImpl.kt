package app.diagnostics

import app.diagnostics2.DiagnosticsCloud
import app.diagnostics2.FlushSignal
import app.diagnostics3.DiagnosticsRepository
import app.diagnostics3.ErrorCategory
import app.diagnostics3.ReadingStatsUpdate
import app.diagnostics3.SensorStatsEntity
import app.diagnostics3.SyncStatsUpdate
import app.diagnostics3.getSensorStats
import app.diagnostics3.incrementSyncFailures
import app.diagnostics3.initDiagnostics
import app.diagnostics3.updateReadingStats
import app.diagnostics3.updateSyncStats
import app.reporting.DiagnosticsArea
import com.altatra.app.TApp
import com.google.android.gms.internal.measurement.AppFunctions
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

/**
 * The app's diagnostics logger (AppModel.eventLogger, DiagnosticsUtils.logger): stores the
 * events that pass the level filter, keeps the error and sensor counters in tdiag-db and asks the
 * cloud part for uploads. Opening the database starts with the logger.
 */
class DiagnosticsRepoImpl {
    val dao = DiagnosticsRepository

    /** 0 = off; otherwise events up to this level are stored. */
    @JvmField val logLevel = AtomicInteger(3)
    /**
     * With SupervisorJob, one failed launch does not cancel the scope or the other jobs.
     */
    @JvmField val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /** Context of the event writes: one at a time, errors logged by the handler. */
    @JvmField val throttle: CoroutineContext =
        Dispatchers.IO.limitedParallelism(1) + DiagnosticsExceptionHandler(CoroutineExceptionHandler, 0)

    val cloud = DiagnosticsCloud(dao)

    /** Opens tdiag-db and the status row, then starts the flush loop. */
    val initJob: Job

    init {
        // The logger is set before the open starts, so events dispatched during the open already
        // find it.
        DiagnosticsUtils.logger = this
        // The open runs on throttle, the same single-lane context as the event writes.
        initJob = scope.launch(throttle) {
            dao.initDiagnostics(TApp.instance)
            cloud.start()
        }
    }

    /** Asks for an upload of [mode]; [force] skips the should-upload checks. */
    fun report(mode: DiagnosticsMode, reason: String? = null, force: Boolean = false) {
        // trySend never waits: if the channel is full or closed, the request is dropped.
        cloud.channel.trySend(FlushSignal(mode, reason, force))
    }

    suspend fun markFailure(category: ErrorCategory) {
        // Every database call first waits for initJob, so nothing reaches tdiag-db before it is
        // open.
        initJob.join()
        AppFunctions.countErrors(dao.errorDao, setOf(category), dao.now())
    }

    suspend fun resetErrorStats() {
        initJob.join()
        AppFunctions.startErrorWindow(dao.errorDao, dao.now())
    }

    /** The areas whose diagnostics are switched on (a failed setup switches on SETUP). */
    val enabledAreas: MutableSet<DiagnosticsArea> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    fun enableAreas(areas: Array<DiagnosticsArea>) {
        // Areas are only added here. The set is concurrent, so any thread may add to it.
        enabledAreas.addAll(areas)
    }

    fun logException(fn: String, e: Throwable) {
        DiagnosticEvent(fn, "", e).dispatch()
    }

    suspend fun logNewReading(macAddress: String, isValid: Boolean, rssi: Int) {
        initJob.join()
        dao.saveSensorIfMissing(macAddress)
        dao.statsDao.updateReadingStats(ReadingStatsUpdate(rssi, dao.now(), macAddress, !isValid))
    }

    /** Closes the sensor's stats window after a sync and records a SYNC event with the window. */
    suspend fun logSyncRecord(macAddress: String, synced: Long, invalid: Long, firstReadingTime: Long) {
        initJob.join()
        dao.saveSensorIfMissing(macAddress)
        // A sensor without a stats row stops here, with no update and no event.
        val before = dao.statsDao.getSensorStats(macAddress) as SensorStatsEntity? ?: return
        val now = dao.now()
        dao.statsDao.updateSyncStats(SyncStatsUpdate(synced, invalid, now, macAddress))
        // Stats are read before and after the update, so the SYNC event carries both windows.
        val after = dao.statsDao.getSensorStats(macAddress) as SensorStatsEntity?
        DiagnosticEvent(macAddress, before, after, synced, invalid, firstReadingTime, now).dispatch()
    }

    suspend fun logSyncFailure(macAddress: String) {
        initJob.join()
        dao.saveSensorIfMissing(macAddress)
        dao.statsDao.incrementSyncFailures(dao.now(), macAddress)
    }

    suspend fun saveToken(token: String) {
        initJob.join()
        dao.updateStatus(token = token)
    }
}
