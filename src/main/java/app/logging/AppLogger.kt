package app.logging

import android.util.Log

/**
 * The app's log (TLG). Callers reach the one logger as AppLogger, AppLogger.logger or
 * AppLogger.get(); nothing is written while [enabled] is false.
 */
object AppLogger {
    /**
     * This is the same object as AppLogger, kept for callers that read a field.
     */
    @JvmField
    val logger: AppLogger = this

    /**
     * Volatile, so a change made on any thread is seen by the next log call.
     */
    @Volatile
    @JvmField
    var enabled: Boolean = true

    @JvmStatic
    fun get(): AppLogger = this

    @JvmStatic
    @JvmOverloads
    fun log(priority: Int, tag: String, msg: String, t: Throwable? = null) {
        if (!enabled) return
        // A throwable's stack trace is appended after a newline.
        Log.println(priority, tag, if (t == null) msg else msg + '\n' + Log.getStackTraceString(t))
    }

    /**
     * The two-argument form logs at INFO, unlike d and debug.
     */
    @JvmStatic fun log(tag: String, msg: String) = log(Log.INFO, tag, msg)
    @JvmStatic @JvmOverloads fun d(tag: String, msg: String, t: Throwable? = null) = log(Log.DEBUG, tag, msg, t)
    @JvmStatic @JvmOverloads fun debug(tag: String, msg: String, t: Throwable? = null) = log(Log.DEBUG, tag, msg, t)
    @JvmStatic @JvmOverloads fun i(tag: String, msg: String, t: Throwable? = null) = log(Log.INFO, tag, msg, t)
    @JvmStatic @JvmOverloads fun info(tag: String, msg: String, t: Throwable? = null) = log(Log.INFO, tag, msg, t)
    @JvmStatic @JvmOverloads fun w(tag: String, msg: String, t: Throwable? = null) = log(Log.WARN, tag, msg, t)
    @JvmStatic @JvmOverloads fun warn(tag: String, msg: String, t: Throwable? = null) = log(Log.WARN, tag, msg, t)
    @JvmStatic @JvmOverloads fun e(tag: String, msg: String, t: Throwable? = null) = log(Log.ERROR, tag, msg, t)
    @JvmStatic @JvmOverloads fun error(tag: String, msg: String, t: Throwable? = null) = log(Log.ERROR, tag, msg, t)
    @JvmStatic @JvmOverloads fun logError(tag: String, msg: String, t: Throwable? = null) = log(Log.ERROR, tag, msg, t)
}
