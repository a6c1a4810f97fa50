package app.nav;

import android.os.SystemClock;
import android.util.Log;

import app.core.DispatchingLambda;
import app.sensor4.OptionsBuilder;
import app.transform.LambdaDispatcher;

import collections.BackStack;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import navigation.BackStackEntry;
import navigation.NavController;
import navigation.NavigationState;

import navstate.NavControllerState;

import support.Intrinsics;
import support.SensorMatchHolder;

/**
 * Throttles navigation. A tap passes only when no other check is in flight and the clock has
 * reached openAt.
 */
public final class NavGate {
    public final AtomicBoolean busy;
    public final long intervalMillis;
    public final NavController nav;
    public final AtomicLong openAt;

    public NavGate(NavController nav) {
        Intrinsics.checkNotNullParameter(nav, "nav");
        this.nav = nav;
        this.openAt = new AtomicLong(0L);
        this.busy = new AtomicBoolean(false);
        this.intervalMillis = 3000L;
        SensorMatchHolder lastDestId = new SensorMatchHolder();
        NavControllerState navControllerState = nav.state;
        NavigationState navigationStateCurrentEntry = navControllerState.currentEntry();
        // This is seeded with the current destination so the replay below does not count as a
        // change when the ids match.
        lastDestId.value = navigationStateCurrentEntry == null ? null : Integer.valueOf(navigationStateCurrentEntry.info.id);
        ThrottledDestinationListener throttledDestinationListener = new ThrottledDestinationListener(lastDestId, this);
        navControllerState.listeners.add(throttledDestinationListener);
        BackStack backStack = navControllerState.backStack;
        if (!backStack.isEmpty()) {
            BackStackEntry backStackEntry = (BackStackEntry) backStack.last();
            NavigationState navigationState = backStackEntry.destination;
            backStackEntry.args.bundle();
            // The current top is replayed through the listener so the gate is initialised as if
            // the destination had just changed.
            throttledDestinationListener.onDestinationChanged(navControllerState.controller, navigationState);
        }
    }

    public final boolean tryPass() {
        AtomicBoolean atomicBoolean = this.busy;
        // A concurrent caller is rejected outright rather than made to wait.
        if (!atomicBoolean.compareAndSet(false, true)) {
            return false;
        }
        try {
            long jUptimeMillis = SystemClock.uptimeMillis();
            long j = this.openAt.get();
            // openAt starts at 0, so the first tap always passes.
            boolean z = jUptimeMillis >= j;
            Log.d("GATE", "allowed=" + z + " (now=" + jUptimeMillis + ", openAt=" + j + ")");
            if (!z) {
                return false;
            }
            // A pass closes the gate for intervalMillis. For example, a pass at 10000 ms keeps it
            // shut until 13000 ms.
            this.openAt.set(jUptimeMillis + this.intervalMillis);
            return true;
        } finally {
            // The busy flag is cleared on every exit path, including the early rejection.
            atomicBoolean.set(false);
        }
    }

    public final void navigateIfNew(String route, OptionsBuilder optionsBuilder) {
        Intrinsics.checkNotNullParameter(route, "route");
        NavController navController = this.nav;
        BackStackEntry backStackEntry = (BackStackEntry) navController.state.backStack.top();
        String str = null;
        if (backStackEntry != null) {
            NavigationState navigationState2 = backStackEntry.destination;
            if (navigationState2 != null) {
                str = (String) navigationState2.info.route;
            }
        }
        // Navigating to the route already on top is a no-op and does not use up the throttle.
        if (Intrinsics.areEqual(str, route) || !tryPass()) {
            return;
        }
        navController.navigate(route, new DispatchingLambda(25, optionsBuilder));
    }

    public final void navigateHomeIfAllowed() {
        NavController navController = this.nav;
        NavigationState navigationStateCurrentEntry = navController.state.currentEntry();
        NavControllerState navControllerState = navController.state;
        // Nothing happens when the current destination is already the graph's destination.
        if (navigationStateCurrentEntry == null || navigationStateCurrentEntry.info.id != navControllerState.graph().destination.id) {
            if (tryPass()) {
                BackStack backStack = navControllerState.backStack;
                if (!backStack.isEmpty()) {
                    NavigationState navigationStateCurrentEntry2 = navControllerState.currentEntry();
                    Intrinsics.checkNotNull(navigationStateCurrentEntry2);
                    if (navControllerState.popTo(navigationStateCurrentEntry2.info.id, true, false)) {
                        navControllerState.finish();
                    }
                }
            }
        }
    }

    /**
     * Reopens the gate, pops to the graph destination, then navigates to its route if it is not
     * already on top.
     */
    public final void reset() {
        this.openAt.set(0L);
        NavController navController = this.nav;
        int i = navController.state.graph().destination.id;
        NavControllerState navControllerState = navController.state;
        String str = (String) navControllerState.graph().destination.route;
        if (navControllerState.popTo(i, false, false)) {
            navControllerState.finish();
        }
        if (str != null) {
            NavigationState navigationStateCurrentEntry = navControllerState.currentEntry();
            if (!Intrinsics.areEqual(navigationStateCurrentEntry != null ? (String) navigationStateCurrentEntry.info.route : null, str)) {
                navController.navigate(str, new LambdaDispatcher(20));
            }
        }
    }
}
