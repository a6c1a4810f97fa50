/*
 * Value source that recomputes its value on every read by calling the wrapped function with the
 * accessor, so nothing is cached.
 */
package lazy.value;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ComputedValueHolder implements ValueSource {
    public final Function1 compute;

    public ComputedValueHolder(final Function1 compute) {
        this.compute = compute;
    }

    @Override
    public final Object getValue(final LocalAccessor accessor) {
        // Each call invokes compute afresh, so the result can differ between reads.
        return this.compute.invoke(accessor);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ComputedValueHolder)) return false;
        final ComputedValueHolder that = (ComputedValueHolder) other;
        // Compares the functions with equals, so holders built from the same function object are
        // equal and share a hash.
        if (!Intrinsics.areEqual(this.compute, that.compute)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.compute.hashCode();
    }

    @Override
    public final String toString() {
        return "ComputedValueHolder(compute=" + this.compute + ")";
    }
}
