@file:JvmName("RangeMath")

package rangemath

import app.timerange.TimeRange
import app.util.EpochSeconds

/** The same window moved by [seconds] (later when positive). */
fun TimeRange.reposition(seconds: Int) = TimeRange(EpochSeconds(start.seconds + seconds), EpochSeconds(end.seconds + seconds))

/** The time at [x] pixels of a view [width] pixels wide that shows [range]. */
fun timeAtX(x: Float, width: Float, range: TimeRange): Int =
    if (width <= 0f) range.start.seconds
    else (x * ((range.end.seconds - range.start.seconds).toDouble() / width)).toInt() + range.start.seconds
