/*
 * An error result for a failed report file preparation, carrying the causing exception and an
 * optional debug text. The user message is always null, getDebug returns the stored text, and
 * equality and hash cover both the text and the cause.
 */
package app.report;

import kotlin.jvm.internal.Intrinsics;

public final class ReportErrorException extends UserError {

    public final String message;
    public final Exception cause;

    // Bit 2 of mask set means no debug message is attached
    public ReportErrorException(Exception cause, int mask) {
        // Example: mask 2 or 3 gives null, while mask 0 or 1 gives "File preparation failed". The
        // same choice is passed to the superclass and stored in message.
        super((mask & 2) != 0 ? null : "File preparation failed");
        this.message = (mask & 2) != 0 ? null : "File preparation failed";
        this.cause = cause;
    }

    @Override
    public final String getUserMessage() {
        return null;
    }

    @Override
    public final String getDebug() {
        return this.message;
    }

    @Override
    public final String toString() {
        return "ErrorException(userMessage=null, debug=" + this.message + ", except=" + this.cause + ")";
    }

    @Override
    public final int hashCode() {
        String message = this.message;
        // cause is dereferenced here and in equals, so it must be non-null or both throw
        // NullPointerException.
        return this.cause.hashCode() + ((message == null ? 0 : message.hashCode()) * 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ReportErrorException)) {
                return false;
            }
            ReportErrorException reportErrorException = (ReportErrorException) other;
            reportErrorException.getClass();
            if (!Intrinsics.areEqual(this.message, reportErrorException.message)) {
                return false;
            }
            if (!this.cause.equals(reportErrorException.cause)) {
                return false;
            }
        }
        return true;
    }
}
