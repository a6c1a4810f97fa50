package app.core;

import appstate.ByteReader;

import base.UnknownStateException;

import checks.Checks;

import com.altatra.app.TApp;

import devices.SensorState;

import java.util.ArrayList;
import java.util.List;

import jvm.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import measure.Coordinates;

import navigation.BackStackEntry;

import ripple.RippleStyle;

import runtime.ComposeRuntime;
import runtime.MutableState;

import sensor.SensorSettings;

import states.Phase;

/**
 * Function0 over one MutableState. action chooses a read, a write or a derived value.
 */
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
            case 0:
                // Each call builds a new ItemScope and runs the stored builder again.
                return new ItemScope((Function1) state.getValue());
            case 1:
                return (ItemsRegistry) ((Function0) state.getValue()).invoke();
            case 2:
                // A non-Boolean value throws ClassCastException, and null throws when booleanValue
                // is called.
                Boolean bool = (Boolean) state.getValue();
                bool.booleanValue();
                return bool;
            case 3:
                Coordinates layoutCoordinates = (Coordinates) state.getValue();
                if (layoutCoordinates != null) {
                    return layoutCoordinates;
                }
                // Cases 3 to 5 require non-null coordinates. The throw makes sure nothing is
                // returned when Checks.fail returns.
                Checks.fail("Required value was null.");
                throw new UnknownStateException(0);
            case 4:
                Coordinates layoutCoordinates2 = (Coordinates) state.getValue();
                if (layoutCoordinates2 != null) {
                    return layoutCoordinates2;
                }
                Checks.fail("Required value was null.");
                throw new UnknownStateException(0);
            case 5:
                Coordinates coordinates = (Coordinates) state.getValue();
                if (coordinates != null) {
                    return coordinates;
                }
                Checks.fail("Required value was null.");
                throw new UnknownStateException(0);
            case 6:
                return (RippleStyle) state.getValue();
            case 7:
                // Cases 7 and 12 set true. Cases 8, 9 and 13 set false.
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                // Returns a new list that keeps, in order, only the entries whose navigator is
                // named "composable".
                Iterable iterable = (List) state.getValue();
                ArrayList arrayList = new ArrayList();
                for (Object next : iterable) {
                    if (Intrinsics.areEqual(((BackStackEntry) next).destination.navigatorName, "composable")) {
                        arrayList.add(next);
                    }
                }
                return arrayList;
            case 11:
                // Ordinals 0 and 1 do nothing, 2 deactivates and 3 activates. Any other ordinal
                // throws, so a new Phase constant needs a case here.
                int ordinal = ((Phase) state.getValue()).ordinal();
                if (ordinal == 0 || ordinal == 1) {
                    // the first two phases need no action
                } else if (ordinal == 2) {
                    TApp tApp = TApp.instance;
                    ByteReader.get().graph().controller.deactivate();
                } else {
                    if (ordinal != 3) {
                        throw new UnknownStateException(0);
                    }
                    TApp tApp2 = TApp.instance;
                    ByteReader.get().graph().controller.activate();
                }
                return Unit.INSTANCE;
            case 12:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Missing settings or a missing name becomes "". Each call returns a new state
                // that never holds null.
                String str = null;
                SensorSettings sensorSettings = ((SensorState) state.getValue()).settings;
                if (sensorSettings != null) {
                    str = sensorSettings.name;
                }
                return ComposeRuntime.mutableStateOf(str == null ? "" : str);
        }
    }
}
