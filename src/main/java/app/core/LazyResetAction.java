/*
 * Suspend block run inside a scroll scope that moves the owner's list to the stored index at
 * offset zero. invoke builds a fresh copy bound to the given continuation and runs it.
 * invokeSuspend finishes without suspending: it updates the scroll position and forces a remeasure
 * when a remeasurer is attached.
 */
package app.core;

import androidx.compose.foundation.lazy.layout.b_2;

import app.coroutines.SuspendLambda;

import base.ResultKt;

import coroutines.Continuation;

import gestures.ScrollScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nodes.Remeasurer;

import runtime.IntState;

public final class LazyResetAction extends SuspendLambda implements Function2 {
    public final int index;
    public final IntPair owner;

    public LazyResetAction(IntPair intPair, int i, Continuation continuation) {
        super(2, continuation);
        this.owner = intPair;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScrollScope scope = (ScrollScope) obj;
        // The scope argument is not kept, because create copies only owner and index.
        return ((LazyResetAction) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new LazyResetAction(this.owner, this.index, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        IntPair intPair = this.owner;
        ScrollPosition position = intPair.scrollPosition;
        // The prefetch state is touched only when the target differs. For index 4, a current
        // position of (4, 0) skips it, while (4, 10) or (3, 0) calls c and clears b.
        if (!(((IntState) position.indexState).getIntValue() == this.index
                && ((IntState) position.offsetState).getIntValue() == 0)) {
            b_2 prefetch = intPair.prefetchState;
            prefetch.c();
            prefetch.b = null;
        }
        position.update(this.index, 0);
        // lastKey is cleared on every call, even when the position was already at the target.
        position.lastKey = null;
        Remeasurer remeasurer = intPair.remeasurer;
        if (remeasurer != null) {
            remeasurer.forceRemeasure();
        }
        return Unit.INSTANCE;
    }
}
