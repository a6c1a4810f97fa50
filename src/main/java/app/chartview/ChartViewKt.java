package app.chartview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import app.chart.ChartConfig;
import app.chart.ChartView;
import app.dispatch.SwitchLambda;
import app.sensor3.SensorViewModel;
import app.sensors.ui.DeferredLambda;

import chartmodel.ChartData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The chart card: a ChartView in an AndroidView, bound to its config and the view model. */
public final class ChartViewKt {
    private ChartViewKt() {
    }

    /**
     * Shows [data] in the ChartView made by SwitchLambda kind 26 (remembered per config and view
     * model), with [message] over the grid when it is not null and the sync icon while [isLoading].
     */
    public static final void SensorChart(ChartConfig config, Modifier modifier, String message, ChartData data,
            boolean isLoading, SensorViewModel viewModel, Composer composer, int changed) {
        composer.startRestartGroup(-1516046455);
        // Six parameters take two bits each, as changed/unchanged pairs: config 4/2, modifier
        // 32/16, message 256/128, data 2048/1024, isLoading 16384/8192, viewModel 131072/65536.
        int dirty = changed | (composer.changedInstance(config) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
                | (composer.changed(message) ? 256 : 128) | (composer.changedInstance(data) ? 2048 : 1024)
                | (composer.changed(isLoading) ? 16384 : 8192) | (composer.changedInstance(viewModel) ? 131072 : 65536);
        // 0x12493 keeps the low bit of every pair plus the force bit. It equals 0x12492 only when
        // all six parameters are unchanged and nothing forces a recomposition.
        if ((dirty & 0x12493) == 0x12492 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1016414513);
            Object factory = composer.rememberedValue();
            // The non-short-circuit | makes both changedInstance checks run on every pass, keeping
            // the composer's reads in the same order. The factory is rebuilt only for a new config
            // or view model.
            if (composer.changedInstance(config) | composer.changedInstance(viewModel) || factory == Composer.Companion.getEmpty()) {
                factory = new SwitchLambda(26, config, viewModel);
                composer.updateRememberedValue(factory);
            }
            composer.endReplaceGroup();
            // The update block pushes data, message and the loading flag into the existing view,
            // then invalidate asks it to redraw.
            Function1 update = view -> {
                ChartView chart = (ChartView) view;
                chart.setData(data);
                chart.setMessage(message);
                // A chart without a marker ignores isLoading.
                if (chart.getMarker() != null) {
                    chart.getMarker().visible = isLoading;
                }
                chart.invalidate();
                return Unit.INSTANCE;
            };
            AndroidView_androidKt.AndroidView((Function1) factory, modifier, update, composer, 0, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DeferredLambda(config, modifier, message, data, isLoading, viewModel, changed));
        }
    }
}
