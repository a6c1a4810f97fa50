/*
 * IOException that carries any Throwable as its cause; ChannelContent uses it to wrap non-IO
 * failures.
 */
package app.ui;

import java.io.IOException;

public final class WrappedIoException extends IOException {
    public WrappedIoException(Throwable th) {
        super(th);
    }
}
