/*
 * Continuation for a suspended HttpEngine.execute call: on resume it stores the result, sets the
 * top bit of resultState, and calls execute again with a null first argument and itself as the
 * continuation.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {
    public final HttpEngine target;

    public ResumableCall(HttpEngine target, ContinuationImpl completion) {
        super(completion);

        this.target = target;
    }

    public Object result;
    public int resultState;
    public HttpEngine owner;
    public S6.e completion;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;

        // Sets the sign bit and keeps the lower bits as they are.
        resultState |= 0x80000000;

        final Object result2 =
            target.execute(null, this);

        return result2;
    }
}
