/*
 * Wraps one packed 32-bit reading and decodes it on demand: temperature from the upper 16 bits and
 * humidity from the lower 16 bits, each a signed count of hundredths. isValid and toString build
 * on the two decoders, and convertTemperature adds a calibration offset and can convert the result
 * to Fahrenheit.
 */
package sensor;

import java.util.Arrays;
import java.util.Locale;

public final class SensorReading {
    /**
     * Layout details:
     * <ul>
     * <li>BITS[FFFF0000]: temperature (signed 16bits, at 1/100th resolution)
     * <li>BITS[0000FFFF]: humidity (signed 16bits, at 1/100th resolution)
     * </ul>
     */
    public final int rawReading;

    public SensorReading(int rawReading) {
        this.rawReading = rawReading;
    }

    public final double convertTemperature(double tempCalibration, boolean celsius) {
        if (celsius) {
            return this.getTemperature() + tempCalibration;
        }
        // The offset is added in Celsius before converting; for example, 26.00 with offset 1.0
        // gives 27.0 * 1.8 + 32 = 80.6.
        return (this.getTemperature() + tempCalibration) * 1.8 + 32.0;
    }

    public final double getHumidity() {
        // The mask keeps the low half and the short cast sign-extends it; for example, 0x16A8 is
        // 5800, giving 58.00, and 0xFF38 is -200, giving -2.00.
        return (double)((short)(this.rawReading & '\uffff')) / ((double)100.0F);
    }

    public final double getTemperature() {
        int shift = 16;
        return (double)((short)(this.rawReading >> shift & '\uffff')) / ((double)100.0F);
    }

    public final boolean isValid() {
        // Accepts humidity from 0 to 100 and temperature from -40 to 60, with both ranges
        // inclusive.
        return this.getHumidity() >= (double)0.0F && this.getHumidity() <= (double)100.0F && this.getTemperature() >= (double)-40.0F && this.getTemperature() <= (double)60.0F && this.rawReading != -1;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SensorReading)) {
            return false;
        }
        SensorReading other = (SensorReading) o;
        return rawReading == other.rawReading;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(rawReading);
    }

    @Override
    public final String toString() {
        String format = "temp %.2f humidity %.2f archive_reading 0x%x is_valid:%b";
        Object[] args = new Object[]{this.getTemperature(), this.getHumidity(), this.rawReading, this.isValid()};
        return String.format(Locale.US, format, Arrays.copyOf(args, args.length));
    }
}
