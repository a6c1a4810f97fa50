package app.nav;

import android.os.SystemClock;
import android.util.Log;

import app.core.DispatchingLambda;
import app.transform.LambdaDispatcher;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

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
        Ref.ObjectRef lastDestId = new Ref.ObjectRef();
        NavDestination navigationStateCurrentEntry = nav.getCurrentDestination();
        // This is seeded with the current destination so the replay below does not count as a
        // change when the ids match.
        lastDestId.element = navigationStateCurrentEntry == null ? null : Integer.valueOf(navigationStateCurrentEntry.getId());
        ThrottledDestinationListener throttledDestinationListener = new ThrottledDestinationListener(lastDestId, this);
        // The current top is replayed through the listener on adding, so the gate is initialised
        // as if the destination had just changed.
        nav.addOnDestinationChangedListener(throttledDestinationListener);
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

    public final void navigateIfNew(String route, Function1 optionsBuilder) {
        Intrinsics.checkNotNullParameter(route, "route");
        NavController navController = this.nav;
        NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
        String str = null;
        if (backStackEntry != null) {
            NavDestination navigationState2 = backStackEntry.getDestination();
            if (navigationState2 != null) {
                str = navigationState2.getRoute();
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
        NavDestination navigationStateCurrentEntry = navController.getCurrentDestination();
        // Nothing happens when the current destination is already the graph's start destination.
        if (navigationStateCurrentEntry == null || navigationStateCurrentEntry.getId() != navController.getGraph().getStartDestinationId()) {
            if (tryPass()) {
                if (navController.getCurrentBackStackEntry() != null) {
                    NavDestination navigationStateCurrentEntry2 = navController.getCurrentDestination();
                    Intrinsics.checkNotNull(navigationStateCurrentEntry2);
                    // pops the current destination and reports the change to the listeners
                    navController.popBackStack(navigationStateCurrentEntry2.getId(), true, false);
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
        int i = navController.getGraph().getStartDestinationId();
        String str = navController.getGraph().getStartDestinationRoute();
        navController.popBackStack(i, false, false);
        if (str != null) {
            NavDestination navigationStateCurrentEntry = navController.getCurrentDestination();
            if (!Intrinsics.areEqual(navigationStateCurrentEntry != null ? navigationStateCurrentEntry.getRoute() : null, str)) {
                navController.navigate(str, (Function1) new LambdaDispatcher(20));
            }
        }
    }
}
