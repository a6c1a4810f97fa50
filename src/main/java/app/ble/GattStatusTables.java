package app.ble;

import maps.PairMaps;
import tuples.ValuePair;

/**
 * Lookup tables from GATT status codes to a short name and to a hint. Both are typed as Object, so
 * callers must cast before a lookup.
 */
public abstract class GattStatusTables {
    public static final Object statusNames;
    public static final Object statusHints;

    static {
        // Keys are decimal; 143, 147 and 257 are 0x8F, 0x93 and 0x101.
        final Object nameTable = PairMaps.of(new ValuePair[]{
                new ValuePair(0, "Success"),
                new ValuePair(2, "Read not permitted"),
                new ValuePair(3, "Write not permitted"),
                new ValuePair(5, "Insufficient authentication"),
                new ValuePair(6, "Request not supported"),
                new ValuePair(7, "Invalid offset"),
                new ValuePair(8, "Insufficient authorization"),
                new ValuePair(13, "Invalid attribute length"),
                new ValuePair(15, "Insufficient encryption"),
                new ValuePair(143, "Connection congested"),
                new ValuePair(147, "Connection timeout"),
                new ValuePair(257, "GATT failure (generic)")
        });
        statusNames = nameTable;
        // There is no entry for 0, so a hint lookup for a successful status finds nothing. Keep
        // the keys in step with the name table.
        final Object hintTable = PairMaps.of(new ValuePair[]{
                new ValuePair(2, "The characteristic is not readable or requires authorization."),
                new ValuePair(3, "The characteristic is not writable or requires a secure write."),
                new ValuePair(5, "Pair/bond with the device and retry."),
                new ValuePair(6, "The characteristic/descriptor doesn't support that operation or UUID is wrong."),
                new ValuePair(7, "Use offset 0 for normal reads/writes; long reads/writes must honor the offset."),
                new ValuePair(8, "The device/user isn't authorized; re-pair or request the required permission."),
                new ValuePair(13, "Value size is out of range; check MTU and split long writes."),
                new ValuePair(15, "Ensure the link is encrypted; initiate bonding and retry."),
                new ValuePair(143, "Back off and retry later; reduce GATT request rate."),
                new ValuePair(147, "Device may be out of range or not connectable; ensure it's advertising and retry."),
                new ValuePair(257, "Generic failure; check logs/callbacks for the specific cause.")
        });
        statusHints = hintTable;
    }
}
