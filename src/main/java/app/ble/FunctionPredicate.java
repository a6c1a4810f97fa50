/*
 * Adapts a Kotlin one-argument function to a Java Predicate. test calls the function and unboxes
 * its result as a boolean.
 */
package app.ble;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {
    public final int variant;
    public final Function1 function;

    public FunctionPredicate(final Function1 function, final int variant) {
        super();
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final boolean test(final Object value) {
        switch (this.variant) {
            case 0:
                // A non-Boolean result throws ClassCastException, and a null result throws
                // NullPointerException while unboxing.
                return ((Boolean) this.function.invoke(value)).booleanValue();
            default:
                return ((Boolean) this.function.invoke(value)).booleanValue();
        }
    }
}
