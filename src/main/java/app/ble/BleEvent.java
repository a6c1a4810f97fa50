package app.ble;

import com.google.android.gms.internal.measurement.t2_2;
import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Base type for BLE events; describe produces a short log line for each known subclass.
 */
public abstract class BleEvent {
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
            Intrinsics.d(formatted, "format(...)");
            // Prints both the raw seconds and the formatted local time.
            str = "NewData(" + newDataEvent.macAddress + "): num:" + size + ", start:" + timeOfFirstReading + "(" + formatted + ')';
        } else if (this instanceof ConnectedEvent) {
            str = t2_2.o(new StringBuilder("Connected("), ((ConnectedEvent) this).macAddress, ")");
        } else if (this instanceof DisconnectedEvent) {
            str = t2_2.o(new StringBuilder("Disconnected("), ((DisconnectedEvent) this).macAddress, "): error=false");
        } else if (this instanceof SyncFailedEvent) {
            str = t2_2.o(new StringBuilder("SyncFailed("), ((SyncFailedEvent) this).macAddress, ")");
        } else if (this instanceof GattConnError) {
            GattConnError gattConnError = (GattConnError) this;
            str = "GattConnError(" + gattConnError.macAddress + "): error=" + gattConnError.error;
        } else {
            // Any subclass not listed above lands here, so add a branch when adding a new event
            // type.
            throw new B7.g(0);
        }
        return str;
    }

    public abstract String getMacAddress();
}
