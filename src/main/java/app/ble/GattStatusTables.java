/*
 * Maps numeric GATT status codes to a short name and, separately, to a troubleshooting hint. Both
 * tables are built once when the class loads. Callers look codes up with Map.get, so a code
 * missing from a table yields null. The class is abstract and holds only these two static maps.
 */
package app.ble;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Lookup tables from GATT status codes to a short name and to a hint.
 */
public abstract class GattStatusTables {
    /**
     * Keys are boxed Integer values, so a lookup with a Long or another numeric type finds
     * nothing.
     */
    public static final Map<Integer, String> statusNames;
    public static final Map<Integer, String> statusHints;

    static {
        // Twelve codes have names, including 0 for success. mapOf keeps this insertion order when
        // the map is iterated.
        final Map<Integer, String> nameTable = MapsKt.mapOf(new Pair[]{
                new Pair<>(0, "Success"),
                new Pair<>(2, "Read not permitted"),
                new Pair<>(3, "Write not permitted"),
                new Pair<>(5, "Insufficient authentication"),
                new Pair<>(6, "Request not supported"),
                new Pair<>(7, "Invalid offset"),
                new Pair<>(8, "Insufficient authorization"),
                new Pair<>(13, "Invalid attribute length"),
                new Pair<>(15, "Insufficient encryption"),
                new Pair<>(143, "Connection congested"),
                new Pair<>(147, "Connection timeout"),
                new Pair<>(257, "GATT failure (generic)")
        });
        statusNames = nameTable;
        // Holds hints for the same codes except 0, so a success status has a name but its hint
        // lookup returns null.
        final Map<Integer, String> hintTable = MapsKt.mapOf(new Pair[]{
                new Pair<>(2, "The characteristic is not readable or requires authorization."),
                new Pair<>(3, "The characteristic is not writable or requires a secure write."),
                new Pair<>(5, "Pair/bond with the device and retry."),
                new Pair<>(6, "The characteristic/descriptor doesn't support that operation or UUID is wrong."),
                new Pair<>(7, "Use offset 0 for normal reads/writes; long reads/writes must honor the offset."),
                new Pair<>(8, "The device/user isn't authorized; re-pair or request the required permission."),
                new Pair<>(13, "Value size is out of range; check MTU and split long writes."),
                new Pair<>(15, "Ensure the link is encrypted; initiate bonding and retry."),
                new Pair<>(143, "Back off and retry later; reduce GATT request rate."),
                new Pair<>(147, "Device may be out of range or not connectable; ensure it's advertising and retry."),
                new Pair<>(257, "Generic failure; check logs/callbacks for the specific cause.")
        });
        statusHints = hintTable;
    }
}
