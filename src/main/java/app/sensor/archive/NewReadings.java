/*
 * Value type pairing a start minute with a non-null readings list; equals, hashCode and toString
 * all use both fields.
 */
package app.sensor.archive;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NewReadings {
    public final int startMinute;
    public final List readings;

    public NewReadings(int startMinute, List readings) {
        // A null list is rejected here with an exception naming readings, so later methods never
        // see null.
        Intrinsics.checkNotNullParameter(readings, "readings");
        this.startMinute = startMinute;
        this.readings = readings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewReadings)) {
            return false;
        }
        NewReadings newReadings = (NewReadings) obj;
        if (this.startMinute != newReadings.startMinute) {
            return false;
        }
        if (!Intrinsics.areEqual(this.readings, newReadings.readings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // E.g. startMinute 2 with an empty list (hash 1) gives 1 + 2 * 31 = 63.
        return this.readings.hashCode() + (Integer.hashCode(this.startMinute) * 31);
    }

    @Override
    public final String toString() {
        return "NewReadings(startMinute=" + this.startMinute + ", readings=" + this.readings + ")";
    }
}
