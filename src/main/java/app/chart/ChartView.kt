/*
 * Draws a time-series line chart on a canvas and turns touch input into panning, pinch zooming and
 * point selection. bind must run first: it stores the config and listener, creates the marker and
 * copies the renderer layout with the current grid frame. After that, onSizeChanged keeps the
 * frame in step with the view size. On every frame, onDraw reads data, message, selectedTime and
 * layout to draw the readout, time ticks, series line, average, min and max labels, selection
 * cursor, optional message overlay, and then the title and marker. onTouchEvent moves the gesture
 * state held in touchHandler from one kind to the next, and ranges that reach setTimeRange go to
 * the listener given to bind.
 */
package app.chart

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import axis.AxisScale
import chartkit.DataPoint
import chartkit.IdleGesture
import chartkit.ImageMarker
import chartkit.PanGesture
import chartkit.PinchGesture
import chartkit.ShowTargetGesture
import chartkit.TextLabel
import chartkit.TouchHandler
import chartkit.ZoomGesture
import chartkit.ZoomHoldGesture
import chartmodel.ChartData
import chartmodel.ChartRenderer
import chartmodel.TickLabel
import app.timerange.TimeRange
import app.timerange.TimeRangeListener
import app.util.EpochSeconds
import rangemath.reposition
import rangemath.timeAtX
import zonemath.midMonth
import zonemath.startOfMonth
import java.time.ZonedDateTime
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.sqrt

/**
 * Custom view whose only constructor is internal and takes all three View arguments. It is also a
 * TimeRangeListener, so ranges sent to it are forwarded to the listener stored by bind.
 */
class ChartView
internal constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
) : View(context, attrs, defStyle), TimeRangeListener {
    // Plot area in pixels: full width, with 34 dp reserved above it for the title and readout and
    // 24 dp below it for tick labels. A new RectF is built on each call, so it always reflects the
    // current width and height.
    private fun getGridFrame() =
        RectF(
            0f,
            34.dpToPx().toFloat(),
            width.toFloat(),
            height.toFloat() - 24.dpToPx(),
        )
    // Converts dp to whole pixels with the system display density, truncating the result; at
    // density 2.75, 34 dp gives 93.5 and becomes 93.
    private fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
    // Icon drawn to the right of the title. It is created from config.syncBitmap in bind, and
    // nothing is drawn while it is null.
    var marker: ImageMarker? = null
    // Must be assigned before the first draw, because onDraw and updateLabels read it and an
    // unassigned lateinit property throws.
    lateinit var labels: LabelSet
    // Receives each range passed to setTimeRange. It is set by bind, and while it is null those
    // ranges are dropped.
    private var timeRangeListener: TimeRangeListener? = null
    // Null until bind runs; while null, onDraw paints only the title and marker and updateLabels
    // does nothing.
    var config: ChartConfig? = null
    // Must hold a value before bind, because bind and onSizeChanged build the new layout by
    // copying this one.
    lateinit var layout: ChartRenderer
    // Series to draw and the source of time ranges for gestures; while it is null, touches do
    // nothing except the click call.
    var data: ChartData? = null
    // When non-null, this text is drawn over the plot area on its own background, split at newline
    // characters if the label allows line breaks.
    var message: String? = null
    // Selected time in epoch seconds; onDraw snaps it to the nearest data point for the readout
    // and cursor.
    private var selectedTime: Int? = null
    // Holds the gesture state, long-press callback, handler and thresholds used by onTouchEvent;
    // it must be assigned before the first touch that arrives while data is set.
    lateinit var touchHandler: TouchHandler
    // Redraws only when a selection existed, so repeated clears do not trigger redraws.
    fun clearSelection() {
        if (selectedTime != null) {
            selectedTime = null
            postInvalidateOnAnimation()
        }
    }
    fun bind(
        config: ChartConfig,
        timeRange: TimeRangeListener?,
    ) {
        // Stores the listener and config, then rebuilds layout from the current view size with the
        // config's paints and suffix.
        this.timeRangeListener = timeRange
        this.config = config
        marker = ImageMarker(config.syncBitmap)
        layout = layout.copy(
            frame = getGridFrame(),
            x = AxisScale(getGridFrame().width()),
            paints = config.paints,
            suffix = config.suffix,
        )
        // Places the title, readout and message labels for the new config and schedules a redraw.
        updateLabels()
    }

    internal fun showTarget(
        time: Int?,
        range: TimeRange,
    ) {
        // Redraws only when the target changes; passing null removes the readout and cursor on the
        // next frame.
        if (selectedTime != time) {
            selectedTime = time
            postInvalidateOnAnimation()
        }
    }

    // Positions the three labels from the current width and height: title at the top centre,
    // readout 24 px down (onDraw later moves it under the title), and message at the vertical
    // middle. Nothing happens until bind has set config.
    fun updateLabels() {
        config?.let { config ->
            labels.let {
                it.title.let { title ->
                    title.text = config.configTitle
                    title.x = (width / 2).toFloat()
                    title.y = 0f
                    title.position = Gravity.CENTER_HORIZONTAL
                    title.textPaint.textAlign = Paint.Align.CENTER
                    it.targetLabel.let { value ->
                        value.x = (width / 2).toFloat()
                        value.y = 24f
                        value.position = Gravity.CENTER_HORIZONTAL
                        value.textPaint.textAlign = Paint.Align.CENTER
                        it.notEnoughLabel.let { message ->
                            message.x = (width / 2).toFloat()
                            message.y = (height / 2).toFloat()
                            message.position = Gravity.CENTER_HORIZONTAL
                            message.textPaint.textAlign = Paint.Align.CENTER
                            // A redraw is scheduled only on this path, which is reached only once
                            // config is set.
                            postInvalidateOnAnimation()
                        }
                    }
                }
            }
        }
    }

    override fun isInEditMode() = true
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The local copy lets config be used as non-null inside let without reading the property
        // again.
        val config = config
        // Reading labels here throws if it was never assigned, even when config is still null.
        val labels = labels
        config?.let {
            val width = width.toFloat()
            val height = height.toFloat()
            val paints = config.paints
            // Fills the whole view with the background paint before anything else is drawn.
            canvas.drawRect(0f, 0f, width, height, paints.background)
            data?.let { chartData ->
                val points = chartData.points
                // Nearest data point (by minute) to the selected time
                val point: DataPoint? =
                    selectedTime?.let { time ->
                        if (points.isEmpty()) {
                            null
                        } else {
                            // Data x values are minutes, so the selected seconds are divided by 60
                            // with integer division; 3,659 s becomes minute 60.
                            val minute = (time / 60).toDouble()
                            when {
                                // Times at or before the first point, or at or after the last
                                // point, snap to that end point.
                                minute <= points.first().x -> points.first()
                                minute >= points.last().x -> points.last()
                                else -> {
                                    // binarySearchBy needs points sorted by ascending x. Example:
                                    // x = 10, 20, 30 and minute 24 give index −3, so insertion is
                                    // 2, before is x 20 and after is x 30. x 20 is closer and is
                                    // chosen. On a tie the earlier point wins, because minByOrNull
                                    // keeps the first minimum.
                                    val index = points.binarySearchBy(minute) { p -> p.x }
                                    if (index >= 0) {
                                        points[index].let { p -> DataPoint(p.x, p.y) }
                                    } else {
                                        val insertion = -index - 1
                                        val before =
                                            if (insertion > 0) {
                                                points[insertion - 1].let { p -> DataPoint(p.x, p.y) }
                                            } else {
                                                null
                                            }
                                        val after =
                                            if (insertion < points.size) {
                                                points[insertion].let { p -> DataPoint(p.x, p.y) }
                                            } else {
                                                null
                                            }
                                        listOfNotNull(before, after).minByOrNull { p -> abs(p.x - minute) }
                                    }
                                }
                            }
                        }
                    }
                // Bounds hold times in seconds (point minutes are multiplied by 60 before they are
                // compared with them) plus the value extremes; limits give the inclusive in-range
                // band.
                val dataBounds = chartData.bounds
                val limits = chartData.limits
                val lowerLimit = limits.lower
                val upperLimit = limits.upper
                point?.let { d ->
                    val targetLabel = labels.targetLabel
                    val value = d.y.toFloat()
                    // Converts the point's minute back to epoch seconds for formatting, then
                    // upper-cases the text with Locale.US.
                    val displayedAt =
                        EpochSeconds(d.x.toInt() * 60).format("EE, MMM d @ h:mma").uppercase(Locale.US)
                    // Uses one decimal when the data spans more than 0.2 units, otherwise two, so
                    // narrow series still show a difference; 98.46 shows as 98.5 over a wide span
                    // and as 98.46 over a narrow one.
                    targetLabel.text =
                        if (dataBounds.maxValue - dataBounds.minValue > 0.2) {
                            String.format(
                                Locale.US,
                                "%.1f${config.suffix} ON %s",
                                value,
                                displayedAt,
                            )
                        } else {
                            String.format(
                                Locale.US,
                                "%.2f${config.suffix} ON %s",
                                value,
                                displayedAt,
                            )
                        }
                    // Places the readout 10 px below the title's drawn height, replacing the y set
                    // in updateLabels.
                    targetLabel.y = labels.title.drawnHeight + 10f
                    // Both limits are inclusive; the readout takes the colour of the in-range or
                    // out-of-range dot paint.
                    val paint =
                        if (value <= upperLimit && lowerLimit <= value) {
                            paints.dotInRange
                        } else {
                            paints.dotOutOfRange
                        }
                    targetLabel.textPaint.color = paint.color
                    targetLabel.draw(canvas)
                }
                layout.let {
                    val paintsR = it.paints
                    val frame = it.frame
                    // The plot area gets its own background, plus a border line just above and
                    // just below it that runs to the canvas's right edge.
                    canvas.drawRect(frame, paintsR.background)
                    canvas.drawLine(frame.left, frame.top - 1f, canvas.width.toFloat(), frame.top - 1f, paintsR.border)
                    canvas.drawLine(
                        frame.left,
                        frame.bottom + 1f,
                        canvas.width.toFloat(),
                        frame.bottom + 1f,
                        paintsR.border,
                    )
                    // Time ticks and grid lines are drawn only when there are more than two
                    // points.
                    if (points.size > 2) {
                        it.x?.let { x ->
                            val labelsPath = Path()
                            // Pixels per second across the axis width; each tick's x position is
                            // its time minus minTime, multiplied by this value.
                            val scale = x.pixelWidth / (dataBounds.maxTime - dataBounds.minTime)
                            val hideGridLines = points.size <= 2
                            val timeRange = chartData.timeRange
                            val ticks = ArrayList<TickLabel>()
                            val span =
                                timeRange.end.seconds -
                                    timeRange.start.seconds
                            // Ticks are produced only when the visible range spans at least 480 s
                            // (8 minutes).
                            if (span >= 480) {
                                // First interval whose widest sample label fits the axis, else the last one
                                val interval =
                                    x.formats.firstOrNull { format ->
                                        val count = ceil(span.toDouble() / format.seconds) + 1.0
                                        // Width is measured on a fixed sample text for each
                                        // pattern; any pattern not listed is measured like EEE.
                                        val sample =
                                            when (format.pattern) {
                                                "ha" -> "11 PM"
                                                "EEE" -> "Saturday"
                                                "MMM d" -> "Dec 31"
                                                "h:mma" -> "11:59 PM"
                                                else -> "Saturday"
                                            }
                                        val sampleLabel = TextLabel(12, 10, 0L, sample)
                                        val sampleText = sampleLabel.text
                                        val sampleWidth =
                                            if (sampleText != null) {
                                                // getTextBounds fills the label's bounds rect, and
                                                // its width is taken as the sample width.
                                                sampleLabel.textPaint.getTextBounds(
                                                    sampleText,
                                                    0,
                                                    sampleText.length,
                                                    sampleLabel.bounds,
                                                )
                                                sampleLabel.bounds.width().toFloat()
                                            } else {
                                                0f
                                            }
                                        x.pixelWidth > sampleWidth * 1.4f * count
                                    } ?: x.formats.last()
                                val start = timeRange.start
                                val startSeconds = start.seconds
                                val endSeconds = timeRange.end.seconds
                                val step = interval.seconds
                                // Rounds the start down to a multiple of the step; 1,000 s with a
                                // 900 s step gives 900.
                                val alignedStart = EpochSeconds(step * (startSeconds / step))
                                // One mutable EpochSeconds is reused to format every tick in all
                                // branches.
                                val cursor = EpochSeconds(0)
                                // Whole hours per step, truncated. It is at least 1 in every
                                // branch that uses it, because those steps exceed 3,600 s.
                                val stepHours = step / 3600
                                val formatter = interval.formatter
                                when {
                                    // For sub-hour and hourly steps, 13 candidates are taken from
                                    // the aligned start and those inside the range are kept. With
                                    // step 900, start 1,000 and end 4,600, the ticks 1,800, 2,700,
                                    // 3,600 and 4,500 are kept and 900 is dropped.
                                    step <= 3600 -> {
                                        for (i in 0 until 13) {
                                            val tickTime = i * step + alignedStart.seconds
                                            cursor.seconds = tickTime
                                            if (startSeconds <= tickTime && tickTime <= endSeconds) {
                                                ticks.add(TickLabel(formatter.format(cursor.toZonedDateTime()), tickTime))
                                            }
                                        }
                                    }
                                    // Steps above one hour and up to one day are laid out on clock
                                    // hours in the start's time zone.
                                    step <= 86400 -> {
                                        // Round up to the next full hour, then to the next multiple of the step
                                        var time = start.toZonedDateTime()
                                        // A start of 09:20 becomes 10:00, while a start exactly on
                                        // the hour is left as it is.
                                        if (time.minute != 0 || time.second != 0 || time.nano != 0) {
                                            val next = time.plusHours(1L)
                                            time =
                                                ZonedDateTime.of(
                                                    next.year,
                                                    next.monthValue,
                                                    next.dayOfMonth,
                                                    next.hour,
                                                    0,
                                                    0,
                                                    0,
                                                    time.zone,
                                                )
                                        }
                                        // Moves forward to an hour that is a multiple of
                                        // stepHours. With 6-hour steps: hour 14 gives 12 + 6 − 14
                                        // = 4, so 18:00; hour 20 gives 24 − 20 = 4, so midnight;
                                        // hour 2 gives 6 − 2 = 4, so 06:00; hour 12 stays at
                                        // 12:00.
                                        val hour = time.hour
                                        val first =
                                            time.plusHours(
                                                (
                                                    when {
                                                        hour <= stepHours -> stepHours - hour
                                                        hour % stepHours == 0 -> 0
                                                        hour + stepHours >= 24 ->
                                                            if (24 % stepHours == 0) 24 - hour else 24 - hour + stepHours
                                                        else -> hour / stepHours * stepHours + stepHours - hour
                                                    }
                                                    ).toLong(),
                                            )
                                        // Adds whole hours to the zoned time, so ticks stay on
                                        // clock hours. Candidates are kept from the aligned start,
                                        // not the exact start, through the end.
                                        for (i in 0 until 13) {
                                            val tickTime = first.plusHours((i * stepHours).toLong()).toEpochSecond().toInt()
                                            cursor.seconds = tickTime
                                            if (alignedStart.seconds <= tickTime &&
                                                tickTime <= endSeconds
                                            ) {
                                                ticks.add(TickLabel(formatter.format(cursor.toZonedDateTime()), tickTime))
                                            }
                                        }
                                    }
                                    // Day-based steps up to one week start from the first local
                                    // midnight at or after the aligned start.
                                    step <= 604800 -> {
                                        val days = stepHours / 24
                                        val aligned = alignedStart.toZonedDateTime()
                                        var day =
                                            ZonedDateTime.of(
                                                aligned.year,
                                                aligned.monthValue,
                                                aligned.dayOfMonth,
                                                0,
                                                0,
                                                0,
                                                0,
                                                aligned.zone,
                                            )
                                        if (day.toEpochSecond() < aligned.toEpochSecond()) {
                                            day = day.plusDays(1L)
                                        }
                                        val period = days.toLong()
                                        // Advances to a day whose epoch-day number (epoch seconds
                                        // / 86,400) is a multiple of the period. With a 2-day
                                        // period and day 19,001, 19,001 % 2 = 1, so 2 − 1 = 1 day
                                        // is added, reaching 19,002.
                                        val offset = period - day.toEpochSecond() / 86400 % period
                                        if (offset != 0L) {
                                            day = day.plusDays(offset)
                                        }
                                        // Stops at the first candidate outside the range instead
                                        // of skipping it; each step adds stepHours / 24 whole
                                        // days.
                                        for (i in 0 until 13) {
                                            val tickTime = day.plusDays((i * stepHours / 24).toLong()).toEpochSecond().toInt()
                                            cursor.seconds = tickTime
                                            if (alignedStart.seconds > tickTime ||
                                                tickTime > endSeconds
                                            ) {
                                                break
                                            }
                                            ticks.add(TickLabel(formatter.format(cursor.toZonedDateTime()), tickTime))
                                        }
                                    }
                                    // Handles steps up to 15 days.
                                    step <= 1296000 -> {
                                        // Alternate between month starts and mid-months
                                        val time = start.toZonedDateTime()
                                        val monthStart = startOfMonth(1, time)
                                        val monthMiddle = midMonth(time)
                                        // Starts from whichever of the two computed times is
                                        // earlier. Each later tick comes from midMonth or
                                        // startOfMonth(1, …) applied to the current tick,
                                        // switching on every pass, and the loop stops at the first
                                        // tick outside the range.
                                        var atMonthStart = monthStart.toEpochSecond() < monthMiddle.toEpochSecond()
                                        cursor.seconds =
                                            (if (atMonthStart) monthStart else monthMiddle).toEpochSecond().toInt()
                                        for (i in 0 until 13) {
                                            val tickTime = cursor.seconds
                                            if (alignedStart.seconds > tickTime ||
                                                tickTime > endSeconds
                                            ) {
                                                break
                                            }
                                            ticks.add(TickLabel(formatter.format(cursor.toZonedDateTime()), tickTime))
                                            val next =
                                                if (atMonthStart) {
                                                    midMonth(cursor.toZonedDateTime())
                                                } else {
                                                    startOfMonth(1, cursor.toZonedDateTime())
                                                }
                                            cursor.seconds = next.toEpochSecond().toInt()
                                            atMonthStart = !atMonthStart
                                        }
                                    }
                                    else -> {
                                        // Steps up to 31 days also get a tick every two months
                                        // from startOfMonth(1, start). The loop below runs for
                                        // every larger step as well and adds a tick every two
                                        // months from startOfMonth(2, start).
                                        if (step <= 2678400) {
                                            val nextMonth = startOfMonth(1, start.toZonedDateTime())
                                            for (i in 0 until 13) {
                                                val tickTime = nextMonth.plusMonths((i * 2).toLong()).toEpochSecond().toInt()
                                                cursor.seconds = tickTime
                                                if (alignedStart.seconds <= tickTime &&
                                                    tickTime <= endSeconds
                                                ) {
                                                    ticks.add(TickLabel(formatter.format(cursor.toZonedDateTime()), tickTime))
                                                }
                                            }
                                        }
                                        // Ticks from the two series are not sorted against each
                                        // other; the drawing below does not depend on their order.
                                        val monthAfterNext = startOfMonth(2, start.toZonedDateTime())
                                        for (i in 0 until 13) {
                                            val tickTime = monthAfterNext.plusMonths((i * 2).toLong()).toEpochSecond().toInt()
                                            cursor.seconds = tickTime
                                            if (alignedStart.seconds <= tickTime &&
                                                tickTime <= endSeconds
                                            ) {
                                                ticks.add(TickLabel(formatter.format(cursor.toZonedDateTime()), tickTime))
                                            }
                                        }
                                    }
                                }
                            }
                            // Each tick becomes a vertical grid line across the frame and a label
                            // 12 px below the frame bottom.
                            ticks.toList().forEach { l ->
                                val pos = ((l.time - dataBounds.minTime) * scale).toFloat()
                                if (!hideGridLines) {
                                    labelsPath.moveTo(pos, frame.top)
                                    labelsPath.lineTo(
                                        pos,
                                        frame.top +
                                            frame.height(),
                                    )
                                }
                                TextLabel(12, 14, 0L, null).let { label ->
                                    label.text = l.text
                                    label.x = pos
                                    label.y =
                                        frame.bottom +
                                            12
                                    label.draw(canvas)
                                }
                            }
                            canvas.drawPath(labelsPath, paintsR.gridLine)
                        }
                        // Both paths get the same points. rawPath is drawn without clipping, and
                        // zoomedPath is drawn again only inside the limit band, so only the parts
                        // outside the limits keep the raw paint.
                        val zoomedPath = Path()
                        val rawPath = Path()
                        val h = frame.height()
                        // Pixels per value unit for the line, the limit band, the average and the dot; a
                        // series whose values are all equal has no range and gets 0.
                        val valueScale =
                            if (dataBounds.maxValue > dataBounds.minValue) {
                                h / (dataBounds.maxValue - dataBounds.minValue)
                            } else {
                                0.0
                            }
                        if (points.isNotEmpty()) {
                            // Horizontal pixels per second across the frame, with each point's
                            // minutes multiplied by 60 to get seconds. Example: a 600 px frame
                            // over 3,600 s gives 1/6 px per second, so a point 30 minutes after
                            // minTime lands at 300 px.
                            val sx = frame.width() / (dataBounds.maxTime - dataBounds.minTime)
                            val x = (points[0].x * 60 - dataBounds.minTime) * sx
                            // Y is flipped so larger values sit higher; with valueScale 0, every
                            // point sits on the frame bottom.
                            val y = frame.top + h - (points[0].y - dataBounds.minValue) * valueScale
                            zoomedPath.moveTo(x.toFloat(), y.toFloat())
                            rawPath.moveTo(x.toFloat(), y.toFloat())
                            var nextX: Double
                            var nextY: Double
                            // The loop also visits point 0, so the first segment has zero length.
                            points.forEach { d ->
                                nextX =
                                    d.x *
                                        (60 * sx) -
                                        dataBounds.minTime * sx
                                nextY = frame.top + h - (d.y - dataBounds.minValue) * valueScale
                                zoomedPath.lineTo(nextX.toFloat(), nextY.toFloat())
                                rawPath.lineTo(nextX.toFloat(), nextY.toFloat())
                            }
                            // Restoring in finally stops the clip from reaching later drawing,
                            // even if a draw call throws.
                            val save = canvas.save()
                            try {
                                canvas.drawPath(rawPath, paintsR.rawLine)
                                // Limits are truncated to Int before scaling. With minValue 60,
                                // valueScale 2 and an upper limit of 180.5, the clip's top edge is
                                // yPos − 240. Its left edge is the first point's x and its right
                                // edge is the canvas edge.
                                val yPos = frame.top + h
                                // Only the part of the line between the limits uses the data paint
                                canvas.clipRect(
                                    Rect(
                                        x.toInt(),
                                        (yPos - (upperLimit.toInt() - dataBounds.minValue) * valueScale).toInt(),
                                        canvas.width,
                                        (yPos - (lowerLimit.toInt() - dataBounds.minValue) * valueScale).toInt(),
                                    ),
                                )
                                canvas.drawPath(zoomedPath, paintsR.dataLine)
                            } finally {
                                canvas.restoreToCount(save)
                            }
                        }
                        val bottom = (frame.height() + frame.top).toDouble()
                        val avg = chartData.avg
                        val pixelGap = 12f
                        // Average line y, clamped so it is at least 12 px from the top of the view
                        // and at least pixelGap above the frame bottom. Example: bottom 500, min
                        // 60, avg 100 and scale 2 give 420, which lies inside both bounds.
                        val middle =
                            Math.max(
                                Math.min((bottom - (avg - dataBounds.minValue) * valueScale.toFloat()).toFloat(), frame.bottom - pixelGap),
                                12f,
                            )
                        val path = Path()
                        path.moveTo(0f, middle)
                        path.lineTo(frame.width(), middle)
                        // The average line's paint depends on whether avg lies within the
                        // inclusive limits.
                        if (lowerLimit <= avg && avg <= upperLimit.toDouble()) {
                            canvas.drawPath(path, paintsR.avgInRange)
                        } else {
                            canvas.drawPath(path, paintsR.avgOutOfRange)
                        }
                        // Uses one decimal when the maximum is more than 1.0 above the average,
                        // otherwise two.
                        val formatter =
                            if (dataBounds.maxValue - avg > 1.0) {
                                "%.1f"
                            } else {
                                "%.2f"
                            }
                        // The suffix is joined to the format string itself, so it passes through
                        // String.format together with the number.
                        val suffix = it.suffix
                        paintsR.avgLabel.text =
                            "AVG: ${
                                String.format(
                                    Locale.US,
                                    formatter + suffix,
                                    avg,
                                )
                            }"
                        paintsR.avgLabel.position = Gravity.START
                        paintsR.avgLabel.textPaint.textAlign = Paint.Align.LEFT
                        // Zone between the max and min labels. When the average line falls outside
                        // it, its label moves to the vertical centre of the frame instead of
                        // sitting next to the line.
                        val bottom1 =
                            frame.bottom - paintsR.minLabel.height() -
                                pixelGap
                        val top1 = paintsR.maxLabel.height() + frame.top + pixelGap
                        if (middle < top1 || middle > bottom1) {
                            paintsR.avgLabel.x = 18f
                            paintsR.avgLabel.y = frame.height() / 2 + frame.top
                        } else {
                            // When the line is below the frame's midline, the label goes above it;
                            // otherwise the label goes pixelGap below it.
                            if (middle > frame.height() / 2 + frame.top) {
                                paintsR.avgLabel.x = 18f
                                paintsR.avgLabel.y = middle - paintsR.avgLabel.height() + 5
                            } else {
                                paintsR.avgLabel.x = 12f
                                paintsR.avgLabel.y = middle + pixelGap
                            }
                        }
                        paintsR.avgLabel.draw(canvas)
                        // Uses the same precision rule as the readout: one decimal when the data
                        // spans more than 0.2 units.
                        val maxFormatter =
                            if (dataBounds.maxValue - dataBounds.minValue > 0.2) {
                                "%.1f"
                            } else {
                                "%.2f"
                            }
                        paintsR.maxLabel.text =
                            "MAX: ${String.format(Locale.US, maxFormatter + suffix, dataBounds.maxValue)}"
                        paintsR.maxLabel.position = Gravity.START
                        paintsR.maxLabel.textPaint.textAlign = Paint.Align.LEFT
                        // The max label sits at the top left of the frame, pixelGap below its top
                        // edge.
                        paintsR.maxLabel.let { maxLabel ->
                            maxLabel.x = 18f
                            maxLabel.y = frame.top + pixelGap
                            maxLabel.draw(canvas)
                        }
                        paintsR.minLabel.let { minLabel ->
                            minLabel.text =
                                "MIN: ${String.format(Locale.US, maxFormatter + suffix, dataBounds.minValue)}"
                            minLabel.position = Gravity.START
                            minLabel.textPaint.textAlign = Paint.Align.LEFT
                            minLabel.x = 18f
                            // Example: frame bottom 500 and label height 20 give y = 500 − 20 + 12
                            // − 5 = 487.
                            minLabel.y =
                                frame.bottom -
                                    minLabel.height() + pixelGap -
                                    5
                            minLabel.draw(canvas)
                        }
                        // Selection cursor: a vertical line through the whole frame at the point's
                        // time, and a dot at its value, both coloured by the inclusive limits.
                        point?.let { d ->
                            val scaleX = frame.width() / (dataBounds.maxTime - dataBounds.minTime)
                            val linePos = (d.x * 60 - dataBounds.minTime) * scaleX
                            val dotPos = frame.height() + frame.top - (d.y - dataBounds.minValue) * valueScale
                            val inRange = lowerLimit <= d.y && d.y <= upperLimit.toDouble()
                            val paint = if (!inRange) paintsR.lineOutOfRange else paintsR.lineInRange
                            val circleBackGround = if (!inRange) paintsR.dotOutOfRange else paintsR.dotInRange
                            canvas.drawLine(
                                linePos.toFloat(),
                                frame.top - 1f,
                                linePos.toFloat(),
                                frame.bottom + 1f,
                                paint,
                            )
                            // The dot radius grows with the line stroke: stroke 2 and dotRadius 6
                            // give 2 × 1.4 + 6 = 8.8.
                            canvas.drawCircle(linePos.toFloat(), dotPos.toFloat(), paint
                                .strokeWidth.times(1.4f) + paintsR.dotRadius, circleBackGround)
                        }
                    }
                }
                // The message covers the plot area with its own background and is drawn on top of
                // the chart.
                message?.let { m ->
                    canvas.drawRect(getGridFrame(), paints.messageBackground)
                    val c = labels.notEnoughLabel
                    val textPaint = c.textPaint
                    val textBounds = c.bounds
                    // With line breaks enabled, each line is measured first so that the whole
                    // block can be centred.
                    if (c.enableLineBreaks) {
                        val lines = m.split("\n")
                        val bounds = ArrayList<Float>()
                        var h = 0f
                        for (line in lines) {
                            textPaint.getTextBounds(line, 0, line.length, textBounds)
                            val lineBounds = textBounds.height().toFloat()
                            h += lineBounds
                            bounds.add(lineBounds)
                        }
                        // Vertically center the block of lines around the label's y
                        var cY = (((lines.size - 1) * c.lineGap + h) / 2f) + c.y - textBounds.height().toFloat()
                        // Example: two lines of height 20 with lineGap 6 start at (6 + 40) / 2 + y
                        // − 20 = y + 3, where the subtracted height is the last line measured.
                        // Each following baseline is 26 px lower.
                        lines.forEachIndexed { i, line ->
                            textPaint.getTextBounds(line, 0, line.length, textBounds)
                            val cX =
                                when (c.position) {
                                    // END right-aligns the text against the canvas. Other
                                    // gravities draw at c.x, and updateLabels sets centre
                                    // alignment on this paint.
                                    Gravity.START -> c.x
                                    Gravity.END -> (canvas.width - textBounds.width()).toFloat()
                                    else -> c.x
                                }
                            canvas.drawText(line, cX, cY, textPaint)
                            cY += bounds[i] + c.lineGap
                        }
                    } else {
                        // A single line is drawn with its baseline at y plus the text height.
                        textPaint.getTextBounds(m, 0, m.length, textBounds)
                        val cX =
                            when (c.position) {
                                Gravity.START -> c.x
                                Gravity.END -> (canvas.width - textBounds.width()).toFloat()
                                else -> c.x
                            }
                        val cY = c.y + textBounds.height()
                        canvas.drawText(m, cX, cY, textPaint)
                    }
                }
            }
        }

        // The title is drawn on every onDraw, even without config, and its returned rect is used
        // to place the marker.
        val rect = labels.title.draw(canvas)
        marker?.let { marker ->
            val cX = (rect.width() / 2 + width / 2).toFloat()
            val cY = (rect.height() / 2).toFloat()
            if (marker.visible) {
                val rotation = marker.rotation
                val bitmap = marker.bitmap
                // Example with a 40 × 40 bitmap: dx = −4 and top = cY − 20 + 2, so the icon lands
                // at cX + 12, cY − 18. The matrix first rotates around the bitmap centre, then
                // translates.
                val scaledWidth = bitmap.width * 0.9f
                val scaledHeight = bitmap.height * 0.9f
                val dx = scaledWidth - bitmap.width
                val half = 2f
                val top = cY - bitmap.height / 2 - (scaledHeight - bitmap.height) / half
                val matrix = marker.matrix
                // The marker's matrix is reset each frame so that rotations do not build up.
                matrix.reset()
                matrix.postRotate(rotation, bitmap.width / 2f, bitmap.height / 2f)
                // Place the icon to the right of the title text
                matrix.postTranslate(cX + 10 - dx / half, top)
                canvas.drawBitmap(bitmap, matrix, marker.paint)
            }
        }
    }

    // Before bind there is nothing to lay out; after it, the frame and axis width follow the new
    // size and the labels are placed again.
    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldwidth: Int,
        oldheight: Int,
    ) {
        super.onSizeChanged(w, h, oldwidth, oldheight)
        if (config != null) {
            layout = layout.copy(frame = getGridFrame())
            layout = layout.copy(x = AxisScale(getGridFrame().width()))
            updateLabels()
        }
    }

    // Gestures use the visible range of data; the gesture state in touchHandler carries what each
    // move needs from the touch-down or pinch start.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val chartData = data
        if (chartData != null) {
            // Every event schedules a redraw.
            postInvalidateOnAnimation()
            val touch = touchHandler
            val width = width.toFloat()
            val range = chartData.timeRange
            val view = touch.view
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val rangeStart = range.start.seconds
                    // Maps touch x linearly onto the range and clamps the result. With a 3,600 s
                    // range on a 720 px view, x 360 gives start + 1,800. A zero width falls back
                    // to the range start, so no division by zero happens.
                    val startTime =
                        if (width <= 0f) {
                            rangeStart
                        } else {
                            val rangeEnd = range.end.seconds
                            ((event.x * ((rangeEnd - rangeStart).toDouble() / width)).toInt() + rangeStart)
                                .coerceIn(rangeStart, rangeEnd)
                        }
                    touch.state = PanGesture(event.x, event.y, startTime, range)
                    // touch.longPress runs after 500 ms unless an up event or a pan removes it
                    // first.
                    touch.handler.postDelayed(touch.longPress, 500L)
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    // Only the arrival of exactly the second finger starts a zoom, recording the
                    // finger distance, their midpoint and the current time.
                    if (event.pointerCount == 2) {
                        val distance = (event.getX(0) - event.getX(1)).let {
                            (event.getY(0) - event.getY(1)).let { y ->
                                sqrt((it * it + y * y).toDouble()).toFloat()
                            }
                        }
                        touch.state = ZoomGesture(
                            range,
                            distance,
                            (event.getX(0) + event.getX(1)) / 2,
                            System.currentTimeMillis(),
                        )
                    }
                }
                // Lifting one finger of several ends the gesture and clears the selection.
                MotionEvent.ACTION_POINTER_UP -> {
                    touch.state = IdleGesture
                    view.clearSelection()
                }
                MotionEvent.ACTION_UP -> {
                    // Cancels any pending long press and clears a shown target before returning to
                    // idle.
                    touch.handler.removeCallbacks(touch.longPress)
                    val state = touch.state
                    if (state is ShowTargetGesture) {
                        view.showTarget(null, state.initialTimeRange)
                    }
                    touch.state = IdleGesture
                    view.clearSelection()
                }
                MotionEvent.ACTION_MOVE -> {
                    val state = touch.state
                    if (state is ZoomGesture) {
                        val distance = (event.getX(0) - event.getX(1)).let {
                            (event.getY(0) - event.getY(1)).let { y ->
                                sqrt((it * it + y * y).toDouble()).toFloat()
                            }
                        }
                        // Switches to a pinch only after the finger distance changes by at least
                        // pinchThreshold, so small jitter does not zoom.
                        if (abs(distance - state.startDistance) >= touch.pinchThreshold) {
                            touch.state = PinchGesture(
                                distance,
                                (event.getX(0) + event.getX(1)) / 2,
                                state.initialRange,
                            )
                        }
                    } else if (state is PinchGesture || state is ZoomHoldGesture) {
                        val activeState =
                            (state as? PinchGesture) ?: (state as? ZoomHoldGesture)?.pinch ?: return performClick()
                        val distance = (event.getX(0) - event.getX(1)).let {
                            (event.getY(0) - event.getY(1)).let { y ->
                                sqrt((it * it + y * y).toDouble()).toFloat()
                            }
                        }
                        val midX = (event.getX(0) + event.getX(1)) / 2
                        if (abs(distance - activeState.initialDistance) >= touch.pinchThreshold) {
                            // Rescale the initial range around its center, at least 8 minutes wide
                            val initialRange = activeState.initialRange
                            val startSeconds = initialRange.start.seconds
                            val endSeconds = initialRange.end.seconds
                            val center = (startSeconds + endSeconds) / 2
                            // The new span is the initial span multiplied by initialDistance /
                            // distance. A 3,600 s range with fingers moving from 100 px to 200 px
                            // apart gives a half span of 900, so the window is 1,800 s. Spans
                            // under 480 s become exactly 480.
                            var halfSpan = (endSeconds - startSeconds) * (activeState.initialDistance / distance) / 2f
                            if (2f * halfSpan < 480f) {
                                halfSpan = 240f
                            }
                            val startTime = EpochSeconds((center.toFloat() - halfSpan).toInt())
                            val endTime = (center.toFloat() + halfSpan).toInt()
                            var zoomed = TimeRange(startTime, EpochSeconds(endTime))
                            // Check after Int truncation: it rebuilds an exactly 480 s window
                            // around the midpoint.
                            if (endTime - startTime.seconds < 480) {
                                val mid = (startTime.seconds + endTime) / 2
                                zoomed = TimeRange(EpochSeconds(mid - 240), EpochSeconds(mid + 240))
                            }
                            // Shifts the window by the difference between the initial centre and
                            // the time under the finger midpoint.
                            val zoomCenterTimestamp = timeAtX(midX, width, initialRange)
                            val repositioned = zoomed.reposition((startSeconds + endSeconds) / 2 - zoomCenterTimestamp)
                            val end = repositioned.end.seconds
                            // Slides the window back so that it never ends after the latest data
                            // time.
                            view.setTimeRange(
                                if (end > chartData.lastTime) {
                                    repositioned.reposition(-(end - chartData.lastTime))
                                } else {
                                    repositioned
                                },
                            )
                            // ZoomHoldGesture keeps the original pinch, so each later move scales
                            // from the initial range and distance instead of building on the
                            // previous move.
                            touch.state = ZoomHoldGesture(activeState, distance)
                        }
                    } else if (state is PanGesture) {
                        // Movement within moveThreshold on both axes is ignored, so a still finger
                        // can still become a long press.
                        if (abs(event.x - state.x) > touch.moveThreshold || abs(event.y -
                                state.y) > touch.moveThreshold
                        ) {
                            touch.handler.removeCallbacks(touch.longPress)
                            val initialRange = state.initialTimeRange
                            // Delta is the time under the finger now minus the time under it at
                            // touch down. The initial range moves the opposite way, so the content
                            // follows the finger, and because each move starts from the initial
                            // range, errors do not add up.
                            val delta = timeAtX(event.x, width, initialRange) - state.start
                            val moved = initialRange.reposition(-delta)
                            // Never pan past the latest data
                            val overshoot = chartData.lastTime - moved.end.seconds
                            view.setTimeRange(if (overshoot < 0) moved.reposition(overshoot) else moved)
                            // The state is rebuilt with the same anchor and initial range.
                            touch.state = PanGesture(
                                state.x,
                                state.y,
                                state.start,
                                initialRange,
                            )
                        }
                    } else if (state is ShowTargetGesture) {
                        // Moves the target to the time under the finger, clamped to the range
                        // start and the latest data time, and redraws only when the target
                        // changes.
                        if (abs(event.x - state.x) > touch.moveThreshold || abs(event.y -
                                state.y) > touch.moveThreshold
                        ) {
                            val initialRange = state.initialTimeRange
                            val rangeStart = initialRange.start.seconds
                            val time =
                                if (width <= 0f) {
                                    rangeStart
                                } else {
                                    val rangeEnd = initialRange.end.seconds
                                    ((event.x * ((rangeEnd - rangeStart).toDouble() / width)).toInt() + rangeStart)
                                        .coerceIn(rangeStart, rangeEnd)
                                }
                            val target = time.coerceIn(rangeStart, chartData.lastTime)
                            if (target != state.start) {
                                touch.state = ShowTargetGesture(
                                    state.x,
                                    state.y,
                                    target,
                                    initialRange,
                                )
                                view.showTarget(target, initialRange)
                            }
                        }
                    }
                }
            }
        }
        // Every event is reported as a click and consumed, because performClick returns true.
        return performClick()
    }

    // Runs the base click handling, such as the click listener and accessibility event, and always
    // reports the event as handled.
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    // Forwards the range to the listener given to bind; with no listener the range is dropped.
    override fun setTimeRange(timeRange: TimeRange) {
        timeRangeListener?.setTimeRange(timeRange)
    }
}
