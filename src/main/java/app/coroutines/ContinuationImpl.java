/*
 * Base continuation that carries a coroutine context and can hold an intercepted wrapper. The
 * two-argument constructor stores the context directly. The one-argument form copies the context
 * from the completion, or leaves it null when there is no completion, and getContext rejects a
 * null context. releaseIntercepted tears down any wrapper it holds and then marks the slot with
 * TokenResult.INSTANCE.
 */
package app.coroutines;

import async.CancellableTask;

import coroutines.ContextElement;
import coroutines.Continuation;
import coroutines.CoroutineContext;
import coroutines.InterceptorKey;

import dispatch.InterceptedContinuation;
import dispatch.ReusableMarkers;

import internal.Intrinsics;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ContinuationImpl extends BaseContinuationImpl {
    public final CoroutineContext context;
    public transient Continuation intercepted;

    public ContinuationImpl(Continuation continuation, CoroutineContext context) {
        super(continuation);
        this.context = context;
    }

    public ContinuationImpl(Continuation continuation) {
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this.context;
        Intrinsics.checkNotNull(context);
        return context;
    }

    @Override
    public void releaseIntercepted() {
        Continuation continuation = this.intercepted;
        // There is nothing to tear down when no wrapper was taken or the continuation is its own
        // wrapper, but the slot is still reset below.
        if (continuation != null && continuation != this) {
            ContextElement element = getContext().get(InterceptorKey.INSTANCE);
            Intrinsics.checkNotNull(element);
            InterceptedContinuation dispatched = (InterceptedContinuation) continuation;
            AtomicReferenceFieldUpdater updater;
            // wait while the reusable continuation is claimed elsewhere
            do {
                updater = InterceptedContinuation.REUSABLE_STATE;
            } while (updater.get(dispatched) == ReusableMarkers.CLAIMED);
            // Once the state is no longer claimed, a CancellableTask left there is detached and
            // any other state is ignored.
            Object state = updater.get(dispatched);
            CancellableTask task;
            if (state instanceof CancellableTask) {
                task = (CancellableTask) state;
            } else {
                task = null;
            }
            if (task != null) {
                task.detach();
            }
        }
        this.intercepted = TokenResult.INSTANCE;
    }
}
