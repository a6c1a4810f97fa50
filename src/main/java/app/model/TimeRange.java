/*
 * Holds two final long bounds, start and end; the constructor does not check their order.
 */
package app.model;

public final class TimeRange {
    public final long startMillis;
    public final long endMillis;

    public TimeRange(long j, long j2) {
        this.startMillis = j;
        this.endMillis = j2;
    }
}
