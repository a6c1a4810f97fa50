/*
 * Bound method reference over a SensorViewModel receiver, where mode picks one of two state-flow
 * updates. Mode 9 takes a unit string and replaces the unit in the model's current SensorSettings.
 * Mode 10 takes a MeasureKind and makes it the selected kind. Both updates retry compareAndSet
 * until it succeeds. Any other mode fails on invoke.
 */
package app.core2;

import app.sensor.ui.SensorViewModel;
import app.setup.MeasureKind;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import sensor.SensorSettings;

/**
 * Bound method reference; {@link #mode} selects the target method.
 */
public final class EventHandlerLambda extends FunctionReferenceImpl implements Function1 {
    /**
     * Fixed at construction and read only by invoke; the only supported values are 9 and 10.
     */
    public final int mode;

    public EventHandlerLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode) {
        super(arity, receiver, owner, name, signature, flags);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 9:
                {
                    String unit = (String) obj;
                    // A null unit fails here with an exception naming p0, before the flow is
                    // touched.
                    Intrinsics.checkNotNullParameter(unit, "p0");
                    SensorViewModel sensorViewModel = (SensorViewModel) this.receiver;
                    MutableStateFlow sensorSettingsFlow = sensorViewModel.sensorSettingsFlow;
                    Object value;
                    // Each pass rereads the settings and builds a copy from that snapshot. If
                    // another writer changes the flow in between, compareAndSet fails and the copy
                    // is rebuilt from the new value, so other writers' changes are kept.
                    while (!sensorSettingsFlow.compareAndSet(value = sensorSettingsFlow.getValue(),
                            SensorSettings.copy((SensorSettings) value, unit, 0.0f, 0.0f, false, 0.0f, 0.0f, 0.0f, false, 0.0f, 1022))) {}
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    MeasureKind measureKind = (MeasureKind) obj;
                    MutableStateFlow selectedKindFlow = ((SensorViewModel) this.receiver).selectedKindFlow;
                    Object current;
                    // The new kind does not depend on the current value. The loop only repeats
                    // when another writer swaps the value between the read and the compareAndSet.
                    do {
                        current = selectedKindFlow.getValue();
                    } while (!selectedKindFlow.compareAndSet(current, measureKind));
                    return Unit.INSTANCE;
                }
            default:
                // Reached for every mode other than 9 and 10, with the mode number in the message.
                throw new IllegalArgumentException("EventHandlerLambda mode " + this.mode + " is not in the build");
        }
    }
}
