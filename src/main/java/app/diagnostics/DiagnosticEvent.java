/*
 * Builds one diagnostic event (a name, a timestamp, urgency, a level and a JSON payload) and hands
 * it to the shared diagnostics logger for storage. Each purpose-specific constructor first chains
 * to the five-argument base constructor, which settles timestamp, urgency and level from a bit
 * mask of defaults, and then fills payload and eventType. For the migration and backup event, the
 * static helpers buildInitDbJson and buildBackupJson turn result objects into nested JSON. Every
 * part is built inside its own try so that a failure becomes a fallback object. dispatch reads
 * DiagnosticsUtils.logger, drops events above the logger's current level, serialises payload and
 * launches a StoreEventCoroutine, so it must run after construction has set payload.
 */
package app.diagnostics;

import app.backup.BackupRecoveryReport;
import app.backup.InitDbFailure;
import app.backup.InitDbResult;
import app.backup.InitDbSuccess;
import app.backup.RecoveryStatus;
import app.backup.StepFailure;
import app.backup.StepResult;
import app.backup.StepSkipped;
import app.backup.StepSuccess;
import app.diagnostics3.DiagEventEntity;
import app.diagnostics3.SensorStatsEntity;
import app.fcm.token.TokenResult;
import app.migration.MigrationFailure;
import app.migration.MigrationSuccess;

import com.altatra.app.TApp;


import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.ExceptionsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public final class DiagnosticEvent {
    // region -- Members --

    public final String name;
    public final long timestamp; // This should ALWAYS be in milliseconds since Jan 1, 1970. I.e. System.currentTimeMillis().
    /**
     * Stays null until a constructor assigns it; dispatch serialises it to a string, or stores
     * null when it is still null.
     */
    public JSONObject payload;
    /**
     * Copied into the stored DiagnosticEvent entity as given.
     */
    public final boolean isUrgent;
    /**
     * Compared against the logger's current level in dispatch: an event is stored only while level
     * is at most that value.
     */
    public final int level;

    /**
     * Numeric kind set by each constructor: 0 ERROR, 2 GATT_ERROR_LIMIT, 3 MIG_BACK_REC, 4
     * PUSH_MESSAGE, 6 SETUP_ERROR, 9 SYNC, 10 PUSH_TOKEN_RESULT, or the caller's event code for
     * the two shared constructors. It stays 0 until set.
     */
    public int eventType;

    // endregion

    // region -- Factory Constructors --

    /** Threshold of GATT errors reached for a device. */
    public DiagnosticEvent(String mac, long count, Integer statusInt, String msg) {
        // Defaults 2 replaces the 0L timestamp with the current time and keeps urgent = true and
        // level 1.
        this("GATT_ERROR_LIMIT", 0L, true, 1, 2);
            this.eventType = 2;
            try {
                JSONObject eventJSON = new JSONObject();
                eventJSON.put("mac", mac);
                eventJSON.put("totalErrors", count);
                // statusInt is unboxed here, so it must not be null.
                int status = statusInt;
                eventJSON.put("code", status);
                CharsKt.checkRadix(16);
                // Example: status 255 gives "ff", then "FF", and is stored as hex "0xFF".
                // Locale.ROOT keeps the upper-casing independent of the device locale.
                String hexString = Integer.toString(status, 16);
                String upperHex = hexString.toUpperCase(Locale.ROOT);
                eventJSON.put("hex", "0x".concat(upperHex));
                if (msg != null) {
                    eventJSON.put("desc", msg);
                }
                payload = eventJSON;
            } catch (Throwable th) {
                // Rethrows any failure unchanged, without wrapping or declaring it.
                throw rethrow(th);
            }
    }

    /** Setup purpose of a device, or a received push notification. */
    public DiagnosticEvent(int event, String fn, String msg) {
        // Event 7 selects SETUP_PURPOSE and any other value selects PUSH_NOTIFICATION. Defaults 14
        // is 2|4|8, so the event gets the current time, is not urgent, and gets level 3 even
        // though 0 is passed.
        this(event == 7 ? "SETUP_PURPOSE" : "PUSH_NOTIFICATION", 0L, false, 0, 14);
            try {
                this.eventType = event;
                // For event 7, fn and msg are read as a device mac and a purpose; otherwise they
                // are a notification title and body.
                if (event == 7) {
                    JSONObject eventJSON = new JSONObject();
                    eventJSON.put("mac", fn);
                    eventJSON.put("purpose", msg);
                    payload = eventJSON;
                } else {
                    JSONObject eventJSON = new JSONObject();
                    eventJSON.put("title", fn);
                    eventJSON.put("body", msg);
                    payload = eventJSON;
                }
            } catch (Throwable th) {
                throw rethrow(th);
            }
    }

    /** Threshold of SYNC errors reached for a device, or coroutine exception threshold reached. */
    public DiagnosticEvent(int count, int event, String fn) {
        // Event 8 selects SYNC_ERROR_LIMIT and any other value selects ERROR_CAP_REACHED; both are
        // urgent, level 1 and stamped with the current time.
        this(event == 8 ? "SYNC_ERROR_LIMIT" : "ERROR_CAP_REACHED", 0L, true, 1, 2);
            try {
                this.eventType = event;
                if (event == 8) {
                    JSONObject eventJSON = new JSONObject();
                    eventJSON.put("mac", fn);
                    eventJSON.put("totalFailures", count);
                    payload = eventJSON;
                } else {
                    JSONObject eventJSON = new JSONObject();
                    eventJSON.put("fn", fn);
                    // Example: count 5 gives msg "Max 5 exceptions/hour reached".
                    eventJSON.put("msg", "Max " + count + " exceptions/hour reached");
                    payload = eventJSON;
                }
            } catch (Throwable th) {
                throw rethrow(th);
            }
    }

    /** Exception occurred. */
    public DiagnosticEvent(String fn, String traceString, Throwable throwable) throws JSONException {
        // Unlike the other constructors, JSON errors here propagate as the declared JSONException
        // rather than through rethrow.
        this("ERROR", 0L, true, 1, 2);
        this.eventType = 0;
        JSONObject eventJSON = new JSONObject();
        eventJSON.put("fn", fn);
        String message = throwable.getMessage();
        eventJSON.put("e", message == null ? "unknown" : message);
        // When traceString is blank, a trace is built from the throwable instead. Either
        // way it is capped at 2000 characters.
        eventJSON.put("t", DiagnosticsUtils.truncate(StringsKt.isBlank(traceString) ? ExceptionsKt.stackTraceToString(throwable) : traceString));
        payload = eventJSON;
    }

    /** Sync complete. */
    public DiagnosticEvent(String mac, SensorStatsEntity sensorStats, SensorStatsEntity extraStats, long newSynced, long newInvalidSynced, long firstUnsynced,
                    long timestamp) throws JSONException {
        // Defaults 4 keeps the caller's timestamp (no bit 2), forces urgent to false and keeps
        // level 2.
        this("SYNC", timestamp, false, 2, 4);

        JSONObject after = new JSONObject();
        after.put("mac", mac);
        after.put("timestamp", timestamp);
        // The "totals" block is written only when extraStats is given; sensorStats, by contrast,
        // is read unconditionally and must not be null.
        if (extraStats != null) {
            JSONObject totalsJson = new JSONObject();
            totalsJson.put("readings", extraStats.totalReadings);
            totalsJson.put("invalid_readings", extraStats.totalInvalid);
            totalsJson.put("synced_readings", extraStats.totalSyncedReadings);
            totalsJson.put("synced_invalid_readings", extraStats.totalSyncedInvalid);
            totalsJson.put("syncs", extraStats.totalSyncs);
            totalsJson.put("sync_failures", extraStats.totalSyncFailures);
            after.put("totals", totalsJson);
        }
        JSONObject lastJson = new JSONObject();
        lastJson.put("start", sensorStats.windowStart);
        lastJson.put("new_readings", sensorStats.newReadings);
        lastJson.put("new_invalid", sensorStats.newInvalid);
        lastJson.put("sync_failures", sensorStats.syncFailures);
        lastJson.put("synced", newSynced);
        lastJson.put("synced_invalid", newInvalidSynced);
        lastJson.put("first_reading_time", firstUnsynced);
        after.put("last", lastJson);
        this.payload = after;
        // eventType is set only after payload is complete, so a JSON failure above leaves no
        // half-initialised SYNC event.
        this.eventType = 9;
    }

    /**  Push token registration result */
    public DiagnosticEvent(TokenResult tr) throws JSONException {
        // A null result, a null token or a blank token makes the event urgent at level 1; a
        // non-blank token gives a non-urgent level 2 event.
        this("PUSH_TOKEN_RESULT", 0L, tr == null || tr.token == null || StringsKt.isBlank(tr.token),
                (tr != null && tr.token != null && !StringsKt.isBlank(tr.token)) ? 2 : 1, 2);
        this.eventType = 10;
            JSONObject json = new JSONObject();
            if (tr != null) {
                String token = tr.token != null ? tr.token : "";
                // Only the first 12 characters are kept; a shorter token is kept whole.
                json.put("token_preview", StringsKt.take(token, 12));
                json.put("has_token", !(token == null || StringsKt.isBlank(token)));
                json.put("attempts", tr.attempts);
                json.put("path", tr.path);
                String tokenMessage = tr.message;
                if (!StringsKt.isBlank(tokenMessage)) {
                    json.put("message", tokenMessage);
                }
                Throwable th = tr.error;
                if (th != null) {
                    JSONObject error = new JSONObject();
                    error.put("kind", th.getClass().getSimpleName());
                    String message = th.getMessage();
                    if (message != null) {
                        error.put("message", message);
                    }
                    // The backtrace is capped by DiagnosticsUtils.truncate to 2000 characters and
                    // is written only when it is not blank.
                    String backtrace = ExceptionsKt.stackTraceToString(th);
                    if (!StringsKt.isBlank(backtrace)) {
                        error.put("backtrace", DiagnosticsUtils.truncate(backtrace));
                    }
                    json.put("error", error);
                }
            } else {
                // A null result still yields a payload, marked by path "null_result" and zero
                // attempts.
                json.put("has_token", false);
                json.put("attempts", 0);
                json.put("path", "null_result");
            }
            payload = json;
    }

    /** Setup failed. */
    public DiagnosticEvent(boolean setupComplete, JSONObject jsonObject) {
        this("SETUP_ERROR", 0L, true, 1, 2);

            this.eventType = 6;
            JSONObject err = new JSONObject();
            try {
                err.put("setupComplete", setupComplete);
                // The caller's JSON object is nested as-is under "state".
                err.put("state", jsonObject);
                payload = err;
            } catch (Throwable e) {
                throw rethrow(e);
            }
    }

    /** Receipt of push. */
    public DiagnosticEvent(Map<?, ?> pushData) {
        // Defaults 14 makes a push receipt non-urgent, level 3 and stamped with the current time.
        this("PUSH_MESSAGE", 0L, false, 0, 14);
            this.eventType = 4;
            try {
                JSONObject jsonObject = new JSONObject();
                // Builds the JSON object from pushData, which is therefore treated as a map.
                jsonObject.put("data", new JSONObject(pushData));
                payload = jsonObject;
            } catch (Throwable th) {
                throw rethrow(th);
            }
    }

    /** Result of migration and backup checks. */
    public DiagnosticEvent(
            BackupRecoveryReport backupResult,
            String exceptionMsg,
            InitDbResult initDbResult,
            Map<?, ?> sensorCounts,
            TokenResult tokenResult) {
        // tokenResult must not be null because its token is read while choosing urgency. The event
        // is urgent when the token is missing or blank, or when no backup report came with a
        // non-blank exception message. The level is 2 with a token and 1 without.
        this("MIG_BACK_REC", 0L,
                (tokenResult.token == null || StringsKt.isBlank(tokenResult.token)) || (backupResult == null && exceptionMsg != null && !StringsKt.isBlank(exceptionMsg)),
                (tokenResult.token != null && !StringsKt.isBlank(tokenResult.token)) ? 2 : 1, 2);

            JSONObject result = new JSONObject();
            JSONObject reportJSON;

            try {
                Object backupJsonOrFailure;
                String freshFcmToken = tokenResult.token;
                int fcmAttempts = tokenResult.attempts;

                // A null report skips the build; a thrown error is captured as a Result failure,
                // so the event is still produced.
                if (backupResult != null) {
                    try {
                        reportJSON = buildBackupJson(backupResult);
                        backupJsonOrFailure = reportJSON;
                    }
                    catch(Throwable th) {
                        backupJsonOrFailure = ResultKt.createFailure(th);
                    }
                }
                else {
                    backupJsonOrFailure = null;
                }
                // failureOf yields the captured failure, if any. A failed or missing backup report is
                // replaced by an {"exception": ...} object.
                JSONObject backupObjJson = (JSONObject) (DiagnosticsUtils.failureOf(backupJsonOrFailure) == null ? backupJsonOrFailure : null);
                if (backupObjJson == null) {
                    // "mbr" then holds {"exception": exceptionMsg}, or "unknown" when exceptionMsg
                    // is null.
                    backupObjJson = new JSONObject().put("exception", exceptionMsg == null ? "unknown" : exceptionMsg);
                }

                JSONObject repoJson = new JSONObject();

                // init_db field
                Object initDbResultFinal;
                try {
                  // buildInitDbJson throws for a null or unrecognised result; the catch turns that
                  // into a failure, replaced below by {"result":"Failed","error":...}.
                  JSONObject ret = repoJson.put("init_db", buildInitDbJson(initDbResult));
                   initDbResultFinal = ret;
                }
                catch(Throwable th) {
                    initDbResultFinal = ResultKt.createFailure(th);
                }
                Throwable throwable = DiagnosticsUtils.failureOf(initDbResultFinal);
                if (throwable != null) {
                    JSONObject initDbJson = new JSONObject().put("result", "Failed");
                    String message0 = throwable.getMessage();
                    if (message0 == null) {
                        // Falls back to toString when the throwable has no message, so "error" is
                        // never null.
                        message0 = throwable.toString();
                    }
                    repoJson.put("init_db", initDbJson.put("error", message0));
                }

                // sensors field
                Object sensorsFinal;
                try {
                    // If the sensor counts cannot become a JSON object, "sensors" becomes an empty
                    // object instead.
                    sensorsFinal = repoJson.put("sensors", new JSONObject(sensorCounts));
                }
                catch(Throwable th) {
                    sensorsFinal = ResultKt.createFailure(th);
                }
                Throwable sensorErr = DiagnosticsUtils.failureOf(sensorsFinal);
                if (sensorErr != null) {
                    repoJson.put("sensors", new JSONObject());
                }

                try {
                    result.put("forceSync", "skip");
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }

                try {
                    // A null token is written as an empty string, so "fcmToken" is always present.
                    result.put("fcmToken", freshFcmToken == null ? "" : freshFcmToken);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                Object fcmResultFinal;
                try {
                    JSONObject fcmResultJson = new JSONObject();
                    if (freshFcmToken != null) {
                        StringsKt.isBlank(freshFcmToken);
                    }
                    boolean hasToken = freshFcmToken != null && !StringsKt.isBlank(freshFcmToken);
                    String messageStr = tokenResult.message;
                    Throwable errorThrowable = tokenResult.error;
                    if (freshFcmToken != null) {
                        StringsKt.isBlank(freshFcmToken);
                    }
                    long fcmResultTimestamp = System.currentTimeMillis();
                    // These fields repeat the layout of the PUSH_TOKEN_RESULT payload built by the
                    // TokenResult constructor.
                    fcmResultJson.put("token_preview",    StringsKt.take(freshFcmToken != null ? freshFcmToken : "", 12));
                    fcmResultJson.put("has_token", hasToken);
                    fcmResultJson.put("attempts", fcmAttempts);
                    fcmResultJson.put("path", tokenResult.path);
                    if (!StringsKt.isBlank(messageStr)) {
                        fcmResultJson.put("message", messageStr);
                    }
                    if (errorThrowable != null) {
                        JSONObject errorJSON = new JSONObject();
                        errorJSON.put("kind", errorThrowable.getClass().getSimpleName());
                        String errorMessage = errorThrowable.getMessage();
                        if (errorMessage != null) {
                        errorJSON.put("message", errorMessage);
                        }
                        String backtrace = ExceptionsKt.stackTraceToString(errorThrowable);
                        if (!StringsKt.isBlank(backtrace)) {
                            errorJSON.put("backtrace", DiagnosticsUtils.truncate(backtrace));
                        }
                        fcmResultJson.put("error", errorJSON);
                    }
                    result.put("fcmTokenResult", fcmResultJson);
                    fcmResultFinal = result;

                } catch (Throwable th) {
                    fcmResultFinal = ResultKt.createFailure(th);
                }

                // On any failure while building the token block, it is replaced by has_token
                // false, the attempt count, path "exception" and the error message.
                Throwable fcmError = DiagnosticsUtils.failureOf(fcmResultFinal);
                if (fcmError != null) {
                        JSONObject fcmFallback = new JSONObject()
                                .put("has_token", false)
                                .put("attempts", fcmAttempts)
                                .put("path", "exception");
                        String msgReason = fcmError.getMessage();
                        if (msgReason == null)
                                msgReason = fcmError.toString();

                        result.put("fcmTokenResult", fcmFallback.put("message", msgReason));
                    }

                // "mbr" and "repo" are written unconditionally; each already holds either built
                // JSON or its fallback.
                result.put("mbr", backupObjJson);
                result.put("repo", repoJson);

                Object envResult = null;
                try {
                    TApp app = TApp.instance;
                    // Environment details come from the application singleton; any failure there
                    // leaves "env" as an empty object.
                    envResult = DiagnosticsUtils.buildEnvJson(app);
                } catch (Throwable th) {
                    envResult = ResultKt.createFailure(th);
                }
                if (DiagnosticsUtils.failureOf(envResult) != null) {
                    envResult = new JSONObject();
                }
                result.put("env", envResult);
                payload = result;

            } catch (Throwable th) {
                // Only failures outside the guarded sections reach this point, and they propagate
                // unchanged.
                throw rethrow(th);
            }
        // eventType 3 is set only after the whole payload has been assigned.
        eventType = 3;
    }

    // endregion

    // region -- Functions --

    public static JSONObject buildInitDbJson(InitDbResult initDbResult) throws JSONException {
        // Maps InitDbSuccess to "Success" and InitDbFailure to "Failed"; a null realm_macs list is
        // written as JSON null. The failure branch adds the failed macs and the error text.
        if (initDbResult instanceof InitDbSuccess) {
            JSONObject json = new JSONObject();
            json.put("result", "Success");
            json.put("realm_exists", ((InitDbSuccess) initDbResult).realmExists);
            List<String> realmMacs = ((InitDbSuccess) initDbResult).realmMacs;
            json.put("realm_macs", realmMacs != null ? new JSONArray(realmMacs) : JSONObject.NULL);
            return json;
        }
        if (initDbResult instanceof InitDbFailure) {
            JSONObject json = new JSONObject();
            json.put("result", "Failed");
            json.put("realm_exists", ((InitDbFailure) initDbResult).realmExists);
            List<String> realmMacs = ((InitDbFailure) initDbResult).realmMacs;
            json.put("realm_macs", realmMacs != null ? new JSONArray(realmMacs) : JSONObject.NULL);
            List<String> failedRealmMacs = ((InitDbFailure) initDbResult).failedRealmMacs;
            json.put("realm_macs_failed", failedRealmMacs != null ? new JSONArray(failedRealmMacs) : JSONObject.NULL);
            Throwable th = ((InitDbFailure) initDbResult).error;
            // Uses the error's message, or its toString when the message is null.
            String msg = th.getMessage();
            if (msg == null) {
                msg = th.toString();
            }
            json.put("error", msg);
            return json;
        }
        // Any other type, including null, throws; the MIG_BACK_REC constructor catches this and
        // writes a Failed init_db entry.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Produces {"backup":{"version":...,"on_launch":...},"recovery":...,"migration":...}. Each
     * step maps StepSuccess to "success", StepSkipped to a skip label, and StepFailure to "failed"
     * with an error object. Any other step or migration type throws NoWhenBranchMatchedException.
     */
    public static JSONObject buildBackupJson(BackupRecoveryReport backupResult) throws JSONException {
        JSONObject root = new JSONObject();
        JSONObject backupJson = new JSONObject();

        JSONObject versionSection = new JSONObject();
        versionSection.put("exists", backupResult.versionBackup.flag);
        StepResult versionResult = backupResult.versionBackup.result;
        // Success and skipped are matched by equality with their singletons; only failure needs a
        // type check because it carries data.
        if (Intrinsics.areEqual(versionResult, StepSuccess.INSTANCE)) {
            versionSection.put("result","success");
        }
        else if (Intrinsics.areEqual(versionResult, StepSkipped.INSTANCE)) {
            versionSection.put("result","no_backup_needed");
        }
        else {
            if (versionResult instanceof StepFailure) {
                versionSection.put("result","failed");
                JSONObject failureVersionError = new JSONObject();
                failureVersionError.put("message", ((StepFailure) versionResult).message);
                List<String> problems = ((StepFailure) versionResult).problems;
                // "problems" appears only when the failure carries a list.
                if (problems != null) {
                    failureVersionError.put("problems", new JSONArray(problems));
                }
                versionSection.put("error", failureVersionError);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        backupJson.put("version", versionSection);

        JSONObject onLaunchJson = new JSONObject();
        // The launch step's flag is written as "enabled", while the version and recovery flags are
        // written as "exists".
        onLaunchJson.put("enabled", backupResult.launchBackup.flag);
        StepResult onLaunchResult = backupResult.launchBackup.result;
        if (Intrinsics.areEqual(onLaunchResult, StepSuccess.INSTANCE)) {
            onLaunchJson.put("result", "success");
        }
        else if (Intrinsics.areEqual(onLaunchResult, StepSkipped.INSTANCE)) {
            onLaunchJson.put("result", "no_backup_needed");
        }
        else {
            if (onLaunchResult instanceof StepFailure) {
                onLaunchJson.put("result", "failed");
                JSONObject errorObject = new JSONObject();
                errorObject.put("message", ((StepFailure) onLaunchResult).message);
                List<String> problems = ((StepFailure) onLaunchResult).problems;
                if (problems != null) {
                    errorObject.put("problems", new JSONArray(problems));
                }
                onLaunchJson.put("error", errorObject);
            }
            else {
                throw new NoWhenBranchMatchedException();
            }
        }
        backupJson.put("on_launch", onLaunchJson);
        root.put("backup", backupJson);

        JSONObject recoveryJson = new JSONObject();
        recoveryJson.put("exists", backupResult.recovery.flag);
        StepResult recoveryResult = backupResult.recovery.result;
        if (Intrinsics.areEqual(recoveryResult, StepSuccess.INSTANCE)) {
            recoveryJson.put("result", "success");
        } else if (Intrinsics.areEqual(recoveryResult, StepSkipped.INSTANCE)) {
            // A skipped recovery is labelled "no_recovery_file" rather than "no_backup_needed".
            recoveryJson.put("result", "no_recovery_file");
        } else {
            if (recoveryResult instanceof StepFailure) {
                recoveryJson.put("result", "failed");
                JSONObject errorJSON = new JSONObject();
                errorJSON.put("message", ((StepFailure) recoveryResult).message);
                List<String> problems = ((StepFailure) recoveryResult).problems;
                if (problems != null) {
                    errorJSON.put("problems", new JSONArray(problems));
                }
                recoveryJson.put("error", errorJSON);
                // The detailed recovery status is attached only when recovery failed and a status
                // was recorded.
                RecoveryStatus recoveryStatus = backupResult.recoveryStatus;
                if (recoveryStatus != null) {
                    JSONObject statusJson = new JSONObject();
                    statusJson.put("archive_exists", recoveryStatus.archiveExists);
                    statusJson.put("archive_copied", recoveryStatus.archiveCopied);
                    statusJson.put("archive_file_names", new JSONArray(recoveryStatus.archiveFileNames));
                    statusJson.put("realm_exists", recoveryStatus.realmExists);
                    statusJson.put("realm_copied", recoveryStatus.realmCopied);
                    statusJson.put("room_exists", recoveryStatus.roomExists);
                    statusJson.put("room_copied", recoveryStatus.roomCopied);
                    statusJson.put("did_delete", recoveryStatus.didDelete);
                    recoveryJson.put("status", statusJson);
                }
            }
            else {
                throw new NoWhenBranchMatchedException();
            }
        }
        root.put("recovery", recoveryJson);

        Object migrationResult = backupResult.migrationResult;
        JSONObject migrationJson = new JSONObject();
        // Success reports the migrated files; failure reports the failed files, plus the error
        // text when it is not blank.
        if (migrationResult instanceof MigrationSuccess) {
            migrationJson.put("result", "success");
            migrationJson.put("num_to_migrate", ((MigrationSuccess) migrationResult).numToMigrate);
            migrationJson.put("migrated", new JSONArray((Collection<?>) ((MigrationSuccess) migrationResult).files));
        }
        else if (migrationResult instanceof MigrationFailure) {
            migrationJson.put("result", "error");
            migrationJson.put("num_to_migrate", ((MigrationFailure) migrationResult).numToMigrate);
            migrationJson.put("failed_files", new JSONArray((Collection<?>) ((MigrationFailure) migrationResult).files));
            Throwable cause = ((MigrationFailure) migrationResult).error;
            String reason = cause.getMessage();
            if (reason == null)
                reason = cause.toString();
            // The error is written only when its text is not blank.
            if (reason != null && !StringsKt.isBlank(reason))
                migrationJson.put("error", reason);
        }
        else {
            // A migration result of any other type, or null, aborts the build; the caller then
            // writes the exception fallback instead.
            throw new NoWhenBranchMatchedException();
        }
        root.put("migration", migrationJson);

        return root;
    }

    // Bits of defaults pick default values: 2 = current time, 4 = not urgent, 8 = level 3.
    public DiagnosticEvent(String name, long ts, boolean isUrgent, int lvl, int defaults) {
        // Example: defaults 14 gives the current time, urgent false and level 3; defaults 4 keeps
        // ts and lvl and clears urgent; defaults 2 changes only the time.
        long time = (defaults & 2) != 0 ? System.currentTimeMillis() : ts;
        boolean urgent = (defaults & 4) != 0 ? false : isUrgent;
        int eventLevel = (defaults & 8) != 0 ? 3 : lvl;
        this.name = name;

        this.timestamp = time;

        this.isUrgent = urgent;
        this.level = eventLevel;
    }

    /**
     * Does nothing while DiagnosticsUtils.logger is null. Otherwise it filters by level,
     * serialises payload and stores the event asynchronously.
     */
    public final void dispatch() {
        DiagnosticsRepoImpl logger = DiagnosticsUtils.logger;
        if (logger != null) {
            JSONObject json;
            // Every branch reads payload.
            switch (eventType) {
                case 0:
                    json = payload;
                    break;
                case 1:
                    json = payload;
                    break;
                case 2:
                    json = payload;
                    break;
                case 3:
                    json = payload;
                    break;
                case 4:
                    json = payload;
                    break;
                case 5:
                    json = payload;
                    break;
                case 6:
                    json = payload;
                    break;
                case 7:
                    json = payload;
                    break;
                case 8:
                    json = payload;
                    break;
                case 9:
                    json = payload;
                    break;
                default:
                    json = payload;
                    break;
            }
            String name = this.name;
            // Fast path: skip if diagnostics are disabled for this level
            int currentLevel = logger.logLevel.get();
            // Level 0 turns diagnostics off. Example: with a current level of 2, a level-3 event
            // returns here, while level-1 and level-2 events go on.
            if (currentLevel == 0 || level > currentLevel) {
                return;
            }
            String payloadString;
            if (json != null) {
                payloadString = "invalid json: ";
                Object textOrFailure;
                try {
                    textOrFailure = json.toString();
                } catch (Throwable th) {
                    textOrFailure = ResultKt.createFailure(th);
                }
                Throwable error = DiagnosticsUtils.failureOf(textOrFailure);
                if (error != null) {
                    // A serialisation failure is stored as the text "invalid json: " followed by
                    // the error message, instead of dropping the event.
                    textOrFailure = Intrinsics.stringPlus(payloadString, error.getMessage());
                }
                payloadString = (String) textOrFailure;
            }
            else {
                payloadString = null;
            }
            DiagEventEntity entity =
                    new DiagEventEntity(0L,this.timestamp, name, payloadString, this.isUrgent);
            StoreEventCoroutine handler = new StoreEventCoroutine(logger, entity, null);
            // Storage runs as a coroutine on the logger's scope, with logger.throttle passed as
            // its context, so dispatch returns without waiting.
            BuildersKt.launch(logger.scope, logger.throttle, CoroutineStart.DEFAULT, handler);
        }
    }

    // Throws the given throwable unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked exceptions leave methods that do not declare them.
        // The RuntimeException return type lets callers write "throw rethrow(th)"; no value is
        // ever returned.
        throw (T) thrown;
    }

    // endregion
}
