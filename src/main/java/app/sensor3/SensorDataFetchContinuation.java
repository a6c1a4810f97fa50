package app.sensor3;

import app.velvevio.SuspendBlockRunner;

/**
 * Continuation for SuspendBlockRunner.emit. It stores the resumed result and re-enters emit with
 * itself.
 */
public final class SensorDataFetchContinuation extends H7.c_2 {
	public Object result;
	public int label;
	public final SuspendBlockRunner dataSource;

	public SensorDataFetchContinuation(SuspendBlockRunner dataSource, F7.c_2 completion) {
		super(completion);
		this.dataSource = dataSource;
	}

	@Override
	public final Object m(Object obj) {
		this.result = obj;
		// Flag the label so the suspended call knows it is being resumed
		this.label |= Integer.MIN_VALUE;
		return dataSource.emit(null, this);
	}
}
