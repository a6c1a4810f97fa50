/*
 * Scan state with no data, used through the shared INSTANCE. Every IdleState is equal to every
 * other and hashes to one fixed value.
 */
package app.ble;

public final class IdleState extends ScanState {
    public static final IdleState INSTANCE = new IdleState();

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof IdleState);
    }

    public int hashCode() {
        return 1205491030;
    }

    public String toString() {
        return "Idle";
    }
}
