package sensor;

import P7.l_2;

import e9.s_2;

import java.time.format.DateTimeFormatter;

/**
 * Holds only static helpers and the shared timestamp format.
 */
public abstract class SensorNames {
    /** Date/time formatter. */
    public static final DateTimeFormatter timestampFormat;

    /** Builds a name from the last four characters of the MAC address with its colons removed. */
    public static final String buildSensorName(String macAddressBytes) {
        // Null or empty input gives the plain name "Sensor".
        if (macAddressBytes != null && macAddressBytes.length() != 0) {

            String macString = s_2.l0(macAddressBytes, ":", "");
            // Example: "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF", then "Sensor-EEFF". Fewer than
            // four characters gives "Sensor".
            if (macString.length() >= 4) {
                String suffix = macString.substring(macString.length() - 4);
                l_2.d(suffix, "substring(...)");
                return "Sensor-" + suffix;
            }
        }

        return "Sensor";
    }

    static {
        // Twelve-hour clock with an AM/PM marker and no space, e.g. "03/07/24 02:05:09PM".
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MM/dd/yy hh:mm:ssa");
        l_2.d(formatter, "ofPattern(...)");
        timestampFormat = formatter;
    }
}
