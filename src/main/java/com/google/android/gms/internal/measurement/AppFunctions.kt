package com.google.android.gms.internal.measurement

import androidx.room.withTransaction
import app.diagnostics.DiagnosticsMode
import app.diagnostics.DiagnosticsRepoImpl
import app.diagnostics3.DiagErrorStats
import app.diagnostics3.ErrorCategory
import app.diagnostics3.ErrorDao
import app.diagnostics3.ResetWindowQuery
import app.diagnostics3.UpdateCountersQuery
import app.diagnostics3.incrementCounters
import app.diagnostics3.insertIfMissing
import app.diagnostics3.resetWindow
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import F.ComposableContentLambda
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorRoles
import app.ui.nav.BottomButtonConfig
import app.ui.nav.ButtonLabel
import app.ui.nav.TopNavConfig
import app.ui.nav.TopNavContent
import app.sensor.archive.ArchiveHeader
import app.timerange.TimeRange
import chartkit.DataPoint
import chartmodel.ChartBounds
import chartmodel.ChartData
import chartmodel.ChartLimits
import sensor.Sensor

/**
 * App code that R8 placed in this package: the ErrorDao transaction bodies (the error stats row
 * id 0, its window, its counters) and DiagnosticsRepoImpl.report with its defaults; the page scaffold; a sensor's chart data.
 * The error window is a UTC day: a failure on a new day starts a new window first.
 */
object AppFunctions {

    /**
     * This gives the start of the UTC day holding time (ms): 90_000_000 gives 86_400_000.
     */
    private fun windowStart(time: Long) = time - time % 86_400_000L

    /** Ensures the error stats row; with [rollWindow] also starts a new window when the day changed. */
    @JvmStatic
    suspend fun ensureErrorStats(dao: ErrorDao, time: Long, rollWindow: Boolean) {
        // The insert and the window roll commit together, so no reader sees the row without its
        // window.
        dao.database.withTransaction {
            // The row has id 0, both times set to time, its window at the day start and all
            // counters at 0. It is only created with these values when it is missing.
            dao.insertIfMissing(DiagErrorStats(0, time, time, windowStart(time),
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L))
            // Only countErrors rolls the window here, with the day start as the window start.
            if (rollWindow) dao.resetWindow(ResetWindowQuery(time, windowStart(time)))
        }
    }

    /** Counts one failure for each category in [categories], in the window and in the totals. */
    @JvmStatic
    suspend fun countErrors(dao: ErrorDao, categories: Set<ErrorCategory>, time: Long) {
        dao.database.withTransaction {
            // The nested withTransaction joins this one, so ensuring the row and counting commit
            // as a unit.
            ensureErrorStats(dao, time, true)
            // There is one flag per category. A set can't name a category twice, so each category
            // counts at most once per call. An empty set passes all false.
            dao.incrementCounters(UpdateCountersQuery(time,
                ErrorCategory.MBR in categories, ErrorCategory.DB in categories, ErrorCategory.TOKEN in categories,
                ErrorCategory.GATT_CONN in categories, ErrorCategory.SETUP in categories, ErrorCategory.NOTIFY in categories,
                ErrorCategory.BLE_OBS in categories, ErrorCategory.OTHER in categories))
        }
    }

    /** Starts a new window at [time]: the window counters but gatt_conn go back to 0. */
    @JvmStatic
    suspend fun startErrorWindow(dao: ErrorDao, time: Long) {
        dao.database.withTransaction {
            // No roll here: the window set on the next line starts at time itself, not at the day
            // start.
            ensureErrorStats(dao, time, false)
            dao.resetWindow(ResetWindowQuery(time, time))
        }
    }

    /** report$default: [mask] marks the arguments left at their defaults. */
    @JvmStatic
    fun reportWithDefaults(repo: DiagnosticsRepoImpl, mode: DiagnosticsMode, mask: Int) {
        // Whatever the mask, report gets only mode.
        repo.report(mode)
    }

    /**
     * A page: the top bar of [top], the page body (F.ComposableContentLambda kind 2: the banner of
     * [top] and the [content] column) filling the rest, and the optional bottom button.
     */
    @JvmStatic
    @Composable
    fun PageScaffold(top: TopNavConfig, content: @Composable ColumnScope.() -> Unit, bottom: BottomButtonConfig? = null) {
        Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
            TopNavContent(top, 0f, 1).invoke(currentComposer, 0)
            // weight(1f) gives the body all the height the top bar and the bottom button leave.
            Box(Modifier.weight(1f).fillMaxWidth()) { ComposableContentLambda(2, top, content).invoke(PaddingValues(0.dp), currentComposer, 0) }
            // Without a bottom button, the body reaches the bottom of the page.
            if (bottom != null) {
                Button(
                    onClick = bottom.onClick,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(ColorRoles.brandColor.toULong())),
                ) { ButtonLabel(bottom.tint, stringResource(bottom.buttonTitleId)).invoke(this, currentComposer, 0) }
            }
        }
    }

    /**
     * The chart data of [sensor] over [range]: the temperature (°C or °F as [celsius] says, with the
     * sensor's calibration) and the humidity (with its calibration) of each stored minute inside
     * the window whose reading is valid, each series with its bounds (the window's times, the
     * values' extremes), the sensor's alert limits, its average and the newest stored time.
     */
    @JvmStatic
    fun buildChartData(sensor: Sensor, range: TimeRange, archive: ArchiveHeader?, celsius: Boolean): app.sensor3.ChartData {
        val settings = sensor.settings
        val temperatures = ArrayList<DataPoint>()
        val humidities = ArrayList<DataPoint>()
        // With no archive or no readings, both series are empty, with value bounds of 0 and an
        // average of 0.
        if (archive != null && archive.numOfReadings > 0) {
            // The window is clamped to the archive, in minutes: a start of 6000 s is minute 100,
            // and an archive starting at minute 120 starts the loop at 120.
            val first = maxOf(range.start.seconds / 60, archive.startMinute)
            val last = minOf(range.end.seconds / 60, archive.endMinute)
            // Both ends are inclusive. A window ending before the archive starts gives first >
            // last, and the loop is skipped.
            for (minute in first..last) {
                // The index is relative to the archive's first minute. Missing readings are
                // skipped.
                val reading = archive.getReading(minute - archive.startMinute) ?: continue
                if (!reading.isValid) continue
                temperatures.add(DataPoint(minute.toDouble(), reading.convertTemperature(settings.tempCalibration.toDouble(), celsius)))
                // The humidity calibration is added to the raw humidity.
                humidities.add(DataPoint(minute.toDouble(), reading.humidity + settings.humidityCalibration))
            }
        }
        // The limits are stored in °C. For °F they become ×1.8+32, so 25 becomes 77.
        val temperatureLimits = if (celsius) ChartLimits(settings.tempMin, settings.tempMax)
            else ChartLimits(settings.tempMin * 1.8f + 32f, settings.tempMax * 1.8f + 32f)
        // A missing latestEpoch, or one that is 0 or less, falls back to the window's end.
        val lastTime = archive?.latestEpoch?.takeIf { it > 0 } ?: range.end.seconds
        // The humidity series comes before the temperature series.
        return app.sensor3.ChartData(
            archive?.numOfReadings ?: 0,
            series(range, humidities, ChartLimits(settings.humidityMin, settings.humidityMax), lastTime),
            series(range, temperatures, temperatureLimits, lastTime),
        )
    }

    /**
     * The time bounds are the window's, not the points'. The average is the mean value: 20 and 22
     * give 21. Each series gets its own copy of the range.
     */
    private fun series(range: TimeRange, points: ArrayList<DataPoint>, limits: ChartLimits, lastTime: Int) = ChartData(
        range.copy(), points,
        ChartBounds(range.start.seconds.toDouble(), range.end.seconds.toDouble(),
            points.minOfOrNull { it.y } ?: 0.0, points.maxOfOrNull { it.y } ?: 0.0),
        limits, if (points.isEmpty()) 0.0 else points.sumOf { it.y } / points.size, lastTime,
    )
}
