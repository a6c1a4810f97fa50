package app.settings2;

import android.content.Context;
import android.widget.Toast;

import app.backup.RestoreFailed;
import app.backup.RestoreInstalled;
import app.backup.RestoreResult;
import app.backup.SensorDetection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine step that turns a restore result into a toast message.
 */
public final class RestoreResultAction extends H7.j_2 implements Function2 {
    public final Context context;
    public Object payload;

    public RestoreResultAction(Context context, F7.c_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RestoreResult securityError = (RestoreResult) obj;
        return ((RestoreResultAction) k((F7.c_2) obj2, securityError)).m(Unit.INSTANCE);
    }

    @Override
    public final F7.c_2 k(F7.c_2 continuation, Object obj) {
        RestoreResultAction restoreResultAction = new RestoreResultAction(this.context, continuation);
        restoreResultAction.payload = obj;
        return restoreResultAction;
    }

    @Override
    public final Object m(Object obj) {
        B7.a_2.f(obj);
        RestoreResult securityError = (RestoreResult) this.payload;
        boolean z2 = securityError instanceof RestoreInstalled;
        Context context = this.context;
        if (z2) {
            Toast.makeText(context, "Recovery file installed", 0).show();
        } else if (securityError instanceof SensorDetection) {
            Toast.makeText(context, "Nothing to restore", 0).show();
        } else {
            // Only the three known result types are handled; anything else throws instead of
            // failing silently.
            if (!(securityError instanceof RestoreFailed)) {
                throw new B7.g(0);
            }
            // Failure uses the long toast duration (1), the others the short one.
            Toast.makeText(context, "Failed to install recovery file", 1).show();
        }
        return Unit.INSTANCE;
    }
}
