/*
 * Throttles navigation on one NavController: every move must first pass tryPass. tryPass admits a
 * call only once SystemClock.uptimeMillis reaches openAt, and then pushes openAt 3000 ms ahead. A
 * destination listener registered in the constructor sets openAt to 300 ms after each new
 * destination, so a tap at 10000 sets 13000 but a change at 10050 reopens the gate at 10350. reset
 * clears the deadline and returns to the graph's start destination.
 */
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

public final class NavGate {
    /**
     * Held while tryPass reads and updates openAt, so two concurrent callers cannot both pass the
     * same deadline.
     */
    public final AtomicBoolean busy;
    public final long intervalMillis;
    public final NavController nav;
    /**
     * Uptime in ms before which tryPass refuses, with 0 meaning open; tryPass, reset and the
     * listener all write it.
     */
    public final AtomicLong openAt;

    public NavGate(NavController nav) {
        Intrinsics.checkNotNullParameter(nav, "nav");
        this.nav = nav;
        this.openAt = new AtomicLong(0L);
        this.busy = new AtomicBoolean(false);
        this.intervalMillis = 3000L;
        Ref.ObjectRef lastDestId = new Ref.ObjectRef();
        NavDestination currentDestination = nav.getCurrentDestination();
        lastDestId.element = currentDestination == null ? null : Integer.valueOf(currentDestination.getId());
        ThrottledDestinationListener throttledDestinationListener = new ThrottledDestinationListener(lastDestId, this);
        // The current top is replayed through the listener on adding, so the gate is initialised
        // as if the destination had just changed.
        nav.addOnDestinationChangedListener(throttledDestinationListener);
    }

    public final boolean tryPass() {
        AtomicBoolean busy = this.busy;
        // A call that finds another one inside returns false at once instead of waiting, and the
        // finally block clears the flag on both exits.
        if (!busy.compareAndSet(false, true)) {
            return false;
        }
        try {
            long now = SystemClock.uptimeMillis();
            long openAtMillis = this.openAt.get();
            boolean allowed = now >= openAtMillis;
            Log.d("GATE", "allowed=" + allowed + " (now=" + now + ", openAt=" + openAtMillis + ")");
            if (!allowed) {
                return false;
            }
            this.openAt.set(now + this.intervalMillis);
            return true;
        } finally {
            busy.set(false);
        }
    }

    public final void navigateIfNew(String route, Function1 optionsBuilder) {
        Intrinsics.checkNotNullParameter(route, "route");
        NavController navController = this.nav;
        NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
        String currentRoute = null;
        if (backStackEntry != null) {
            NavDestination destination = backStackEntry.getDestination();
            if (destination != null) {
                currentRoute = destination.getRoute();
            }
        }
        // Re-selecting the current route returns before tryPass, so it does not use up the gate's
        // interval.
        if (Intrinsics.areEqual(currentRoute, route) || !tryPass()) {
            return;
        }
        navController.navigate(route, new DispatchingLambda(25, optionsBuilder));
    }

    public final void goBack() {
        NavController navController = this.nav;
        NavDestination currentDestination = navController.getCurrentDestination();
        // Nothing happens when the current destination is already the graph's start destination.
        if (currentDestination == null || currentDestination.getId() != navController.getGraph().getStartDestinationId()) {
            // The start-destination check runs first, so a back press there leaves openAt
            // untouched.
            if (tryPass()) {
                if (navController.getCurrentBackStackEntry() != null) {
                    NavDestination topDestination = navController.getCurrentDestination();
                    Intrinsics.checkNotNull(topDestination);
                    // pops the current destination and reports the change to the listeners
                    navController.popBackStack(topDestination.getId(), true, false);
                }
            }
        }
    }

    public final void reset() {
        // Zeroing openAt lets the next tryPass through at once; busy is left as it is.
        this.openAt.set(0L);
        NavController navController = this.nav;
        int startDestinationId = navController.getGraph().getStartDestinationId();
        String startRoute = navController.getGraph().getStartDestinationRoute();
        // Pops down to the start destination and keeps it. When the start destination is not on
        // the back stack nothing pops, and the route check below then navigates to it.
        navController.popBackStack(startDestinationId, false, false);
        if (startRoute != null) {
            NavDestination currentDestination = navController.getCurrentDestination();
            if (!Intrinsics.areEqual(currentDestination != null ? currentDestination.getRoute() : null, startRoute)) {
                navController.navigate(startRoute, (Function1) new LambdaDispatcher(20));
            }
        }
    }
}
