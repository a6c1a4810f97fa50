package axis

import java.time.format.DateTimeFormatter
import java.util.Locale

/** One tick step of the time axis: its length, the label pattern and its formatter. */
class AxisFormat(val seconds: Int, val pattern: String) {
    /**
     * Locale.US fixes the AM/PM marker and the day and month names, so labels don't follow the
     * device language.
     */
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(pattern, Locale.US)
}

/** The time axis of a chart [pixelWidth] pixels wide, with its tick steps from finest to coarsest. */
data class AxisScale(val pixelWidth: Float) {
    /**
     * Every scale returns the same shared list, whatever its pixelWidth.
     */
    val formats: List<AxisFormat> get() = FORMATS

    companion object {
        /**
         * The steps run in ascending order of seconds: 300 is five minutes, 86400 a day and 604800
         * a week.
         */
        private val FORMATS = listOf(
            AxisFormat(300, "h:mma"), AxisFormat(600, "h:mma"), AxisFormat(900, "h:mma"),
            AxisFormat(1800, "h:mma"), AxisFormat(3600, "ha"), AxisFormat(10800, "ha"),
            AxisFormat(21600, "ha"), AxisFormat(43200, "ha"), AxisFormat(86400, "EEE"),
            AxisFormat(172800, "EEE"), AxisFormat(604800, "MMM d"), AxisFormat(1296000, "MMM d"),
            AxisFormat(2678400, "MMM"), AxisFormat(5356800, "MMM"),
        )
    }
}
