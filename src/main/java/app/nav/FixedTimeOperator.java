/*
 * Ignores its operand and always yields the time fixed at construction, so updateAndGet overwrites
 * the AtomicLong unconditionally.
 */
package app.nav;

import java.util.function.LongUnaryOperator;

public final class FixedTimeOperator implements LongUnaryOperator {
    public final long time;

    public FixedTimeOperator(long j) {
        this.time = j;
    }

    @Override // java.util.function.LongUnaryOperator
    public final long applyAsLong(long j) {
        return this.time;
    }
}
