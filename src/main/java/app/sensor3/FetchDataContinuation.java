package app.sensor3;

import sensor.Sensor;

/**
 * Holds the fields kept across suspensions of SensorViewModel.loadSensorData. On resume it calls
 * back into that method with itself as the continuation.
 */
public final class FetchDataContinuation extends H7.c_2 {
	public int pageIndex;
	public final SensorViewModel viewModel;
	public int state;
	public SensorViewModel sensorViewModel;
	public Sensor sensorRecord;
	public Object result;


	public FetchDataContinuation(SensorViewModel viewModel, H7.c_2 completion) {
		super(completion);
		this.viewModel = viewModel;
	}

	@Override
	public final Object m(Object obj) {
		this.result = obj;
		// Flag the state so the suspended call knows it is being resumed
		this.state |= Integer.MIN_VALUE;
		return SensorViewModel.loadSensorData(viewModel, null, this);
	}
}
