package app.sensor3;

import J0.B_2;

import Y.m0_2;
import Y.r_2;

import androidx.compose.foundation.layout.FillElement;

import app.chart.ChartConfig;
import app.chart.ui.RangeSelector;
import app.chartpage.ChartPageKt;
import app.thresholds.FunctionAdapter;

import com.google.android.gms.internal.measurement.t2_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import y.s_2;
import y.u_2;
import y.v_2;

/**
 * Column content for the chart page. Nothing is emitted when config is null. The header and both
 * cards are emitted only once data is present.
 */
public final class ChartPageLayout implements Function3 {
	public final SensorChartState config;
	public final List readings;
	public final int rangeIndex;
	public final Function1 onRangeSelected;
	public final ChartData data;
	public final boolean isLoading;
	public final SensorViewModel viewModel;


	public ChartPageLayout(
			SensorChartState config,
			List readings,
			int rangeIndex,
			Function1 onRangeSelected,
			ChartData data,
			boolean isLoading,
			SensorViewModel viewModel) {
		this.config = config;
		this.readings = readings;
		this.rangeIndex = rangeIndex;
		this.onRangeSelected = onRangeSelected;
		this.data = data;
		this.isLoading = isLoading;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(Object p1, Object p2, Object p3) {
		v_2 columnScope = (v_2) p1;
		r_2 composer = (r_2) p2;
		int changed = ((Number) p3).intValue();
		P7.l_2.e(columnScope, "<this>");
		// When changed masked with 17 equals 16 and composer.z() holds, only composer.Q() runs and
		// the body is not emitted again.
		if ((changed & 17) == 16 && composer.z()) {
			composer.Q();
		} else {
			SensorChartState config = this.config;
			if (config != null) {
				k0.n_2 companion = k0.n_2.a;
				FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
				float narrowPadding = 2;
				float widePadding = 16;
				// Padding arguments are 16 left, 2 top, 16 right and 0 bottom.
				k0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.m(fillElement, widePadding, narrowPadding, widePadding, 0.0F, 8);
				y.d_2 arrangement = y.j_2.c;
				k0.g alignment = k0.c_2.E;
				u_2 columnMeasurePolicy = s_2.a(arrangement, alignment, composer, 0);
				int hashCode = Long.hashCode(composer.T);
				m0_2 currentCompositionLocalMap = composer.l();
				k0.q_2 modifier = k0.a_2.c(composer, paddedModifier);
				J0.j_2.a.getClass();
				B_2 constructor = J0.i.b;
				// This order holds for both columns: measure policy, then local map, then key
				// hash, then modifier. The key hash is written only when S_2 is set or the stored
				// value differs.
				composer.Z();
				if (composer.S_2) {
					composer.k(constructor);
				} else {
					composer.j0();
				}
				J0.h_2 setMeasurePolicy = J0.i.e;
				Y.b_2.v(composer, columnMeasurePolicy, setMeasurePolicy);
				J0.h_2 setLocalMap = J0.i.d;
				Y.b_2.v(composer, currentCompositionLocalMap, setLocalMap);
				J0.h_2 setCompositeKeyHash = J0.i.f;
				if (composer.S_2 || !P7.l_2.a(composer.K(), hashCode)) {
					t2_2.t(hashCode, composer, hashCode, setCompositeKeyHash);
				}
				J0.h_2 setModifier = J0.i.c;
				Y.b_2.v(composer, modifier, setModifier);
				composer.V(-599402963);
				Function1 onRangeSelected = this.onRangeSelected;
				boolean changed2 = composer.f(onRangeSelected);
				Object rememberedValue = composer.K();
				// A new FunctionAdapter is made only when onRangeSelected changed or the stored
				// value is Y.m_2.a. Otherwise RangeSelector gets the instance kept from earlier
				// passes.
				if (changed2 || rememberedValue == Y.m_2.a) {
					rememberedValue = new FunctionAdapter(onRangeSelected, 3);
					composer.g0(rememberedValue);
				}
				Function1 onRangeSelected2 = (Function1) rememberedValue;
				composer.p(false);
				k0.q_2 weightModifier = androidx.compose.foundation.layout.a_2.k(
						androidx.compose.foundation.layout.c_2.b(companion, 1.0F), widePadding, 0.0F, 2);
				RangeSelector.show(readings, rangeIndex, onRangeSelected2, weightModifier, composer, 3072);
				composer.V(-599396266);
				ChartData chartData = this.data;
				if (chartData != null) {
					app.chart.data.ChartData tempData = chartData.tempData;
					// The pattern ends with a space, and so does each formatted string.
					String timeRangeStart = tempData.getTimeRange().start.format("MMM d h:mma ");
					String timeRangeEnd = tempData.getTimeRange().end.format("MMM d h:mma ");
					k0.q_2 headerModifier = androidx.compose.foundation.layout.a_2.m(companion, 0.0F, narrowPadding, 0.0F, 0.0F, 13);
					ChartPageKt.ChartHeader(timeRangeStart, timeRangeEnd, headerModifier, composer, 384);
					ArrayList points = tempData.points;
					// Hint text shown in the charts when the range holds too few readings
					String emptyMessageRes = null;
					// No points gives the no-data text, and one or two points give the
					// not-enough-data text. Three or more give null, which means no message. The
					// count comes from tempData alone but applies to both cards.
					if (!points.isEmpty()) {
						if (points.size() <= 2) {
							composer.V(244060522);
							emptyMessageRes = T3.a_2.I(com.altatra.app.R.string.not_enough_data_in_archive_yet, composer);
							composer.p(false);
						} else {
							// This branch opens and closes with no content, so each V call stays
							// matched by a p(false) on every path.
							composer.V(-1023944918);
							composer.p(false);
						}
					} else {
						composer.V(244056752);
						emptyMessageRes = T3.a_2.I(com.altatra.app.R.string.no_data_available_in_this_time_range, composer);
						composer.p(false);
					}
					k0.q_2 columnWeight = v_2.a(androidx.compose.foundation.layout.c_2.b(companion, 1.0F));
					u_2 columnMeasure = s_2.a(arrangement, alignment, composer, 0);
					int columnHash = Long.hashCode(composer.T);
					m0_2 columnLocalMap = composer.l();
					k0.q_2 columnModifier = k0.a_2.c(composer, columnWeight);
					composer.Z();
					if (composer.S_2) {
						composer.k(constructor);
					} else {
						composer.j0();
					}
					Y.b_2.v(composer, columnMeasure, setMeasurePolicy);
					Y.b_2.v(composer, columnLocalMap, setLocalMap);
					if (composer.S_2 || !P7.l_2.a(composer.K(), columnHash)) {
						t2_2.t(columnHash, composer, columnHash, setCompositeKeyHash);
					}
					Y.b_2.v(composer, columnModifier, setModifier);
					k0.q_2 loadingModifier = v_2.a(androidx.compose.foundation.layout.c_2.b(companion, 1.0F));
					SensorChartState tempChart = config;
					ChartConfig tempChartConfig = tempChart.tempChartConfig;
					SensorViewModel viewModel = this.viewModel;
					boolean isLoading = this.isLoading;
					ChartPageKt.ChartCard(tempChartConfig, loadingModifier, emptyMessageRes, tempData, isLoading, viewModel, composer, 0);
					k0.q_2 spacerModifier = v_2.a(androidx.compose.foundation.layout.c_2.b(companion, 1.0F));
					// The humidity card reuses tempChart's config object and the message derived
					// from temperature points.
					ChartPageKt.ChartCard(tempChart.humidChartConfig, spacerModifier, emptyMessageRes, chartData.humData, isLoading, viewModel, composer, 0);
					// This closes the inner column. The next two calls close V(-599396266) and
					// then the outer column, in that order.
					composer.p(true);
				}
				composer.p(false);
				composer.p(true);
			}
		}
		return Unit.INSTANCE;
	}
}
