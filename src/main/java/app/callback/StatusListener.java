/*
 * Callback that receives each StatusEvent through its single method, onStatusChanged.
 */
package app.callback;

import app.status.StatusEvent;

public interface StatusListener {
    void onStatusChanged(StatusEvent statusEvent);
}
