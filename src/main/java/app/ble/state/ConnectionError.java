/*
 * Holds the integer status of a failed connection attempt as a BleResult. Equality and hashing use
 * only the status, and the instanceof test keeps other error types with the same code unequal.
 */
package app.ble.state;

public final class ConnectionError extends BleResult {
    public final int status;

    public ConnectionError(int status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ConnectionError)) return false;
        var connectionError = (ConnectionError) object;
        return this.status == connectionError.status;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the status itself, so status 8 hashes to 8.
        return Integer.hashCode(this.status);
    }

    @Override
    public String toString() {
        return "ConnectionError(status=" + this.status +")";
    }
}
