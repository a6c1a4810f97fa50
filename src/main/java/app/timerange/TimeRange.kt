package app.timerange

import app.util.EpochSeconds

/** A chart window: from [start] to [end], in epoch seconds. */
class TimeRange(@JvmField var start: EpochSeconds, @JvmField var end: EpochSeconds) {
    /**
     * Both ends default to 0, so the range starts out empty.
     */
    constructor() : this(EpochSeconds(0), EpochSeconds(0))

    /**
     * New EpochSeconds objects are built for both ends, so the copy shares no end object with this
     * range.
     */
    fun copy() = TimeRange(EpochSeconds(start.seconds), EpochSeconds(end.seconds))

    /** The window of [seconds] that ends where this one ends. */
    fun lastSeconds(seconds: Int) = TimeRange(EpochSeconds(end.seconds - seconds), EpochSeconds(end.seconds))

    override fun equals(other: Any?) =
        other is TimeRange && other.start.seconds == start.seconds && other.end.seconds == end.seconds

    /**
     * The hash uses only the two seconds values, as equals does, so equal ranges hash alike.
     * Example: start 10 and end 20 give 10 × 31 + 20 = 330.
     */
    override fun hashCode() = start.seconds * 31 + end.seconds

    override fun toString() = "TimeRange(start=${start.seconds}, end=${end.seconds})"
}

/** Takes the window a chart asks for (the chart view model). */
interface TimeRangeListener {
    fun setTimeRange(timeRange: TimeRange)
}
