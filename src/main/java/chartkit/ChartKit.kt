package chartkit

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewConfiguration
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.chart.ChartView
import app.theme.textColor
import app.timerange.TimeRange

/**
 * This uses the display density, not the font scale: 14 sp at density 2.75 gives a 38.5 px text
 * size.
 */
private val density get() = Resources.getSystem().displayMetrics.density

/** A packed Compose colour as an ARGB int. */
fun argb(color: Long): Int = Color(color.toULong()).toArgb()

/**
 * A text drawn on a chart: [size] in sp, [lineGap] pixels between lines, in [color]. [x] and [y] are
 * the anchor (y the top of the text), [position] a Gravity for the horizontal placement.
 */
open class TextLabel(size: Int, @JvmField var lineGap: Int, color: Long, @JvmField var text: String?) {
    @JvmField var x = 0f
    @JvmField var y = 0f
    @JvmField var position = Gravity.START
    @JvmField var enableLineBreaks = false
    @JvmField val bounds = Rect()
    /** The height of the text as last drawn. */
    @JvmField var drawnHeight = 0f
    @JvmField val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = size * density
        // A colour of 0 means the theme's textColor.
        this.color = argb(if (color == 0L) textColor else color)
    }

    /** The height of the current text (of a capital and a descender when there is none). */
    fun height(): Float {
        // "Ag" has both a tall letter and a descender, so the height is known before any text is
        // set.
        val t = text ?: "Ag"
        textPaint.getTextBounds(t, 0, t.length, bounds)
        return bounds.height().toFloat()
    }

    /** Draws the text under its anchor; returns its bounds (empty without text). */
    fun draw(canvas: Canvas): Rect {
        // Without text, nothing is drawn and drawnHeight drops to 0.
        val t = text ?: return Rect().also { drawnHeight = 0f }
        textPaint.getTextBounds(t, 0, t.length, bounds)
        // END puts the text's right edge at the canvas's right edge and ignores x. Any other
        // position starts the text at x.
        val cX = if (position == Gravity.END) (canvas.width - bounds.width()).toFloat() else x
        // drawText takes the baseline: with y 100 and a bounds height of 30, the baseline sits at
        // 130.
        canvas.drawText(t, cX, y + bounds.height(), textPaint)
        drawnHeight = bounds.height().toFloat()
        // This returns a copy, since bounds is overwritten by the next height or draw call.
        return Rect(bounds)
    }
}

/** A label whose text may hold several lines, each centred on its own. */
class MultiLineLabel(color: Long) : TextLabel(14, 8, color, null) {
    init {
        enableLineBreaks = true
    }
}

/** A point of a series: [x] the minute since the epoch, [y] the value. */
data class DataPoint(val x: Double, val y: Double)

/** An icon drawn beside a chart's title. */
class ImageMarker(@JvmField val bitmap: Bitmap) {
    @JvmField var visible = true
    @JvmField var rotation = 0f
    @JvmField val matrix = Matrix()
    @JvmField val paint = Paint(Paint.FILTER_BITMAP_FLAG)
}

/** What a touch on a chart is doing. */
sealed interface Gesture

/**
 * A single idle state is shared by all charts.
 */
object IdleGesture : Gesture

/** One finger down at [x], [y] on time [start] of [initialTimeRange]: a pan, or a long press. */
class PanGesture(val x: Float, val y: Float, val start: Int, val initialTimeRange: TimeRange) : Gesture

/** A long press that shows the value at time [start]; moving the finger moves the target. */
class ShowTargetGesture(val x: Float, val y: Float, val start: Int, val initialTimeRange: TimeRange) : Gesture

/** Two fingers down [startDistance] apart, not yet moved enough to zoom. */
class ZoomGesture(val initialRange: TimeRange, val startDistance: Float, val midX: Float, val millis: Long) : Gesture

/** Two fingers zooming [initialRange] from [initialDistance] apart. */
class PinchGesture(val initialDistance: Float, val midX: Float, val initialRange: TimeRange) : Gesture

/** A pinch that has zoomed; the fingers are now [distance] apart. */
class ZoomHoldGesture(val pinch: PinchGesture, val distance: Float) : Gesture

/** The touch state of a chart [view]: the gesture, and the long press that turns a pan into a target. */
class TouchHandler(@JvmField val view: ChartView) {
    @JvmField var state: Gesture = IdleGesture
    /**
     * The main looper runs longPress on the UI thread, where state is also changed.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * This is the system touch slop in pixels.
     */
    @JvmField val moveThreshold = ViewConfiguration.get(view.context).scaledTouchSlop.toFloat()
    /**
     * This is 16 dp in pixels: 44 px at density 2.75.
     */
    @JvmField val pinchThreshold = 16 * density
    /**
     * If the state is no longer a PanGesture when this runs, it does nothing.
     */
    @JvmField val longPress = Runnable {
        val pan = state
        if (pan is PanGesture) {
            state = ShowTargetGesture(pan.x, pan.y, pan.start, pan.initialTimeRange)
            view.showTarget(pan.start, pan.initialTimeRange)
        }
    }
}
