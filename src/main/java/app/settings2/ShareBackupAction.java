package app.settings2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine step that offers a backup Intent through the system share chooser, or reports that
 * none exists.
 */
public final class ShareBackupAction extends H7.j_2 implements Function2 {
    public final Context context;
    public Object payload;

    public ShareBackupAction(Context context, F7.c_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Intent intent = (Intent) obj;
        // Each call builds a fresh instance holding the intent, then runs it.
        return ((ShareBackupAction) k((F7.c_2) obj2, intent)).m(Unit.INSTANCE);
    }

    @Override
    public final F7.c_2 k(F7.c_2 continuation, Object obj) {
        ShareBackupAction shareBackupAction = new ShareBackupAction(this.context, continuation);
        shareBackupAction.payload = obj;
        return shareBackupAction;
    }

    @Override
    public final Object m(Object obj) {
        B7.a_2.f(obj);
        Intent intent = (Intent) this.payload;
        Context context = this.context;
        if (intent != null) {
            // The chooser lets the user pick any app that accepts the share intent.
            Intent intentCreateChooser = Intent.createChooser(intent, "Share Backup Via");
            try {
                context.startActivity(intentCreateChooser);
            } catch (Exception unused) {
                Toast.makeText(context, "No app available to share", 0).show();
            }
        } else {
            Toast.makeText(context, "No backups to share", 0).show();
        }
        return Unit.INSTANCE;
    }
}
