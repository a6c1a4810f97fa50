package app.sensor3;

import app.timerange.TimeRange;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Coroutine body of a range tab: the view model loads the chart data of the tab's window. */
public final class TimeRangeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SensorViewModel viewModel;
    public final TimeRange range;

    public TimeRangeLoader(SensorViewModel viewModel, TimeRange range, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.range = range;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs a fresh copy, so one loader can be launched again.
        return ((TimeRangeLoader) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TimeRangeLoader(this.viewModel, this.range, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure it was resumed with.
        ResultKt.throwOnFailure(result);
        // setTimeRange is not suspended on here, so the body finishes in one step.
        this.viewModel.setTimeRange(this.range);
        return Unit.INSTANCE;
    }
}
