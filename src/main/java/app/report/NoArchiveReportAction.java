/*
 * Runs in a coroutine and passes the fixed message "No archive available." to the $onError
 * callback, then finishes with Unit. invoke first builds a fresh copy through create, bound to the
 * given continuation and holding the same callback, and runs that copy's body at once.
 */
package app.report;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NoArchiveReportAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $onError;

    public NoArchiveReportAction(Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.$onError = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((NoArchiveReportAction) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoArchiveReportAction(continuation, this.$onError);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown before the callback is reached.
        ResultKt.throwOnFailure(obj);
        this.$onError.invoke("No archive available.");
        return Unit.INSTANCE;
    }
}
