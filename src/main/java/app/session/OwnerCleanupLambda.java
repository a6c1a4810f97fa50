/*
 * Coroutine body that closes a SessionHost's session, following the same invoke, k and m sequence
 * as the other session lambdas.
 */
package app.session;

import continuation.Continuation;

import coroutine.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import stdlib.ResultKt;

import app.coroutines.SuspendLambda;

public final class OwnerCleanupLambda extends SuspendLambda implements Function2 {
    public final SessionHost owner;

    public OwnerCleanupLambda(SessionHost owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope p1_ = (CoroutineScope) p1;
        return ((OwnerCleanupLambda) k((Continuation) p2, p1_)).m(Unit.INSTANCE);
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        return new OwnerCleanupLambda(this.owner, continuation);
    }

    @Override
    public final Object m(Object obj) {
        ResultKt.f(obj);
        SessionHost owner = this.owner;
        // Only an engine that is already initialized is fetched through E() and closed; when none
        // exists the body does nothing and returns Unit.
        if (owner.lazyEngine.isInitialized()) {
            owner.E().close();
        }
        return Unit.INSTANCE;
    }
}
