/*
 * Coroutine body that closes a SessionState's ClientSession when run. invoke copies the lambda
 * onto the given continuation through k and then runs the body m with Unit.
 */
package app.session;

import continuation.Continuation;

import coroutine.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import stdlib.ResultKt;

import app.coroutines.SuspendLambda;

public final class ClientCleanupLambda extends SuspendLambda implements Function2 {
    public final SessionState owner;

    public ClientCleanupLambda(SessionState owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((ClientCleanupLambda) k(
                        (Continuation) continuation, coroutineScope))
                .m(Unit.INSTANCE);
    }

    @Override
    public final Continuation k(Continuation completion, Object scope) {
        return new ClientCleanupLambda(this.owner, completion);
    }

    @Override
    public final Object m(Object result) {
        ResultKt.f(result);
        SessionState owner = this.owner;
        // The lazy engine is checked first, so cleanup fetches and closes a session only if one is
        // already initialized; otherwise the body does nothing and returns Unit.
        if (owner.lazyEngine.isInitialized()) {
            owner.E().close();
        }
        return Unit.INSTANCE;
    }
}
