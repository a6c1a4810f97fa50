package app.sensor3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chartpage.ChartPageKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable call with all arguments captured. Each invocation forwards them together with the
 * composer passed in.
 */
public final class ChartPageContent implements Function2 {
	public final String sensorId;
	public final List readings;
	public final int rangeIndex;
	public final Function1 onRangeSelected;
	public final SensorChartState config;
	public final ChartData data;
	public final boolean isLoading;
	public final SensorViewModel viewModel;
	public final Function0 onRetry;
	public final Function0 onNavigate;
	public final Function0 onRefresh;
	public final int flags;


	public ChartPageContent(
			String sensorId,
			List readings,
			int rangeIndex,
			Function1 onRangeSelected,
			SensorChartState config,
			ChartData data,
			boolean isLoading,
			SensorViewModel viewModel,
			Function0 onRetry,
			Function0 onNavigate,
			Function0 onRefresh,
			int flags) {
		this.sensorId = sensorId;
		this.readings = readings;
		this.rangeIndex = rangeIndex;
		this.onRangeSelected = onRangeSelected;
		this.config = config;
		this.data = data;
		this.isLoading = isLoading;
		this.viewModel = viewModel;
		this.onRetry = onRetry;
		this.onNavigate = onNavigate;
		this.onRefresh = onRefresh;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// A null p2 fails here with a NullPointerException, and a non-Integer fails the cast,
		// before any drawing starts.
		Composer composer = (Composer) p1;
		((Integer) p2).getClass();
		// The lowest bit is set on the stored flags before updateChangedFlags runs; the captured flags field
		// itself is never modified.
		int updateFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
		ChartPageKt.ChartPage(
			this.sensorId,
			this.readings,
			this.rangeIndex,
			this.onRangeSelected,
			this.config,
			this.data,
			this.isLoading,
			this.viewModel,
			this.onRetry,
			this.onNavigate,
			this.onRefresh,
			composer,
			updateFlags);
		return Unit.INSTANCE;
	}
}
