/*
 * Holds a shared month/day/two-digit-year formatter with a 12-hour clock and an AM/PM marker
 * placed directly after the seconds. DateTimeFormatter is immutable, so one instance serves all
 * callers.
 */
package app.ble;

import kotlin.jvm.internal.Intrinsics;

import java.time.format.DateTimeFormatter;

public abstract class TimeFormats {
    public static final DateTimeFormatter timeFormatter;

    static {
        DateTimeFormatter import_formatter = DateTimeFormatter.ofPattern("MM/dd/yy hh:mm:ssa");
        Intrinsics.checkNotNullExpressionValue(import_formatter, "ofPattern(...)");
        timeFormatter = import_formatter;
    }
}
