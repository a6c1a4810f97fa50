/*
 * Wraps a target object as a two-argument Kotlin function whose behavior is chosen by kind. Only
 * kind 13 is handled: it treats the target as a SensorViewModel and adds p1 to either the
 * temperature or the humidity calibration, as p0 selects. Every other kind throws
 * IllegalArgumentException.
 */
package app.dispatch;

import app.sensor.ui.SensorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import sensor.SensorSettings;

public final class OperationInvoker implements Function2 {
	public final int kind;
	public final Object target;

	public OperationInvoker(int i, Object obj) {
		this.kind = i;
		this.target = obj;
	}

	// the middle argument is not used
	public OperationInvoker(Object obj, int unused, int kind) {
		this.kind = kind;
		this.target = obj;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object p0, Object p1) {
		switch (this.kind) {
			case 13:
				// True adjusts temperature calibration, false adjusts humidity calibration.
				boolean adjustTemperature = ((Boolean) p0).booleanValue();
				float delta = ((Float) p1).floatValue();
				SensorViewModel sensorViewModel = (SensorViewModel) this.target;
				if (adjustTemperature) {
					MutableStateFlow settingsFlow = sensorViewModel.sensorSettingsFlow;
					SensorSettings current;
					// Compare-and-set retry loop: rereads the settings and retries if another
					// writer changed them between getValue and compareAndSet.
					do {
						current = (SensorSettings) settingsFlow.getValue();
					} while (!settingsFlow.compareAndSet(current, SensorSettings.copy(current, null, 0.0f, 0.0f, false, 0.0f, 0.0f, 0.0f, false, RangesKt.coerceIn(current.tempCalibration + delta, -10.0f, 10.0f), 767)));
				} else {
					MutableStateFlow settingsFlow = sensorViewModel.sensorSettingsFlow;
					SensorSettings current;
					do {
						current = (SensorSettings) settingsFlow.getValue();
					} while (!settingsFlow.compareAndSet(current, SensorSettings.copy(current, null, 0.0f, 0.0f, false, RangesKt.coerceIn(current.humidityCalibration + delta, -10.0f, 10.0f), 0.0f, 0.0f, false, 0.0f, 1007)));
				}
				// The callback result carries no value; Unit signals completion.
				return Unit.INSTANCE;
			default:
				throw new IllegalArgumentException("OperationInvoker kind " + this.kind + " is not in the build");
		}
	}
}
