package app.sensor3;

import Y.Z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.logging.AppLogger;
import app.timerange.TimeRange;

/**
 * Coroutine body that compares the loaded chart span with the selected range.
 */
public final class RangeResetCollector extends H7.j_2 implements Function2 {
	public final Z_2 indexState;
	public final SensorViewModel viewModel;
	public final Z_2 rangeState;

	public RangeResetCollector(Z_2 indexState, SensorViewModel viewModel, Z_2 rangeState, F7.c_2 continuation) {
		super(2, continuation);
		this.indexState = indexState;
		this.viewModel = viewModel;
		this.rangeState = rangeState;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		i9.A_2 coroutineScope = (i9.A_2) p1;
		return ((RangeResetCollector) k((F7.c_2) p2, coroutineScope)).m(Unit.INSTANCE);
	}

	/**
	 * Builds a fresh copy with the same captured state and the new completion, so each run starts
	 * from a clean label.
	 */
	@Override
	public final F7.c_2 k(F7.c_2 completion, Object obj) {
		SensorViewModel viewModel = this.viewModel;
		return new RangeResetCollector(indexState, viewModel, rangeState, completion);
	}

	@Override
	public final Object m(Object obj) {
		B7.a_2.f(obj);
		ChartData data = (ChartData) indexState.getValue();
		// Nothing happens until chart data exists.
		if (data != null) {
			app.chart.data.ChartData tempData = data.tempData;
			TimeRange timeRange = tempData.getTimeRange();
			// The shown span no longer matches the selected range, so the selection is cleared
			if (timeRange.end.value - timeRange.start.value != ((Number) rangeState.getValue()).intValue()) {
				AppLogger.logger.info("ChartRoute", "Range changed, resetting index");
				SensorViewModel viewModel = this.viewModel;
				l9.o0_2 tabIndex = viewModel.tabIndex;
				// Writing -1 to tabIndex is the reset.
				Integer value = new Integer(-1);
				tabIndex.getClass();
				tabIndex.k(null, value);
			}
		}
		return Unit.INSTANCE;
	}
}
