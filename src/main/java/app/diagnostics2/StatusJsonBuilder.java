/*
 * Turns diagnostics records into one JSON report object. build assembles three optional parts,
 * each written only when its input is non-null: a status section (device info, launch counts,
 * error counts, request settings, token), a sensor_stats array and a sensors object. StatusPayload
 * passes all six inputs, while EventsPayload passes only status and error statistics. Times are
 * written both as raw epoch milliseconds and as strings from the shared dateFormat.
 */
package app.diagnostics2;

import app.diagnostics.DiagnosticsUtils;
import kotlin.ResultKt;

import app.diagnostics3.DiagErrorStats;
import app.diagnostics3.DiagStatusEntity;
import app.diagnostics3.SensorStatsEntity;

import android.os.Build;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class StatusJsonBuilder {
    /**
     * Formatting an Instant needs a zone, and here it is the device default, so the same
     * millisecond value prints differently across zones; 0 prints as 1970-01-01 00:00:00 only
     * under UTC. DateTimeFormatter is immutable, so the one shared instance can be used from any
     * thread.
     */
    public static final DateTimeFormatter dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());

    // Builds the status report; any failure while building yields an empty object.
    public static final JSONObject build(DiagStatusEntity status, DiagErrorStats errorStats, List sensorStats, Integer numOfEvents, JSONObject sensors, JSONObject reqSettings) {
        try {
            JSONObject root = new JSONObject();
            // errorStats, numOfEvents and reqSettings are read only inside this branch, so when
            // status is null they are dropped even if supplied.
            if (status != null) {
                long launchWindowStart = status.launchWindowStart;
                long created = status.timestamp;
                JSONObject statusJson = new JSONObject();
                JSONObject info = new JSONObject();
                info.put("uuid", status.uuid);
                info.put("created", created);
                info.put("created_date", dateFormat.format(Instant.ofEpochMilli(created)));
                if (numOfEvents != null) {
                    info.put("num_of_events", numOfEvents.intValue());
                }
                // Model and OS release come from the platform's Build constants at the time the
                // report is built, not from the stored record.
                info.put("model", Build.MODEL);
                info.put("os_v", Build.VERSION.RELEASE);
                statusJson.put("info", info);
                JSONObject launch = new JSONObject();
                launch.put("window_start", launchWindowStart);
                launch.put("window_start_date", dateFormat.format(Instant.ofEpochMilli(launchWindowStart)));
                launch.put("new", status.newLaunches);
                launch.put("last_window", status.launchesLastWindow);
                launch.put("total", status.totalLaunches);
                statusJson.put("launch", launch);
                JSONObject errors;
                if (errorStats != null) {
                    long errorsWindowStart = errorStats.windowStart;
                    errors = new JSONObject();
                    errors.put("window_start", errorsWindowStart);
                    errors.put("window_start_date", dateFormat.format(Instant.ofEpochMilli(errorsWindowStart)));
                    JSONObject newErrors = new JSONObject();
                    newErrors.put("mbr", errorStats.mbr);
                    newErrors.put("db", errorStats.db);
                    newErrors.put("token", errorStats.token);
                    newErrors.put("gatt_conn", errorStats.gattConn);
                    newErrors.put("setup", errorStats.setup);
                    newErrors.put("notify", errorStats.notify);
                    newErrors.put("ble_obs", errorStats.bleObs);
                    newErrors.put("other", errorStats.other);
                    errors.put("new", newErrors);
                    JSONObject totalErrors = new JSONObject();
                    totalErrors.put("mbr", errorStats.mbrTotal);
                    totalErrors.put("db", errorStats.dbTotal);
                    totalErrors.put("token", errorStats.tokenTotal);
                    totalErrors.put("gatt_conn", errorStats.gattConnTotal);
                    totalErrors.put("setup", errorStats.setupTotal);
                    totalErrors.put("notify", errorStats.notifyTotal);
                    totalErrors.put("ble_obs", errorStats.bleObsTotal);
                    totalErrors.put("other", errorStats.otherTotal);
                    errors.put("total", totalErrors);
                } else {
                    // Without error stats the key is still written as an empty object, so whenever
                    // status is present the output always has an errors entry.
                    errors = new JSONObject();
                }
                statusJson.put("errors", errors);
                Object settings;
                // Settings supplied by the caller are used as they are; otherwise a default with
                // empty ok and issues objects is built.
                if (reqSettings != null) {
                    settings = reqSettings;
                } else {
                    try {
                        settings = new JSONObject().put("ok", new JSONObject()).put("issues", new JSONObject());
                    } catch (Throwable t) {
                        settings = ResultKt.createFailure(t);
                    }
                }
                // The fallback branch builds the same empty ok/issues default that is used when no
                // settings are supplied.
                statusJson.put("req_settings",
                        (JSONObject) (DiagnosticsUtils.failureOf(settings) != null
                        ? new JSONObject().put("ok", new JSONObject()).put("issues", new JSONObject()) : settings));
                statusJson.put("token", status.token);
                root.put("status", statusJson);
            }
            if (sensorStats != null) {
                JSONArray array = new JSONArray();
                for (Object item : sensorStats) {
                    SensorStatsEntity stats = (SensorStatsEntity) item;
                    JSONObject statsJson = new JSONObject();
                    long windowStart = stats.windowStart;
                    long updated = stats.updated;
                    long created = stats.created;
                    // put returns the object it was called on, so newStats is statsJson itself,
                    // holding the window start and that window's new counts.
                    JSONObject newStats = statsJson.put("window_start", windowStart)
                            .put("window_start_date", dateFormat.format(Instant.ofEpochMilli(stats.windowStart))).put("readings", stats.newReadings)
                            .put("invalid", stats.newInvalid).put("rssi_avg", stats.newRssiAvg).put("sync_failures", stats.syncFailures);
                    JSONObject totalStats = new JSONObject().put("readings", stats.totalReadings).put("invalid", stats.totalInvalid)
                            .put("rssi_avg", stats.totalRssiAvg).put("syncs", stats.totalSyncs).put("synced_readings", stats.totalSyncedReadings)
                            .put("synced_invalid", stats.totalSyncedInvalid).put("sync_failures", stats.totalSyncFailures);
                    // Each sensor becomes one array element keyed by its MAC address, with its
                    // created and updated times given both as epoch milliseconds and as formatted
                    // dates.
                    array.put(new JSONObject().put("mac_address", stats.macAddress).put("created", created).put("updated", updated)
                            .put("created_date", dateFormat.format(Instant.ofEpochMilli(created)))
                            .put("updated_date", dateFormat.format(Instant.ofEpochMilli(updated))).put("new", newStats)
                            .put("total", totalStats));
                }
                root.put("sensor_stats", array);
            }
            if (sensors != null) {
                root.put("sensors", sensors);
            }
            return root;
        } catch (Exception e) {
            // Any exception discards everything built so far, including one from a single put or a
            // ClassCastException from a sensorStats element that is not a SensorStatsEntity;
            // callers never get a partial report.
            return new JSONObject();
        }
    }
}
