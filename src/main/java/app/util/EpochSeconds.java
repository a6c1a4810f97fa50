/*
 * Mutable count of seconds since the Unix epoch, stored as an int. It converts the count to a
 * date-time in the system default zone for pattern formatting and toString. It also derives a
 * minute count by integer division.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public final class EpochSeconds {

    public static final Clock CLOCK;
    public int seconds;

    static {
        Clock clock = Clock.systemDefaultZone();
        Intrinsics.checkNotNullExpressionValue(clock, "systemDefaultZone(...)");
        CLOCK = clock;
    }

    public EpochSeconds(int seconds) {
        this.seconds = seconds;
    }

    public final int minutes() {
        // Integer division truncates toward zero: 125 gives 2, and -59 gives 0.
        return seconds / 60;
    }

    public final String format(String pattern) {
        // The pattern is parsed on every call; an invalid pattern throws IllegalArgumentException.
        String format = DateTimeFormatter.ofPattern(pattern).format(toZonedDateTime());
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final ZonedDateTime toZonedDateTime() {
        Instant instantOfEpochSecond = Instant.ofEpochSecond(seconds);
        Intrinsics.checkNotNullExpressionValue(instantOfEpochSecond, "ofEpochSecond(...)");
        // The zone is read at each call, so the same seconds can format differently on devices set
        // to other zones.
        ZonedDateTime zonedDateTimeOfInstant = ZonedDateTime.ofInstant(instantOfEpochSecond, ZoneId.systemDefault());
        Intrinsics.checkNotNullExpressionValue(zonedDateTimeOfInstant, "ofInstant(...)");
        return zonedDateTimeOfInstant;
    }

    @Override
    public final String toString() {
        return "epoc_secs: " + seconds + ", local_date: " + toZonedDateTime();
    }
}
