package app.util;

/**
 * Fixed-width fields of the sensor's characteristics and upload packets, little-endian (as the
 * advertisement and archive readings).
 */
public final class ByteReader {
    public static final int DEFAULT_ORDER = 0;

    private ByteReader() {
    }

    public static short readShort(int offset, byte[] data) {
        // Masking with 255 stops sign extension of each byte. For example, bytes 0x34, 0x12 give
        // 0x1234.
        return (short) ((data[offset] & 255) | (data[offset + 1] & 255) << 8);
    }

    /** An unsigned 16-bit field as kotlin.UShort's JVM form (a short). */
    public static short readUInt16(int offset, byte[] data) {
        // Same bits as readShort; values above 32767 read as negative when used as a Java short.
        return readShort(offset, data);
    }

    public static int readInt(int offset, byte[] data) {
        // Needs offset + 3 within data, else indexing throws.
        return (data[offset] & 255) | (data[offset + 1] & 255) << 8 | (data[offset + 2] & 255) << 16 | (data[offset + 3] & 255) << 24;
    }

    /** The 4 bytes at offset as one int, lowest byte first. */
    public static int readIntAt(int offset, byte[] data) {
        return readInt(offset, data);
    }

    /** A packed raw measurement: temperature word high, humidity word low. */
    public static int readMeasurement(int offset, byte[] data) {
        return readInt(offset, data);
    }
}
