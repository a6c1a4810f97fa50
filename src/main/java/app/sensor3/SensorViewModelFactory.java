package app.sensor3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds one of three view models, selected by kind. The String constructor must get kind 0 or 1;
 * the repository constructor always sets kind 2. Kind 0 (the chart page's) is built here; the
 * sensor settings' (1) and the system settings' (2) come with their screens.
 */
public final class SensorViewModelFactory implements ViewModelProvider.Factory {
	public final int kind;
	public final Object arg;


	public SensorViewModelFactory(String sensorId, int kind) {
		this.kind = kind;
		// Both branches do the same thing. Kind only matters later, in create().
		switch (kind) {
			case 1:
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sensorId, "sensorId");
				this.arg = sensorId;
				break;
			default:
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sensorId, "sensorId");
				this.arg = sensorId;
				break;
		}
	}

	@Override
	public final ViewModel create(Class modelClass) {
		switch (this.kind) {
			case 0:
				if (!modelClass.isAssignableFrom(SensorViewModel.class)) {
					throw new IllegalArgumentException("Unknown ViewModel class");
				}
				return new SensorViewModel((String) this.arg);
			default:
				throw new IllegalArgumentException("Unknown ViewModel class");
		}
	}
}
