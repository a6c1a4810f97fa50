/*
 * Immutable description of one sensor: MAC address, creation value, model, firmware version,
 * update interval and a test-mode flag. Equality compares all six fields, and hashCode folds them
 * in the same order, starting from the address.
 */
package app.ble;

import app.dispatch.StringFormat;
import format.HashSteps;
import kotlin.jvm.internal.Intrinsics;

public final class SensorInfo {
    public final String macAddress;
    public final long created;
    public final String model;
    public final int firmwareVersion;
    public final int updateInterval;
    public final boolean testMode;

    /**
     * Only the address is null-checked. equals compares a null model as an ordinary value through
     * Intrinsics.areEqual.
     */
    public SensorInfo(String macAddress, long created, String model, int firmwareVersion, int updateInterval, boolean testMode) {
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        this.macAddress = macAddress;
        this.created = created;
        this.model = model;
        this.firmwareVersion = firmwareVersion;
        this.updateInterval = updateInterval;
        this.testMode = testMode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SensorInfo)) {
            return false;
        }
        SensorInfo sensorInfo = (SensorInfo) obj;
        return Intrinsics.areEqual(this.macAddress, sensorInfo.macAddress) && this.created == sensorInfo.created && Intrinsics.areEqual(this.model, sensorInfo.model) && this.firmwareVersion == sensorInfo.firmwareVersion && this.updateInterval == sensorInfo.updateInterval && this.testMode == sensorInfo.testMode;
    }

    public final int hashCode() {
        // Starts from the address hash times 31. It then folds in created, model, firmwareVersion
        // and updateInterval with multiplier 31 through the helpers. Finally it adds
        // Boolean.hashCode(testMode): 1231 for true, 1237 for false.
        return Boolean.hashCode(this.testMode) + StringFormat.hashInt(this.updateInterval, StringFormat.hashInt(this.firmwareVersion, StringFormat.hashString(HashSteps.hashLong(this.macAddress.hashCode() * 31, 31, this.created), 31, this.model), 31), 31);
    }

    public final String toString() {
        // Labels the object BleSensor and lists every field in declaration order.
        return "BleSensor(macAddress=" + this.macAddress + ", created=" + this.created + ", model=" + this.model + ", firmwareVersion=" + this.firmwareVersion + ", updateInterval=" + this.updateInterval + ", testMode=" + this.testMode + ')';
    }
}
