/*
 * Captures every argument of one ChartPage call so Compose can run that call again as a
 * restartable group. invoke takes the composer and a changed-bits Integer and passes all captured
 * values through unchanged. Only the flags go through updateChangedFlags first. It returns Unit.
 */
package app.sensor3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chartpage.ChartPageKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChartPageContent implements Function2 {
	public final String sensorId;
	public final List rangeLabels;
	public final int rangeIndex;
	public final Function1 onRangeSelected;
	public final SensorChartState config;
	public final ChartData data;
	public final boolean isLoading;
	public final SensorViewModel viewModel;
	public final Function0 onBack;
	public final Function0 onSettings;
	public final Function0 onReport;
	/**
	 * Bits given at construction; invoke derives the flags for ChartPage from these.
	 */
	public final int flags;


	public ChartPageContent(
			String sensorId,
			List rangeLabels,
			int rangeIndex,
			Function1 onRangeSelected,
			SensorChartState config,
			ChartData data,
			boolean isLoading,
			SensorViewModel viewModel,
			Function0 onBack,
			Function0 onSettings,
			Function0 onReport,
			int flags) {
		this.sensorId = sensorId;
		this.rangeLabels = rangeLabels;
		this.rangeIndex = rangeIndex;
		this.onRangeSelected = onRangeSelected;
		this.config = config;
		this.data = data;
		this.isLoading = isLoading;
		this.viewModel = viewModel;
		this.onBack = onBack;
		this.onSettings = onSettings;
		this.onReport = onReport;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// p1 must be a Composer and p2 an Integer. p2's value is otherwise unused, and the
		// getClass call throws NullPointerException if it is null.
		Composer composer = (Composer) p1;
		((Integer) p2).getClass();
		// The lowest bit is set on the stored flags before updateChangedFlags runs; the captured flags field
		// itself is never modified.
		int updateFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
		// The arguments must follow ChartPage's parameter order, with the composer and the updated
		// flags last. Any shift would bind values or callbacks to the wrong parameters.
		ChartPageKt.ChartPage(
			this.sensorId,
			this.rangeLabels,
			this.rangeIndex,
			this.onRangeSelected,
			this.config,
			this.data,
			this.isLoading,
			this.viewModel,
			this.onBack,
			this.onSettings,
			this.onReport,
			composer,
			updateFlags);
		return Unit.INSTANCE;
	}
}
