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
     * When null, dispatch drops every event.
     */
    public static DiagnosticsRepoImpl logger;

    // Caps text at 2000 characters, marking the cut.
    public static final String truncate(String str) {
        // E.g. a 5000-character string keeps 1986 characters, then " … [truncated]" (14
        // characters), for exactly 2000.
        if (str.length() <= 2000)
            return str;
        String head = StringsKt.take(str, 1986);
        return head.concat(" \u2026 [truncated]");
    }

    // The failure a createFailure result holds, or null (Result.exceptionOrNull).
    public static Throwable failureOf(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static JSONObject buildEnvJson(TApp app) {

        JSONObject deviceJson;
        try {
            String appId = app.getPackageName();
            // BuildConfig is read by reflection. When BUILD_TYPE is missing, the DEBUG field
            // decides debug or release.
            String buildType = readBuildConfigField(appId, "BUILD_TYPE");
            if (buildType == null) {
                String debugFlag = readBuildConfigField(appId, "DEBUG");
                buildType = Intrinsics.areEqual(debugFlag, "true") ? "debug" : "release";
            }
            String flavor = readBuildConfigField(appId, "FLAVOR");

            // A missing flavor is written as "-", e.g. "release/-".
            String flavorString = flavor != null ? flavor : "-";
            int gmsStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(app);
            ContentResolver contentResolver = app.getContentResolver();

            Object stringResult = null;
            try {
                stringResult = Settings.Global.getString(contentResolver, "private_dns_mode");
            } catch (Throwable th) {
                stringResult = ResultKt.createFailure(th);
            }
            // A failed lookup yields null here, and that is written as an empty string.
            String privateDns2 = (String) (stringResult instanceof Result.Failure ? null : stringResult);

            Object intResult = -1;
            try {
                intResult = Integer.valueOf(Settings.Global.getInt(contentResolver, "auto_time", -1));
            } catch (Throwable th2) {
                intResult = ResultKt.createFailure(th2);
            }
            // -1 marks that the setting could not be read, whether it is unset or the read threw.
            int autoTime = ((Number) (intResult instanceof Result.Failure ? -1 : intResult)).intValue();

            Object intResult6 = -1;
            try {
                intResult6 = Integer.valueOf(Settings.Global.getInt(contentResolver, "auto_time_zone", -1));
            } catch (Throwable th6) {
                intResult6 = ResultKt.createFailure(th6);
            }
            int autoTimeZone = ((Number) (intResult6 instanceof Result.Failure ? -1:intResult6)).intValue();

            deviceJson = new JSONObject();
            deviceJson.put("appId", appId);
            deviceJson.put("build", buildType + "/" + flavorString);
            deviceJson.put("gmsStatus", gmsStatus);
            deviceJson.put("privateDns", privateDns2 != null ? privateDns2 : "");
            deviceJson.put("autoTime", autoTime);
            deviceJson.put("autoTz", autoTimeZone);
        } catch (Exception ex) {
            // Any failure drops every field and returns an empty object.
            deviceJson = new JSONObject();
        }
        return deviceJson;
    }

    public static final String readBuildConfigField(String str, String str2) {
        try {
            Class<?> cls = Class.forName(str + ".BuildConfig");
            Object obj = cls.getField(str2).get(null);
            String str3 = obj instanceof String ? (String) obj : null;
            // Fields that are not strings are treated as absent, e.g. a boolean DEBUG field, which
            // then reads as release.
            return str3 == null || StringsKt.isBlank(str3) ? null : str3;
        } catch (Throwable unused) {
            return null;
        }
    }

}
