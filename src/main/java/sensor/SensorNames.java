/*
 * Provides shared naming helpers: a display name built from a MAC address, with a fallback, and a
 * 12-hour timestamp formatter with an AM/PM marker, built once in the static initializer.
 */
package sensor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.time.format.DateTimeFormatter;

public abstract class SensorNames {
    /** Date/time formatter. */
    public static final DateTimeFormatter timestampFormat;

    /** Builds a name from the last four characters of the MAC address with its colons removed. */
    public static final String buildSensorName(String macAddressBytes) {
        // Null or empty input skips straight to the plain "Sensor" name.
        if (macAddressBytes != null && macAddressBytes.length() != 0) {

            String macString = StringsKt.replace(macAddressBytes, ":", "", false);
            // Fewer than four characters after removing colons also falls back to "Sensor"; for
            // example, "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF" and yields "Sensor-EEFF".
            if (macString.length() >= 4) {
                String suffix = macString.substring(macString.length() - 4);
                Intrinsics.checkNotNullExpressionValue(suffix, "substring(...)");
                return "Sensor-" + suffix;
            }
        }

        return "Sensor";
    }

    static {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MM/dd/yy hh:mm:ssa");
        Intrinsics.checkNotNullExpressionValue(formatter, "ofPattern(...)");
        timestampFormat = formatter;
    }
}
