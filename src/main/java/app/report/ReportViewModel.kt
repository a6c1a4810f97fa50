/*
 * Holds the report screen's filter state and loads the data an export needs. The filter lives in
 * one MutableStateFlow, changed here through copy-based updates, and filterFlow exposes it
 * read-only to observers. getArchiveForSensor reads the archive and the sensor list from the app
 * container's repository. It turns load failures into callback actions on the main thread, so
 * callers such as ExportReportJob only check for nulls.
 */
package app.report

import androidx.lifecycle.ViewModel
import app.logging.AppLogger
import app.sensor.archive.ArchiveHeader as ArchiveReport
import com.altatra.app.TApp
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.sensor.archive.withContext as runJob
import sensor.Sensor as SensorInfo

class ReportViewModel() : ViewModel() {
    /**
     * Captured once when the view model is created, so a later change of the device zone is not
     * picked up by this instance.
     */
    val zone: ZoneId = ZoneId.systemDefault()

    /**
     * The initial filter covers the seven days up to creation time, unzipped, with no picker open
     * and every flag false.
     */
    val state = LocalDateTime.now().let { now ->
        MutableStateFlow(
            ReportFilter(
                from = now.minusDays(7),
                to = now,
                compressZip = false,
                activePicker = null,
                invalidDateRange = false,
                reportFailed = false,
                generating = false
            )
        )
    }

    val filterFlow: StateFlow<ReportFilter> = state.asStateFlow()

    /**
     * Loads the archive and sensor info for [sensorId]. On failure the callback is
     * notified on the main thread and a pair of nulls is returned.
     */
    suspend fun getArchiveForSensor(sensorId: String, onComplete: ResultCallback): Pair<SensorInfo?, ArchiveReport?> {
        // A thrown exception and a missing archive are handled apart: the first runs
        // ArchiveErrorReportAction, the second NoArchiveReportAction, each on Dispatchers.Main.
        val archive = try {
            TApp.container.sensorRepository.findArchive(sensorId)
        } catch (e: Exception) {
            logError("getArchiveForSensor", "Failed to load archive", e)
            runJob(Dispatchers.Main, ArchiveErrorReportAction(null, onComplete))
            return Pair(null, null)
        }
        if (archive == null) {
            logError("getArchiveForSensor", "No archive found for sensor $sensorId", null)
            runJob(Dispatchers.Main, NoArchiveReportAction(null, onComplete))
            return Pair(null, null)
        }
        // The sensor is matched by macAddress against sensorId in the current repository snapshot.
        // With no match it is null even though the archive was found, and no callback action runs.
        val sensor = TApp.container.sensorRepository.sensorFlow.value.firstOrNull { it.macAddress == sensorId }
        return Pair(sensor, archive)
    }

    fun updateFilter(start: LocalDateTime? = null,
                             end: LocalDateTime? = null,
                             zip: Boolean? = null,
                             invalidDateRange: Boolean? = null,
                             reportFailed: Boolean? = null,
                             generating: Boolean? = null) {
        // Each argument left null keeps the current value, so no field can be cleared to null here
        // and activePicker is left as it is. update retries the copy if the state changed
        // concurrently.
        state.update {
            it.copy(
                from = start ?: it.from,
                to = end ?: it.to,
                compressZip = zip ?: it.compressZip,
                invalidDateRange = invalidDateRange ?: it.invalidDateRange,
                reportFailed = reportFailed ?: it.reportFailed,
                generating = generating ?: it.generating
            )
        }
    }

    fun setActivePicker(picker: Int) {
        state.update { it.copy(activePicker = picker) }
    }

    companion object {
        /** updateFilter with its defaults, as the Java callers reach it; a null keeps the field. */
        @JvmStatic
        fun updateState(vm: ReportViewModel, start: LocalDateTime?, end: LocalDateTime?, zip: Boolean?,
                        invalidDateRange: Boolean?, reportFailed: Boolean?, generating: Boolean?, mask: Int) =
            vm.updateFilter(start, end, zip, invalidDateRange, reportFailed, generating)

        // Helper for unified logging
        @JvmStatic
        fun logError(fn: String, message: String, error: Exception?) {
            // With an exception the message is logged as an error, otherwise only as a warning.
            if(error != null) {
                AppLogger.error("ReportViewModel", "$fn - $message", error)
            } else {
                AppLogger.warn("ReportViewModel", "$fn - $message")
            }
        }

        /**
         * Matches backslash, slash, colon, asterisk, question mark, double quote, angle brackets,
         * pipe and control characters U+0000 to U+001F.
         */
        val FILENAME_PATTERN = Regex("[\\\\/:*?\"<>|\\u0000-\\u001F]")
    }
}
