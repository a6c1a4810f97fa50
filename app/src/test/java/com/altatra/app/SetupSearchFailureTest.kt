package com.altatra.app

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Intent
import accessors.appModel
import app.ble.ScanConfig
import com.altatra.app.tblesensor.TBleService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

/** Add Sensor with two stand-in sensors equally close: the search cannot pick one and gives up. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class SetupSearchFailureTest {
    @Test
    fun twoSensorsAlikeShowTooManyThenTheFailure() {
        val app = RuntimeEnvironment.getApplication() as TApp
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        // The same start-up as SetupFlowTest's @Before, done inline because this class has a
        // single test.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(adapter).setEnabled(true)
        val intent = Intent(app, TBleService::class.java)
        TApp.appModel().onServiceConnected(ComponentName(app, TBleService::class.java),
            Robolectric.buildService(TBleService::class.java, intent).create().get().onBind(intent))
        runBlocking { app.sensorInit.join() }
        val activity = StartTest.launch()
        HomeTest.idle(500)
        val v = activity.window.decorView
        // The two signal strengths are only 4 apart, which the search treats as equally close, so
        // it cannot pick one.
        val sensors = listOf("C4:7C:8D:6A:55:01" to -40, "C4:7C:8D:6A:55:02" to -44)
            .map { (mac, rssi) -> BleSensorStandIn(adapter, mac, ScanConfig().serviceUuid) to rssi }

        HomeTest.click(v, "Add Sensor")
        fun poll() {
            // Both sensors advertise on every poll, so neither stops being seen while the search
            // runs.
            sensors.forEach { (s, rssi) -> s.advertise(21.5, 45.0, 3.0, 7, rssi) }
            HomeTest.idle(1000)
        }
        // Three polls give three seconds of advertising before the too-many message is expected.
        repeat(3) { poll() }
        assertTrue(StartTest.screenText(activity), StartTest.screenText(activity).contains("Too many sensors nearby"))
        // the search gives up after its 60 s, with the too-many reason
        val end = System.currentTimeMillis() + 60_000
        // The failure is looked for in the top window rather than in the activity's screen text;
        // each poll advances the search by one second until the wall-clock limit.
        while (!HomeTest.shows(HomeTest.root(HomeTest.top()), "More than one sensor is close")) {
            assertTrue("no failure shown", System.currentTimeMillis() < end)
            poll()
        }
        assertTrue(HomeTest.shows(HomeTest.root(HomeTest.top()), "Could not add the sensor"))
        // A failed search must leave the stored list empty.
        assertTrue(SensorListSource.sensors.value.isEmpty())
        // OK closes the box and returns home
        HomeTest.click(HomeTest.top(), "OK")
        HomeTest.idle(1000)
        assertFalse(StartTest.screenText(activity).contains("Too many"))
        assertTrue(StartTest.screenText(activity).contains("Add Sensor"))
    }
}
