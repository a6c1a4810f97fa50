package app.diagnostics2

import app.diagnostics.DiagnosticsMode
import app.logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Periodic flush loop.
 *
 * Waits for a signal on the service's flush channel. When none arrives within the
 * service's flush interval, a default Events-mode signal is flushed instead.
 * Flush failures are logged and the loop keeps running while the scope is active.
 */
internal suspend fun CoroutineScope.DiagnosticsFlushLoop(service: DiagnosticsCloud) {
    // Checked once per pass, so cancellation is noticed after the current wait or flush returns.
    while (isActive) {
        val signal = withTimeoutOrNull(service.flushIntervalMs) {
            service.flushChannel.receive()
        }

        // A timeout yields null, so an idle interval still flushes in Events mode; the two
        // trailing arguments are passed as null and false.
        val effectiveSignal = signal ?: FlushSignal(DiagnosticsMode.Events, null, false)
        // runCatching keeps one failed flush from ending the loop, and it also catches
        // cancellation thrown inside flushAll.
        runCatching {
            service.flushAll(effectiveSignal)
        }.exceptionOrNull()?.let { e ->
            AppLogger.e("TFIxApp_DiagnosticsCloud", "Flush error: $e")
        }
    }
}
