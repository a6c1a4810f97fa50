/*
 * Holds one notification for a device address: a title, a message that starts empty and may be
 * reassigned later, and a temperature flag. Equality and hashCode cover all four fields, so two
 * instances that differ only in message are unequal.
 */
package app.fcm.token;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class NotificationInfo {
    public final String macAddress;
    public final String title;
    /**
     * Reassigning message changes the equals and hashCode results, which moves an instance already
     * stored in a hash-based collection to a different bucket.
     */
    public String message;
    public final boolean isTemperature;

    public NotificationInfo(String macAddress, String title, boolean isTemperature) {
        Intrinsics.checkNotNullParameter(macAddress, "macAddress");
        Intrinsics.checkNotNullParameter(title, "title");
        this.macAddress = macAddress;
        this.title = title;
        this.message = "";
        this.isTemperature = isTemperature;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationInfo)) return false;

        NotificationInfo that = (NotificationInfo) other;

        if (!Objects.equals(this.macAddress, that.macAddress)) return false;
        if (!Objects.equals(this.title, that.title)) return false;
        if (!this.message.equals(that.message)) return false;

        return this.isTemperature == that.isTemperature;
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes with multiplier 31 in declaration order, which needs
        // macAddress, title and message to be non-null.
        int result = macAddress.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + message.hashCode();
        result = 31 * result + Boolean.hashCode(isTemperature);
        return result;
    }

    @Override
    public String toString() {
        return "TNotificationInfo(macAddress=" + macAddress + ", title=" + title + ", message=" + message + ", isTemperature=" + isTemperature + ")";
    }
}
