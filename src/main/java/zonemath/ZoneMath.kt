@file:JvmName("ZoneMath")

package zonemath

import java.time.ZonedDateTime

/** Midnight of the first day of the month [months] after the month of [time], in its zone. */
fun startOfMonth(months: Int, time: ZonedDateTime): ZonedDateTime =
    ZonedDateTime.of(time.year, time.monthValue, 1, 0, 0, 0, 0, time.zone).plusMonths(months.toLong())

/** The next mid-month (the 15th at midnight) after [time]. */
fun midMonth(time: ZonedDateTime): ZonedDateTime {
    val mid = ZonedDateTime.of(time.year, time.monthValue, 15, 0, 0, 0, 0, time.zone)
    // At exactly 00:00 on the 15th, mid is not after time, so the 15th of the next month is
    // returned.
    return if (mid.isAfter(time)) mid else mid.plusMonths(1)
}
