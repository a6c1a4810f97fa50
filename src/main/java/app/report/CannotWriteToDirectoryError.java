/*
 * An error value for a directory that cannot be written to. Any two instances are equal, every
 * instance hashes to 0 so hashing agrees with equals, and both the user-message and debug getters
 * return null.
 */
package app.report;

public final class CannotWriteToDirectoryError extends UserError {
    public CannotWriteToDirectoryError(String userMessage) {
        super(userMessage);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CannotWriteToDirectoryError)) {
                return false;
            }
            ((CannotWriteToDirectoryError) other).getClass();
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "CannotWriteToDirectory(userMessage=null, debug=null)";
    }

    @Override
    public final String getUserMessage() {
        return null;
    }

    @Override
    public final String getDebug() {
        return null;
    }
}
