package app.sensors.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * Draws an indicator bar's marks: a tick at each alert limit and a dot at the reading, placed on
 * the bar's scale (config.limits).
 */
class IndicatorDraw(val density: Density, val config: IndicatorConfig, val width: MutableState<Dp>) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val scale = config.limits
        val span = scale.max - scale.min
        // A zero or inverted scale draws nothing, which also avoids dividing by zero in x.
        if (span <= 0f) return
        // Example: scale 0 to 50, width 200 px, value 12.5 lands at 50 px; values outside the
        // scale sit at its ends.
        fun x(value: Float) = (value.coerceIn(scale.min, scale.max) - scale.min) / span * scope.size.width
        val y = scope.size.height / 2
        val tick = with(density) { (ProgressIndicators.labelSpacing).dp.toPx() }
        val stroke = with(density) { ProgressIndicators.strokeWidth.dp.toPx() }
        for (limit in floatArrayOf(config.alerts.min, config.alerts.max)) {
            ProgressIndicators.drawIndicator(scope, Offset(x(limit), y).packed(), stroke, tick)
        }
        // Drawn after the ticks, so the dot covers a tick at the same place.
        scope.drawCircle(Color(ProgressIndicators.indicatorColor.toULong()), with(density) { ProgressIndicators.dotSize.dp.toPx() }, Offset(x(config.current), y))
    }

    companion object {
        /** The bar's measured width, 0 until measured. */
        @JvmStatic
        fun widthState(): MutableState<Dp> = mutableStateOf(0.dp)

        /** DrawScope.drawLine between packed offsets. */
        @JvmStatic
        fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, width: Float) =
            scope.drawLine(Color(color.toULong()), unpack(start), unpack(end), width)

        /**
         * x is in the high 32 bits and y in the low 32, both as raw float bits.
         */
        private fun unpack(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
        /**
         * The mask stops a negative y's sign extension from overwriting the bits of x.
         */
        private fun Offset.packed(): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}

/** Keeps the measured bar width, in dp, in [width] (onSizeChanged). */
class IndicatorSize(val density: Density, val width: MutableState<Dp>) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        // Example: 300 px at density 2 is stored as 150 dp.
        width.value = with(density) { size.width.toDp() }
    }
}
