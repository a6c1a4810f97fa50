package app.model2

import accessors.appModel
import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.startup.InitializationProvider
import app.bluetooth.BleState
import app.permissions.BlePermissions
import com.altatra.app.StartTest
import com.altatra.app.TApp
import com.altatra.app.receivers.TBleManagerWatchdogReceiver
import com.altatra.app.tblesensor.TBleService
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sensor.Sensor
import sensor.SensorConfig
import sensor.SensorManagedState
import sensor.SensorSettings
import java.time.Duration
import java.time.Instant

/** The app model as TApp starts it: start-up, the watchdog broadcasts and the sync rules. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppModelTest {
    /**
     * Robolectric builds the manifest's application class, which here is TApp.
     */
    private val app = RuntimeEnvironment.getApplication() as TApp
    private val alarms = app.getSystemService(AlarmManager::class.java)!!
    private val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter

    @Before
    fun bluetoothOn() {
        // Permissions and an enabled adapter must be in place before the service binds, or the
        // scanner cannot start.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(adapter).setEnabled(true)
        // Android creates the service that TApp binds and hands its binder to the connection
        // (Robolectric has already answered the bind with no binder, which the model ignores)
        val intent = Intent(app, TBleService::class.java)
        // The binder comes from a real TBleService, and is handed to the model by hand as Android
        // would hand it.
        val binder = Robolectric.buildService(TBleService::class.java, intent).create().get().onBind(intent)
        TApp.appModel().onServiceConnected(ComponentName(app, TBleService::class.java), binder)
    }

    /**
     * Start-up posts work to the main looper, so the looper is idled until ready completes, for at
     * most 30 s.
     */
    private fun awaitStartUp(): AppModel {
        val model = TApp.appModel()
        val end = System.currentTimeMillis() + 30_000
        while (!model.ready.isCompleted) {
            assertTrue("start-up did not finish", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return model
    }

    /**
     * Counts the scheduled alarms whose PendingIntent carries this action.
     */
    private fun scheduled(action: String) =
        shadowOf(alarms).scheduledAlarms.count { shadowOf(it.operation).savedIntent.action == action }

    @Test
    fun launcherStartRunsStartUpToItsEnd() {
        // a stored sensor whose alerts went off; coming to the foreground resets them
        runBlocking {
            // The sensor store must finish initialising before an archive is written to it.
            app.sensorInit.join()
            val repo = app.sensorRepository
            repo.createNewArchive(Sensor("AA:00", 6_000, SensorConfig("T1", true, 3, false, 60),
                SensorSettings("AA:00", 20f, 60f, true, 0f, 10f, 30f, true, 0f, 1),
                SensorManagedState(true, 6_000, false, 0, 0, 0, 0, false), null), null)
            // Non-zero alert times, so the reset to 0 on reaching the foreground can be seen.
            repo.updateAlerts("AA:00", 11L, 12L, 13L, 14L)
        }
        // Android creates the manifest's providers with the process; Robolectric leaves them out
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.altatra.app.androidx-startup")
        StartTest.launch()
        val model = awaitStartUp()
        assertTrue(model.serviceConnected.isCompleted)
        assertTrue("scanner started", model.bleManager!!.flow.value)
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels.map { it.id }
        assertEquals(
            setOf("temperature", "humidity", "data", "message").map { "com.altatra.app.channel.$it" }.toSet(),
            channels.toSet(),
        )
        assertEquals(listOf("Refrigerator", "Freezer", "Room"), model.googleApi.state.value.map { it.name })
        // Start-up stores the app's version code in the settings prefs.
        assertEquals(20111, model.prefs.prefs.getInt("APP_VERSION_CODE", 0))
        val end = System.currentTimeMillis() + 5_000
        // The alert reset is asynchronous, so poll for up to 5 s while idling the main looper.
        fun alerts() = model.dataSync.sensorFlow.value.single().managedState.lastAlertHighTemp
        while (alerts() != 0L && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(0L, alerts())
    }

    @Test
    fun watchdogBroadcastSchedulesAlarmAndRunsWatchdogPass() {
        val model = awaitStartUp()
        val manager = model.bleManager!!
        assertTrue(manager.flow.value)
        // Bluetooth goes off and the broadcast is missed: only a watchdog pass finds it out
        adapter.disable()
        // The model has not seen the adapter go off; its state still reads ENABLED.
        assertEquals(BleState.ENABLED, (manager.permissions as BlePermissions).state.value)
        // Moves the clock 3 s on, so the watchdog receiver does not drop the broadcast as coming
        // too soon after an earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The package is set so the broadcast reaches the app's own receiver.
        app.sendBroadcast(Intent("android.intent.action.BOOT_COMPLETED").setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, scheduled("com.altatra.app.RESTART_APP"))
        // the next scan tick, 10 s on
        assertEquals(1, scheduled("com.altatra.app.SCAN_TICK"))
        val end = System.currentTimeMillis() + 5_000
        // The watchdog pass runs off the main thread, so poll on wall-clock time.
        while (manager.flow.value && System.currentTimeMillis() < end) Thread.sleep(20)
        assertFalse("watchdog pass stopped the scanner", manager.flow.value)
        assertEquals(BleState.DISABLED, (manager.permissions as BlePermissions).state.value)
    }

    @Test
    fun watchdogReceiverDropsBroadcastsWithinThreeSeconds() {
        val receiver = TBleManagerWatchdogReceiver()
        // lastActionTime is static; zeroing it makes sure the first broadcast here is not dropped.
        TBleManagerWatchdogReceiver.lastActionTime = 0L
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        receiver.onReceive(app, Intent("android.intent.action.TIME_SET"))
        assertEquals(1, scheduled("com.altatra.app.RESTART_APP"))
        // Cleared, so the counts below see only the alarms scheduled afterwards.
        alarms.cancelAll()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_999))
        receiver.onReceive(app, Intent("android.intent.action.TIMEZONE_CHANGED"))
        // 2_999 ms after the accepted broadcast it is dropped. The drop does not restart the 3 s
        // window.
        assertEquals(0, scheduled("com.altatra.app.RESTART_APP"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        receiver.onReceive(app, Intent("android.intent.action.TIMEZONE_CHANGED"))
        // At exactly 3_000 ms the broadcast is accepted again.
        assertEquals(1, scheduled("com.altatra.app.RESTART_APP"))
    }

    @Test
    fun forceSyncIsDebouncedTwentySecondsAndThrottled() = runTest {
        val model = awaitStartUp()
        // Sync times are epoch seconds; 0 means no sync has run yet.
        model.lastSyncTime = 0L
        // backgroundScope cancels delayedStart when runTest ends; runCurrent lets it start
        // listening before the emits.
        backgroundScope.launch { model.delayedStart() }
        testScheduler.runCurrent()
        // a burst of lifecycle events: one sync, 20 s after the last of them
        model.eventFlow.tryEmit(Unit)
        testScheduler.advanceTimeBy(10_000)
        model.eventFlow.tryEmit(Unit)
        // 19_999 ms after the second event, one short of the 20 s debounce, so no sync yet.
        testScheduler.advanceTimeBy(19_999)
        testScheduler.runCurrent()
        assertEquals(0L, model.lastSyncTime)
        // Now 20_001 ms past the last event, so the single sync fires.
        testScheduler.advanceTimeBy(2)
        val end = System.currentTimeMillis() + 5_000
        // The sync itself runs on real threads, so wait on wall-clock time.
        while (model.lastSyncTime == 0L && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            testScheduler.runCurrent()
        }
        assertNotEquals(0L, model.lastSyncTime)

        // throttle: no second reset within 20 s of the last successful one
        val recent = Instant.now().epochSecond - 5
        // 5 s ago is inside the 20 s throttle, so forceSyncAll leaves the time unchanged.
        model.lastSyncTime = recent
        model.forceSyncAll()
        assertEquals(recent, model.lastSyncTime)
        // 21 s ago is past the throttle, so the sync runs and stores the current time.
        model.lastSyncTime = Instant.now().epochSecond - 21
        model.forceSyncAll()
        assertTrue(model.lastSyncTime >= Instant.now().epochSecond - 1)
        assertFalse(model.syncRunning.get())
    }
}
