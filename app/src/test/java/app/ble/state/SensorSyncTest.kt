package app.ble.state

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.AppModelProvider
import app.ble.BleEvent
import app.ble.ConnectedEvent
import app.ble.DisconnectedEvent
import app.ble.GattConnError
import app.ble.NewDataEvent
import app.ble.NewReadingEvent
import app.ble.ObservableSensor
import app.ble.SensorInfo
import app.ble.SensorReading
import app.ble.SensorToConnect
import app.ble.SyncFailedEvent
import app.dispatch.SyncCallback
import app.model2.AppModel
import app.model2.collectEvents
import app.util.ByteReader
import com.altatra.app.TApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sensor.Sensor
import sensor.SensorConfig
import sensor.SensorManagedState
import sensor.SensorSettings
import sensorstub.GattSensorStandIn
import work.BleConnectionManager
import java.time.Instant
import kotlin.math.abs

/** The history sync as the monitor schedules it: WorkManager runs TSensorSyncWorker against the stand-in sensor. */
@RunWith(RobolectricTestRunner::class)
class SensorSyncTest {
    private val mac = "C4:7C:8D:6A:12:34"
    private lateinit var app: TApp
    private lateinit var model: AppModel
    /** What the worker handed the app model (its alert channel), in order. */
    private val events = mutableListOf<BleEvent>()
    private lateinit var sensor: GattSensorStandIn

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as TApp
        // WorkManager as the app's startup initialises it (a fresh instance per test).
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().build())
        model = AppModelProvider.provide()!!
        sensor = GattSensorStandIn(mac)
        sensor.install(app)
    }

    /** Schedules a sync of the sensor last synced 600 s ago and waits until the manager reports it. */
    private fun runSync(waitForEvent: Class<*>? = null, lastStatus: Int = -1): WorkInfo.State {
        val manager = BleConnectionManager(app, CoroutineScope(Dispatchers.Default))
        val now = Instant.now().epochSecond.toInt()
        val lastStatusUpdate = if (lastStatus == -1) now - 60 else lastStatus
        val device = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.getRemoteDevice(mac)
        manager.syncSensor(ObservableSensor(mac, "Cellar", lastStatusUpdate, 3, -70, now - 600, false, 60),
            SyncCallback(5, null, SensorToConnect(SensorInfo(mac, 0, null, 0, 60, false), device)))
        val end = System.currentTimeMillis() + 30_000
        while (drain() && manager.isSyncInProgress.get() && (waitForEvent == null || events.none { waitForEvent.isInstance(it) })) {
            assertTrue("sync did not finish", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        drain()
        return manager.workDatabase.getWorkInfosForUniqueWork(BleConnectionManager.UNIQUE_WORK_NAME).get().single().state
    }

    private fun drain(): Boolean {
        while (true) events += model.alertChannel.tryReceive().getOrNull() ?: return true
    }

    @Test
    fun syncUploadsTheServedHistory() {
        val served = listOf(21.5 to 40.0, 21.75 to 41.5, 22.0 to 43.0, -5.25 to 80.0, 30.0 to 12.5, 25.5 to 55.0, 19.0 to 60.0)
        served.forEach { sensor.addReading(it.first, it.second) }

        assertEquals(WorkInfo.State.SUCCEEDED, runSync())

        assertEquals(ConnectedEvent(mac), events.first())
        assertEquals(DisconnectedEvent(mac), events.last())
        val data = events.filterIsInstance<NewDataEvent>().single()
        assertEquals(false, data.partial)
        val readings = data.data.readings.map { it as SensorReading }
        assertEquals(served.size, readings.size)
        served.zip(readings).forEach { (s, r) ->
            assertTrue("$s vs $r", abs(r.upperValue() - s.first) <= 0.011)
            assertTrue("$s vs $r", abs((r.value and 0xFFFF).toShort() / 100.0 - s.second) <= 0.011)
        }
        // oldest reading: newest is 20 s old, one a minute before it
        val expectedFirst = Instant.now().epochSecond - 20 - (served.size - 1) * 60
        assertTrue(abs(data.data.timeOfFirstReading - expectedFirst) <= 2)
        // readings asked for: minutes since the last sync + 3
        val upload = sensor.commands.single()
        assertEquals(GattSensorStandIn.START_UPLOAD, upload[0])
        assertEquals(13, ByteReader.readInt(1, upload))
    }

    @Test
    fun syncedHistoryIsStoredInTheSensorsArchive() = runBlocking {
        app.sensorInit.join()
        val repo = TApp.container.sensorRepository
        val now = Instant.now().epochSecond
        repo.createNewArchive(Sensor(mac, now - 3600, SensorConfig("T1", true, 3, false, 60),
            SensorSettings("Cellar", 0f, 100f, false, 0f, -40f, 60f, false, 0f, 30),
            SensorManagedState(true, now - 600, false, 0, 0, 0, 0, false), null), null)
        val served = listOf(12.5 to 70.0, 12.75 to 71.0, 13.0 to 69.5)
        served.forEach { sensor.addReading(it.first, it.second) }
        assertEquals(WorkInfo.State.SUCCEEDED, runSync())

        // what the worker sent, handed again to the model and read by its collector as its start runs it
        model.onEvents(events)
        model.ready.complete(Unit)
        val job = model.coroutineScope.launch { model.collectEvents() }

        val stored = withTimeout(10_000) {
            while (true) {
                val archive = repo.findArchive(mac)!!
                val valid = (0 until archive.numOfReadings).mapNotNull { archive[it] }.filter { it.isValid() }
                if (valid.size >= served.size) return@withTimeout valid
                delay(50)
            }
            @Suppress("UNREACHABLE_CODE") emptyList()
        }
        job.cancel()
        assertEquals(served.size, stored.size)
        served.zip(stored).forEach { (s, r) ->
            assertEquals(s.first, r.temperature, 0.011)
            assertEquals(s.second, r.humidity, 0.011)
        }
        assertEquals(false, repo.sensorFlow.value.single { it.macAddress == mac }.managedState.forceSync)
    }

    @Test
    fun sensorNotMonitoringIsStartedInsteadOfUploaded() {
        sensor.monitoring = false
        sensor.addReading(20.0, 50.0)

        assertEquals(WorkInfo.State.SUCCEEDED, runSync())

        assertEquals(listOf(ConnectedEvent(mac), DisconnectedEvent(mac)), events.toList())
        assertEquals(listOf(GattSensorStandIn.START_MONITORING), sensor.commands.map { it[0] })
    }

    @Test
    fun sensorWithoutHistoryGivesTheFirstStatusFromItsState() {
        sensor.current = doubleArrayOf(22.0, 45.0)

        assertEquals(WorkInfo.State.SUCCEEDED, runSync(lastStatus = 0))

        val status = events.filterIsInstance<NewReadingEvent>().single().statusUpdate
        assertEquals(22.0, status.reading.upperValue(), 0.011)
        assertEquals(3.0f, status.battery, 0.001f)
        // taken when the state says: 20 s before the connection
        assertTrue(abs(status.timestamp - (Instant.now().epochSecond - 20)) <= 2)
        assertTrue(sensor.commands.isEmpty())
    }

    @Test
    fun failingConnectionTakesTheErrorPath() {
        sensor.connectStatus = 133

        assertEquals(WorkInfo.State.FAILED, runSync(SyncFailedEvent::class.java))

        assertEquals(listOf(GattConnError(mac, 133), DisconnectedEvent(mac), SyncFailedEvent(mac)), events.toList())
        assertTrue(sensor.commands.isEmpty())
    }
}
