/*
 * Holds the integer status of a failed characteristic read as a BleResult. Two instances are equal
 * exactly when their status codes match, and the instanceof test keeps other error types with the
 * same code apart.
 */
package app.ble.state;

public final class CharReadError extends BleResult {
    public final int status;
    public CharReadError(int status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof CharReadError)) return false;
        var readError = (CharReadError) object;
        return this.status == readError.status;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the status unchanged, so status 5 hashes to 5.
        return Integer.hashCode(this.status);
    }

    @Override
    public String toString() {
        return "CharReadError(status=" + this.status + ")";
    }
}
