/*
 * Data-free event, so one shared INSTANCE is used and compared by identity.
 */
package app.ble.state;

public final class DidStopMonitoring extends BleEvent {
    public static final DidStopMonitoring INSTANCE = new DidStopMonitoring();
}
