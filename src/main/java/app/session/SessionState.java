/*
 * Holds per-session state for a Feed: the configuration, the dispatcher taken from the
 * configuration's provider, a lazily created ClientSession, a closed flag and a guard. The
 * constructor runs ThreadIdLambda on that dispatcher through runBlocking to record the id of the
 * thread it uses. checkThreadAccess compares the calling thread against that id. F exposes the
 * lazy holder and E the session it produces.
 */
package app.session;

import com.google.android.gms.internal.measurement.BackupFiles;
import com.google.android.gms.internal.measurement.StoreFunctions;

import config.Configuration;

import coroutine.CoroutineUtilsKt;
import coroutine.Dispatcher;

import dispatch.DispatcherProvider;

import fn.Thunk;

import jvm.Intrinsics;

import app.realm.support.PathConstants;

import state.MutableState;

import stdlib.LazyRef;
import stdlib.LazyValue;
import stdlib.LongValue;
import stdlib.ResultKt;

import sync.BleScanner;

public final class SessionState extends StoreFunctions {
    public final Feed owner;
    public final Configuration sessionConfig;
    public final Dispatcher coroutineContext;
    public final LazyValue lazyEngine;
    public final LazyValue engineRef;
    public final MutableState isClosed;
    public final BleScanner guard;
    public final long ownerThreadId;

    public SessionState(Feed owner, Configuration configuration) {
        Intrinsics.e(owner, "owner");
        this.owner = owner;
        this.sessionConfig = configuration;
        this.coroutineContext =
                ((DispatcherProvider) configuration.provider).dispatcher();
        this.lazyEngine =
                ResultKt.d(new Thunk(18, this));
        // engineRef is the same object as lazyEngine, so F and E always refer to one shared lazy
        // session.
        this.engineRef = this.lazyEngine;
        this.isClosed =
                BackupFiles.h(Boolean.FALSE);
        this.guard = new BleScanner(false);
        // The constructor blocks in runBlocking until this lambda has run on the dispatcher and
        // returned its thread id.
        ThreadIdLambda origin = new ThreadIdLambda(2, null);
        Intrinsics.e(coroutineContext, "context");
        // Remembers the id of the thread the dispatcher runs on.
        this.ownerThreadId =
                ((LongValue) CoroutineUtilsKt.runBlocking(
                                coroutineContext, origin))
                        .value;
    }

    @Override
    public final LazyRef F() {
        return this.lazyEngine;
    }

    @Override
    public final ClientSession E() {
        return (ClientSession) this.engineRef.getValue();
    }

    public final void checkThreadAccess(String message) {
        int mode = PathConstants.mode;
        long currentId = Thread.currentThread().getId();
        // Throws only when both conditions hold: the caller is on the recorded dispatcher thread
        // and the guard is active. Calls from any other thread never throw.
        if (this.ownerThreadId == currentId && this.guard.isActive()) {
            throw new IllegalStateException(message);
        }
    }
}
