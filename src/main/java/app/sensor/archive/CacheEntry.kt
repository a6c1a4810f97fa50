/*
 * Pairs a byte array with a last-modified time, and overrides equals, hashCode and toString to
 * compare, hash and print the array by content rather than by identity.
 */
package app.sensor.archive

class CacheEntry(
    @JvmField val bytes: ByteArray,
    @JvmField val lastModified: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as CacheEntry
        if (lastModified != other.lastModified) return false
        if (!bytes.contentEquals(other.bytes)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = lastModified.hashCode()
        result = 31 * result + bytes.contentHashCode()
        return result
    }

    override fun toString(): String {
        // Prints every byte, so large arrays give long strings.
        return "Cache(bytes=${bytes.contentToString()}, lastModified=$lastModified)"
    }
}
