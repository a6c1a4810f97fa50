/*
 * Continuation object for IntPair.scroll. invokeSuspend stores the result and sets the high bit of
 * label. It then calls scroll again with null arguments and this continuation, so scroll can
 * continue from the fields saved here instead of starting over.
 */
package app.core;

import app.coroutines.ContinuationImpl;

import app.work.Priority;

import kotlin.jvm.functions.Function2;

public final class ResumeContinuation extends ContinuationImpl {
    public Priority priority;
    public Function2 block;
    public Object result;
    public int label;
    public final IntPair owner;

    public ResumeContinuation(IntPair intPair, ContinuationImpl continuation) {
        super(continuation);
        this.owner = intPair;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.scroll(null, null, this);
    }
}
