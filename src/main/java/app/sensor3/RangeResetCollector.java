/*
 * A one-shot coroutine body that clears the selected tab when the shown chart span stops matching
 * the selected range length. It reads chart data from indexState and a length from rangeState. On
 * a mismatch it writes -1 into the view model's tabIndex flow. invoke builds a fresh copy through
 * create and runs it at once with Unit.
 */
package app.sensor3;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.logging.AppLogger;
import app.timerange.TimeRange;

public final class RangeResetCollector extends SuspendLambda implements Function2<Object, Object, Object> {
	public final State indexState;
	public final SensorViewModel viewModel;
	public final State rangeState;

	public RangeResetCollector(State indexState, SensorViewModel viewModel, State rangeState, Continuation continuation) {
		super(2, continuation);
		this.indexState = indexState;
		this.viewModel = viewModel;
		this.rangeState = rangeState;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		CoroutineScope coroutineScope = (CoroutineScope) p1;
		return ((RangeResetCollector) create(coroutineScope, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation create(Object obj, Continuation completion) {
		SensorViewModel viewModel = this.viewModel;
		return new RangeResetCollector(indexState, viewModel, rangeState, completion);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		// indexState must hold a ChartData or null; null skips the check entirely.
		ChartData data = (ChartData) indexState.getValue();
		if (data != null) {
			chartmodel.ChartData tempData = data.tempData;
			TimeRange timeRange = tempData.getTimeRange();
			// The shown span no longer matches the selected range, so the selection is cleared
			if (timeRange.end.seconds - timeRange.start.seconds != ((Number) rangeState.getValue()).intValue()) {
				// Example: a span of 7200 seconds against a range value of 3600 logs this line and
				// sets -1. Equal values leave tabIndex untouched.
				AppLogger.logger.info("ChartRoute", "Range changed, resetting index");
				SensorViewModel viewModel = this.viewModel;
				kotlinx.coroutines.flow.MutableStateFlow tabIndex = viewModel.tabIndex;
				Integer value = new Integer(-1);
				tabIndex.getClass();
				tabIndex.setValue(value);
			}
		}
		return Unit.INSTANCE;
	}
}
