/*
 * Zero-argument action over one MutableState, chosen by the action code. Code 2 returns the stored
 * Boolean, 7 and 12 store true, and 8, 9 and 13 store false. Code 10 returns the back stack
 * entries whose destination uses the composable navigator, and any other code does nothing. The
 * setters and the no-op return Unit.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StateReader implements Function0 {
    public final int action;
    public final MutableState state;

    public StateReader(MutableState initialState, int action) {
        this.action = action;
        state = initialState;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.state;
        switch (this.action) {
            case 2:
                Boolean bool = (Boolean) state.getValue();
                // Unboxing makes a null stored value fail with NullPointerException instead of
                // returning null.
                bool.booleanValue();
                return bool;
            case 7:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                // Builds a new list in the original order and leaves the state's list untouched;
                // an empty list yields an empty result.
                Iterable entries = (List) state.getValue();
                ArrayList composableEntries = new ArrayList();
                for (Object next : entries) {
                    if (Intrinsics.areEqual(((NavBackStackEntry) next).getDestination().getNavigatorName(), "composable")) {
                        composableEntries.add(next);
                    }
                }
                return composableEntries;
            case 12:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
