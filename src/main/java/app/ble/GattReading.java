/*
 * Immutable record of one sensor reading received over BLE, with its time, rrc, battery level and
 * signal strength. equals and hashCode make it a value object, and toString renders the time in
 * the device's default zone together with the derived temperature and humidity for logging.
 */
package app.ble;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class GattReading {
    public final long timestamp;
    public final int rrc;
    public final SensorReading reading;
    public final float battery;
    public final int rssi;

    public GattReading(final long timestamp, final int rrc, final SensorReading reading, final float battery, final int rssi) {
        this.timestamp = timestamp;
        this.rrc = rrc;
        this.reading = reading;
        this.battery = battery;
        this.rssi = rssi;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof GattReading)) return false;
        final GattReading that = (GattReading) other;
        if (this.timestamp != that.timestamp) return false;
        if (this.rrc != that.rrc) return false;
        if (!Intrinsics.areEqual(this.reading, that.reading)) return false;
        // Float.compare is used instead of != so that two NaN batteries compare equal and 0.0
        // differs from -0.0.
        if (Float.compare(this.battery, that.battery) != 0) return false;
        if (this.rssi != that.rssi) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = java.lang.Long.hashCode(this.timestamp);
        result = 31 * result + this.rrc;
        result = 31 * result + this.reading.value;
        result = 31 * result + java.lang.Float.hashCode(this.battery);
        result = 31 * result + java.lang.Integer.hashCode(this.rssi);
        return result;
    }

    @Override
    public final String toString() {
        final DateTimeFormatter formatter = TimeFormats.timeFormatter;
        // The timestamp is stored in seconds.
        final Instant instant = Instant.ofEpochMilli(1000 * this.timestamp);
        // Formatting uses the system default zone, so the same timestamp prints differently on
        // devices set to different zones.
        final ZoneId systemDefault = ZoneId.systemDefault();
        final String format = instant.atZone(systemDefault).format(TimeFormats.timeFormatter);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");

        final double temperature = this.reading.upperValue();
        // Treats the upper value as Celsius and converts it to Fahrenheit; for example, 20.0
        // becomes 32 + 36 = 68.0.
        final double temperatureF = 32 + 1.8 * temperature;

        // Humidity is the low 16 bits of value, read as a signed short in hundredths. For example,
        // 0x1194 (4500) gives 45.0, while any value above 0x7FFF comes out negative.
        final short rawHumidity = (short) (this.reading.value & 0xFFFF);
        final double humidity = rawHumidity / 100.0;

        return "t:" + format + ", rssi:" + this.rssi + ", rrc:" + this.rrc + ", b:" + this.battery + ", t:" + temperatureF + ", h:" + humidity + ", ts:" + this.timestamp;
    }
}
