package app.ble

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Looper
import app.bluetooth.BleState
import app.core.ConfigLookups
import app.model2.AppModel
import app.permissions.BlePermissions
import app.sensor.SensorRepo
import ble.BleBeaconData
import com.altatra.app.TApp
import com.altatra.app.tblesensor.TBleService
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
import sensor.SensorSettings
import sensorstub.BleSensorStandIn
import java.time.Instant

/** The BLE service as Android starts it, fed by the stand-in sensor. */
@RunWith(RobolectricTestRunner::class)
class BleMonitorTest {
    private val app = RuntimeEnvironment.getApplication() as TApp
    private val adapter: BluetoothAdapter = app.getSystemService(BluetoothManager::class.java)!!.adapter

    @Before
    fun bluetoothOn() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(adapter).setEnabled(true)
    }

    /** Creates the service and binds to it, as the app model does. */
    private val service = Robolectric.buildService(TBleService::class.java)

    private fun startMonitor(): BleManager =
        (service.create().get().onBind(Intent(app, TBleService::class.java)) as MonitorBinder).monitor

    @Test
    fun advertisementBecomesStoredReadingAndAlert() = runBlocking {
        val mac = "C0:00:00:00:00:01"
        val repo = SensorRepo.instance
        repo.sensorSource.saveSensor(Sensor(mac, 1L, SensorConfig("T1", true, 3, false, 60),
            SensorSettings("Freezer", 15f, 80f, true, 0f, 0f, 30f, true, 0f, 30),
            SensorManagedState(true, 0, false, 0, 0, 0, 0, false), null))
        val manager = startMonitor()
        val model = AppModel(app)
        manager.appModel = model
        // The stored list as ModelSuspendAction(2) hands it over.
        manager.syncSensors(listOf(ObservableSensor(mac, "Freezer", 0, 0xF, 0, Instant.now().epochSecond.toInt(), false, 60)))
        manager.startScanner()

        assertEquals(1, BleSensorStandIn(adapter, mac, ScanConfig().serviceUuid).advertise(35.0, 40.0, 3.0, 5, -60))
        val event = withTimeout(5000) { model.alertChannel.receive() } as NewReadingEvent
        assertEquals(mac, event.macAddress)
        assertEquals(35.0, event.statusUpdate.reading.upperValue(), 0.02)
        assertEquals(3.0f, event.statusUpdate.battery, 0.001f)
        assertEquals(5, event.statusUpdate.rrc)
        assertEquals(-60, event.statusUpdate.rssi)

        // What ModelSuspendAction(1) does with it.
        ConfigLookups.configCodes.onNewReading(app, model.dataSync, event)
        val stored = repo.sensorSource.sensorFlow.value.single { it.macAddress == mac }
        assertEquals(35.0, stored.lastStatusUpdate.reading.temperature, 0.02)
        assertEquals(40.0, stored.lastStatusUpdate.reading.humidity, 0.02)
        assertEquals(event.statusUpdate.timestamp, stored.managedState.lastAlertHighTemp)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(ConfigLookups.CHANNEL_TEMPERATURE, notification.channelId)
        assertEquals("Freezer", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Temperature 35.0°C is above 30.0°C", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun bluetoothOffStopsScanningAndOnRestartsIt() {
        val manager = startMonitor()
        manager.startScanner()
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        assertEquals(1, scanner.activeScans.size)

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
        assertTrue(scanner.activeScans.isEmpty())
    }

    @Test
    fun watchdogRestartsAStoppedScanner() = runBlocking {
        val manager = startMonitor()
        manager.handleWatchdog()
        assertTrue(manager.flow.value)
        assertEquals(1, shadowOf(adapter.bluetoothLeScanner).activeScans.size)
    }

    @Test
    fun evaluateSensorReportsNewReadingsAndChoosesSyncs() {
        val manager = startMonitor()
        val mac = "C0:00:00:00:00:02"
        val beacon = BleBeaconData(mac, BleSensorStandIn(adapter, mac, ScanConfig().serviceUuid).payload(20.0, 50.0, 3.0, 5), -50)
        val now = beacon.timestampSeconds.toInt()
        fun eval(rrc: Int, lastUpdate: Int, lastSync: Int, force: Boolean) =
            manager.evaluateSensor(ObservableSensor(mac, "S", lastUpdate, rrc, -50, lastSync, force, 60), beacon)
        // same reading counter within the interval: nothing to do
        assertEquals(Pair(false, false), eval(5, now, now, false))
        // a new counter, or the interval passed: a reading
        assertEquals(Pair(true, false), eval(4, now, now, false))
        assertEquals(Pair(true, false), eval(5, now - 60, now, false))
        // forced, or an hour since the last sync: connect
        assertEquals(Pair(false, true), eval(5, now, now, true))
        assertEquals(Pair(false, true), eval(5, now, now - 3600, false))
    }
}
