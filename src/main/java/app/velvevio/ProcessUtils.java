/*
 * Holds three keys created once at class load: two StepFunction values and a session_id key. It
 * also lists the running processes that share this app's user id.
 */
package app.velvevio;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class ProcessUtils {
    public static final StepFunction firstKeyType;
    public static final StepFunction secondKeyType;
    public static final U1.f_2 sessionIdKey;

    static {
        firstKeyType = new StepFunction(0);
        secondKeyType = new StepFunction(1);
        sessionIdKey = new U1.f_2("session_id");
    }

    public static ArrayList listSameUidProcesses(Context context) {
        ArrayList arrayList;
        P7.l_2.e(context, "context");
        // Reads the app's uid and main process name. A missing ActivityManager leads to a null
        // process list, and a null list is swapped for C7.y_2.s before filtering.
        int i = context.getApplicationInfo().uid;
        String str = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        ArrayList m0 = C7.p_2.m0(runningAppProcesses == null ? C7.y_2.s : runningAppProcesses);
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : m0) {
            // Keeps only entries whose uid equals the app's, in the order the system returned
            // them.
            if (((ActivityManager.RunningAppProcessInfo) obj).uid == i) {
                arrayList2.add(obj);
            }
        }
        arrayList = new ArrayList(C7.r_2.b0(arrayList2, 10));
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : (ArrayList<ActivityManager.RunningAppProcessInfo>) arrayList2) {
            String str2 = runningAppProcessInfo.processName;
            P7.l_2.d(str2, "runningAppProcessInfo.processName");
            // Each entry becomes a ProcessInfo of pid, importance, name and a flag that is true
            // only when the name equals the main process name; for example, "app" gives true and
            // "app:sync" gives false.
            arrayList.add(new ProcessInfo(runningAppProcessInfo.pid, runningAppProcessInfo.importance, str2, P7.l_2.a(runningAppProcessInfo.processName, str)));
        }
        return arrayList;
    }
}
