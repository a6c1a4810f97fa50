package app.report

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.altatra.app.TApp
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Locale
import java.util.TimeZone
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import sensor.SensorDataSync
import sensor.SensorManagedState
import sensor.SensorReading
import sensor.SensorSettings

/**
 * A stored sensor with ten archived readings and an activity to share from. One job test a class:
 * Dispatchers.Main stays with the first test's main looper.
 */
abstract class ReportCase {
    /**
     * Default zone and locale are JVM-wide, so they are saved here and restored after each test.
     */
    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()
    protected lateinit var activity: Activity

    // 2024-03-05 14:00 UTC, a whole minute
    private val start = 1_709_647_200L

    @Before
    fun start() = runBlocking {
        // UTC, so LocalDateTime.ofEpochSecond(..., UTC) matches the times printed in the report.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        com.altatra.app.StartTest.startApp()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun restore() {
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    private fun reading(temp: Double, hum: Double) =
        SensorReading(((temp * 100).toInt() shl 16) or ((hum * 100).toInt() and 0xFFFF))

    /** Cellar: readings from [start], one a minute, 20.00 °C + i and 40 % + i; offsets +0.5 °C, -1 %. */
    protected fun store(mac: String) = runBlocking {
        val repo = TApp.container.sensorRepository
        val sensor = Sensor(mac, start, SensorConfig("T1", true, 3, false, 60),
            SensorSettings("Cellar", 20f, 60f, true, -1f, 10f, 30f, true, 0.5f, 1),
            SensorManagedState(true, start, false, 0, 0, 0, 0, false), null)
        // The archive opens with minute 0; the nine readings from start + 60 fill minutes 1 to 9.
        repo.createNewArchive(sensor, SensorDataSync(start, arrayListOf(reading(20.0, 40.0))))
        assertTrue(repo.addNewData(mac, SensorDataSync(start + 60, ArrayList((1..9).map { reading(20.0 + it, 40.0 + it) }))))
    }

    /**
     * Minutes from start; negative values fall before the archive.
     */
    protected fun time(minute: Int): LocalDateTime = LocalDateTime.ofEpochSecond(start + minute * 60, 0, ZoneOffset.UTC)

    /** Presses Generate for [mac] over the chosen period and lets the job run to its end. */
    protected fun generate(vm: ReportViewModel, mac: String) {
        // The job finishes through the main looper, so idle it until generating clears, for at
        // most 10 s.
        GenerateReportAction(vm, activity, mac)()
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        } while (vm.state.value.generating && System.currentTimeMillis() < until)
        assertFalse(vm.state.value.generating)
    }

    /** The ACTION_SEND intent of the chooser the job started. */
    protected fun sent(): Intent {
        // nextStartedActivity removes the chooser from the queue, so every generate needs exactly
        // one sent() call.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    /**
     * Reports are written to the app's external files directory, under the name given.
     */
    protected fun file(name: String) = File(activity.getExternalFilesDir(null), name)
}

/** The report job: archived readings of a period written as CSV (or ZIP) and handed to ACTION_SEND. */
@RunWith(RobolectricTestRunner::class)
class ReportTest : ReportCase() {
    @Test
    fun reportHoldsTheReadingsOfThePeriodAndIsShared() {
        store("AA:BB:CC:00:00:01")
        val vm = ReportViewModel()
        vm.updateFilter(start = time(2), end = time(5))
        generate(vm, "AA:BB:CC:00:00:01")
        var send = sent()
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/csv", send.type)
        assertEquals("Cellar.csv", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(Uri.parse("content://com.altatra.app.provider/reports/report.csv"),
            send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        // Lines end in CRLF, so the trailing separator leaves an empty last element.
        val lines = file("report.csv").readText().split("\r\n")
        assertTrue(lines[0].startsWith("Temperature & Humidity Report "))
        assertEquals("Sensor Name: Cellar [SN: AA:BB:CC:00:00:01]", lines[1])
        assertEquals("Period: Mar 5 2024 2:02 pm - Mar 5 2024 2:05 pm", lines[2])
        assertEquals("Time,Temperature (C),Temperature (F),Humidity (%)", lines[3])
        // minutes 2 to 5 with the offsets
        assertEquals(listOf(
            "03/05/24 2:02 PM,22.50,72.50,41.00",
            "03/05/24 2:03 PM,23.50,74.30,42.00",
            "03/05/24 2:04 PM,24.50,76.10,43.00",
            "03/05/24 2:05 PM,25.50,77.90,44.00",
            "",
        ), lines.drop(4))
        assertFalse(vm.state.value.reportFailed)

        // a period that starts before the archive is clamped to its first reading; zipped, on a
        // device whose locale writes a decimal comma
        Locale.setDefault(Locale.GERMANY)
        // The start is clamped to minute 0, so only minutes 0 and 1 remain.
        vm.updateFilter(start = time(-30), end = time(1), zip = true)
        generate(vm, "AA:BB:CC:00:00:01")
        send = sent()
        assertEquals("application/zip", send.type)
        assertEquals("Cellar.zip", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(Uri.parse("content://com.altatra.app.provider/reports/report.zip"),
            send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        ZipFile(file("report.zip")).use { zip ->
            val entry = zip.entries().toList().single()
            assertEquals("report.csv", entry.name)
            val rows = zip.getInputStream(entry).bufferedReader().readText().split("\r\n").drop(4)
            // A decimal point even under the German locale: 20.5 °C gives 68.90 °F.
            assertEquals(listOf("03/05/24 2:00 PM,20.50,68.90,39.00", "03/05/24 2:01 PM,21.50,70.70,40.00", ""), rows)
        }

        // a period after the last reading gives the header only
        vm.updateFilter(start = time(20), end = time(30), zip = false)
        generate(vm, "AA:BB:CC:00:00:01")
        // Called only to take the chooser off the queue.
        sent()
        // Dropping the three title lines leaves the column header and the trailing empty element.
        assertEquals(listOf("Time,Temperature (C),Temperature (F),Humidity (%)", ""),
            file("report.csv").readText().split("\r\n").drop(3))
    }
}

/** Generate with a reversed period, then for a sensor with no archive: the code's two dialogs. */
@RunWith(RobolectricTestRunner::class)
class ReportErrorTest : ReportCase() {
    @Test
    fun reversedPeriodAndMissingArchiveRaiseTheirDialogs() {
        store("AA:BB:CC:00:00:03")
        val vm = ReportViewModel()
        vm.updateFilter(start = time(5), end = time(2))
        // A reversed period raises the flag and starts no job.
        GenerateReportAction(vm, activity, "AA:BB:CC:00:00:03")()
        assertTrue(vm.state.value.invalidDateRange)
        assertFalse(vm.state.value.generating)
        // Click action 0 dismisses the range dialog.
        ReportClickAction(vm, 0).invoke()
        assertFalse(vm.state.value.invalidDateRange)

        vm.updateFilter(start = time(2), end = time(5))
        // This MAC was never stored, so the job fails and no chooser is started.
        generate(vm, "NO:AR:CH:IV:E0:00")
        assertTrue(vm.state.value.reportFailed)
        assertNull(shadowOf(activity).nextStartedActivity)
        // Click action 1 dismisses the failure dialog.
        ReportClickAction(vm, 1).invoke()
        assertFalse(vm.state.value.reportFailed)
    }
}
