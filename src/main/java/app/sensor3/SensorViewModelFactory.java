/*
 * A ViewModel factory whose kind chooses the product. From a sensor id, kind 0 makes this
 * package's SensorViewModel and kind 1 makes the app.sensor.ui one. The repository constructor
 * sets kind 2 for SystemSettingsViewModel.
 */
package app.sensor3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

import app.settings.SystemSettingsViewModel;
import app.settings3.SystemSettingsRepo;

public final class SensorViewModelFactory implements ViewModelProvider.Factory {
	public final int kind;
	public final Object arg;


	public SensorViewModelFactory(String sensorId, int kind) {
		this.kind = kind;
		// Both branches do the same thing. Kind only matters later, in create().
		switch (kind) {
			case 1:
				Intrinsics.checkNotNullParameter(sensorId, "sensorId");
				this.arg = sensorId;
				break;
			default:
				Intrinsics.checkNotNullParameter(sensorId, "sensorId");
				this.arg = sensorId;
				break;
		}
	}

	public SensorViewModelFactory(SystemSettingsRepo repository) {
		this.kind = 2;
		this.arg = repository;
	}

	@Override
	public final ViewModel create(Class modelClass) {
		switch (this.kind) {
			case 0:
				if (!modelClass.isAssignableFrom(SensorViewModel.class)) {
					throw new IllegalArgumentException("Unknown ViewModel class");
				}
				return new SensorViewModel((String) this.arg);
			case 1:
				if (!modelClass.isAssignableFrom(app.sensor.ui.SensorViewModel.class)) {
					throw new IllegalArgumentException("Unknown ViewModel class");
				}
				return new app.sensor.ui.SensorViewModel((String) this.arg);
			default:
				return new SystemSettingsViewModel((SystemSettingsRepo) this.arg);
		}
	}
}
