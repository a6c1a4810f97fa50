package chartmodel

import android.graphics.RectF
import app.timerange.TimeRange
import axis.AxisScale
import chartkit.DataPoint
import grid.ChartPaints

/** The time (epoch seconds) and value bounds a chart spans. */
data class ChartBounds(val minTime: Double, val maxTime: Double, val minValue: Double, val maxValue: Double)

/** The alert limits of a series; values between them are in range. */
data class ChartLimits(val lower: Float, val upper: Float)

/**
 * One plotted series over the window [timeRange]: its [points] (sorted by minute), bounds, limits,
 * average and the time of the newest stored reading ([lastTime], the end panning stops at).
 */
data class ChartData(
    val timeRange: TimeRange,
    @JvmField val points: ArrayList<DataPoint>,
    val bounds: ChartBounds,
    val limits: ChartLimits,
    val avg: Double,
    val lastTime: Int,
)

/** Where and how a chart draws: its paints, grid frame, time axis and value suffix. */
data class ChartRenderer(val paints: ChartPaints, val frame: RectF, val x: AxisScale?, val suffix: String)

/** A tick of the time axis: its label and time (epoch seconds). */
class TickLabel(val text: String, val time: Int)
