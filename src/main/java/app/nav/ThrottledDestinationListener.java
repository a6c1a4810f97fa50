/*
 * Reopens the NavGate's throttle 300 ms after each destination change, overwriting whatever
 * deadline tryPass had set. It shares the lastDestId box with NavGate's constructor, which seeds
 * it with the destination current at registration.
 */
package app.nav;

import android.os.SystemClock;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ThrottledDestinationListener implements NavController.OnDestinationChangedListener {
    public final Ref.ObjectRef lastDestId;
    public final NavGate gate;

    public ThrottledDestinationListener(Ref.ObjectRef lastDestId, NavGate navGate) {
        this.lastDestId = lastDestId;
        this.gate = navGate;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination dest, Bundle arguments) {
        Intrinsics.checkNotNullParameter(controller, "<unused var>");
        Intrinsics.checkNotNullParameter(dest, "dest");
        int destId = dest.getId();
        Ref.ObjectRef lastDestId = this.lastDestId;
        Integer lastId = (Integer) lastDestId.element;
        // Repeated events for the same destination id are ignored, including one for the
        // destination current at registration.
        if (lastId == null || destId != lastId.intValue()) {
            lastDestId.element = dest.getId();
            long time = SystemClock.uptimeMillis() + 300L;
            NavGate navGate = this.gate;
            navGate.getClass();
            FixedTimeOperator fixedTimeOperator = new FixedTimeOperator(time);
            // Sets openAt outright, even when the new value is lower: a change at 10050 turns
            // 13000 into 10350.
            navGate.openAt.updateAndGet(fixedTimeOperator);
        }
    }
}
