/*
 * Exports one sensor's readings for a chosen local date-time range. The job gets the sensor and
 * its archive from ReportViewModel and converts the range to whole epoch minutes. It packs these
 * with the sensor's name, address and calibrations into a SensorReportConfig, which ReportWriter
 * turns into a CSV or zip. It then builds a display name from the sensor name and passes the
 * result to ShareReportSender on the main thread.
 */
package app.report

import android.content.Context
import app.logging.AppLogger
import com.altatra.app.TApp
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the sensor archive, writes the report and hands it over for sharing.
 */
class ExportReportJob(
    private val sensorId: String,
    private val viewModel: ReportViewModel,
    private val start: LocalDateTime,
    private val end: LocalDateTime,
    private val zone: ZoneId,
    private val zip: Boolean,
    private val context: Context,
    private val onComplete: ResultCallback,
) {
    suspend operator fun invoke() {
        val (sensor, archive) = viewModel.getArchiveForSensor(sensorId, onComplete)
        // getArchiveForSensor has already notified the callback when the archive failed to load or
        // was missing; either null ends the job here.
        if (sensor == null || archive == null) return

        val startEpoch = start.atZone(zone).toEpochSecond()
        val endEpoch = end.atZone(zone).toEpochSecond()
        val archiveStartSecond = archive.startEpochSecond.toLong()
        val numReadings = archive.numOfReadings
        val archiveStart = Instant.ofEpochSecond(archiveStartSecond).atZone(zone)
        // Readings are one minute apart, so the last one sits (numReadings - 1) * 60 seconds after
        // the first: 3 readings from second 1000 end at 1120. This value is used only for the log.
        val archiveEnd = Instant.ofEpochSecond((numReadings - 1) * 60L + archiveStartSecond).atZone(zone)
        AppLogger.debug(
            "ReportViewModel",
            """
                UX: Mac: ${sensor.macAddress}, SensorId: $sensorId,
                Start: $start ($startEpoch), End: $end ($endEpoch), zip: $zip
                Archive: Start: $archiveStart (${archiveStart.toEpochSecond()}),
                         End: $archiveEnd (${archiveEnd.toEpochSecond()}),
                         numReadings: $numReadings
            """.trimIndent()
        )
        // Integer division truncates to the whole minute: 125 seconds becomes minute 2.
        val startMinutes = (startEpoch / 60).toInt()
        val endMinutes = (endEpoch / 60).toInt()
        val config = SensorReportConfig(
            startMinutes,
            endMinutes,
            sensor.settings.name,
            sensor.macAddress,
            sensor.settings.tempCalibration.toDouble(),
            sensor.settings.humidityCalibration.toDouble(),
            zip
        )
        AppLogger.debug("ReportViewModel", "Generating report with parameters: $config")
        val filesOrError = ReportWriter
            .generateReport(config, archive, TApp.instance)
        val label = if (config.zipped) "zip" else "csv"

        // Falls back to "report" when the trimmed name is null, empty, contains a dot, exceeds 255
        // characters or holds any character matched by FILENAME_PATTERN.
        val safeBaseName = (sensor.settings.name?.trim() ?: "").let { name ->
            when {
                name.isEmpty() -> "report"
                name.contains('.') -> "report"
                name.length > 255 -> "report"
                name == "." || name == ".." -> "report"
                name.contains(ReportViewModel.FILENAME_PATTERN) -> "report"
                else -> name
            }
        }
        // The extension follows config.zipped: a sensor named Kitchen with zip on gives
        // Kitchen.zip.
        val displayName = "$safeBaseName.$label"
        withContext(Dispatchers.Main) {
            ShareReportSender(
                filesOrError,
                viewModel,
                onComplete,
                context,
                zip,
                displayName
            ).send()
        }
        onComplete(null)
    }
}
