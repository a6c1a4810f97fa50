/*
 * A SensorDetection built from a feed, handle and configuration, whose currentEvent returns the
 * superclass's latestEvent.
 */
package app.session;

import config.Configuration;

import handle.Handle;

public final class ClientSession extends SensorDetection {

    public ClientSession(Feed feed, Handle handle, Configuration configuration) {
        super(feed, handle, configuration);
    }

    @Override
    public final BleEvent currentEvent() {
        return super.latestEvent();
    }
}
