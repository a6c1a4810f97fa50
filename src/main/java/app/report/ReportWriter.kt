/*
 * Writes a sensor report as CRLF-terminated CSV text and can zip it. generateReport first obtains
 * a temporary file and a target file, then clamps the requested minute period to archive indices.
 * On the IO dispatcher it writes the header through writeHeader and the rows through
 * writeReadings. It returns a ReportComplete or a ReportErrorException.
 */
package app.report

import app.backup2.BackupZip as FileUtils
import app.logging.AppLogger
import app.sensor.archive.ArchiveHeader as ArchiveReport
import app.sensor.archive.withContext as runJob
import app.util.EpochSeconds as Timestamp
import com.altatra.app.TApp
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ReportWriter {
    @Throws(IOException::class)
    fun writeReadings(w: BufferedWriter, sensor: SensorReportConfig, archive: ArchiveReport, start: Int, end: Int): Int {
        var numReadings = 0
        // An inverted range writes nothing and returns 0.
        if (start <= end) {
            // Locale.ROOT keeps a dot as decimal separator whatever the device locale, and #0.00
            // prints two decimals: 21.5 gives 21.50.
            val dfmt2 = DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.ROOT))
            for (i in start..end) {
                // Valid history?
                val r = archive[i]
                // Missing or invalid readings are skipped, so the returned count can be smaller
                // than end - start + 1.
                if (r == null || !r.isValid) continue
                // Index i counts minutes from the archive start, so its time is i * 60 seconds
                // after startEpochSecond.
                var s = Timestamp(i * 60 + archive.startEpochSecond)
                    .format("MM/dd/yy h:mm a")
                s = s.replace("am", "AM").replace("pm", "PM")
                // Each reading is converted twice; the value for true fills the Celsius column and
                // the value for false the Fahrenheit column, matching the header line.
                val tc = r.convertTemperature(sensor.tempCal, true)
                val tf = r.convertTemperature(sensor.tempCal, false)
                val rh = r.humidity + sensor.humCal
                w.write(
                    s + "," + dfmt2.format(tc.toDouble()) + "," + dfmt2.format(tf.toDouble()) + "," +
                            dfmt2.format(rh.toDouble()) + "\r\n")
                numReadings++
            }
        }
        return numReadings
    }

    @Throws(IOException::class)
    fun writeHeader(w: BufferedWriter, sensor: SensorReportConfig, start: Int, end: Int) {
        // Time stamps for start and end times
        val startTime = Timestamp(start * 60)
        // start and end are epoch minutes, multiplied by 60 to give the seconds Timestamp takes.
        val endTime = Timestamp(end * 60)
        // Header times use lower-case am/pm, while data rows use upper-case AM/PM.
        val sstart = startTime.format("h:mm a").replace("AM", "am").replace("PM", "pm")
        val send = endTime.format("h:mm a").replace("AM", "am").replace("PM", "pm")

        // Write report header
        var s =
            "Temperature & Humidity Report " + Timestamp(Timestamp.CLOCK.instant().epochSecond.toInt())
                .format("MM-dd-yyyy HH:mm:ss")
        w.write(
            s + "\r\n")
        s = sensor.macAddress.uppercase(Locale.ROOT)
        w.write(
            "Sensor Name: " + sensor.sensorName + " [SN: " + s + "]\r\n")
        w.write(
            "Period: " + startTime.format("MMM d yyyy") + " " + sstart + " - " +
                    endTime.format("MMM d yyyy") + " " + send + "\r\n")

        // Write line headers
        w.write(
            "Time,Temperature (C),Temperature (F),Humidity (%)\r\n")
    }

    suspend fun generateReport(config: SensorReportConfig, archive: ArchiveReport, app: TApp): UserError {
        @Suppress("UNCHECKED_CAST")
        val prepared = runJob(Dispatchers.IO, ReportFilePreparer(app, null)) as Triple<UserError?, File?, File?>
        val (error, tempFile, reportFile) = prepared
        if (error != null || tempFile == null || reportFile == null) {
            return error ?: ReportErrorException(Exception("Unknown file error"), 1)
        }

        // Clamp the requested period to the indices of the archived readings
        var range: Pair<Int, Int>? = null
        // Example: archive minutes 100 to 199 with 100 readings and a request for 50 to 150 give
        // from 100, to 150 and indices 0 to 50. A request wholly outside the archive leaves range
        // null.
        val count = archive.numOfReadings
        if (count != 0) {
            val archiveEnd = archive.endMinute
            if (config.startMinutes <= archiveEnd) {
                val archiveStart = archive.startMinute
                if (config.endMinutes >= archiveStart) {
                    val from = maxOf(config.startMinutes, archiveStart)
                    val to = minOf(config.endMinutes, archiveEnd)
                    // coerceIn keeps both indices within 0..count-1 before they index the archive.
                    val first = (from - archiveStart).coerceIn(0, count - 1)
                    val last = (to - archiveStart).coerceIn(0, count - 1)
                    if (first <= last) {
                        range = Pair(first, last)
                    }
                }
            }
        }

        var written = 0
        return try {
            withContext(Dispatchers.IO) {
                // use closes the writer even when writing throws. The header states the requested
                // period, not the clamped one, and is written even when no readings overlap.
                tempFile.bufferedWriter().use { writer ->
                    writeHeader(writer, config, config.startMinutes, config.endMinutes)
                    range?.let { (first, last) ->
                        written = writeReadings(writer, config, archive, first, last)
                    }
                }
            }
            // When zipped, the temporary CSV is compressed into reportFile and that file is
            // returned; otherwise the temporary file itself is the result.
            val outFile = if (config.zipped) {
                FileUtils.zip(tempFile.absolutePath, reportFile.absolutePath)
                reportFile
            } else {
                tempFile
            }
            // With no overlapping readings the range is given as 0 to 0 with zero lines written.
            ReportComplete(outFile, range?.first ?: 0, range?.second ?: 0, written)
        } catch (e: Exception) {
            // Any exception from writing or zipping becomes a ReportErrorException instead of
            // propagating.
            AppLogger.error("TFIxApp_TReport", "Failed to write report file", e)
            ReportErrorException(e, 3)
        }
    }
}
