/*
 * Runs the detail screen of one sensor, which it finds in the repository's sensor list by
 * comparing macAddress with sensorId, and publishes its chart configs and chart data as state
 * flows. On creation, an IO coroutine loads the last hour of the sensor's archive, builds the
 * temperature and humidity chart configs, and then starts three coroutines once: a sync-event
 * collector, a one-second loop that derives isLive from refreshDeadline, and a sensorFlow
 * collector that rebuilds chart data when status, sync time or limits change. setTimeRange
 * rebuilds the data for a range chosen elsewhere. latestArchive and selectedSensor carry the last
 * loaded archive and sensor between these paths.
 */
package app.sensor3

import android.content.res.Resources
import android.graphics.BitmapFactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.internal.measurement.AppFunctions
import com.altatra.app.R
import com.altatra.app.TApp

import app.chart.ChartConfig
import androidx.compose.ui.graphics.Color
import app.core3.ChartPaintFactory
import app.sensor.SensorRepo
import sensor.Sensor
import app.sensor.archive.ArchiveHeader
import app.theme.ChartGridColor
import app.theme.HumidityColor
import app.theme.TemperatureColor
import app.timerange.TimeRange
import app.timerange.TimeRangeListener
import app.util.EpochSeconds
import app.velvevio.MultiCollector

import java.time.Instant

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Receives setTimeRange calls as a TimeRangeListener, so a range picker can replace the charted
 * window.
 */
class SensorViewModel(sensorId: String) : ViewModel(), TimeRangeListener {

    // Static dependencies (fixed per instance)
    val sensorId: String = sensorId
    /**
     * These are read from the application singleton during construction, so TApp.instance must
     * already be set up when this ViewModel is created.
     */
    val resources: Resources = TApp.instance.applicationContext.resources
    val repository: SensorRepo = TApp.instance.appModel.dataSync
    val settingsFlow = TApp.instance.appModel.prefs.state

    // Reactive state
    @JvmField val tabIndex = MutableStateFlow(0)
    @JvmField val refreshIntervalSec = MutableStateFlow(3600)
    /**
     * Only the one-second loop writes this, so it can lag refreshDeadline by up to a second.
     */
    val isLive = MutableStateFlow(false)
    /**
     * Stays null when no sensor was resolved at construction; the rename in the sensorFlow
     * collector then has nothing to update.
     */
    val chartState = MutableStateFlow<SensorChartState?>(null)
    /**
     * The init load, the sensorFlow collector and setTimeRange all write this, and the last write
     * wins.
     */
    val chartData = MutableStateFlow<ChartData?>(null)

    // This sensor, resolved from the repository's sensor list
    val sensorFlow: StateFlow<Sensor?> = repository.sensorFlow
        .map { sensors -> sensors.firstOrNull { it.macAddress == sensorId } }
        .distinctUntilChanged { old, new -> old == new }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            repository.sensorFlow.value.firstOrNull { it.macAddress == sensorId }
        )
    /**
     * Serves as the previous value for change detection in the sensorFlow collector, which
     * replaces it after each comparison.
     */
    var selectedSensor: Sensor? = sensorFlow.value

    // Internal state
    private var latestArchive: ArchiveHeader? = null
    /**
     * Compared with System.currentTimeMillis(); the value 0 means live mode is off.
     */
    var refreshDeadline: Long = 0               // Live mode lasts until this time (ms)
    private var syncStarted = false               // Prevents duplicate job launches

    init {
        selectedSensor = sensorFlow.value
        // Init: load data and chart configs for the resolved sensor, then start sync jobs once
        viewModelScope.launch(Dispatchers.IO) {
            // If the sensor was not known at construction, no data or configs are loaded here, but
            // the sync jobs still start, so a sensor that appears later is charted by the
            // sensorFlow collector.
            val sensor = selectedSensor
            if (sensor != null) {
                loadSensorData(sensor)
                val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.sync_icon)
                val temperatureTitle = resources.getString(R.string.temperature_chart_title)
                // The unit follows the celsius preference only at creation; a later change of the
                // preference does not update this config.
                val temperatureConfig = ChartConfig(
                    0,
                    temperatureTitle,
                    bitmap,
                    ChartPaintFactory.createChartPaints(TemperatureColor, Color.Gray.value.toLong(), ChartGridColor),
                    if (settingsFlow.value.celsius) "°C" else "°F"
                )
                val humidityTitle = resources.getString(R.string.humiditi_chart_title)
                val humidityConfig = ChartConfig(
                    1,
                    humidityTitle,
                    bitmap,
                    ChartPaintFactory.createChartPaints(HumidityColor, Color.Gray.value.toLong(), ChartGridColor),
                    "%%"
                )
                chartState.value = SensorChartState(
                    sensor.macAddress,
                    sensor.settings.name,
                    temperatureConfig,
                    humidityConfig
                )
            }
            // Sync jobs start only after loadSensorData has returned, so the collector's first
            // comparison already sees the loaded archive and chart.
            if (!syncStarted) {
                syncStarted = true
                launchSyncJobs()
            }
        }
    }

    /** Launches the detection collector, the live-mode loop and the sensor update collector. */
    private fun launchSyncJobs() {
        // Keeps refreshDeadline in step with the detection flow
        viewModelScope.launch {
            // a sync event of this sensor (connected, disconnected, new data) keeps the page live
            // until two seconds after it arrived
            TApp.instance.appModel.syncEvents.collect(MultiCollector(7, this@SensorViewModel))
        }

        // Countdown / live-mode updater: runs every 1s
        viewModelScope.launch {
            delay(1_000L)
            while (true) {
                // Example: with a deadline of now+1500 ms, this tick is live, the next tick a
                // second later is still live, and the tick after that switches to not live.
                val isLiveNow = refreshDeadline > System.currentTimeMillis()
                if (isLive.value != isLiveNow) {
                    isLive.value = isLiveNow
                }
                delay(1_000L)
            }
        }

        // Follows changes of this sensor and refreshes the chart data
        viewModelScope.launch {
            // collectLatest cancels a refresh that is still running when a newer sensor value
            // arrives. The first value is usually the sensor already loaded, so refreshSensorState
            // finds nothing changed and returns null.
            sensorFlow.collectLatest { sensor ->
                if (sensor == null) return@collectLatest
                if (sensor.macAddress != sensorId) return@collectLatest
                val sensorPrev = selectedSensor
                val lastArchive = latestArchive
                val lastChart = chartData.value
                val newName = sensor.settings.name
                // A rename only rebuilds chartState with the same chart configs; chart data is
                // left to refreshSensorState.
                if (sensorPrev?.settings?.name != newName) {
                    chartState.value = chartState.value?.let { SensorChartState(it.sensorId, newName, it.tempChartConfig, it.humidChartConfig) }
                }
                selectedSensor = sensor
                val refreshed = refreshSensorState(sensor, sensorPrev, lastChart, lastArchive)
                // A null result keeps the previous archive and chart data.
                if (refreshed != null) {
                    latestArchive = refreshed.first
                    chartData.value = refreshed.second
                }
            }
        }
    }

    /**
     * Loads the archive of [sensor] and shows its last hour
     * (ending at the latest stored epoch, or now if there is none).
     */
    private suspend fun loadSensorData(sensor: Sensor) {
        val historySeconds = 3600
        // A missing archive becomes an empty header whose latestEpoch is 0, so the window ends
        // now.
        val archive = repository.findArchive(sensor.macAddress) ?: ArchiveHeader(null, 0, 0, 0, 0, 0, ByteArray(0))
        val latest = archive.latestEpoch
        // Example: latestEpoch 1_700_000_000 gives the window [1_699_996_400, 1_700_000_000]; an
        // epoch of 3600 or less falls back to the current time.
        val rangeEnd = if (latest > historySeconds) {
            EpochSeconds(latest)
        } else {
            EpochSeconds(Instant.now().epochSecond.toInt())
        }
        val rangeStart = EpochSeconds(rangeEnd.seconds - historySeconds)
        val range = TimeRange().apply {
            start = rangeStart
            end = rangeEnd
        }
        val data = AppFunctions.buildChartData(sensor, range, archive, settingsFlow.value.celsius)
        latestArchive = archive
        chartData.value = data
    }

    /**
     * Reloads the archive for [newSensor] and builds its chart data.
     * Returns null if nothing relevant changed since [sensorPrev] or no archive was found.
     */
    private suspend fun refreshSensorState(
        newSensor: Sensor,
        sensorPrev: Sensor?,
        lastChart: ChartData?,
        lastArchive: ArchiveHeader?,
    ): Pair<ArchiveHeader, ChartData>? {
        // The early exit is possible only when all three previous values exist; otherwise the
        // archive is always reloaded.
        if (lastArchive != null && sensorPrev != null && lastChart != null) {
            val status = newSensor.lastStatusUpdate
            // A zero timestamp on the new status does not count as a change
            val isStatusSame = (status != null && status.timestamp == 0L) ||
                sensorPrev.lastStatusUpdate?.timestamp == status?.timestamp
            if (isStatusSame && newSensor.managedState.lastSync == sensorPrev.managedState.lastSync) {
                val settings = newSensor.settings
                val prevSettings = sensorPrev.settings
                // Only these six limits and calibrations are compared; a change of name alone
                // still returns null.
                if (settings.tempMax == prevSettings.tempMax && settings.tempMin == prevSettings.tempMin &&
                    settings.humidityMax == prevSettings.humidityMax && settings.humidityMin == prevSettings.humidityMin &&
                    settings.tempCalibration == prevSettings.tempCalibration &&
                    settings.humidityCalibration == prevSettings.humidityCalibration
                ) {
                    return null
                }
            }
        }

        // With no archive the result is null, and the caller keeps its old chart.
        val archive = repository.findArchive(newSensor.macAddress) ?: return null

        // The current window is kept if the chart already shows more than two points or the
        // archive has at most two readings. Example: 10 readings but a 1-point chart resets the
        // window to the last hour of the archive.
        val range = if (lastChart != null && (archive.numOfReadings <= 2 || lastChart.tempData.points.size > 2)) {
            lastChart.tempData.timeRange.copy()
        } else {
            var latest = archive.latestEpoch
            // This is the same fallback to the current time that loadSensorData uses for an empty
            // archive.
            if (latest <= 3600) {
                latest = Instant.now().epochSecond.toInt()
            }
            TimeRange().apply {
                start = EpochSeconds(latest - 3600)
                end = EpochSeconds(latest)
            }
        }

        // The archive is returned with the data so that the caller can cache it as latestArchive.
        return Pair(archive, AppFunctions.buildChartData(newSensor, range, archive, settingsFlow.value.celsius))
    }

    /**
     * An archive is fetched only when none is cached yet, so the new range is drawn from the last
     * loaded archive.
     */
    override fun setTimeRange(timeRange: TimeRange) {
        viewModelScope.launch(Dispatchers.IO) {
            if (latestArchive == null) {
                val sensorId = selectedSensor?.macAddress ?: " "
                latestArchive = repository.findArchive(sensorId)
            }
            // Without a resolved sensor, the range change is dropped.
            val sensor = selectedSensor ?: return@launch
            chartData.value = AppFunctions.buildChartData(sensor, timeRange, latestArchive, settingsFlow.value.celsius)
        }
    }
}
