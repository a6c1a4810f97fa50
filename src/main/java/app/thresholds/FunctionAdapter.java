package app.thresholds;

import kotlin.jvm.functions.Function1;

/**
 * Forwards its argument to the wrapped function (the range tabs' selection, kind 3, hands the tab
 * index on to the page's handler).
 */
public final class FunctionAdapter implements Function1 {
    public final Function1 target;
    public final int kind;

    public FunctionAdapter(Function1 target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // The kind plays no part here. Every adapter forwards the value unchanged and returns the
        // target's result.
        return this.target.invoke(value);
    }
}
