/*
 * Request body that streams a byte channel into a sink. J calls the supplier to get a q_2 channel,
 * wraps it through the ktor java-io adapter into a P9.e source, and copies chunks of up to 8192
 * bytes into sink.t until end of input. The source is closed on both the normal and the failing
 * path. IOExceptions pass through unchanged and any other failure is wrapped in
 * WrappedIoException. i() reports the declared length, or -1 when none was given.
 */
package app.ui;

import P9.z_2;

import io.ktor.utils.io.q_2;

import java.io.IOException;

import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChannelContent extends T3.a_2 {
    public final Long contentLength;
    /**
     * Called once per J invocation to obtain the channel being streamed.
     */
    public final Lambda channelSupplier;

    public ChannelContent(Long contentLength, Function0 supplier) {
        this.contentLength = contentLength;
        this.channelSupplier = (Lambda) supplier;
    }

    @Override
    public final void J(z_2 sink) {
        try {
            try {
                q_2 channel = (q_2) ((Function0) this.channelSupplier).invoke();
                B7.q_2 adapterValue = io.ktor.utils.io.jvm.javaio.e.a;
                Intrinsics.checkNotNullParameter(channel, "<this>");
                Object sourceObject = P9.b_2.j(new io.ktor.utils.io.jvm.javaio.i(null, channel));
                Long written = null;
                P9.e source = (P9.e) sourceObject;
                Throwable error = null;
                try {
                    long total = 0;
                    while (true) {
                        // Reads up to 8192 bytes into the sink's t; a result of -1 marks end of
                        // input and ends the loop.
                        long read = source.L(sink.t, 8192L);
                        if (read == -1) {
                            break;
                        }
                        total += read;
                        // sink.b() runs after each chunk is read, before the next read.
                        sink.b();
                    }

                    // After a full read the source is closed; a failure while closing becomes the
                    // error thrown below, even though every byte was copied.
                    try {
                        source.close();
                    } catch (Throwable closeError) {
                        error = closeError;
                    }
                    written = total;
                } catch (Throwable readError) {
                    // On a read failure the source is still closed, and any close failure is
                    // attached as suppressed so the read error stays the one thrown.
                    try {
                        source.close();
                    } catch (Throwable closeError) {
                        ExceptionsKt.addSuppressed(readError, closeError);
                    }
                    error = readError;
                }
                if (error != null) {
                    throw error;
                }
                Intrinsics.checkNotNull(written);
            } catch (IOException e) {
                throw e;
            } catch (Throwable cause) {
                throw new WrappedIoException(cause);
            }
        } catch (Throwable undeclared) {
            // Whatever escapes is rethrown unchanged, without a checked-exception declaration on
            // J.
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public final long i() {
        // A null length gives -1; Long 1024 gives 1024.
        return this.contentLength != null ? this.contentLength.longValue() : -1L;
    }

    @Override
    public final C9.q_2 j() {
        return null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
