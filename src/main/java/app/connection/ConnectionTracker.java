/*
 * Tracks Android service bindings through one process-wide instance and records each bound
 * ServiceConnection in a concurrent map, so that unbinding can find the entry and drop it.
 * bindInternal refuses a target package whose flags have the stopped bit set. It also logs when an
 * equal connection is bound twice, and it removes the record when binding returns false or throws.
 * Connections that are E_2 instances are never put in the map and are unbound directly.
 * unbindService swallows argument, state and no-such-element exceptions, so a repeated or stray
 * unbind does not crash the caller.
 */
package app.connection;

import N3.E_2;
import N3.v_2;

import T3.c_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    /**
     * Taken only while the instance is first created; later calls read the volatile field without
     * locking.
     */
    public static final Object lock = new Object();
    /**
     * Volatile so that double-checked locking in getInstance hands other threads a fully
     * constructed tracker.
     */
    public static volatile ConnectionTracker instance;
    /**
     * bindInternal stores each connection as both key and value, and an entry lives from a
     * successful bind until unbindService removes it.
     */
    public final ConcurrentHashMap connections = new ConcurrentHashMap();

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        v_2.g(connectionTracker);
        return connectionTracker;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
        // Passes a null executor, so this path always uses the three-argument Context.bindService;
        // the caller's class name only shows up in the duplicate-binding warning.
        return bindInternal(context, context.getClass().getName(), intent, serviceConnection, flags, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        // E_2 connections never enter the map, so they skip the lookup and go straight to the
        // platform unbind below.
        boolean untracked = serviceConnection instanceof E_2;
        try {
            if (!untracked && this.connections.containsKey(serviceConnection)) {
                try {
                    context.unbindService((ServiceConnection) this.connections.get(serviceConnection));
                    return;
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                    return;
                } finally {
                    // The finally block removes the entry even when the platform unbind throws, so
                    // a later unbind of the same connection falls through to the direct call
                    // instead of retrying the stale record.
                    this.connections.remove(serviceConnection);
                }
            }
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
    }

    public final boolean bindInternal(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        // An intent without an explicit component skips the stopped-package check entirely.
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            // If the package is not found, the exception is ignored and binding goes ahead, so an
            // unknown package is not treated as stopped.
            try {
                // 0x200000 marks an application in the stopped state
                if ((c_2.a(context).c(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        if (serviceConnection instanceof E_2) {
            if (executor == null) {
                executor = null;
            }
            // The executor overload of bindService exists only from API 29; below that, or with no
            // executor, the flag-based overload is used.
            if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                return context.bindService(intent, flags, executor, serviceConnection);
            }
            return context.bindService(intent, serviceConnection, flags);
        }
        ConcurrentHashMap concurrentHashMap = this.connections;
        // putIfAbsent maps the connection to itself. If an equal but distinct object is already
        // registered, that older object stays and a warning is logged; binding the very same
        // object twice logs nothing.
        ServiceConnection existing = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
        if (existing != null && serviceConnection != existing) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, callerName, intent.getAction()));
        }
        if (executor == null) {
            executor = null;
        }
        boolean bindService;
        try {
            bindService = Build.VERSION.SDK_INT >= 29 && executor != null ? context.bindService(intent, flags, executor, serviceConnection) : context.bindService(intent, serviceConnection, flags);
        } catch (Throwable t) {
            // The conditional remove undoes the registration before the throwable is rethrown, so
            // the map does not keep a connection that never bound.
            concurrentHashMap.remove(serviceConnection, serviceConnection);
            throw t;
        }
        // A false result means no binding exists, so the record is dropped and the caller sees
        // false.
        if (!bindService) {
            concurrentHashMap.remove(serviceConnection, serviceConnection);
        }
        return bindService;
    }
}
