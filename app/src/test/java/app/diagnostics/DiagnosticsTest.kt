package app.diagnostics

import app.diagnostics3.DiagnosticsRepository
import app.diagnostics3.ErrorCategory
import app.diagnostics3.SensorStatsEntity
import app.diagnostics3.count
import app.diagnostics3.getErrorStats
import app.diagnostics3.getEvents
import app.diagnostics3.getStatus
import com.altatra.app.TApp
import com.google.android.gms.internal.measurement.AppFunctions
import diag.DiagServerStub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sensor.Sensor
import sensor.SensorConfig
import sensor.SensorManagedState
import sensor.SensorSettings

/** Diagnostics as the app runs them: TApp started, the logger made as AppModel makes it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DiagnosticsTest {
    /**
     * DiagnosticsRepository is a single object shared by every test in this JVM, so its state
     * carries over from one test to the next.
     */
    private val repo = DiagnosticsRepository
    private lateinit var stub: DiagServerStub

    @Before
    fun setUp() {
        // the object outlives the test's app; open this app's database
        repo.ready = false
        // A fresh stub for each test, so the received uploads and request counts start empty.
        stub = DiagServerStub()
        // Set before the test makes its logger, so that logger's uploads go to this test's stub.
        System.setProperty("altatra.diag.url", stub.url())
    }

    @After
    fun tearDown() {
        // System properties are JVM-wide; clearing this keeps later test classes from posting to a
        // closed stub.
        System.clearProperty("altatra.diag.url")
        stub.close()
    }

    /**
     * Polls read() every 20 ms until done() holds. After 10 s, withTimeout throws and the test
     * fails. Events are written asynchronously, so a single read could run too early.
     */
    private fun <T> await(what: String, read: suspend () -> T, done: (T) -> Boolean): T = runBlocking {
        withTimeout(10_000) {
            var value = read()
            while (!done(value)) { delay(20); value = read() }
            value
        }
    }

    @Test
    fun eventReachesDatabaseThroughLevelFilter() {
        val logger = DiagnosticsRepoImpl()
        // Wait for the logger's start-up before setting the level, so nothing logged below is
        // racing its initialisation.
        runBlocking { logger.initJob.join() }
        // At level 2, events of level 3 and above are dropped and level 1 is kept, as the two
        // dispatches below show.
        logger.logLevel.set(2)
        DiagnosticEvent(7, "AA:BB:CC:DD:EE:FF", "fridge").dispatch() // SETUP_PURPOSE, level 3: dropped
        DiagnosticEvent(false, JSONObject().put("step", "search")).dispatch() // SETUP_ERROR, level 1
        val events = await("events", { repo.eventDao.getEvents() }) { it.isNotEmpty() }
        assertEquals(listOf("SETUP_ERROR"), events.map { it.event })
        assertTrue(events[0].isError)
        assertEquals("search", JSONObject(events[0].data).getJSONObject("state").getString("step"))
        val uuid = runBlocking { repo.statusDao.getStatus()!!.uuid }
        // 36 characters of upper-case hex and hyphens, in the 8-4-4-4-12 UUID layout.
        assertTrue(uuid.matches(Regex("[0-9A-F-]{36}")))
        // the next launch keeps the status row and its uuid
        repo.ready = false
        // A second logger after ready = false stands in for the next launch; its session must be
        // the stored uuid, not a new one.
        runBlocking { DiagnosticsRepoImpl().initJob.join() }
        assertEquals(uuid, repo.session)
    }

    @Test
    fun flushUploadsStatusAndEventsToServer() {
        val logger = DiagnosticsRepoImpl()
        runBlocking {
            // the store, opened as the start-up opens it
            withContext(Dispatchers.IO) { TApp.container.sensorRepository.initialize() }
            TApp.container.sensorRepository.createNewArchive(
                Sensor("AA:BB:CC:DD:EE:01", 600, SensorConfig("T1", true, 3, false, 60),
                    SensorSettings("Fridge", 20f, 60f, true, 0f, 10f, 30f, true, 0f, 1),
                    SensorManagedState(true, 600, false, 0, 0, 0, 0, false), null), null)
            logger.initJob.join()
            // One DB failure becomes errors.new.db == 1 in the uploaded status.
            logger.markFailure(ErrorCategory.DB)
            // The reading creates the sensor_stats row that the status carries for this MAC.
            logger.logNewReading("AA:BB:CC:DD:EE:01", true, -60)
        }
        logger.logException("syncSensor", IllegalStateException("boom"))
        // Only the exception becomes an event. Waiting for it makes sure the flush finds it
        // stored.
        await("event", { repo.eventDao.count() }) { it == 1 }

        // Both modes send two uploads in order: the status first (received[0]), then the events
        // (received[1]).
        AppFunctions.reportWithDefaults(logger, DiagnosticsMode.Both, 6)
        val received = await("uploads", { stub.received() }) { it.size == 2 }
        val uuid = runBlocking { repo.statusDao.getStatus()!!.uuid }

        val status = received[0]
        assertEquals(uuid, status.getString("uuid"))
        assertEquals("status", status.getString("t"))
        val data = status.getJSONObject("data")
        assertEquals(uuid, data.getJSONObject("status").getJSONObject("info").getString("uuid"))
        assertEquals(1, data.getJSONObject("status").getJSONObject("errors").getJSONObject("new").getInt("db"))
        assertEquals("AA:BB:CC:DD:EE:01", data.getJSONArray("sensor_stats").getJSONObject(0).getString("mac_address"))
        // the stored sensors go with the status
        assertEquals(600, data.getJSONObject("sensors").getJSONObject("AA:BB:CC:DD:EE:01").getInt("created"))
        // and the Android settings report: Robolectric's battery optimisation is an issue
        val settings = data.getJSONObject("status").getJSONObject("req_settings")
        assertEquals("OPTIMIZED", settings.getJSONObject("issues").getString("battery"))
        assertEquals("on", settings.getJSONObject("ok").getString("notifications"))

        val events = received[1]
        assertEquals("events", events.getString("t"))
        assertEquals(1, events.getInt("errors"))
        val event = events.getJSONObject("data").getJSONArray("events").getJSONObject(0)
        assertEquals("ERROR", event.getString("event"))
        assertEquals("boom", event.getJSONObject("data").getString("e"))

        // upload times stored, sent events gone
        val stored = await("status", { repo.statusDao.getStatus()!! }) { it.lastEventUpload != 0L }
        assertNotEquals(0L, stored.lastSensorUpload)
        // Events that were sent are deleted; only unsent ones stay for the next flush.
        assertEquals(0, runBlocking { repo.eventDao.count() })
    }

    @Test
    fun failedUploadKeepsEventsAndUploadTimes() {
        // A path the stub refuses: it counts the requests but records nothing as received.
        System.setProperty("altatra.diag.url", stub.url() + "/elsewhere")
        val logger = DiagnosticsRepoImpl()
        runBlocking { logger.initJob.join() }
        logger.logException("fn", RuntimeException("x"))
        await("event", { repo.eventDao.count() }) { it == 1 }
        logger.report(DiagnosticsMode.Both, "test", true)
        // Both uploads are still tried: one status request and one events request.
        await("refused uploads", { stub.requests() }) { it == 2 }
        assertTrue(stub.received().isEmpty())
        val status = runBlocking { repo.statusDao.getStatus()!! }
        // A failed upload stores no upload time, and the event stays for the next flush.
        assertEquals(0L, status.lastSensorUpload)
        assertEquals(0L, status.lastEventUpload)
        assertEquals(1, runBlocking { repo.eventDao.count() })
    }

    @Test
    fun errorCountersAndWindow() = runBlocking {
        val logger = DiagnosticsRepoImpl()
        logger.markFailure(ErrorCategory.DB)
        logger.markFailure(ErrorCategory.DB)
        logger.markFailure(ErrorCategory.GATT_CONN)
        var stats = repo.errorDao.getErrorStats()!!
        // Each failure adds to both its window counter and its total; MBR has none yet, so it
        // reads 0.
        assertEquals(listOf(2L, 2L, 1L, 1L, 0L), listOf(stats.db, stats.dbTotal, stats.gattConn, stats.gattConnTotal, stats.mbr))

        // a reset clears the window counters but gatt_conn; totals stay
        logger.resetErrorStats()
        stats = repo.errorDao.getErrorStats()!!
        assertEquals(listOf(0L, 2L, 1L, 1L), listOf(stats.db, stats.dbTotal, stats.gattConn, stats.gattConnTotal))

        logger.markFailure(ErrorCategory.MBR)
        logger.markFailure(ErrorCategory.MBR)
        stats = repo.errorDao.getErrorStats()!!
        assertEquals(listOf(2L, 2L, 0L, 2L, 1L), listOf(stats.mbr, stats.mbrTotal, stats.db, stats.dbTotal, stats.gattConn))
        // windowStart is updated rounded down to a multiple of a day in ms, e.g. updated
        // 90_000_000 gives windowStart 86_400_000.
        assertEquals(stats.windowStart, stats.updated - stats.updated % 86_400_000L)
    }

    @Test
    fun sensorReadingAndSyncStats() {
        val logger = DiagnosticsRepoImpl()
        val mac = "AA:BB:CC:DD:EE:02"
        runBlocking {
            logger.logNewReading(mac, true, -60)
            logger.logNewReading(mac, false, -80)
            // Counted as a reading, but left out of the average: (-60 + -80) / 2 = -70.
            logger.logNewReading(mac, true, 0) // rssi 0 leaves the averages
            logger.logSyncFailure(mac)
            val before = repo.statsDao.getSensorStats(mac) as SensorStatsEntity
            assertEquals(listOf(3L, 1L, 1L), listOf(before.newReadings, before.newInvalid, before.syncFailures))
            assertEquals(-70, before.newRssiAvg)
            // Recording a sync moves the new counters into the totals and zeroes them. Here 10
            // readings were synced, 2 of them invalid, with first reading time 1234.
            logger.logSyncRecord(mac, 10, 2, 1234L)
            val after = repo.statsDao.getSensorStats(mac) as SensorStatsEntity
            assertEquals(listOf(0L, 0L, 3L, 1L, 1L, 10L, 2L, 1L), listOf(after.newReadings, after.syncFailures, after.totalReadings,
                after.totalInvalid, after.totalSyncs, after.totalSyncedReadings, after.totalSyncedInvalid, after.totalSyncFailures))
        }
        // The sync event keeps a snapshot of the counters as they were before the reset.
        val sync = await("sync event", { repo.eventDao.getEvents() }) { it.isNotEmpty() }.single()
        val last = JSONObject(sync.data).getJSONObject("last")
        assertEquals(listOf(3, 1, 1, 10, 1234), listOf(last.getInt("new_readings"), last.getInt("new_invalid"),
            last.getInt("sync_failures"), last.getInt("synced"), last.getInt("first_reading_time")))
    }
}
