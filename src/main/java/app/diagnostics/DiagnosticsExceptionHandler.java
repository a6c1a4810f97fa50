package app.diagnostics;

import app.logging.AppLogger;

import i9.y_2;

public final class DiagnosticsExceptionHandler extends F7.a_2 implements y_2 {
    public final int kind;
    public DiagnosticsExceptionHandler(F7.g context, int type) {
        super(context);
        this.kind = type;
    }

    /**
     * No-op hooks, kept so handling stays in F alone.
     */
    private final void onErrorIgnored(F7.h_2 handler, Throwable th) { }

    private final void onErrorSkipped(F7.h_2 handler, Throwable th) { }

    @Override
    public final void F(F7.h_2 context, Throwable thrown) {
        // Only kind 0 logs. Every other kind swallows the exception silently.
        switch (kind) {
            case 0:
                AppLogger.logger.error("TFIxApp_DiagnosticsRepoImpl", "Unhandled error in addEvent", thrown);
                break;
            default:
                break;
        }
    }
}
