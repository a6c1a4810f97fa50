/*
 * A coroutine block that tells the user how a restore step ended by showing a toast. invoke builds
 * a fresh instance through create, which stores the StepResult in payload, and then runs that
 * instance's body at once. The body shows one message for StepSuccess, another for StepSkipped and
 * a third for StepFailure.
 */
package app.settings2;

import android.content.Context;
import android.widget.Toast;

import app.backup.StepFailure;
import app.backup.StepSuccess;
import app.backup.StepResult;
import app.backup.StepSkipped;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RestoreResultAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public Object payload;

    public RestoreResultAction(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StepResult result = (StepResult) obj;
        // Runs the body directly with Unit as the resume value. The body has no suspension point,
        // so it finishes within this call.
        return ((RestoreResultAction) create(result, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RestoreResultAction restoreResultAction = new RestoreResultAction(this.context, continuation);
        // Each run gets its own instance that holds the result, so this instance's payload is
        // never changed.
        restoreResultAction.payload = obj;
        return restoreResultAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any toast is shown.
        kotlin.ResultKt.throwOnFailure(obj);
        StepResult result = (StepResult) this.payload;
        Context context = this.context;
        if (result instanceof StepSuccess) {
            Toast.makeText(context, "Recovery file installed", Toast.LENGTH_SHORT).show();
        } else if (result instanceof StepSkipped) {
            Toast.makeText(context, "Nothing to restore", Toast.LENGTH_SHORT).show();
        } else {
            if (!(result instanceof StepFailure)) {
                // Any StepResult that is none of the three known types throws here, so a new
                // result type needs its own branch.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            // Failure uses the long toast duration, the others the short one.
            Toast.makeText(context, "Failed to install recovery file", Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
