/*
 * Exception handler that a LazyScope adds to its context when the parent carries an error context.
 * It attaches extra trace information to each throwable, then passes the throwable to the parent
 * context's handler, or rethrows it unchecked when the parent has none.
 */
package lazy.value;

import app.dispatch.DispatchingFunction0;

import com.google.android.gms.internal.measurement.ErrorTraces;

import coroutines.ContextKeys;
import coroutines.ExceptionHandler;

import errors.ErrorContextElement;

import scopecontext.ContextElement;
import scopecontext.ScopeContext;

public final class LazyExceptionHandler extends ContextElement implements ExceptionHandler {
    public final ErrorContextElement context;
    public final LazyScope owner;

    public LazyExceptionHandler(final ErrorContextElement context, final LazyScope owner) {
        super(ContextKeys.EXCEPTION_HANDLER);
        this.context = context;
        this.owner = owner;
    }

    @Override
    public final void handleException(final ScopeContext scopeContext, final Throwable throwable) {
        ErrorTraces.attach(throwable, new DispatchingFunction0(9, this.context, this.owner));
        // Looks up the owner's parent context, which cannot contain this handler, so the call
        // never loops back to itself.
        final ExceptionHandler parentHandler = (ExceptionHandler) this.owner.parent.get(ContextKeys.EXCEPTION_HANDLER);

        if (parentHandler == null) {
            throw rethrow(throwable);
        } else {
            parentHandler.handleException(scopeContext, throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked, so any throwable escapes unchanged and the method never
        // returns normally.
        throw (T) thrown;
    }
}
