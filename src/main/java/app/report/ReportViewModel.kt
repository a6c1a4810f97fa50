package app.report

import androidx.lifecycle.ViewModel
import app.core.AppLogger
import app.sensor.SensorInfo
import app.sensor.archive.ArchiveReport
import com.altatra.app.TApp
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * The filter starts as the last seven days up to the moment the view model is created, unzipped,
 * with no sensor chosen.
 */
class ReportViewModel() : ViewModel() {
    val zone: ZoneId = ZoneId.systemDefault()

    val state = LocalDateTime.now().let { now ->
        MutableStateFlow(
            ReportFilter(
                start = now.minusDays(7),
                end = now,
                zip = false,
                sensorId = null,
                flag1 = false,
                flag2 = false,
                flag3 = false
            )
        )
    }

    /**
     * This is a read-only view of the mutable filter state for observers.
     */
    val repository: StateFlow<ReportFilter> = state.asStateFlow()

    /**
     * Loads the archive and sensor info for [sensorId]. On failure the callback is
     * notified on the main thread and a pair of nulls is returned.
     */
    suspend fun getArchiveForSensor(sensorId: String, onComplete: ResultCallback): Pair<SensorInfo?, ArchiveReport?> {
        val archive = try {
            TApp.container.sensorRepository.getArchive(sensorId)
        } catch (e: Exception) {
            logError("getArchiveForSensor", "Failed to load archive", e)
            // The callback runs on the main thread, and the caller must still check for the pair
            // of nulls.
            withContext(Dispatchers.Main) { onComplete(null) }
            return Pair(null, null)
        }
        if (archive == null) {
            logError("getArchiveForSensor", "No archive found for sensor $sensorId", null)
            withContext(Dispatchers.Main) { onComplete(null) }
            return Pair(null, null)
        }
        // Sensor info is read only after an archive exists, and it may still be null.
        val sensor = TApp.container.sensorRepository.getSensorInfo(sensorId)
        return Pair(sensor, archive)
    }

    /**
     * A null argument keeps the current value, so a field can be changed but never cleared through
     * this function.
     */
    fun updateFilter(start: LocalDateTime? = null,
                             end: LocalDateTime? = null,
                             zip: Boolean? = null,
                             flag1: Boolean? = null,
                             flag2: Boolean? = null,
                             flag3: Boolean? = null) {
        // The update is atomic, so concurrent calls cannot lose each other's changes.
        state.update {
            it.copy(
                start = start ?: it.start,
                end = end ?: it.end,
                zip = zip ?: it.zip,
                flag1 = flag1 ?: it.flag1,
                flag2 = flag2 ?: it.flag2,
                flag3 = flag3 ?: it.flag3
            )
        }
    }

    fun setSensorId(id: Int) {
        state.update { it.copy(sensorId = id) }
    }

    companion object {

        // Helper for unified logging
        fun logError(fn: String, message: String, error: Exception?) {
            if(error != null) {
                AppLogger.error("ReportViewModel", "$fn - $message", error)
            } else {
                AppLogger.warn("ReportViewModel", "$fn - $message")
            }
        }

        /**
         * This matches backslash, slash, colon, asterisk, question mark, quote, angle brackets,
         * pipe and control characters.
         */
        val FILENAME_PATTERN = Regex("[\\\\/:*?\"<>|\\u0000-\\u001F]")
    }
}
