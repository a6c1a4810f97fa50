/*
 * Coroutine exception handler whose behaviour is chosen by kind: kind 0 logs the exception under a
 * fixed tag through AppLogger, and every other kind discards it.
 */
package app.diagnostics;

import app.logging.AppLogger;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class DiagnosticsExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public DiagnosticsExceptionHandler(CoroutineContext.Key<?> key, int kind) {
        super(key);
        this.kind = kind;
    }

    private final void onErrorIgnored(CoroutineContext context, Throwable th) { }

    private final void onErrorSkipped(CoroutineContext context, Throwable th) { }

    @Override
    public final void handleException(CoroutineContext context, Throwable thrown) {
        // Only kind 0 produces output; other values leave the exception unreported.
        switch (kind) {
            case 0:
                AppLogger.logger.error("TFIxApp_DiagnosticsRepoImpl", "Unhandled error in addEvent", thrown);
                break;
            default:
                break;
        }
    }
}
