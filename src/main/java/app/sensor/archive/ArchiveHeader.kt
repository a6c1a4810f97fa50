/*
 * Holds one archive block's time range and reading count together with its raw bytes, and decodes
 * single readings from those bytes on demand. getReading and the get operator read 4-byte slots by
 * index, returning null when the header reports no readings or the slot would run past the array.
 * equals and hashCode compare the byte array by content rather than by reference.
 */
package app.sensor.archive

import java.util.Locale
import sensor.SensorReading

class ArchiveHeader(
    val header: CharacteristicPair?,
    val startMinute: Int,
    val endMinute: Int,
    val startHour: Int,
    val endHour: Int,
    val numOfReadings: Int,
    val data: ByteArray,
) {
    // readings are little-endian 32-bit values starting at byte 16
    fun getReading(index: Int): SensorReading? {
        if (numOfReadings <= 0) return null

        // Slots start at byte 16, so index 2 reads bytes 24 to 27, and with a 30-byte array index
        // 3 returns null because 28 + 4 > 30.
        val startData = index * 4 + 12 + 4
        if (startData + 4 > data.size) return null

        // Each byte is widened unsigned before shifting, so bytes 01 00 00 00 give 1, and a last
        // byte of 0x80 or more makes the Int negative.
        val reading: Int = data[startData + 0].toUByte().toInt() +
                (data[startData + 1].toUByte().toInt() shl 8) +
                (data[startData + 2].toUByte().toInt() shl 16) +
                (data[startData + 3].toUByte().toInt() shl 24)

        return SensorReading(reading)
    }

    /** The reading [index] minutes after the start (the report's archive[i]). */
    operator fun get(index: Int): SensorReading? = getReading(index)

    /** Epoch second of the first minute. */
    val startEpochSecond: Int get() = startMinute * 60

    /** Epoch second of the last reading, 0 when there is none. */
    val latestEpoch: Int get() = if (numOfReadings > 0) endMinute * 60 else 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ArchiveHeader
        if (startMinute != other.startMinute) return false
        if (endMinute != other.endMinute) return false
        if (startHour != other.startHour) return false
        if (endHour != other.endHour) return false
        if (numOfReadings != other.numOfReadings) return false
        if (header != other.header) return false
        if (!data.contentEquals(other.data)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = startMinute
        result = 31 * result + endMinute
        result = 31 * result + startHour
        result = 31 * result + endHour
        result = 31 * result + numOfReadings
        result = 31 * result + (header?.hashCode() ?: 0)
        // Uses the content hash so that it agrees with the contentEquals check in equals.
        result = 31 * result + data.contentHashCode()
        return result
    }

    override fun toString(): String {
        return String.format(
            Locale.US,
            "header: $header, numOfReadings: $numOfReadings, startMinute: $startMinute ($startHour), endMinute: $endMinute ($endHour)"
        )
    }
}
