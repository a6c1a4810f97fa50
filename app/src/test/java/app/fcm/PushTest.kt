package app.fcm

import android.content.Context
import android.content.Intent
import app.diagnostics.DiagnosticLevel
import app.diagnostics3.DiagnosticsRepository
import app.diagnostics3.getErrorStats
import app.diagnostics3.getEvents
import app.diagnostics3.getStatus
import app.diagnostics3.initDiagnostics
import app.logging.AppLogger
import app.model2.AppModel
import app.model2.TokenListener
import com.altatra.app.TApp
import com.altatra.app.repos.notifications.MyFirebaseMessagingService
import diag.DiagServerStub
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Push messages and the push token, with TApp started and the real firebase-messaging. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PushTest {
    /**
     * The same object across tests; its ready flag and open database persist between them.
     */
    private val repo = DiagnosticsRepository
    private lateinit var model: AppModel
    private lateinit var service: MyFirebaseMessagingService

    @Before
    fun setUp() {
        model = TApp.instance.appModel
        // the repository object outlives the previous test's app: open this app's tdiag-db
        repo.ready = false
        // Order matters: the model's logger finishes its start-up before the repository is pointed
        // at this app's database.
        runBlocking { model.eventLogger.initJob.join(); repo.initDiagnostics(TApp.instance) }
        // Without a listener, diag_level no longer changes the log level; badValuesAndNoListener
        // checks that.
        MyFirebaseMessagingService.listener = TokenListener(model)
        // A real service instance, so handleIntent runs the firebase-messaging dispatch path.
        service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
    }

    @After
    fun tearDown() {
        // The listener is static, so it outlives this test unless cleared.
        MyFirebaseMessagingService.listener = null
        // Restored because the data-message test turns AppLogger off and the flag is global.
        AppLogger.enabled = true
    }

    companion object {
        private lateinit var stub: DiagServerStub

        // the uploads' address is read when TApp makes the app model, before each test's @Before
        @JvmStatic @BeforeClass
        fun startServer() {
            stub = DiagServerStub()
            System.setProperty("altatra.diag.url", stub.url())
        }

        @JvmStatic @AfterClass
        fun stopServer() {
            System.clearProperty("altatra.diag.url")
            stub.close()
        }
    }

    /** As FCM hands a data message to the app's messaging service. */
    private fun deliver(vararg data: Pair<String, String>) {
        // The RECEIVE action and a "from" extra are what the messaging service needs to treat the
        // intent as a data message.
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "000000000000")
        data.forEach { (k, v) -> intent.putExtra(k, v) }
        service.handleIntent(intent)
    }

    /**
     * The first read happens outside the timeout, so the failure message can always report the
     * last value seen.
     */
    private fun <T> await(read: suspend () -> T, done: (T) -> Boolean): T = runBlocking {
        var value = read()
        try {
            withTimeout(10_000) {
                while (!done(value)) { delay(20); value = read() }
                value
            }
        } catch (e: Exception) { throw AssertionError("last: $value", e) }
    }

    @Test
    fun dataMessageTakesEachBranch() {
        // The stub lives for the whole class, so earlier tests' uploads are skipped by starting
        // from this count.
        val sent = stub.received().size
        deliver("diag_flush" to "status", "logging" to """{"tlg":"off","tslg":"on"}""", "diag_level" to "important")
        val event = await({ repo.eventDao.getEvents() }) { it.isNotEmpty() }.single()
        assertEquals("PUSH_MESSAGE", event.event)
        assertEquals("status", JSONObject(event.data).getJSONObject("data").getString("diag_flush"))
        assertEquals("status", await({ stub.received() }) { it.size > sent }[sent].getString("t"))
        val prefs = TApp.instance.getSharedPreferences("settings", Context.MODE_PRIVATE)
        // "off" is stored as 0 and "on" as 1.
        assertEquals(0, prefs.getInt("TLG_ENABLED", -1))
        assertEquals(1, prefs.getInt("TSLG_ENABLED", -1))
        assertFalse(AppLogger.enabled)
        assertEquals(DiagnosticLevel.IMPORTANT.priority, model.eventLogger.logLevel.get())
    }

    @Test
    fun badValuesAndNoListener() {
        repo.lastTimestamp = System.currentTimeMillis() // events just uploaded: the failure's flush keeps them
        deliver("logging" to "not json", "diag_level" to "42")
        // the parse failure counts as a NOTIFY error; an unknown number falls back to IMPORTANT
        await({ repo.errorDao.getErrorStats()?.notify }) { it == 1L }
        assertEquals(setOf("PUSH_MESSAGE", "ERROR"), await({ repo.eventDao.getEvents() }) { it.size == 2 }.map { it.event }.toSet())
        // 1 is IMPORTANT's priority, the fallback for the unknown number 42.
        assertEquals(1, model.eventLogger.logLevel.get())
        deliver("diag_level" to "verbosee") // no such name: ignored
        assertEquals(1, model.eventLogger.logLevel.get())
        MyFirebaseMessagingService.listener = null
        deliver("diag_level" to "verbose")
        assertEquals(1, model.eventLogger.logLevel.get())
    }

    @Test
    fun tokenFetchFailsThenNewTokenIsRecorded() {
        // Robolectric has no instance-id service, so every attempt fails. path records each step
        // taken, in order.
        val result = runBlocking { withTimeout(30_000) { MyFirebaseMessagingService.fetchToken(5L, 0L, 0) } }
        assertNull(result.token)
        assertEquals("fail1_fail2_del_fail3", result.path)
        assertTrue(result.message, result.message.startsWith("a1: IOException: MISSING_INSTANCEID_SERVICE"))
        // the acquire loop waits a minute between tries and ends when cancelled
        MyFirebaseMessagingService.startTokenAcquireLoop(CoroutineScope(Dispatchers.IO))
        val loop = MyFirebaseMessagingService.tokenLoopJob!!
        assertTrue(loop.isActive)
        loop.cancel()
        // A cancelled loop must end promptly instead of sitting out its one-minute wait.
        runBlocking { withTimeout(1_000) { loop.join() } }

        service.onNewToken("tok-123456789012345")
        assertEquals("tok-123456789012345", await({ repo.statusDao.getStatus()?.token }) { it == "tok-123456789012345" })
        val event = await({ repo.eventDao.getEvents() }) { it.isNotEmpty() }.single()
        assertEquals("PUSH_TOKEN_RESULT", event.event)
        // The preview is the token's first 12 characters.
        assertEquals("tok-12345678", JSONObject(event.data).getString("token_preview"))
        // the same token again is not reported
        service.onNewToken("tok-123456789012345")
        // Nothing can be polled for an event that must not appear, so this is a fixed wait before
        // counting.
        runBlocking { delay(300) }
        assertEquals(1, runBlocking { repo.eventDao.getEvents() }.size)
    }
}
