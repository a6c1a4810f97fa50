package app.chartpage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import app.chart.ChartShims;
import app.compose.ComposeShims;
import app.sensor3.ChartData;
import app.sensor3.ChartPageContent;
import app.sensor3.ChartPageLayout;
import app.sensor3.SensorChartState;
import app.sensor3.SensorViewModel;
import app.theme.ColorRoles;
import app.theme.Typography;
import app.ui.nav.TopNavConfig;

import com.google.android.gms.internal.measurement.AppFunctions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** The chart page of a sensor and its window header. */
public final class ChartPageKt {
    private ChartPageKt() {
    }

    /**
     * The page: the sensor's name in the top bar with back, sensor settings and report buttons, and
     * the ChartPageLayout column (range tabs, window header, temperature and humidity charts).
     */
    public static final void ChartPage(String sensorId, List rangeLabels, int rangeIndex, Function1 onRangeSelected,
            SensorChartState config, ChartData data, boolean isLoading, SensorViewModel viewModel, Function0 onBack,
            Function0 onSettings, Function0 onReport, Composer composer, int changed) {
        // This restart group lets the page recompose on its own. endRestartGroup below must pair
        // with it on every path.
        composer.startRestartGroup(1402281093);
        // A null config shows an empty title rather than failing.
        String title = config != null ? config.sensorName : "";
        TopNavConfig top = new TopNavConfig(title, null, ChartShims.backButton(onBack),
                ChartShims.chartActions(onSettings, onReport), null, 16);
        // The layout is remembered as a composable lambda under a fixed key, so the scaffold
        // receives the same instance across recompositions.
        ComposableLambda content = ComposeShims.lambda(-1887004411,
                new ChartPageLayout(config, rangeLabels, rangeIndex, onRangeSelected, data, isLoading, viewModel), composer, 0);
        AppFunctions.PageScaffold(top, (Function3) content, null, composer, 0, 0);
        // A null scope means nothing read here can restart the page. Otherwise the scope's restart
        // block is a ChartPageContent built from the same arguments and the incoming changed
        // flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChartPageContent(sensorId, rangeLabels, rangeIndex, onRangeSelected, config, data,
                    isLoading, viewModel, onBack, onSettings, onReport, changed));
        }
    }

    /** The shown window, from [start] to [end]. */
    public static final void ChartHeader(String start, String end, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-262781735);
        // Each parameter takes two bits: start sets 4 when changed and 2 when not, end sets 32 or
        // 16. For example, both unchanged gives 2 | 16 = 0x12.
        int dirty = changed | (composer.changed(start) ? 4 : 2) | (composer.changed(end) ? 32 : 16);
        // The header skips only when both values are known unchanged and the lowest (force) bit is
        // clear, which is what 0x13 masked to 0x12 means, and the composer allows skipping.
        if ((dirty & 0x13) == 0x12 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The two ends are joined with "- ", for example "10:00- 12:00".
            ComposeShims.text(start + "- " + end, modifier, ColorRoles.secondaryText, Typography.bodyMedium, composer, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> {
                // changed | 1 sets the force bit, so the restarted call draws again instead of
                // skipping.
                ChartHeader(start, end, modifier, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
