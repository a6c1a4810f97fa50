package app.ble

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Looper
import app.bluetooth.BleState
import app.core.ReadingHandler
import app.permissions.BlePermissions
import ble.BleBeaconData
import com.altatra.app.StartTest
import com.altatra.app.TApp
import com.altatra.app.tblesensor.TBleService
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sensor.Sensor
import sensor.SensorConfig
import sensor.SensorManagedState
import sensor.SensorReading
import sensor.SensorStatus
import sensor.SensorSettings
import sensorlist.SensorListSource
import sensorstub.BleSensorStandIn
import java.time.Instant

/** The BLE service as Android starts it, fed by the stand-in sensor. */
@RunWith(RobolectricTestRunner::class)
class BleMonitorTest {
    private val app = RuntimeEnvironment.getApplication() as TApp
    private val adapter: BluetoothAdapter = app.getSystemService(BluetoothManager::class.java)!!.adapter

    @Before
    fun bluetoothOn() {
        // Without these grants the scanner would not start and no alert notification could be
        // posted.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(adapter).setEnabled(true)
    }

    /** Creates the service and binds to it, as the app model does. */
    private val service = Robolectric.buildService(TBleService::class.java)

    /**
     * Each call creates the service again, and the monitor is reached only through the binder's
     * cast type.
     */
    private fun startMonitor(): BleManager =
        (service.create().get().onBind(Intent(app, TBleService::class.java)) as MonitorBinder).monitor

    @Test
    fun advertisementBecomesStoredReadingAndAlert() = runBlocking {
        val mac = "C0:00:00:00:00:01"
        // The app started as Android starts it: its start-up opens the store, starts the scanner
        // and the model's collectors, which pass the stored list to the monitor
        // (ModelSuspendAction 2) and its events to the store (ModelSuspendAction 1).
        val model = StartTest.startApp()
        val manager = model.bleManager!!
        assertTrue(manager.flow.value)
        val repo = TApp.container.sensorRepository
        val now = Instant.now().epochSecond
        // The temperature limits are 0 to 30 and humidity 15 to 80. The advertised 35.0 °C is
        // above 30, so a high-temperature alert is due. The stored counter 4 differs from the
        // advertised 5, so the advertisement counts as a new reading.
        repo.createNewArchive(Sensor(mac, now, SensorConfig("T1", true, 3, false, 60),
            SensorSettings("Freezer", 15f, 80f, true, 0f, 0f, 30f, true, 0f, 30),
            // as setup saves it: with the reading it was found by
            SensorManagedState(true, now, false, 0, 0, 0, 0, false), SensorStatus(now - 120, 4, SensorReading((20_00 shl 16) or 50_00), 3.0f, -70)), null)
        // The stored list reaches the monitor through the model's collectors without blocking, so
        // the test waits before advertising.
        withTimeout(5000) { while (mac !in manager.monitoredSensors) delay(20) }

        assertEquals(1, BleSensorStandIn(adapter, mac, ScanConfig().serviceUuid).advertise(35.0, 40.0, 3.0, 5, -60))
        // the alert is posted last
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Because the alert comes last, once it appears the stored status and RSSI event are
        // already updated.
        withTimeout(5000) { while (notifications.allNotifications.isEmpty()) delay(20) }
        val stored = repo.sensorFlow.value.single { it.macAddress == mac }
        val status = stored.lastStatusUpdate!!
        assertEquals(35.0, status.reading.temperature, 0.02)
        assertEquals(40.0, status.reading.humidity, 0.02)
        assertEquals(3.0f, status.battery, 0.001f)
        assertEquals(5, status.manufacturer)
        assertEquals(-60, status.rssi)
        // The alert time recorded is the reading's timestamp, not the time the alert was posted.
        assertEquals(status.timestamp, stored.managedState.lastAlertHighTemp)
        assertEquals(-60, SensorListSource.rssiEvents.value[mac]!!.rssi)
        val notification = notifications.allNotifications.single()
        assertEquals(ReadingHandler.CHANNEL_TEMPERATURE, notification.channelId)
        assertEquals("Freezer", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Temperature 35.0°C is above 30.0°C", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun bluetoothOffStopsScanningAndOnRestartsIt() {
        val manager = startMonitor()
        manager.startScanner()
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        assertEquals(1, scanner.activeScans.size)

        // The state broadcast is handled on the main looper, so it must be idled before the state
        // and scans are checked.
        shadowOf(adapter).setEnabled(false)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BleState.DISABLED, (manager.permissions as BlePermissions).state.value)
        assertTrue(scanner.activeScans.isEmpty())

        shadowOf(adapter).setEnabled(true)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BleState.ENABLED, (manager.permissions as BlePermissions).state.value)
        assertEquals(1, scanner.activeScans.size)

        // the service's end releases the scanner
        service.destroy()
        // Destroying the service stops the scan it started.
        assertTrue(scanner.activeScans.isEmpty())
    }

    @Test
    fun watchdogRestartsAStoppedScanner() = runBlocking {
        val manager = startMonitor()
        // The scanner was never started, so the watchdog must start one by itself.
        manager.handleWatchdog()
        assertTrue(manager.flow.value)
        assertEquals(1, shadowOf(adapter.bluetoothLeScanner).activeScans.size)
    }

    @Test
    fun evaluateSensorReportsNewReadingsAndChoosesSyncs() {
        val manager = startMonitor()
        val mac = "C0:00:00:00:00:02"
        val beacon = BleBeaconData(mac, BleSensorStandIn(adapter, mac, ScanConfig().serviceUuid).payload(20.0, 50.0, 3.0, 5), -50)
        // Times are taken from the beacon's own timestamp so the interval boundaries below are
        // exact.
        val now = beacon.timestampSeconds.toInt()
        fun eval(rrc: Int, lastUpdate: Int, lastSync: Int, force: Boolean) =
            manager.evaluateSensor(ObservableSensor(mac, "S", lastUpdate, rrc, -50, lastSync, force, 60), beacon)
        // same reading counter within the interval: nothing to do
        assertEquals(Pair(false, false), eval(5, now, now, false))
        // a new counter, or the interval passed: a reading
        assertEquals(Pair(true, false), eval(4, now, now, false))
        // Exactly 60 s since the last update already counts as the interval having passed.
        assertEquals(Pair(true, false), eval(5, now - 60, now, false))
        // forced, or an hour since the last sync: connect
        assertEquals(Pair(false, true), eval(5, now, now, true))
        // Exactly 3600 s since the last sync is enough to ask for a connection.
        assertEquals(Pair(false, true), eval(5, now, now - 3600, false))
    }
}
