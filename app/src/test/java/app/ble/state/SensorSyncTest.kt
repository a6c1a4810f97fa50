package app.ble.state

import android.Manifest
import android.bluetooth.BluetoothManager
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.ble.ScanConfig
import app.model2.AppModel
import app.sensor.SensorRepo
import app.util.ByteReader
import com.altatra.app.StartTest
import com.altatra.app.TApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import sensor.SensorReading
import sensor.SensorSettings
import sensor.SensorStatus
import sensorstub.BleSensorStandIn
import sensorstub.GattSensorStandIn
import work.BleConnectionManager
import java.time.Instant

/** The history sync from the app's start: a scan of a sensor due for sync runs TSensorSyncWorker against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SensorSyncTest {
    private val mac = "C4:7C:8D:6A:12:34"
    private val app = RuntimeEnvironment.getApplication() as TApp
    private val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
    /**
     * Fixed once per test, so every stored time and every check uses the same clock.
     */
    private val now = Instant.now().epochSecond
    private lateinit var model: AppModel
    private lateinit var repo: SensorRepo
    private lateinit var sensor: GattSensorStandIn

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(adapter).setEnabled(true)
        sensor = GattSensorStandIn(mac)
        sensor.install(app)
        model = StartTest.startApp()
        repo = TApp.container.sensorRepository
    }

    /** Stores the sensor, last synced an hour ago, and waits until the monitor watches it. By default
     * its last status is the one the scan's advertisement gives, so the scan reports no new reading. */
    private fun store(status: SensorStatus = SensorStatus(now - 10, 9, SensorReading((20_00 shl 16) or 50_00), 3.0f, -60)) {
        runBlocking {
            // A last sync 3600 s ago makes the sensor due, matching the one-hour rule in
            // BleMonitorTest. The default status carries counter 9, the same as the advertisement.
            repo.createNewArchive(Sensor(mac, now - 7200, SensorConfig("T1", true, 3, false, 60),
                SensorSettings("Cellar", 0f, 100f, false, 0f, -40f, 60f, false, 0f, 30),
                SensorManagedState(true, now - 3600, false, 0, 0, 0, 0, false), status), null)
        }
        // The monitor gets the stored list without blocking, so scanning before this would not be
        // matched.
        until("monitored") { mac in model.bleManager!!.monitoredSensors }
    }

    /** One advertisement of the sensor; returns the state the sync work ends in. */
    private fun scan(): WorkInfo.State {
        fun works() = WorkManager.getInstance(app).getWorkInfosForUniqueWork(BleConnectionManager.UNIQUE_WORK_NAME).get()
        // Runs already under the unique work name are remembered, so a second scan in the same
        // test looks only at its own run.
        val earlier = works().map { it.id }
        assertEquals(1, BleSensorStandIn(adapter, mac, ScanConfig().serviceUuid).advertise(20.0, 50.0, 3.0, 9, -60))
        val manager = model.bleManager!!.connectionManager as BleConnectionManager
        until("sync enqueued") { works().any { it.id !in earlier } }
        until("sync finished", 40_000) { !manager.isSyncInProgress.get() }
        return works().single { it.id !in earlier }.state
    }

    /**
     * Fails the test after millis. Each turn idles the main looper so callbacks posted there can
     * run.
     */
    private fun until(what: String, millis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            assertTrue("$what: timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The valid readings of the sensor's archive, with the epoch minute each was taken in. */
    private fun archived(): List<Pair<Int, SensorReading>> = runBlocking {
        // Each reading's minute is startMinute plus its slot index, and invalid slots are skipped.
        val archive = repo.findArchive(mac)!!
        (0 until archive.numOfReadings).mapNotNull { i -> archive[i]?.takeIf { it.isValid() }?.let { archive.startMinute + i to it } }
    }

    private fun stored() = repo.sensorFlow.value.single { it.macAddress == mac }

    @Test
    fun scanOfSensorDueForSyncStoresTheServedHistory() {
        store()
        val served = listOf(12.5 to 70.0, 12.75 to 71.0, -5.25 to 80.0, 30.0 to 12.5)
        served.forEach { sensor.addReading(it.first, it.second) }

        assertEquals(WorkInfo.State.SUCCEEDED, scan())

        until("archived") { archived().size >= served.size }
        val stored = archived()
        assertEquals(served.size, stored.size)
        served.zip(stored).forEach { (s, r) ->
            assertEquals(s.first, r.second.temperature, 0.011)
            assertEquals(s.second, r.second.humidity, 0.011)
        }
        // newest reading 20 s old, one a minute before each
        assertTrue(Math.abs(stored.last().first - (now - 20) / 60) <= 1)
        // The served readings sit in consecutive minutes ending at the newest.
        assertEquals(stored.last().first - served.size + 1, stored.first().first)
        // readings asked for: minutes since the last sync + 3
        val upload = sensor.commands.single()
        assertEquals(GattSensorStandIn.START_UPLOAD, upload[0])
        // 60 minutes since the last sync plus 3 gives 63 readings asked for.
        assertEquals(63, ByteReader.readInt(1, upload))
        // the sync time is the newest reading's
        until("sync time stored") { stored().managedState.lastSync >= now - 60 }
        // The sync time comes from the newest reading, 20 s old, so it falls within the last
        // minute, and a completed sync leaves forceSync false.
        assertFalse(stored().managedState.forceSync)
    }

    @Test
    fun failedConnectionLeavesTheArchiveAndALaterScanSyncs() {
        store()
        sensor.addReading(21.0, 40.0)
        // With connect status 133 the connection fails before any command is sent.
        sensor.connectStatus = 133

        assertEquals(WorkInfo.State.FAILED, scan())
        until("failure counted") { model.syncFailureCounts[mac] == 1 }
        assertTrue(archived().isEmpty())
        assertTrue(sensor.commands.isEmpty())
        // A failed sync leaves the last sync time as it was, so the sensor stays due.
        assertEquals(now - 3600, stored().managedState.lastSync)

        sensor.connectStatus = 0
        assertEquals(WorkInfo.State.SUCCEEDED, scan())
        until("archived") { archived().isNotEmpty() }
        assertEquals(21.0, archived().single().second.temperature, 0.011)
        // A successful sync removes the failure count instead of setting it to zero.
        until("failures cleared") { mac !in model.syncFailureCounts }
    }

    @Test
    fun sensorNotMonitoringIsStartedInsteadOfUploaded() {
        store()
        sensor.monitoring = false
        sensor.addReading(20.0, 50.0)

        assertEquals(WorkInfo.State.SUCCEEDED, scan())

        // A sensor that is not monitoring gets only a start command and no upload.
        assertEquals(listOf(GattSensorStandIn.START_MONITORING), sensor.commands.map { it[0] })
        assertTrue(archived().isEmpty())
    }

    @Test
    fun sensorWithoutHistoryGivesItsStatusFromItsState() {
        // saved as setup saves it, with no status time yet
        store(SensorStatus(0, 9, SensorReading((20_00 shl 16) or 50_00), 3.0f, -60))
        // The saved status time is 0, so the sync has no earlier status and takes it from the
        // state read at connection.
        sensor.current = doubleArrayOf(22.0, 45.0)

        val before = Instant.now().epochSecond
        assertEquals(WorkInfo.State.SUCCEEDED, scan())
        val after = Instant.now().epochSecond

        until("status from the state") { stored().lastStatusUpdate!!.reading.temperature in 21.9..22.1 }
        // The state dates the reading 20 s before the connection, so its time must lie between
        // before - 20 and after - 20.
        val status = stored().lastStatusUpdate!!
        assertEquals(45.0, status.reading.humidity, 0.011)
        assertEquals(3.0f, status.battery, 0.001f)
        // taken when the state says: 20 s before the connection
        assertTrue(status.timestamp in before - 20..after - 20)
        assertFalse(sensor.commands.any { it[0] == GattSensorStandIn.START_UPLOAD })
    }
}
