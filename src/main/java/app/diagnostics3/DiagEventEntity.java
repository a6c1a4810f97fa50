package app.diagnostics3;

import format.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable diagnostic event record; equality and hashing cover all five fields, so two events
 * with the same id but different data are not equal.
 */
public final class DiagEventEntity {
    public final long id;
    public final long timestamp;
    public final String event;
    public final String data;
    public final boolean isError;

    public DiagEventEntity(long id, long timestamp, String event, String data, boolean isError) {
        this.id = id;
        this.timestamp = timestamp;
        this.event = event;
        this.data = data;
        this.isError = isError;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof DiagEventEntity)) {
            return false;
        } else {
            DiagEventEntity objectCasted = (DiagEventEntity) object;
            // Fields compare in declaration order; event and data may be null and compare equal
            // only to null.
            if (id != objectCasted.id) return false;
            else if (timestamp != objectCasted.timestamp) return false;
            else if (!Intrinsics.areEqual(event, objectCasted.event)) return false;
            else if (!Intrinsics.areEqual(data, objectCasted.data)) return false;
            else {
                return isError == objectCasted.isError;
            }
        }
    }

    public final int hashCode() {
        // Hash chain multiplies by 31 before each field is added, so field order matters and must
        // match equals.
        int i = StringFormatter.mix(Long.hashCode(id) * 31, 31, timestamp);
        int i2 = 0;
        int hashCode;
        String str = this.event;
        // A null event contributes 0, keeping hashCode consistent with the null-tolerant equals.
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        i = (i + hashCode) * 31;
        String str2 = this.data;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        return Boolean.hashCode(isError) + ((i + i2) * 31);
    }

    public final String toString() {
        return "DiagEventEntity(id=" + id + ", timestamp=" + timestamp + ", event=" + event + ", data=" + data + ", isError=" + isError + ")";
    }
}
