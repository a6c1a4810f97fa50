/*
 * Base type for the Bluetooth sensor events, each carrying a MAC address. describe() gives a
 * one-line summary by testing the runtime subclass in turn, while each subclass's own toString
 * gives a field-by-field form. A new subclass needs its own branch in describe(), or calling
 * describe() on it throws.
 */
package app.ble;

import app.dispatch.StringFormat;
import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public abstract class BleEvent {
    /**
     * Builds the summary from the subclass's fields. The Disconnected text always reports
     * error=false because DisconnectedEvent stores no error value.
     */
    public final String describe() {
        String str;
        if (this instanceof NewReadingEvent) {
            NewReadingEvent newReadingEvent = (NewReadingEvent) this;
            str = "NewReading(" + newReadingEvent.macAddress + "): " + newReadingEvent.statusUpdate;
        } else if (this instanceof NewDataEvent) {
            NewDataEvent newDataEvent = (NewDataEvent) this;
            SensorDataSync data = newDataEvent.data;
            int size = data.readings.size();
            long timeOfFirstReading = data.timeOfFirstReading;
            // the first reading's time is stored in seconds
            ZonedDateTime atZone = Instant.ofEpochMilli(timeOfFirstReading * 1000).atZone(ZoneId.systemDefault());
            DateTimeFormatter dateTimeFormatter = TimeFormats.timeFormatter;
            String formatted = atZone.format(dateTimeFormatter);
            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            // Prints the raw seconds value next to its formatted form.
            str = "NewData(" + newDataEvent.macAddress + "): num:" + size + ", start:" + timeOfFirstReading + "(" + formatted + ')';
        } else if (this instanceof ConnectedEvent) {
            str = StringFormat.appendAndBuild(new StringBuilder("Connected("), ((ConnectedEvent) this).macAddress, ")");
        } else if (this instanceof DisconnectedEvent) {
            str = StringFormat.appendAndBuild(new StringBuilder("Disconnected("), ((DisconnectedEvent) this).macAddress, "): error=false");
        } else if (this instanceof SyncFailedEvent) {
            str = StringFormat.appendAndBuild(new StringBuilder("SyncFailed("), ((SyncFailedEvent) this).macAddress, ")");
        } else if (this instanceof GattConnError) {
            GattConnError gattConnError = (GattConnError) this;
            str = "GattConnError(" + gattConnError.macAddress + "): error=" + gattConnError.error;
        } else {
            // Reached only for a subclass not listed above.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return str;
    }

    public abstract String getMacAddress();
}
