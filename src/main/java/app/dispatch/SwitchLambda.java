/*
 * Turns a tab index or an Android context into an effect or a view, choosing the behaviour by
 * kind. For kind 25 the index is stored on the view model, a time window is derived from the end
 * of the current chart data's range, data for that window is loaded on the IO dispatcher, and the
 * window length is stored. For kind 26 a chart view is assembled with labels, paints, a renderer
 * and a touch handler, then bound to the captured config and view model. Any other kind returns
 * Unit, and every throwable is rethrown unchecked.
 */
package app.dispatch;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.RectF;

import java.time.Clock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 multiplexed by kind: first and second are captured values whose types depend on
 * kind, and param is the invocation argument. Kind 25 is the chart's range tabs, kind 26 the chart
 * view's factory; the other kinds R8 merged here belong to libraries (and the Room DAO, which holds
 * the same queries), and another kind returns Unit.
 */
public final class SwitchLambda implements Function1 {
    /**
     * Selects the branch in invoke and fixes how first, second and param must be cast.
     */
    public final int kind;
    /**
     * Its type follows kind: the view model for kind 25, the chart config for kind 26.
     */
    public final Object first;
    /**
     * Its type follows kind: a State holding chart data for kind 25, the view model for kind 26.
     */
    public final Object second;

    public SwitchLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * A wrong runtime type for param, first or second fails with a ClassCastException, which is
     * then rethrown through sneakyThrow.
     */
    @Override
    public final Object invoke(Object param) {
        try {
        switch (kind) {
            case 25: {
                Integer index = (Integer) param;
                app.sensor3.SensorViewModel vm = (app.sensor3.SensorViewModel) first;
                vm.tabIndex.setValue(index);
                app.sensor3.ChartData chartData = (app.sensor3.ChartData) ((androidx.compose.runtime.State) second).getValue();
                // With no chart data yet, only the tab index changes and nothing is reloaded.
                if (chartData != null) {
                    app.timerange.TimeRange range = chartData.tempData.getTimeRange();
                    app.util.EpochSeconds startSec = range.start;
                    app.util.EpochSeconds endSec = range.end;
                    // For indices outside 0 to 4, this copy of the current endpoints becomes the
                    // window unchanged.
                    app.timerange.TimeRange newRange = new app.timerange.TimeRange(startSec, endSec);
                    switch (index) {
                        case 0: {
                            Clock clock = app.util.EpochSeconds.CLOCK;
                            // The length passed here is 3600 + 60 = 3660 seconds.
                            app.timerange.TimeRange nextRange = newRange.lastSeconds(3600 + 60);
                            newRange = nextRange;
                            break;
                        }
                        case 1: {
                            Clock clock = app.util.EpochSeconds.CLOCK;
                            // The length passed here is 24 * 3600 + 60 = 86460 seconds.
                            app.timerange.TimeRange nextRange = newRange.lastSeconds(24 * 3600 + 60);
                            newRange = nextRange;
                            break;
                        }
                        case 2: {
                            Clock clock = app.util.EpochSeconds.CLOCK;
                            app.timerange.TimeRange nextRange = newRange.lastSeconds(608400);
                            newRange = nextRange;
                            break;
                        }
                        case 3: {
                            // The start is one calendar month before the end, so its length varies
                            // by month; java.time clamps the day, so an end on 31 March starts on
                            // the last day of February.
                            app.util.EpochSeconds startTime = new app.util.EpochSeconds((int) endSec.toZonedDateTime().minusMonths(1L).toEpochSecond());
                            app.timerange.TimeRange nextRange = new app.timerange.TimeRange();
                            nextRange.start = startTime;
                            nextRange.end = endSec;
                            newRange = nextRange;
                            break;
                        }
                        case 4: {
                            // The start is one calendar year before the end, measured through the
                            // zoned date-time, and the result is narrowed to int.
                            app.util.EpochSeconds startTime = new app.util.EpochSeconds((int) endSec.toZonedDateTime().minusYears(1L).toEpochSecond());
                            app.timerange.TimeRange nextRange = new app.timerange.TimeRange();
                            nextRange.start = startTime;
                            nextRange.end = endSec;
                            newRange = nextRange;
                            break;
                        }
                        default:
                            break;
                    }
                    // The load runs in the view model's scope, so clearing the view model cancels
                    // it; the window length below is stored without waiting for the load.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vm), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new app.sensor3.TimeRangeLoader(vm, newRange, null));
                    // For a 30-day month this gives 2592000 seconds.
                    Integer windowSeconds = newRange.end.seconds - newRange.start.seconds;
                    vm.refreshIntervalSec.setValue(windowSeconds);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Context context = (Context) param;
                // A null context fails here, naming the parameter "context".
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                app.chart.ChartView chartView = new app.chart.ChartView(context, null, 0);
                chartView.labels = new app.chart.LabelSet();
                long defaultColor = 0L;
                chartkit.TextLabel axisLabel = new chartkit.TextLabel(13, 14, 0L, null);
                chartkit.TextLabel valueLabel = new chartkit.TextLabel(13, 14, defaultColor, null);
                chartkit.TextLabel timeLabel = new chartkit.TextLabel(13, 14, defaultColor, null);
                Paint textPaint = app.core3.ChartPaintFactory.fillPaint(app.theme.ChartColors.textColor);
                Paint subTextPaint = app.core3.ChartPaintFactory.fillPaint(app.theme.ChartColors.subTextColor);
                long primaryColor = app.theme.ChartColors.primaryColor;
                Paint axisPaint = app.core3.ChartPaintFactory.strokePaint(primaryColor, 0.2f, 12);
                Paint selectedPaint = app.core3.ChartPaintFactory.strokePaint(primaryColor, 0.5f, 12);
                // Four density-independent pixels in device pixels, for example 4 × 2.75 = 11 at
                // density 2.75.
                float sizeXPaint = 4.0f * Resources.getSystem().getDisplayMetrics().density;
                Paint orangePaint = app.core3.ChartPaintFactory.fillPaint(primaryColor);
                long accentColor = app.theme.ChartColors.accentColor;
                Paint bluePaint = app.core3.ChartPaintFactory.fillPaint(accentColor);
                Paint orangeLinePaint = app.core3.ChartPaintFactory.strokePaint(primaryColor, 2.0f, 12);
                Paint blueLinePaint = app.core3.ChartPaintFactory.strokePaint(accentColor, 2.0f, 12);
                Paint orangeFillPaint = app.core3.ChartPaintFactory.strokePaint(primaryColor, 0.75f, 12);
                Paint blueFillPaint = app.core3.ChartPaintFactory.strokePaint(accentColor, 0.75f, 12);
                Paint orangeDotPaint = app.core3.ChartPaintFactory.strokePaint(primaryColor, 1.0f, 4);
                Paint blueDotPaint = app.core3.ChartPaintFactory.strokePaint(accentColor, 1.0f, 4);
                // The paints are passed by position, so they must follow the order of the
                // ChartPaints constructor.
                chartView.layout = new chartmodel.ChartRenderer(new grid.ChartPaints(axisLabel, valueLabel, timeLabel, textPaint, subTextPaint, axisPaint, selectedPaint, sizeXPaint, orangePaint, bluePaint, orangeLinePaint, blueLinePaint, orangeFillPaint, blueFillPaint, orangeDotPaint, blueDotPaint), new RectF(1.0f, 1.0f, 1.0f, 1.0f), null, " ");
                chartView.touchHandler = new chartkit.TouchHandler(chartView);
                app.chart.ChartConfig config = (app.chart.ChartConfig) first;
                app.sensor3.SensorViewModel vm = (app.sensor3.SensorViewModel) second;
                chartView.bind(config, vm);
                return chartView;
            }
        }
        // Reached only for kinds other than 25 and 26.
        return Unit.INSTANCE;
        } catch (Throwable error) {
            // sneakyThrow never returns, so this throw only satisfies the compiler.
            throw sneakyThrow(error);
        }
    }

    // rethrows any throwable without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is unchecked and erased, which lets a checked exception pass unwrapped.
        throw (E) thrown;
    }
}
