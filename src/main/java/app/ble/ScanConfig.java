/*
 * Fixed scan settings: a service UUID string, an RSSI window from -45 to 0 and a secsTillGone of
 * 8. All of them are constants.
 */
package app.ble;

import app.dispatch.StringFormat;
import format.HashSteps;

public final class ScanConfig {
    public final String serviceUuid = "EFAA0000-7777-772E-7465-6D70692E6669";

    public final int minRssi = -45;
    public final int maxRssi = 0;
    public final int secsTillGone = 8;

    public final boolean equals(Object obj) {
        // Compares only serviceUuid, since the other fields hold the same constants in every
        // instance.
        return this == obj || ((obj instanceof ScanConfig) && this.serviceUuid.equals(((ScanConfig) obj).serviceUuid));
    }

    public final int hashCode() {
        // Also folds in 3 and false. These match the updateIntervalSec and
        // requiresSensorToBeMonitoring values printed by toString but have no fields.
        return Boolean.hashCode(false) + HashSteps.hashLong(HashSteps.hashLong(StringFormat.hashInt(0, StringFormat.hashInt(-45, this.serviceUuid.hashCode() * 31, 31), 31), 31, 8L), 31, 3L);
    }

    public final String toString() {
        return "TBleRssiScanConfig(serviceUuid=" + this.serviceUuid + ", minRssi=-45, maxRssi=0, secsTillGone=8, updateIntervalSec=3, requiresSensorToBeMonitoring=false)";
    }
}
