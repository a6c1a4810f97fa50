/*
 * Immutable value holder for one diagnostic event: an id, a timestamp, event and data text, and an
 * error flag. equals, hashCode and toString all cover the same five fields in the same order, so
 * two instances built from equal values compare equal and hash alike.
 */
package app.diagnostics3;

import format.HashSteps;
import kotlin.jvm.internal.Intrinsics;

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

    /**
     * Compares the fields one at a time and returns false at the first difference; event and data
     * go through Intrinsics.areEqual, so two nulls count as equal.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof DiagEventEntity)) {
            return false;
        } else {
            DiagEventEntity objectCasted = (DiagEventEntity) object;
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
        // Starts from id's hash times 31, then passes that seed, 31 and timestamp to
        // HashSteps.hashLong; event, data and isError follow in the order equals compares them.
        int hash = HashSteps.hashLong(Long.hashCode(id) * 31, 31, timestamp);
        int dataHash = 0;
        int eventHash;
        // A null event or data adds 0 to the hash, which keeps it consistent with equals treating
        // two nulls as equal.
        if (event == null) {
            eventHash = 0;
        } else {
            eventHash = event.hashCode();
        }
        hash = (hash + eventHash) * 31;
        if (data != null) {
            dataHash = data.hashCode();
        }
        // isError is added last, with no further multiplication by 31.
        return Boolean.hashCode(isError) + ((hash + dataHash) * 31);
    }

    public final String toString() {
        return "DiagEventEntity(id=" + id + ", timestamp=" + timestamp + ", event=" + event + ", data=" + data + ", isError=" + isError + ")";
    }
}
