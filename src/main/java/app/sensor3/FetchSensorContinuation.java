/*
 * Resume state for SensorViewModel.refreshSensorState. m records the resumed result, sets the sign
 * bit of label, and calls refreshSensorState again with null arguments and this object, so the
 * other fields it holds carry across the suspension.
 */
package app.sensor3;

import sensor.Sensor;

public final class FetchSensorContinuation extends H7.c_2 {
	public ChartData chartData;
	public int label;
	public SensorViewModel sensorViewModel;
	public Sensor sensorRecord;
	public Object result;
	public final SensorViewModel viewModel;


	public FetchSensorContinuation(SensorViewModel viewModel, H7.c_2 completion) {
		super(completion);
		this.viewModel = viewModel;
	}

	@Override
	public final Object m(Object obj) {
		this.result = obj;
		// Flag the label so the suspended call knows it is being resumed
		this.label |= Integer.MIN_VALUE;
		return SensorViewModel.refreshSensorState(viewModel, null, null, null, null, this);
	}
}
