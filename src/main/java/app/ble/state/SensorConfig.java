/*
 * Wraps the raw bytes of a sensor configuration characteristic and reads fields from fixed
 * offsets. The fields are: bytes 0–5 the MAC, 6 the test mode, 7–8, 9–10, 12–13 and 14–15 16-bit
 * values, 11 a single byte, 16–17 the model, and 18 a byte shown as both osr and firmware. Every
 * accessor returns a default when the data is too short.
 */
package app.ble.state;

import app.util.ByteReader;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

public final class SensorConfig {
    public final byte[] rawBytes;
    public final boolean valid;

    public SensorConfig(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        rawBytes = data;
        // The caller's array is stored without copying, while valid is computed once. Twenty bytes
        // are required even though the highest offset read is 18.
        valid = data.length >= 20;
    }

    public final String getModel() {
        // Formats bytes 16 and 17 as two characters, so 0x41 and 0x42 give "AB". Short data yields
        // an empty string.
        return valid ? String.format("%c%c", Arrays.copyOf(new Object[]{rawBytes[16], rawBytes[17]}, 2)) : "";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SensorConfig)) return false;
        SensorConfig otherConfig = (SensorConfig) other;
        // For arrays, Intrinsics.areEqual falls back to Object.equals, so this holds only when
        // both share the same array object. The content-based hashCode stays consistent with that.
        if (!Intrinsics.areEqual(this.rawBytes, otherConfig.rawBytes)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.rawBytes);
    }

    @Override
    public String toString() {
        var isValid = valid;
        // Bytes are signed, so only values 1 to 127 count as test mode. For example, 0x80 reads as
        // -128, which gives false.
        var testMode = valid? rawBytes[6] >= 1 : false;
        var osr = StateShims.ubyteString(valid? rawBytes[18] : 0);
        // Renders bytes 0–5 as uppercase two-digit hex with no separator. A limit of -1 means no
        // truncation, and Formatter prints a negative byte such as -1 as FF.
        var macAddress = valid? ArraysKt.joinToString(ArraysKt.copyOfRange(rawBytes, 0, 6), "", "", "", -1, "...", value -> String.format("%02X", value)) : "";
        // Each readUInt16 call reads two bytes starting at the given offset. Invalid data prints
        // 0.
        var advertisingInterval = valid? ByteReader.readUInt16(7, rawBytes) : 0;
        var tempHumidityUpdateInterval = valid? ByteReader.readUInt16(9, rawBytes) : 0;
        var autoDisconnectInterval = StateShims.ubyteString(valid? rawBytes[11] : 0);
        var batteryUpdateInterval = valid? ByteReader.readUInt16(12, rawBytes) : 0;
        var maxCapacity = valid? ByteReader.readUInt16(14, rawBytes) : 0;
        // trimIndent strips the common leading whitespace and drops the blank first and last
        // lines, leaving an aligned multi-line block.
        return StringsKt.trimIndent(
                "\n        ------------\n        CONFIG CHAR\n        -----------\n" +
                        "          isValid: " + isValid + ", testMode: " + testMode + ", osr: " + osr + "\n" +
                        "          macAddress: " + macAddress + "\n" +
                        "          advertisingInterval: " + StateShims.ushortString(advertisingInterval) + "\n" +
                        "          tempHumidityUpdateInterval: " + StateShims.ushortString(tempHumidityUpdateInterval) + "\n" +
                        "          autoDisconnectInterval: " + autoDisconnectInterval + "\n" +
                        "          batteryUpdateInterval: " + StateShims.ushortString(batteryUpdateInterval) + "\n" +
                        "          maxCapacity: " + StateShims.ushortString(maxCapacity) + "\n" +
                        "          model: " + getModel() + "\n" +
                        "          firmwareVersion: " + (valid? rawBytes[18] : 0) + "\n" +
                        "         \n" +
                        "    "
        );
    }
}
