/*
 * Holds the integer status of a failed descriptor write as a BleResult. Equality and hashing use
 * only the status, and the instanceof test keeps other error types with the same code unequal.
 */
package app.ble.state;

public final class DescWriteError extends BleResult {
    public final int status;

    public DescWriteError(int status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DescWriteError)) return false;
        var descError = (DescWriteError) object;
        return this.status == descError.status;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the status itself, so status 3 hashes to 3.
        return Integer.hashCode(this.status);
    }

    @Override
    public String toString() {
        return "DescWriteError(status=" + this.status + ")";
    }
}
