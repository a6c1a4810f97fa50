/*
 * Turns each batch of BLE RSSI readings from a setup scan into a ScanState, and writes a log line
 * for each call. updateSearchState raises a call counter to work out a progress percentage and
 * sorts the readings strongest first. It then picks one of four states: no signal, two devices too
 * close to tell apart, a device already in storedSensors, or a newly found device. A new device
 * counts as found only after it has stayed strongest over several calls in a row. foundCounter and
 * previousCandidates carry that streak from one call to the next, so calls must come in scan
 * order.
 */
package app.ble.setup;

import app.ble.ObservableSensor;
import app.ble.FoundState;
import app.ble.RssiEvent;
import app.ble.ScanState;
import app.ble.ScanningAlreadySetupState;
import app.ble.ScanningState;
import app.ble.ScanningTooManyState;
import app.logging.AppLogger;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import java.time.Instant;
import java.util.List;
import java.util.Map;

public final class SearchStateManager {
    /**
     * The number of updates that counts as 100% progress. A value of zero makes the integer
     * division in updateSearchState throw ArithmeticException.
     */
    public final int capacity;
    public int updateCounter;
    public final Map<String, ObservableSensor> storedSensors;
    public int foundCounter;
    public List<RssiEvent> previousCandidates;

    public SearchStateManager(Map<String, ObservableSensor> storedSensors, int capacity) {
        Intrinsics.checkNotNullParameter(storedSensors, "storedSensors");
        this.storedSensors = storedSensors;
        this.capacity = capacity;
        this.previousCandidates = CollectionsKt.emptyList();
    }

    public final ScanState updateSearchState(Map<String, RssiEvent> newCandidates) {
        ScanState newState;
        Intrinsics.checkNotNullParameter(newCandidates, "newCandidates");
        // Example: with capacity 20, the 5th call gives 5*100/20 = 25. The 30th call gives 150,
        // which the clamp below lowers to 100.
        int newCount = this.updateCounter + 1;
        this.updateCounter = newCount;
        int progress = (newCount * 100) / this.capacity;
        // clamp the progress into 0..100
        IntRange range = new IntRange(0, 100);
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        if (progress < 0) {
            progress = 0;
        } else if (progress > range.getLast()) {
            progress = range.getLast();
        }
        // The comparator swaps a and b, so the list is sorted strongest first. For example, -45
        // comes before -60.
        List<RssiEvent> pairedEvents = CollectionsKt.sortedWith(newCandidates.values(), (a, b) -> Integer.compare(b.rssi, a.rssi));
        // two strongest candidates too close to tell apart
        boolean foundClosestCandidates = pairedEvents.size() >= 2 && pairedEvents.get(0).rssi - pairedEvents.get(1).rssi < 10;
        String key = null;
        String address = pairedEvents.isEmpty() ? null : pairedEvents.get(0).macAddress;
        ObservableSensor storedBeacon = this.storedSensors.get(address);
        key = storedBeacon != null ? storedBeacon.name : null;
        // The streak grows only while the strongest address matches the one leading on the
        // previous call. A new leader, or an empty list on either call, starts it again at 0.
        if (!this.previousCandidates.isEmpty() && !pairedEvents.isEmpty() && this.previousCandidates.get(0).macAddress.equals(pairedEvents.get(0).macAddress)) {
            this.foundCounter++;
        } else {
            this.foundCounter = 0;
        }
        // The branches are checked in order, so an ambiguous or already stored device never
        // reaches FoundState, and each of the first three branches also clears the streak. A new
        // device starts at 0, so FoundState needs it to lead on six calls in a row, reaching a
        // count of 5. It then stays found while it keeps leading.
        if (address == null) {
            newState = new ScanningState(progress);
            this.foundCounter = 0;
        } else if (foundClosestCandidates) {
            newState = new ScanningTooManyState(progress);
            this.foundCounter = 0;
        } else if (key != null) {
            newState = new ScanningAlreadySetupState(key, progress);
            this.foundCounter = 0;
        } else if (this.foundCounter < 5) {
            newState = new ScanningState(progress);
        } else {
            newState = new FoundState(address, progress);
        }
        if (pairedEvents.isEmpty()) {
            AppLogger.log("TFIxBle_TBleSetupSearchStateManage", "TBleSetupSearchStateManage: RSSI LIST: Empty");
        } else {
            // Each entry is logged as address:rssi(age). The age is the current epoch second minus
            // the reading's timestamp.
            long now = Instant.now().getEpochSecond();
            String rssiSymbols = CollectionsKt.joinToString(pairedEvents, "  ", "", "", -1, "...", e -> e.macAddress + ":" + e.rssi + "(" + (now - e.timestamp) + "s)");
            AppLogger.log("TFIxBle_TBleSetupSearchStateManage", "TBleSetupSearchStateManage: RSSI LIST: - " + rssiSymbols);
        }
        int i = this.updateCounter;
        int j = this.foundCounter;
        StringBuilder sb = new StringBuilder("TBleSetupSearchStateManage: updateCounter:").append(i).append(", progress: ").append(progress).append(", foundCounter: ");
        sb.append(j).append(", newState:").append(newState).append(" ");
        AppLogger.log("TFIxBle_TBleSetupSearchStateManage", sb.toString());
        // This is saved only after the state has been chosen, so the next call compares against
        // this call's strongest reading.
        this.previousCandidates = pairedEvents;
        return newState;
    }
}
