package com.altatra.app

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import accessors.appModel
import app.ble.ScanConfig
import com.altatra.app.tblesensor.TBleService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sensorlist.SensorListSource
import sensorstub.BleSensorStandIn
import sensorstub.GattSensorStandIn
import java.io.FileOutputStream

/** Add Sensor from home, as the launcher starts the app, with one stand-in sensor close to the phone. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class SetupFlowTest {
    private val app = RuntimeEnvironment.getApplication() as TApp
    private val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
    private val mac = "C4:7C:8D:6A:55:01"

    @Before
    fun bluetoothOn() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(adapter).setEnabled(true)
        val intent = Intent(app, TBleService::class.java)
        val binder = Robolectric.buildService(TBleService::class.java, intent).create().get().onBind(intent)
        TApp.appModel().onServiceConnected(ComponentName(app, TBleService::class.java), binder)
    }

    private lateinit var activity: android.app.Activity
    private fun text(v: View) = StartTest.screenText(activity)

    /** Lets the app run until [done], the sensor advertising once a (virtual) second. */
    private fun runUntil(sensor: BleSensorStandIn?, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            sensor?.advertise(21.5, 45.0, 3.0, 7, -40)
            HomeTest.idle(1000)
            Thread.sleep(20)
        }
    }

    private fun shot(v: View, name: String) {
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(b))
        FileOutputStream("target/$name.png").use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun addSensorFindsTheSensorAndSavesIt() {
        runBlocking { app.sensorInit.join() }
        activity = StartTest.launch()
        HomeTest.idle(500)
        val v = activity.window.decorView
        GattSensorStandIn(mac).apply { addReading(21.0, 45.0); addReading(21.25, 46.0); install(app) }
        val sensor = BleSensorStandIn(adapter, mac, ScanConfig().serviceUuid)

        HomeTest.click(v, "Add Sensor")
        assertTrue(text(v), text(v).contains("Searching for a sensor"))
        shot(v, "setup-search")
        runUntil(sensor) { SensorListSource.sensors.value.any { it.macAddress == mac } }
        assertTrue(SensorListSource.sensors.value.single { it.macAddress == mac }.settings.name == "Sensor-5501")
    }
}
