package app.core2

/** Upload progress: readings received so far and readings the sensor announced. */
fun interface ReadingCallback {
    /**
     * These are counts, not a fraction: 40 of 120 readings arrives as invoke(40, 120).
     */
    fun invoke(read: Int, available: Int)
}
