package app.sensor.archive

import app.logging.AppLogger
import com.altatra.app.TApp
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import sensor.SensorReading

/**
 * The reading archives: one file per sensor under files/tfis, a 16-byte header then one
 * little-endian 32-bit reading per minute from the header's start minute. The jobs that use it
 * (Create/AddReadings/Get/DeleteArchiveContinuation) run on [database] under [rwLock]; the last
 * archive read is cached while its file is unchanged.
 */
class ArchiveRepo {
    /**
     * Null until set; archiveFileFor needs it, and the jobs check it first.
     */
    @JvmField var appContext: TApp? = null
    val database: CoroutineContext = Dispatchers.IO
    @JvmField val rwLock = ReentrantReadWriteLock()
    @JvmField var cachedName: String? = null
    @JvmField var cachedArchive: CacheEntry? = null

    companion object {
        /** Marks a minute without a reading (SensorReading.isValid is false for it). */
        const val NO_READING = -1

        @JvmStatic
        fun archiveFileFor(repo: ArchiveRepo, sensorName: String): File =
            File(File(repo.appContext!!.filesDir, "tfis"), "$sensorName.tfi")

        /**
         * Writes [readings] (one a minute from [startMinute]) at their place in the archive: a
         * reading goes to byte 16 + 4 * (minute - header start). Readings before the archive's
         * start are dropped, missing minutes before the first one are filled with [NO_READING],
         * and readings already stored for the same minutes are replaced.
         */
        @JvmStatic
        fun writeReadings(
            repo: ArchiveRepo,
            file: RandomAccessFile,
            sensorName: String,
            readings: ArrayList<*>,
            startMinute: Int,
            header: CharacteristicPair,
        ): Boolean {
            // Example: header start 1000, startMinute 990, 15 readings: index -10, skip 10,
            // readings[10] goes to minute 1000 (index 0).
            var index = startMinute - header.startMinute
            val skip = if (index < 0) -index else 0
            if (skip >= readings.size) {
                AppLogger.warn("TFIxStore_SensorArchiveRepo", "SensorArchiveRepo: no readings of $sensorName after the archive start")
                // Nothing to write still counts as success.
                return true
            }
            index += skip
            // Only whole 4-byte readings count; trailing partial bytes are ignored.
            val stored = ((file.length() - CharacteristicPair.SIZE) / 4).toInt()
            // Example: 100 readings stored, index 105: gap 5, the write begins at byte 416 with
            // five NO_READING values. With index at or below stored, gap is 0 and stored readings
            // are overwritten from index on.
            val gap = maxOf(index - stored, 0)
            val buffer = ByteBuffer.allocate((gap + readings.size - skip) * 4).order(ByteOrder.LITTLE_ENDIAN)
            repeat(gap) { buffer.putInt(NO_READING) }
            for (i in skip until readings.size) buffer.putInt((readings[i] as SensorReading).rawReading)
            file.seek(CharacteristicPair.SIZE + 4L * (index - gap))
            file.write(buffer.array())
            return true
        }

        /** The archive held in [bytes], or null when they are shorter than a header. */
        @JvmStatic
        fun parse(bytes: ByteArray): ArchiveHeader? {
            if (bytes.size < CharacteristicPair.SIZE) return null
            val header = CharacteristicPair.fromBytes(bytes)
            val count = (bytes.size - CharacteristicPair.SIZE) / 4
            // An archive with no readings gets endMinute equal to its start minute; hours are
            // whole-hour integer divisions, minute 125 being hour 2.
            val endMinute = header.startMinute + maxOf(count - 1, 0)
            return ArchiveHeader(header, header.startMinute, endMinute, header.startMinute / 60, endMinute / 60, count, bytes)
        }
    }
}

/** Runs one of the archive jobs (Java suspend lambdas of arity 2) on [context]. */
@Suppress("UNCHECKED_CAST")
suspend fun withContext(context: CoroutineContext, job: Function2<*, *, *>): Any? =
    kotlinx.coroutines.withContext(context, job as suspend CoroutineScope.() -> Any?)
