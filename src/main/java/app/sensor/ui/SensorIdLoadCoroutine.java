/*
 * Coroutine body that binds the view model to a sensor id. It records the id, looks the sensor up
 * in the repository and publishes it on sensorDataFlow. It then publishes that sensor's settings
 * on sensorSettingsFlow. The body has no suspension point, so one call to invokeSuspend runs every
 * step.
 */
package app.sensor.ui;

import com.google.android.gms.internal.measurement.StoreFunctions;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import sensor.Sensor;
import sensor.SensorSettings;

public final class SensorIdLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SensorViewModel viewModel;
    public final String sensorId;

    public SensorIdLoadCoroutine(SensorViewModel viewModel, String sensorId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.sensorId = sensorId;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance through create, so the same lambda can be launched
        // more than once without sharing state.
        return ((SensorIdLoadCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SensorIdLoadCoroutine(this.viewModel, this.sensorId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        SensorViewModel sensorViewModel = this.viewModel;
        String sensorId = this.sensorId;
        sensorViewModel.sensorId = sensorId;
        sensorViewModel.sensorDataFlow.setValue(StoreFunctions.findSensor(sensorViewModel.sensorRepository, sensorId));
        MutableStateFlow sensorSettingsFlow = sensorViewModel.sensorSettingsFlow;
        // Reads the sensor back from the flow, so a null lookup result leads to the default
        // settings below.
        Sensor value = (Sensor) sensorViewModel.sensorDataFlow.getValue();
        // Fall back to default settings while the sensor is not loaded yet
        SensorSettings settings = value != null ? value.settings
                : new SensorSettings("", 0.0F, 0.0F, false, 0.0F, 0.0F, false, 1022);
        sensorSettingsFlow.setValue(settings);
        return Unit.INSTANCE;
    }
}
