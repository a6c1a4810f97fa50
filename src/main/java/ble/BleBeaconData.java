/*
 * Wraps one BLE advertisement (MAC address, raw payload, RSSI) and stamps it with the epoch second
 * at construction. Sensor values are decoded on demand from fixed payload offsets. isSensorData
 * and isButtonType share a header test (at least 25 bytes, byte 21 at least 7, byte 22 equal to
 * 0xFF) and then read flag bits of byte 24. Each decoder checks isSensorData first, and toString
 * joins the decoded values.
 */
package ble;

import kotlin.jvm.internal.Intrinsics;


import app.util.ByteReader;

import java.time.Instant;
import java.util.Arrays;
import java.util.Locale;

public final class BleBeaconData {
    public final String macAddress;
    public final byte[] payload;
    public final int rssi;
    public final long timestampSeconds;

    public BleBeaconData(String macAddress, byte[] payload, int rssi) {
        this.macAddress = macAddress;
        this.payload = payload;
        this.rssi = rssi;
        // The timestamp comes from the clock at construction and is left out of equals and
        // hashCode.
        this.timestampSeconds = Instant.now().getEpochSecond();
    }

    public final float getTemperature() {
        // Button beacons use the low five bits of byte 24 times 10, others the signed byte; 200 is
        // added and the sum divided by 100, so button byte 0xE5 gives (50+200)/100=2.5 and
        // non-sensor data gives 2.0, not 0.
        return (float) (((isSensorData() ? isButtonType() ? (this.payload[24] & 31) * 10 : this.payload[24] : 0) + 200.0f) / 100.0);
    }

    public final boolean isButtonType() {
        byte[] data = this.payload;
        return (data.length < 25 || data[21] < 7 || data[22] != -1 ? false : true) && (data[24] & 192) == 192;
    }

    public final boolean isSensorData() {
        byte[] data = this.payload;
        // A non-button beacon with a valid header always counts as sensor data; a button beacon
        // only when bit 0x20 of byte 24 is set.
        return (data.length < 25 || data[21] < 7 || data[22] != -1 ? false : true) && (!isButtonType() || (data[24] & 32) == 32);
    }

    public final int getManufacturer() {
        return isSensorData() ? this.payload[23] & 255 : 0;
    }

    public final int getSensorReading() {
        if (isSensorData()) {
            int defaultOrder = ByteReader.DEFAULT_ORDER;
            // Four bytes from offset 25; the low half maps to x*125/65536-6, so 0x8000 gives 56.5,
            // stored as 5650.
            int raw = ByteReader.readIntAt(25, this.payload);
            // -1 is passed through unconverted.
            if (raw == -1) {
                return raw;
            }
            // Low 16 bits hold humidity, high 16 bits hold temperature, both in hundredths.
            return (short) (int) (((raw & 0xffff) * 125.0 / 65536.0 + -6.0) * 100.0) & 0xffff
                    | (short) (int) (((raw >> 16 & 0xffff) * 175.72 / 65536.0 + -46.85) * 100.0) << 16 & ~0xffff;
        }
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BleBeaconData)) {
            return false;
        }
        BleBeaconData bleBeaconData = (BleBeaconData) other;
        if (Intrinsics.areEqual(this.macAddress, bleBeaconData.macAddress)) {
            return Intrinsics.areEqual(this.payload, bleBeaconData.payload) && this.rssi == bleBeaconData.rssi;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.rssi) + ((Arrays.hashCode(this.payload) + (this.macAddress.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("mac={" + this.macAddress + "} rssi=" + this.rssi + " ts=" + this.timestampSeconds);
        if (isSensorData()) {
            int sensorReading = getSensorReading();
            short rawTemperature = (short) (sensorReading >> 16);
            short rawHumidity = (short) sensorReading;
            double scale = 100;
            // Celsius hundredths become Fahrenheit: 2500 gives 25.0*1.8+32=77.00 once 32 is added
            // below.
            double temperature = (rawTemperature / scale) * 1.8d;
            double humidity = rawHumidity / scale;
            int manufacturer = getManufacturer();
            // Locale.US keeps a dot as the decimal separator in every formatted field.
            String strFormat = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(getTemperature())}, 1));
            sb.append(" manf=" + manufacturer + " b=" + strFormat + " t=" + String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(temperature + 32.0d)}, 1)));
            sb.append(" h=" + String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(humidity)}, 1)));
            sb.append(" button:" + isButtonType());
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
