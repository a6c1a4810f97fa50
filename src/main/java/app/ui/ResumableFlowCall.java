/*
 * Continuation for a suspended HttpEngine.executeRequest call. On resume it records the result,
 * sets the top bit of resultState, and calls executeRequest again with four null arguments and
 * itself as the continuation. The other fields are public for that method to use.
 */
package app.ui;

import d7.b_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableFlowCall extends ContinuationImpl {
    public final HttpEngine target;

    public ResumableFlowCall(HttpEngine target, ContinuationImpl completion) {
        super(completion);

        this.target = target;
    }

    public Object result;
    public int resultState;
    public F7.h_2 flowState;
    public HttpEngine owner;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;

        // ORs in the sign bit and leaves the lower bits unchanged.
        resultState |= 0x80000000;

        final Object result2 =
            target.executeRequest(null, null, null, null, this);

        return result2;
    }

    public S6.e completion;
    public b_2 scope;
}
