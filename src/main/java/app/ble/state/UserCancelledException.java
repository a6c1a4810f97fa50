/*
 * A CancellationException with a fixed message, used to mark a user-initiated cancellation.
 */
package app.ble.state;

import java.util.concurrent.CancellationException;

public final class UserCancelledException extends CancellationException {
    public UserCancelledException() {
        super("Operation cancelled by user");
    }
}
