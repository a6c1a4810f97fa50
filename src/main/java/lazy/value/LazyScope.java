/*
 * Task scope whose context is built lazily on first use and can be cancelled before it exists.
 * Under a lock on the scope itself, cached moves from null to EMPTY or to a built context.
 * getContext derives a child of the parent's job plus an optional exception handler, and the stop
 * and close hooks cancel it.
 */
package lazy.value;

import coroutines.Cancellation;
import coroutines.ChildJob;
import coroutines.ContextKeys;
import coroutines.JobBase;
import coroutines.JobHandle;
import coroutines.TaskScope;

import errors.ErrorContextElement;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import scopecontext.EmptyContext;
import scopecontext.ScopeContext;

public final class LazyScope implements TaskScope, LifecycleCallbacks {
    // Marks a scope that was cancelled before its context was created.
    public static final CancelledContext EMPTY = new CancelledContext();
    public final ScopeContext parent;
    public final LazyScope self;
    /**
     * Null means not yet built, and EMPTY means cancelled before it was built. Any other value is
     * the context that was built, whether live or cancelled.
     */
    public volatile ScopeContext cached;

    public LazyScope(final ScopeContext parent) {
        this.parent = parent;
        this.self = this;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final ScopeContext getContext() {
        ScopeContext context = this.cached;
        // Fast path without the lock; the volatile read sees a context published by another
        // thread.
        if (context != null && context != EMPTY) {
            return context;
        } else {
            final ErrorContextElement errorContext = (ErrorContextElement) this.parent.get(ErrorContextElement.KEY);
            // The handler is built before taking the lock; if another thread finishes first, this
            // handler is discarded.
            final ScopeContext handler;
            if (errorContext != null) {
                handler = new LazyExceptionHandler(errorContext, this);
            } else {
                handler = EmptyContext.INSTANCE;
            }

            synchronized (this.self) {
                context = this.cached;
                if (context == null) {
                    final JobHandle parentJob = (JobHandle) this.parent.get(ContextKeys.JOB);
                    context = this.parent.plus(new ChildJob(parentJob)).plus(EmptyContext.INSTANCE).plus(handler);
                } else if (context == EMPTY) {
                    final JobHandle parentJob = (JobHandle) this.parent.get(ContextKeys.JOB);
                    final JobBase job = new ChildJob(parentJob);
                    job.cancelWith(new ScopeCancellation(0));
                    context = this.parent.plus(job).plus(EmptyContext.INSTANCE).plus(handler);
                }

                this.cached = context;
                final Unit unit = Unit.INSTANCE;
            }

            Intrinsics.checkNotNull(context);
            return context;
        }
    }

    public final void cancelPending() {
        synchronized (this.self) {
            final ScopeContext current = this.cached;
            // Before the context exists there is nothing to cancel, so the EMPTY marker records
            // the request for getContext.
            if (current == null) {
                this.cached = EMPTY;
            } else {
                Cancellation.cancelContext(current, new ScopeCancellation(0));
            }

            final Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void onStop() {
        this.cancelPending();
    }

    @Override
    public final void onClose() {
        this.cancelPending();
    }
}
