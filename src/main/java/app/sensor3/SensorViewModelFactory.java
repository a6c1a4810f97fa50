package app.sensor3;

import androidx.lifecycle.i0_2;
import androidx.lifecycle.k0_2;

import app.settings.SystemSettingsViewModel;
import app.settings3.SystemSettingsRepo;

/**
 * Builds one of three view models, selected by kind. The String constructor must get kind 0 or 1;
 * the repository constructor always sets kind 2.
 */
public final class SensorViewModelFactory implements k0_2 {
	public final int kind;
	public final Object arg;


	public SensorViewModelFactory(String sensorId, int kind) {
		this.kind = kind;
		// Both branches do the same thing. Kind only matters later, in a().
		switch (kind) {
			case 1:
				P7.l_2.e(sensorId, "sensorId");
				this.arg = sensorId;
				break;
			default:
				P7.l_2.e(sensorId, "sensorId");
				this.arg = sensorId;
				break;
		}
	}

	public SensorViewModelFactory(SystemSettingsRepo repository) {
		this.kind = 2;
		this.arg = repository;
	}

	@Override
	public final i0_2 a(Class modelClass) {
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
			// No modelClass check is done here. A String arg with any kind other than 0 or 1 also
			// ends up here and fails the cast.
			default:
				return new SystemSettingsViewModel((SystemSettingsRepo) this.arg);
		}
	}
}
