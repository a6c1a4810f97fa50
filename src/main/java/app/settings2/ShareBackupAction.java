/*
 * A coroutine block that offers a backup Intent through the system share chooser, or explains with
 * a toast why it cannot. invoke builds a fresh instance through create, which keeps the Intent in
 * payload, and then runs that instance's body at once.
 */
package app.settings2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShareBackupAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public Object payload;

    public ShareBackupAction(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Intent intent = (Intent) obj;
        return ((ShareBackupAction) create(intent, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShareBackupAction shareBackupAction = new ShareBackupAction(this.context, continuation);
        shareBackupAction.payload = obj;
        return shareBackupAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before anything is shown.
        kotlin.ResultKt.throwOnFailure(obj);
        Intent intent = (Intent) this.payload;
        Context context = this.context;
        // A null Intent leads only to the "No backups to share" toast.
        if (intent != null) {
            Intent intentCreateChooser = Intent.createChooser(intent, "Share Backup Via");
            // startActivity can throw, for example ActivityNotFoundException. Any exception is
            // caught here and turned into a toast, so it never reaches the caller.
            try {
                context.startActivity(intentCreateChooser);
            } catch (Exception unused) {
                Toast.makeText(context, "No app available to share", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "No backups to share", Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
