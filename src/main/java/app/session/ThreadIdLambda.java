/*
 * Coroutine body that returns the id of the thread it runs on, wrapped in a LongValue.
 * SessionState runs it through runBlocking on its dispatcher to learn that dispatcher's thread.
 */
package app.session;

import continuation.Continuation;

import coroutine.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.realm.support.PathConstants;

import stdlib.LongValue;
import stdlib.ResultKt;

import app.coroutines.SuspendLambda;

public final class ThreadIdLambda extends SuspendLambda implements Function2 {
    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((ThreadIdLambda) k((Continuation) continuation, coroutineScope))
                .m(Unit.INSTANCE);
    }

    @Override
    public final Continuation k(Continuation completion, Object scope) {
        // Each call to k yields a fresh two-argument lambda bound to the given continuation, which
        // invoke then runs with Unit.
        return new ThreadIdLambda(2, completion);
    }

    @Override
    public final Object m(Object result) {
        ResultKt.f(result);
        int mode = PathConstants.mode;
        return new LongValue(Thread.currentThread().getId());
    }

    public ThreadIdLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
