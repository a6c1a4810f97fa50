/*
 * Wraps a single IntPair owner reference that is set once in the constructor.
 */
package app.core;

public final class OwnerHolder {
    public final IntPair owner;

    public OwnerHolder(IntPair owner) {
        this.owner = owner;
    }
}
