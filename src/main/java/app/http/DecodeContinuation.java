package app.http;

import app.coroutines.ContinuationImpl;

import app.core2.Continuation;

import com.google.android.gms.internal.measurement.AppFunctions;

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
        // Re-enters AppFunctions.q with null arguments and this frame. The sign bit set above marks the
        // resume.
        return AppFunctions.q(null, null, this);
    }
}
