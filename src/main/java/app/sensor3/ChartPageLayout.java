/*
 * Emits the chart page body inside a Column. An outer full-width padded column holds the range
 * selector and, when data is present, a time-range header and an inner weighted column with the
 * temperature and humidity charts. Each layout node is built by hand: start a reusable node,
 * create it or reuse it, then set the measure policy, locals, key hash and modifier. A remembered
 * FunctionAdapter keeps the selector callback the same across passes. A null config emits nothing,
 * and null data emits only the selector.
 */
package app.sensor3;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import app.chart.ChartConfig;
import app.chart.ui.RangeSelector;
import app.chartpage.ChartPageKt;
import app.chartview.ChartViewKt;
import app.compose.ComposeShims;
import app.thresholds.FunctionAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ChartPageLayout implements Function3 {
	public final SensorChartState config;
	public final List rangeLabels;
	public final int rangeIndex;
	public final Function1 onRangeSelected;
	public final ChartData data;
	public final boolean isLoading;
	public final SensorViewModel viewModel;


	public ChartPageLayout(
			SensorChartState config,
			List rangeLabels,
			int rangeIndex,
			Function1 onRangeSelected,
			ChartData data,
			boolean isLoading,
			SensorViewModel viewModel) {
		this.config = config;
		this.rangeLabels = rangeLabels;
		this.rangeIndex = rangeIndex;
		this.onRangeSelected = onRangeSelected;
		this.data = data;
		this.isLoading = isLoading;
		this.viewModel = viewModel;
	}

	/**
	 * p1 is the receiving ColumnScope, p2 the Composer and p3 the changed bits. The scope also
	 * supplies the weight modifiers for the inner column and for both charts.
	 */
	@Override
	public final Object invoke(Object p1, Object p2, Object p3) {
		ColumnScope columnScope = (ColumnScope) p1;
		Composer composer = (Composer) p2;
		int changed = ((Number) p3).intValue();
		Intrinsics.checkNotNullParameter(columnScope, "<this>");
		// When changed masked with 17 equals 16 and composer.getSkipping() holds, only composer.skipToGroupEnd() runs and
		// the body is not emitted again.
		if ((changed & 17) == 16 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			SensorChartState config = this.config;
			// With a null config no node or group is started, so none is ended, and the call just
			// returns Unit.
			if (config != null) {
				Modifier.Companion companion = Modifier.Companion;
				Modifier fillElement = SizeKt.fillMaxWidth(companion, 1.0F);
				// These two sizes are reused in the padding calls for the outer column, the
				// selector and the header.
				float narrowPadding = 2;
				float widePadding = 16;
				Modifier paddedModifier = ComposeShims.padding(fillElement, widePadding, narrowPadding, widePadding, 0.0F, 8);
				Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
				Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
				// The measure policy, key hash, locals, modifier and node constructor are all read
				// before the node starts. The same constructor is used again for the inner column.
				MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
				int hashCode = composer.getCompoundKeyHash();
				CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
				Modifier modifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
				Function0 constructor = ComposeUiNode.Companion.getConstructor();
				// This order holds for both columns: measure policy, then local map, then key
				// hash, then modifier. The key hash is written only when inserting or the stored
				// value differs.
				composer.startReusableNode();
				// Creates the node on first composition and reuses the existing one on later
				// passes. The setters below run in both cases.
				if (composer.getInserting()) {
					composer.createNode(constructor);
				} else {
					composer.useNode();
				}
				Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
				ComposeShims.set(composer, columnMeasurePolicy, setMeasurePolicy);
				Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
				ComposeShims.set(composer, currentCompositionLocalMap, setLocalMap);
				Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
				if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode))) {
					ComposeShims.setCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash);
				}
				Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
				ComposeShims.set(composer, modifier, setModifier);
				// Group -599402963 wraps only the remembered callback slot and is closed as soon
				// as that value is read.
				composer.startReplaceGroup(-599402963);
				Function1 onRangeSelected = this.onRangeSelected;
				boolean callbackChanged = composer.changedInstance(onRangeSelected);
				Object rememberedValue = composer.rememberedValue();
				// A new FunctionAdapter is made only when onRangeSelected changed or the stored
				// value is empty. Otherwise RangeSelector gets the instance kept from earlier
				// passes.
				if (callbackChanged || rememberedValue == Composer.Companion.getEmpty()) {
					rememberedValue = new FunctionAdapter(onRangeSelected, 3);
					composer.updateRememberedValue(rememberedValue);
				}
				Function1 onTabSelected = (Function1) rememberedValue;
				composer.endReplaceGroup();
				Modifier selectorModifier = ComposeShims.padding(
						SizeKt.fillMaxWidth(companion, 1.0F), widePadding, 0.0F, widePadding, 0.0F, 0);
				// The selector is emitted whenever config is non-null, even when data is null.
				RangeSelector.show(rangeLabels, rangeIndex, onTabSelected, selectorModifier, composer, 3072);
				// This group opens whether or not data is present. Its matching endReplaceGroup
				// sits after the data branch, so both paths stay balanced.
				composer.startReplaceGroup(-599396266);
				ChartData chartData = this.data;
				if (chartData != null) {
					chartmodel.ChartData tempData = chartData.tempData;
					// The header's range comes from the temperature data only; the range of
					// humData is not read.
					String timeRangeStart = tempData.getTimeRange().start.format("MMM d h:mma ");
					String timeRangeEnd = tempData.getTimeRange().end.format("MMM d h:mma ");
					Modifier headerModifier = ComposeShims.padding(companion, 0.0F, narrowPadding, 0.0F, 0.0F, 13);
					ChartPageKt.ChartHeader(timeRangeStart, timeRangeEnd, headerModifier, composer, 384);
					ArrayList points = tempData.points;
					// Hint text shown in the charts when the range holds too few readings
					String emptyMessage = null;
					// The hint is chosen from the temperature point count. 0 points gives the
					// no-data text, 1 or 2 give the not-enough-data text, and 3 or more leave it
					// null. Each branch uses its own group key.
					if (!points.isEmpty()) {
						if (points.size() <= 2) {
							composer.startReplaceGroup(244060522);
							emptyMessage = StringResources_androidKt.stringResource(com.altatra.app.R.string.not_enough_data_in_archive_yet, composer, 0);
							composer.endReplaceGroup();
						} else {
							// This branch opens and closes with no content, so each startReplaceGroup call stays
							// matched by an endReplaceGroup on every path.
							composer.startReplaceGroup(-1023944918);
							composer.endReplaceGroup();
						}
					} else {
						composer.startReplaceGroup(244056752);
						emptyMessage = StringResources_androidKt.stringResource(com.altatra.app.R.string.no_data_available_in_this_time_range, composer, 0);
						composer.endReplaceGroup();
					}
					// With weight 1 and fill true, the inner column takes the height its parent
					// column has left after the selector and header.
					Modifier columnWeight = columnScope.weight(SizeKt.fillMaxWidth(companion, 1.0F), 1.0F, true);
					MeasurePolicy columnMeasure = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
					int columnHash = composer.getCompoundKeyHash();
					CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
					Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, columnWeight);
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(constructor);
					} else {
						composer.useNode();
					}
					ComposeShims.set(composer, columnMeasure, setMeasurePolicy);
					ComposeShims.set(composer, columnLocalMap, setLocalMap);
					if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnHash))) {
						ComposeShims.setCompositeKeyHash(columnHash, composer, columnHash, setCompositeKeyHash);
					}
					ComposeShims.set(composer, columnModifier, setModifier);
					// Both charts get weight 1, so they split the inner column's height evenly.
					Modifier temperatureModifier = columnScope.weight(SizeKt.fillMaxWidth(companion, 1.0F), 1.0F, true);
					ChartConfig tempChartConfig = config.tempChartConfig;
					SensorViewModel viewModel = this.viewModel;
					boolean isLoading = this.isLoading;
					// The call order sets the column order: the temperature chart sits above the
					// humidity chart.
					ChartViewKt.SensorChart(tempChartConfig, temperatureModifier, emptyMessage, tempData, isLoading, viewModel, composer, 0);
					Modifier humidityModifier = columnScope.weight(SizeKt.fillMaxWidth(companion, 1.0F), 1.0F, true);
					// The humidity card reuses the message derived from the temperature points.
					ChartViewKt.SensorChart(config.humidChartConfig, humidityModifier, emptyMessage, chartData.humData, isLoading, viewModel, composer, 0);
					// This closes the inner column. The next two calls close the replace group
					// -599396266 and then the outer column, in that order.
					composer.endNode();
				}
				// When data is null, this is the first close after the selector: it ends group
				// -599396266, opened just above, and then the outer column node ends.
				composer.endReplaceGroup();
				composer.endNode();
			}
		}
		return Unit.INSTANCE;
	}
}
