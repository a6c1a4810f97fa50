package grid

import android.graphics.Paint
import chartkit.TextLabel

/**
 * The paints of one chart: the average, max and min labels, the backgrounds, the frame border and
 * grid, the dot radius, dots, lines of the data outside and between the limits, the average line
 * and the selection line, each in range and out of range.
 */
class ChartPaints(
    val avgLabel: TextLabel, val maxLabel: TextLabel, val minLabel: TextLabel,
    val background: Paint, val messageBackground: Paint, val border: Paint, val gridLine: Paint,
    val dotRadius: Float, val dotInRange: Paint, val dotOutOfRange: Paint,
    val dataLine: Paint, val rawLine: Paint, val avgInRange: Paint, val avgOutOfRange: Paint,
    val lineInRange: Paint, val lineOutOfRange: Paint,
)
