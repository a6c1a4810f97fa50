/*
 * Error result carrying a free-text message. The message is required, and it alone decides
 * equality and hashing.
 */
package app.ble.state;

import app.dispatch.StringFormat;
import kotlin.jvm.internal.Intrinsics;

public final class UnknownError extends BleResult {
    public final String msg;

    public UnknownError(String msg) {
        super();
        // Throws at once on a null message, so hashCode can call msg.hashCode safely.
        Intrinsics.checkNotNullParameter(msg, "msg");

        this.msg = msg;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UnknownError)) return false;
        var unknownError = (UnknownError) obj;
        if (!Intrinsics.areEqual(msg, unknownError.msg)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return msg.hashCode();
    }

    @Override
    public String toString() {
        // Passes the prefix, the message and the closing parenthesis to
        // StringFormat.appendAndBuild to form the text.
        return StringFormat.appendAndBuild(new StringBuilder("UnknownError(msg="), msg, ")");
    }
}
