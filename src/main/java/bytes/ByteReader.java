package bytes;

/**
 * Reads fixed-width fields from BLE payloads; multi-byte fields are little-endian, like the
 * archive readings.
 */
public final class ByteReader {
    public static final int DEFAULT_ORDER = 0;

    private ByteReader() {
    }

    /** The 4 bytes at offset as one int, lowest byte first. */
    public static int readIntAt(int offset, byte[] data) {
        return (data[offset] & 255) | (data[offset + 1] & 255) << 8 | (data[offset + 2] & 255) << 16 | (data[offset + 3] & 255) << 24;
    }
}
