package app.sensor.archive

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The 16-byte header of a reading archive (little-endian): version, two reserved fields, the
 * time-zone offset in minutes when the archive was made and the minute of its first reading.
 */
data class CharacteristicPair(
    val version: Short,
    val reserved: Int,
    val reserved2: Short,
    val tzOffsetMinutes: Short,
    val startMinute: Int,
) {
    /**
     * 2 + 4 + 2 + 2 + 4 = 14 bytes are filled; the last two of the 16 stay zero.
     */
    fun toBytes(): ByteArray = ByteBuffer.allocate(SIZE).order(ByteOrder.LITTLE_ENDIAN)
        .putShort(version).putInt(reserved).putShort(reserved2).putShort(tzOffsetMinutes).putInt(startMinute)
        .array()

    companion object {
        const val SIZE = 16

        @JvmStatic
        fun fromBytes(bytes: ByteArray): CharacteristicPair {
            // Only the first 16 bytes are read; a shorter array throws IndexOutOfBoundsException.
            val b = ByteBuffer.wrap(bytes, 0, SIZE).order(ByteOrder.LITTLE_ENDIAN)
            return CharacteristicPair(b.getShort(), b.getInt(), b.getShort(), b.getShort(), b.getInt())
        }
    }
}
