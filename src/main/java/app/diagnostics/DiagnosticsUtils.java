/*
 * Shared helpers for diagnostics. It holds the static logger that DiagnosticEvent.dispatch reads,
 * a text cap, an unpacker for Kotlin Result failures created with ResultKt.createFailure, and a
 * builder for a JSON summary of build and device settings. The summary reads BuildConfig fields
 * reflectively, and every settings lookup falls back instead of throwing.
 */
package app.diagnostics;

import android.content.ContentResolver;
import android.provider.Settings;

import com.altatra.app.TApp;
import com.google.android.gms.common.GoogleApiAvailability;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/** Handy utility methods. */
public final class DiagnosticsUtils {

    /**
     * Shared by every dispatch call; while it is null, events are dropped.
     */
    public static DiagnosticsRepoImpl logger;

    // Caps text at 2000 characters, marking the cut.
    public static final String truncate(String str) {
        // Example: a 5000-character trace keeps 1986 characters plus the 14-character " …
        // [truncated]" marker, exactly 2000 in total.
        if (str.length() <= 2000)
            return str;
        String head = StringsKt.take(str, 1986);
        return head.concat(" \u2026 [truncated]");
    }

    // The failure a createFailure result holds, or null (Result.exceptionOrNull).
    public static Throwable failureOf(Object result) {
        // Any non-Result-failure value, including null, gives null.
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static JSONObject buildEnvJson(TApp app) {

        JSONObject deviceJson;
        try {
            String appId = app.getPackageName();
            String buildType = readBuildConfigField(appId, "BUILD_TYPE");
            // Without a BUILD_TYPE string, DEBUG equal to "true" gives "debug" and anything else
            // gives "release".
            if (buildType == null) {
                String debugFlag = readBuildConfigField(appId, "DEBUG");
                buildType = Intrinsics.areEqual(debugFlag, "true") ? "debug" : "release";
            }
            String flavor = readBuildConfigField(appId, "FLAVOR");

            // A missing flavor is shown as "-", giving for example "release/-".
            String flavorString = flavor != null ? flavor : "-";
            // The Google Play services availability result code is stored as a number.
            int gmsStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(app);
            ContentResolver contentResolver = app.getContentResolver();

            Object privateDnsResult = null;
            try {
                privateDnsResult = Settings.Global.getString(contentResolver, "private_dns_mode");
            } catch (Throwable th) {
                privateDnsResult = ResultKt.createFailure(th);
            }
            // A failed lookup becomes null, which is written below as an empty string.
            String privateDns = (String) (privateDnsResult instanceof Result.Failure ? null : privateDnsResult);

            Object autoTimeResult = -1;
            try {
                autoTimeResult = Integer.valueOf(Settings.Global.getInt(contentResolver, "auto_time", -1));
            } catch (Throwable th) {
                autoTimeResult = ResultKt.createFailure(th);
            }
            // A failed lookup gives -1, the same value used when the setting is absent.
            int autoTime = ((Number) (autoTimeResult instanceof Result.Failure ? -1 : autoTimeResult)).intValue();

            Object autoTzResult = -1;
            try {
                autoTzResult = Integer.valueOf(Settings.Global.getInt(contentResolver, "auto_time_zone", -1));
            } catch (Throwable th) {
                autoTzResult = ResultKt.createFailure(th);
            }
            int autoTimeZone = ((Number) (autoTzResult instanceof Result.Failure ? -1:autoTzResult)).intValue();

            deviceJson = new JSONObject();
            deviceJson.put("appId", appId);
            deviceJson.put("build", buildType + "/" + flavorString);
            deviceJson.put("gmsStatus", gmsStatus);
            deviceJson.put("privateDns", privateDns != null ? privateDns : "");
            deviceJson.put("autoTime", autoTime);
            deviceJson.put("autoTz", autoTimeZone);
        } catch (Exception ex) {
            // Any failure in the steps above yields an empty object instead of partial data.
            deviceJson = new JSONObject();
        }
        return deviceJson;
    }

    /**
     * Loads packageName + ".BuildConfig" and reads the named static field. It returns only
     * non-blank String values; any other value or any reflection error gives null.
     */
    public static final String readBuildConfigField(String packageName, String fieldName) {
        try {
            Class<?> cls = Class.forName(packageName + ".BuildConfig");
            Object value = cls.getField(fieldName).get(null);
            String text = value instanceof String ? (String) value : null;
            return text == null || StringsKt.isBlank(text) ? null : text;
        } catch (Throwable unused) {
            return null;
        }
    }

}
