/*
 * Android Binder that carries a non-null BleManager reference, handed out through its public
 * monitor field.
 */
package app.ble;

import android.os.Binder;

import kotlin.jvm.internal.Intrinsics;

public final class MonitorBinder extends Binder {
    public final BleManager monitor;

    public MonitorBinder(BleManager monitor) {
        super();
        Intrinsics.checkNotNullParameter(monitor, "monitor");
        this.monitor = monitor;
    }
}
