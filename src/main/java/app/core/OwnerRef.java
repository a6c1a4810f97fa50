/*
 * Holds one fixed owner so it can be passed as a k0.o_2.
 */
package app.core;

public final class OwnerRef implements k0.o_2 {
    public final C_2 owner;

    public OwnerRef(C_2 owner) {
        this.owner = owner;
    }
}
