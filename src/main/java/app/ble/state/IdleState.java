/*
 * Five distinct shared instances name the idle phases. With no equals override they compare by
 * identity, so test them with ==.
 */
package app.ble.state;

public final class IdleState extends BleResult {
    public static final IdleState Initial = new IdleState();
    public static final IdleState Scanning = new IdleState();
    public static final IdleState Connecting = new IdleState();
    public static final IdleState Connected = new IdleState();
    public static final IdleState Failed = new IdleState();
}
