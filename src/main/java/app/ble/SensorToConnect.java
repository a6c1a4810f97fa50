/*
 * Pairs a known sensor description with the Android Bluetooth device found for it. It is a value
 * object whose equality and hash both depend on the two fields.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;

import kotlin.jvm.internal.Intrinsics;

public final class SensorToConnect {
    public final SensorInfo sensor;
    public final BluetoothDevice bleDevice;

    public SensorToConnect(final SensorInfo sensor, final BluetoothDevice bleDevice) {
        this.sensor = sensor;
        this.bleDevice = bleDevice;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof SensorToConnect)) return false;
        final SensorToConnect that = (SensorToConnect) other;
        if (!Intrinsics.areEqual(this.sensor, that.sensor)) return false;
        if (!Intrinsics.areEqual(this.bleDevice, that.bleDevice)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // equals tolerates nulls through areEqual, but hashing calls hashCode on both fields, so
        // both must be non-null here.
        int result = this.sensor.hashCode();
        result = 31 * result + this.bleDevice.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "SensorToConnect(sensor=" + this.sensor + ", bleDevice=" + this.bleDevice + ")";
    }
}
