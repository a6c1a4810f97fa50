package app.ble.state

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.AppModelProvider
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
import app.util.ByteReader
import com.altatra.app.TApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sensorstub.GattSensorStandIn
import work.BleConnectionManager
import java.time.Instant
import kotlin.math.abs

/** The history sync as the monitor schedules it: WorkManager runs TSensorSyncWorker against the stand-in sensor. */
@RunWith(RobolectricTestRunner::class)
class SensorSyncTest {
    private val mac = "C4:7C:8D:6A:12:34"
    private lateinit var app: TApp
    private val model = AppModel()
    private lateinit var sensor: GattSensorStandIn

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as TApp
        // WorkManager as the app's startup initialises it (a fresh instance per test).
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().build())
        AppModelProvider.model = model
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
        while (manager.isSyncInProgress.get() && (waitForEvent == null || model.events.none { waitForEvent.isInstance(it) })) {
            assertTrue("sync did not finish", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return manager.workDatabase.getWorkInfosForUniqueWork(BleConnectionManager.UNIQUE_WORK_NAME).get().single().state
    }

    @Test
    fun syncUploadsTheServedHistory() {
        val served = listOf(21.5 to 40.0, 21.75 to 41.5, 22.0 to 43.0, -5.25 to 80.0, 30.0 to 12.5, 25.5 to 55.0, 19.0 to 60.0)
        served.forEach { sensor.addReading(it.first, it.second) }

        assertEquals(WorkInfo.State.SUCCEEDED, runSync())

        assertEquals(ConnectedEvent(mac), model.events.first())
        assertEquals(DisconnectedEvent(mac), model.events.last())
        val data = model.events.filterIsInstance<NewDataEvent>().single()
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
    fun sensorNotMonitoringIsStartedInsteadOfUploaded() {
        sensor.monitoring = false
        sensor.addReading(20.0, 50.0)

        assertEquals(WorkInfo.State.SUCCEEDED, runSync())

        assertEquals(listOf(ConnectedEvent(mac), DisconnectedEvent(mac)), model.events.toList())
        assertEquals(listOf(GattSensorStandIn.START_MONITORING), sensor.commands.map { it[0] })
    }

    @Test
    fun sensorWithoutHistoryGivesTheFirstStatusFromItsState() {
        sensor.current = doubleArrayOf(22.0, 45.0)

        assertEquals(WorkInfo.State.SUCCEEDED, runSync(lastStatus = 0))

        val status = model.events.filterIsInstance<NewReadingEvent>().single().statusUpdate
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

        assertEquals(listOf(GattConnError(mac, 133), DisconnectedEvent(mac), SyncFailedEvent(mac)), model.events.toList())
        assertTrue(sensor.commands.isEmpty())
    }
}
