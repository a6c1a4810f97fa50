/*
 * Bridges lifecycle callbacks to a task scope. Starting does nothing, while stopping and closing
 * both cancel the scope.
 */
package lazy.value;

import coroutines.Cancellation;
import coroutines.TaskScope;

public final class LifecycleAdapter implements LifecycleCallbacks {
    public final TaskScope target;

    public LifecycleAdapter(final TaskScope target) {
        this.target = target;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        final TaskScope scope = this.target;
        // A LazyScope is cancelled through cancelPending, which also covers a context that is not
        // yet built. Other scopes are cancelled directly with ScopeCancellation(1).
        if (scope instanceof LazyScope) {
            ((LazyScope) scope).cancelPending();
        } else {
            Cancellation.cancelScope(scope, new ScopeCancellation(1));
        }
    }

    @Override
    public final void onClose() {
        final TaskScope scope = this.target;
        if (scope instanceof LazyScope) {
            ((LazyScope) scope).cancelPending();
        } else {
            Cancellation.cancelScope(scope, new ScopeCancellation(1));
        }
    }
}
