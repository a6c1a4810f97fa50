/*
 * Holds the integer status of failed service discovery as a BleResult. Equality and hashing use
 * only the status, and the instanceof test keeps other error types with the same code unequal.
 */
package app.ble.state;

public final class DiscoveryError extends BleResult {
    public final int status;

    public DiscoveryError(int status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DiscoveryError)) return false;
        var discoveryError = (DiscoveryError) object;
        return this.status == discoveryError.status;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the status itself, so status 7 hashes to 7.
        return Integer.hashCode(this.status);
    }

    @Override
    public String toString() {
        return "DiscoveryError(status=" + this.status + ")";
    }
}
