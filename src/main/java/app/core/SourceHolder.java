/*
 * Wraps a single IntPair source reference that is fixed at construction.
 */
package app.core;

public final class SourceHolder {
    public final IntPair source;

    public SourceHolder(IntPair source) {
        this.source = source;
    }
}
