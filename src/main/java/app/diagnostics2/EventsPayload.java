/*
 * Holds a status record, error statistics and a list of stored events, and serializes them to
 * JSON. The status section comes from StatusJsonBuilder.build, and an events array is added after
 * it. Equality, hashing and toString use the three fields plus a constant false.
 */
package app.diagnostics2;

import app.diagnostics.DiagnosticsUtils;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import app.diagnostics3.DiagErrorStats;
import app.diagnostics3.DiagEventEntity;
import app.diagnostics3.DiagStatusEntity;

import java.time.Instant;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventsPayload implements PayloadJson {
    public final DiagStatusEntity status;
    public final DiagErrorStats errorStats;
    public final List events;

    public EventsPayload(DiagStatusEntity status, DiagErrorStats errorStats, List events) {
        this.status = status;
        this.errorStats = errorStats;
        this.events = events;
    }

    /**
     * Folds status, errorStats and events with multiplier 31, counting a null field as 0, then
     * adds Boolean.hashCode(false), the constant 1237. With both nullable fields null the result
     * is events.hashCode() * 31 + 1237.
     */
    public final int hashCode() {
        int statusHash = (this.status == null ? 0 : this.status.hashCode()) * 31;
        return Boolean.hashCode(false) + ((this.events.hashCode() + ((statusHash + (this.errorStats != null ? this.errorStats.hashCode() : 0)) * 31)) * 31);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EventsPayload) || !Intrinsics.areEqual(this.status, ((EventsPayload) obj).status) || !Intrinsics.areEqual(this.errorStats, ((EventsPayload) obj).errorStats) || !this.events.equals(((EventsPayload) obj).events)) {
                return false;
            }
        }
        return true;
    }

    public final String toString() {
        return "EventsPayload(status=" + this.status + ", errorStats=" + this.errorStats + ", events=" + this.events + ", pretty=false)";
    }

    @Override // app.diagnostics2.PayloadJson
    public JSONObject toJson() throws JSONException {
        // Only status and errorStats are passed. So when status is set the output has no
        // num_of_events, no sensor_stats and no sensors, and req_settings gets the empty ok/issues
        // default.
        JSONObject json = StatusJsonBuilder.build(this.status, this.errorStats, null, null, null, null);
        JSONArray arr = new JSONArray();
        for (Object obj : this.events) {
            DiagEventEntity e = (DiagEventEntity) obj;
            JSONObject o = new JSONObject();
            o.put("timestamp", e.timestamp);
            o.put("event", e.event);
            String data = e.data;
            if (data != null) {
                // data is embedded as an object when it parses as JSON, else as the raw string
                Object parsed;
                try {
                    parsed = new JSONObject(data);
                } catch (Throwable t) {
                    parsed = ResultKt.createFailure(t);
                }
                // Text such as "[1,2]" or "hello" makes the JSONObject constructor throw. The
                // throwable is captured instead of ending the loop, so the raw-string branch below
                // can store the text as it is.
                boolean failed = parsed instanceof Result.Failure;
                if (!failed) {
                    o.put("data", (JSONObject) parsed);
                }
                Throwable failure = DiagnosticsUtils.failureOf(parsed);
                if (failure != null) {
                    o.put("data", data);
                }
            }
            // The date uses the shared formatter, so it is rendered in the device's default time
            // zone.
            o.put("date", StatusJsonBuilder.dateFormat.format(Instant.ofEpochMilli(e.timestamp)));
            o.put("is_error", e.isError);
            arr.put(o);
        }
        // Unlike build, which catches its own exceptions, this loop has no catch, so a
        // JSONException raised here reaches the caller of toJson.
        json.put("events", arr);
        return json;
    }
}
