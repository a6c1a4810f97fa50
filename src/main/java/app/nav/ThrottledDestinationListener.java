package app.nav;

import android.os.SystemClock;

import navigation.NavController;
import navigation.NavigationState;

import support.Intrinsics;
import support.SensorMatchHolder;

/**
 * Delays the gate for 300 ms after each real destination change, so taps made during a transition
 * are rejected.
 */
public final class ThrottledDestinationListener {
    public final SensorMatchHolder lastDestId;
    public final NavGate gate;

    public ThrottledDestinationListener(SensorMatchHolder sensorMatchHolder, NavGate navGate) {
        this.lastDestId = sensorMatchHolder;
        this.gate = navGate;
    }

    public final void onDestinationChanged(NavController controller, NavigationState dest) {
        Intrinsics.checkNotNullParameter(controller, "<unused var>");
        Intrinsics.checkNotNullParameter(dest, "dest");
        int i = dest.info.id;
        SensorMatchHolder sensorMatchHolder = this.lastDestId;
        Integer num = (Integer) sensorMatchHolder.value;
        // Only a change of destination id resets the timer. Repeated callbacks for the same
        // destination do not extend it.
        if (num == null || i != num.intValue()) {
            sensorMatchHolder.value = dest.info.id;
            long time = SystemClock.uptimeMillis() + 300L;
            NavGate navGate = this.gate;
            navGate.getClass();
            FixedTimeOperator fixedTimeOperator = new FixedTimeOperator(time);
            // The new time replaces any later value. A change during a 3000 ms lockout therefore
            // shortens it to 300 ms.
            navGate.openAt.updateAndGet(fixedTimeOperator);
        }
    }
}
