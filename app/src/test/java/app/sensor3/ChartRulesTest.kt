package app.sensor3

import androidx.compose.runtime.State
import app.dispatch.SwitchLambda
import app.sensor.archive.ArchiveHeader
import app.timerange.TimeRange
import app.util.EpochSeconds
import com.altatra.app.TApp
import com.google.android.gms.internal.measurement.AppFunctions
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import sensor.Sensor
import sensor.SensorConfig
import sensor.SensorDataSync
import sensor.SensorManagedState
import sensor.SensorReading
import sensor.SensorSettings

/** The chart's rules: the data of a window, the range tabs' windows, the tab reset, the refresh on a sync. */
@RunWith(RobolectricTestRunner::class)
class ChartRulesTest {
    /**
     * Taken once, so every expected minute in a test uses the same clock.
     */
    private val now = Instant.now().epochSecond

    private fun reading(temp: Double, hum: Double) =
        SensorReading(((temp * 100).toInt() shl 16) or ((hum * 100).toInt() and 0xFFFF))

    private fun sensor(mac: String, created: Long, tempCalibration: Float = 0f, humidityCalibration: Float = 0f) = Sensor(
        mac, created, SensorConfig("T1", true, 100, false, 60),
        SensorSettings(mac, 20f, 60f, true, humidityCalibration, 2f, 8f, true, tempCalibration, 1),
        SensorManagedState(true, created, false, 0, 0, 0, 0, false), null,
    )

    private fun range(start: Int, end: Int) = TimeRange(EpochSeconds(start), EpochSeconds(end))

    /** Waits for the view model's IO work until [done]. */
    private fun until(done: () -> Boolean) {
        // Up to 300 rounds of 10 ms, idling the main looper each round so results posted there are
        // delivered.
        repeat(300) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** A stored sensor, set up two days ago, with [minutes] readings up to the last whole minute. */
    private fun stored(mac: String, minutes: Int): SensorViewModel = runBlocking {
        val app = RuntimeEnvironment.getApplication() as TApp
        // The app is only started if no earlier test in this process has started it.
        if (!app.sensorInit.isCompleted) com.altatra.app.StartTest.startApp()
        val repo = TApp.container.sensorRepository
        // Created two days ago, so the month and year windows reach back past the first reading.
        repo.createNewArchive(sensor(mac, now - 2 * 86400), null)
        // The last whole minute, so no reading falls in the current, unfinished minute.
        val last = (now / 60).toInt() - 1
        if (minutes > 0) {
            val readings = ArrayList((0 until minutes).map { reading(5.0 + it % 10, 50.0) })
            // Starting at (last - minutes + 1) * 60 puts the final reading exactly on minute last,
            // e.g. 2880 readings cover last-2879 to last.
            assertTrue(repo.addNewData(mac, SensorDataSync((last - minutes + 1) * 60L, readings)))
        }
        SensorViewModelFactory(mac, 0).create(SensorViewModel::class.java) as SensorViewModel
    }

    private fun span(vm: SensorViewModel) = vm.chartData.value!!.tempData.timeRange.let { it.end.seconds - it.start.seconds }

    @Test
    fun chartDataHoldsTheValidReadingsOfTheWindowInTheChosenUnit() {
        // minutes 1000-1009, the reading of minute 1004 invalid
        val bytes = ByteBuffer.allocate(16 + 40).order(ByteOrder.LITTLE_ENDIAN)
        // Readings begin after a 16-byte header as little-endian ints.
        bytes.position(16)
        for (i in 0 until 10) bytes.putInt(if (i == 4) -1 else reading(20.0 + i, 40.0 + i).rawReading)
        val archive = ArchiveHeader(null, 1000, 1009, 16, 16, 10, bytes.array())
        val s = sensor("AA", 0, tempCalibration = 1f, humidityCalibration = -2f)

        // a window from within minute 1002 to past the archive's end, in °F
        val data = AppFunctions.buildChartData(s, range(1002 * 60 + 30, 1020 * 60), archive, false)
        val minutes = listOf(1002, 1003, 1005, 1006, 1007, 1008, 1009)
        assertEquals(10, data.readingsInArchive)
        assertEquals(minutes, data.tempData.points.map { it.x.toInt() })
        // Calibration +1 then °F: minute 1002 is 20 + 2 + 1 = 23 °C, which is 73.4 °F.
        assertEquals(minutes.map { (20.0 + it - 1000 + 1) * 1.8 + 32 }, data.tempData.points.map { it.y })
        // Calibration -2: minute 1002 gives 42 - 2 = 40 (the minimum), minute 1009 gives 49 - 2 =
        // 47.
        assertEquals(minutes.map { 40.0 + it - 1000 - 2 }, data.humData.points.map { it.y })
        // Limits are converted (2 °C to 35.6 °F, 8 °C to 46.4 °F) but not calibrated.
        assertEquals(2f * 1.8f + 32f, data.tempData.limits.lower, 0.001f)
        assertEquals(8f * 1.8f + 32f, data.tempData.limits.upper, 0.001f)
        assertEquals(20f, data.humData.limits.lower, 0f)
        with(data.humData) {
            // The time bounds are the window's, not the data's.
            assertEquals(1002.0 * 60 + 30, bounds.minTime, 0.0)
            assertEquals(1020.0 * 60, bounds.maxTime, 0.0)
            assertEquals(40.0, bounds.minValue, 1e-9)
            assertEquals(47.0, bounds.maxValue, 1e-9)
            assertEquals(minutes.sumOf { 40.0 + it - 1000 - 2 } / minutes.size, avg, 1e-9)
            // The start of the newest valid minute: 1009 * 60.
            assertEquals(1009 * 60, lastTime)
        }
        // in °C the limits are the stored ones
        assertEquals(8f, AppFunctions.buildChartData(s, range(0, 60), archive, true).tempData.limits.upper, 0f)
        // no archive: no points; panning stops at the window's end
        val empty = AppFunctions.buildChartData(s, range(600, 1200), null, true)
        assertTrue(empty.tempData.points.isEmpty())
        assertEquals(0.0, empty.tempData.avg, 0.0)
        assertEquals(1200, empty.tempData.lastTime)
        assertEquals(0, empty.readingsInArchive)
    }

    @Test
    fun rangeTabsLoadTheirWindowsUpToTheShownEndAndAZoomClearsTheTab() {
        val vm = stored("AA:00:00:00:00:07", 2 * 1440)
        until { vm.chartData.value != null }
        // first the last hour up to the newest reading
        val end = ((now / 60).toInt() - 1) * 60
        assertEquals(end, vm.chartData.value!!.tempData.timeRange.end.seconds)
        // The first window is one hour.
        assertEquals(3600, span(vm))
        val shown = object : State<ChartData?> { override val value get() = vm.chartData.value }
        val tabs = SwitchLambda(25, vm, shown)
        val month = end - EpochSeconds(end).toZonedDateTime().minusMonths(1).toEpochSecond().toInt()
        val year = end - EpochSeconds(end).toZonedDateTime().minusYears(1).toEpochSecond().toInt()
        // Tab and window: 1 is 86_400 + 60, 0 is 3_600 + 60, and 2 is 604_800 + 3_600. Month and
        // year follow the calendar back from end, and tab 9 gives the year as tab 4 does.
        for ((tab, seconds) in listOf(1 to 86460, 0 to 3660, 2 to 608400, 3 to month, 4 to year, 9 to year)) {
            tabs.invoke(tab)
            assertEquals(tab, vm.tabIndex.value)
            assertEquals(seconds, vm.refreshIntervalSec.value)
            // Windows load asynchronously. The end stays at the newest reading.
            until { span(vm) == seconds }
            assertEquals(end, vm.chartData.value!!.tempData.timeRange.end.seconds)
        }
        // the year's window holds the two days of readings
        assertEquals(2 * 1440, vm.chartData.value!!.tempData.points.size)

        // a shown span other than the tab's (after a zoom) clears the tab; the tab's own span keeps it
        val interval = object : State<Int> { override var value = year }
        // The collector is run once inline. The interval equals the shown year span, so tab 9 is
        // kept.
        runBlocking { (RangeResetCollector(shown, vm, interval, null) as suspend CoroutineScope.() -> Unit)(this) }
        assertEquals(9, vm.tabIndex.value)
        // 3600 differs from the shown span, which clears the tab to -1.
        interval.value = 3600
        runBlocking { (RangeResetCollector(shown, vm, interval, null) as suspend CoroutineScope.() -> Unit)(this) }
        assertEquals(-1, vm.tabIndex.value)
    }

    @Test
    fun aSyncOfTheSensorRefreshesItsChart() {
        val mac = "AA:00:00:00:00:08"
        val vm = stored(mac, 0)
        until { vm.chartData.value != null }
        // no readings: the hour up to now, empty
        assertTrue(vm.chartData.value!!.tempData.points.isEmpty())
        val repo = TApp.container.sensorRepository
        val last = (now / 60).toInt() - 1
        // a sync brings 30 minutes: the chart recentres on the hour up to the newest of them
        runBlocking { repo.addNewData(mac, SensorDataSync((last - 40) * 60L, ArrayList((0 until 30).map { reading(6.0, 50.0) }))) }
        // The 30 readings cover minutes last-40 to last-11, so the window ends at (last - 11) *
        // 60.
        until { vm.chartData.value!!.tempData.points.size == 30 }
        assertEquals((last - 11) * 60, vm.chartData.value!!.tempData.timeRange.end.seconds)
        // the next sync rewrites minutes of the shown hour: the window stays, the values change
        runBlocking { repo.addNewData(mac, SensorDataSync((last - 15) * 60L, ArrayList((0 until 10).map { reading(7.5, 50.0) }))) }
        until { vm.chartData.value!!.tempData.bounds.maxValue == 7.5 }
        // The window stays at last-11 even though this sync put readings up to minute last-6.
        assertEquals((last - 11) * 60, vm.chartData.value!!.tempData.timeRange.end.seconds)

    }
}
