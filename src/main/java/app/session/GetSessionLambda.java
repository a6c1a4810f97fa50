/*
 * Coroutine body that yields the session of a SessionHost. invoke makes a fresh copy bound to the
 * caller's continuation through k, then runs m with Unit, which returns the owner's E() result as
 * the coroutine's value.
 */
package app.session;

import continuation.Continuation;

import coroutine.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import stdlib.ResultKt;

import app.coroutines.SuspendLambda;

public final class GetSessionLambda extends SuspendLambda implements Function2 {
    public final SessionHost owner;

    public GetSessionLambda(SessionHost owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((GetSessionLambda) k((Continuation) continuation, coroutineScope))
                .m(Unit.INSTANCE);
    }

    @Override
    public final Continuation k(Continuation completion, Object scope) {
        return new GetSessionLambda(this.owner, completion);
    }

    @Override
    public final Object m(Object result) {
        // The incoming result is passed to ResultKt.f before the owner's session is read.
        ResultKt.f(result);
        return this.owner.E();
    }
}
