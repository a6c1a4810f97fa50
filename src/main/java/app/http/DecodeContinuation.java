package app.http;

import app.coroutines.ContinuationImpl;

import app.core2.Continuation;

import com.google.android.gms.internal.measurement.W1_2;

import java.nio.charset.CharsetDecoder;

public final class DecodeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public CharsetDecoder decoder;

    public DecodeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters W1_2.q with null arguments and this frame. The sign bit set above marks the
        // resume.
        return W1_2.q(null, null, this);
    }
}
