package com.altatra.app;

import static com.altatra.app.HomeTest.click;
import static com.altatra.app.HomeTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import sensor.SensorDataSync;
import app.chart.ChartView;
import app.sensor.SensorRepo;
import app.util.EpochSeconds;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import org.robolectric.RuntimeEnvironment;

import sensor.Sensor;
import sensor.SensorReading;

/**
 * A stored sensor with two days of archived readings: its home card opens its chart page, which
 * draws them; the Day tab loads that window; the top bar opens the sensor's settings and report.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class ChartPageTest {
    static final String CELLAR = "AA:00:00:00:00:02";
    // the archive's minutes: two days up to the last whole minute
    static final int LAST = (int) (HomeTest.NOW / 60) - 1;
    /**
     * 2 * 1440 minutes with both ends included: 2880 readings, the newest a minute before NOW's
     * minute.
     */
    static final int FIRST = LAST - 2 * 1440 + 1;

    @Before
    public void storeSensorsAndReadings() throws InterruptedException {
        // the sensor was set up three days ago; its archive starts then
        StartTest.startApp();
        SensorRepo repo = TApp.getContainer().getSensorRepository();
        // A reading packs hundredths of a degree in the high 16 bits and hundredths of a percent
        // in the low ones, so 1200 and 7500 are 12.00 °C and 75.00 %.
        Sensor cellar = HomeTest.sensor(CELLAR, "Cellar", HomeTest.NOW - 3 * 86400, (1200 << 16) | 7500);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repo.createNewArchive(cellar, null, cont));
        ArrayList<SensorReading> readings = new ArrayList<>();
        // 6 to 10 °C and 50 to 70 %, rising through each hour (the limits: 2 to 8 °C, 20 to 60 %)
        for (int m = FIRST; m <= LAST; m++) {
            // Integer division: minute 59 of an hour gives 600 + 393 = 993 (9.93 °C) and 5000 +
            // 1966 = 6966 (69.66 %), the maxima checked in the test.
            readings.add(new SensorReading(((600 + (m % 60) * 400 / 60) << 16) | (5000 + (m % 60) * 2000 / 60)));
        }
        // The cast unboxes addNewData's result; setup fails unless the readings were stored.
        assertTrue((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> repo.addNewData(CELLAR, new SensorDataSync(FIRST * 60L, readings), cont)));
    }

    @Test
    public void theCardOpensTheChartWhichDrawsTheReadingsChangesWindowAndOpensSettingsAndReport() throws Exception {
        Activity activity = StartTest.launch();
        View v = activity.getWindow().getDecorView();
        // a tap within 300 ms of arriving on a page is dropped
        click(v, "Cellar");
        click(v, "Cellar");
        // 3600 s between the window's ends; settle waits until the first chart shows exactly that
        // span.
        List<ChartView> charts = settle(v, 3660 - 60);
        // the last hour up to the newest reading: 61 minutes in each chart
        assertEquals(2, charts.size());
        assertEquals(61, charts.get(0).getData().points.size());
        assertEquals(9.93, charts.get(0).getData().getBounds().getMaxValue(), 0.001);
        assertEquals(69.66, charts.get(1).getData().getBounds().getMaxValue(), 0.001);
        String text = StartTest.screenText(activity);
        assertTrue(text, text.contains("Cellar") && text.contains("Hour") && text.contains("Year"));
        // The label shows the window's start, an hour before the newest reading.
        assertTrue(text, text.contains(new EpochSeconds(LAST * 60 - 3600).format("MMM d h:mma ")));
        shot(v, "target/chart.png");

        // the Day tab: the window of a day (and a minute) up to the newest reading
        click(v, "Day");
        // 86460 s is 1441 minutes, so both ends included give 1442 points.
        charts = settle(v, 86460);
        assertEquals(1442, charts.get(0).getData().points.size());
        assertTrue(StartTest.screenText(activity).contains(new EpochSeconds(LAST * 60 - 86460).format("MMM d h:mma ")));
        shot(v, "target/chart-day.png");

        // the top bar's buttons: the sensor's settings, then (back on the chart) its report
        idle(3000);
        click(v, "Sensor settings");
        assertTrue(onRoute(activity, "sensor_settings/{macAddress}"));
        ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        idle(3000);
        assertTrue(onRoute(activity, "chart/{macAddress}"));
        click(v, "Report");
        assertTrue(onRoute(activity, "create_report/{macAddress}"));
    }

    /** Lets the view model load (on its IO threads) until both charts show a window of [span] seconds. */
    static List<ChartView> settle(View v, int span) throws InterruptedException {
        List<ChartView> charts = new ArrayList<>();
        // Up to 100 rounds, each 100 ms of virtual time and 20 ms of real time: the loads run on
        // other threads, so the real sleep lets them finish and the virtual time lets the main
        // looper take their results.
        for (int i = 0; i < 100; i++) {
            idle(100);
            charts.clear();
            collect(v, charts);
            // The data is null until the first load; only the first chart's window is compared.
            if (charts.size() == 2 && charts.get(0).getData() != null) {
                app.timerange.TimeRange range = charts.get(0).getData().getTimeRange();
                if (range.end.seconds - range.start.seconds == span) return charts;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the charts did not show a window of " + span + " s");
    }

    /**
     * Depth-first in child order, so the temperature chart comes before the humidity chart, as the
     * test's maxima show.
     */
    static void collect(View v, List<ChartView> out) {
        if (v instanceof ChartView) out.add((ChartView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static void shot(View v, String file) throws Exception {
        // v must be laid out, since createBitmap throws on a zero width or height; the target
        // directory must already exist for the stream to open.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    /** Whether the top of the saved back stack is the destination of [route] for this sensor. */
    static boolean onRoute(Activity activity, String route) {
        Bundle saved = new Bundle();
        // The saved state holds the navigation back stack that is searched below.
        new android.app.Instrumentation().callActivityOnSaveInstanceState(activity, saved);
        // saving moves the activity's lifecycle to CREATED, which would switch off back handling
        ((androidx.lifecycle.LifecycleRegistry) ((androidx.activity.ComponentActivity) activity).getLifecycle())
                .setCurrentState(androidx.lifecycle.Lifecycle.State.RESUMED);
        List<Integer> ids = new ArrayList<>();
        destinations(saved, ids);
        // The last destination id found is taken as the top of the stack, and a route's id is the
        // hash of this URI form. CELLAR may appear anywhere in the saved state, not only in the
        // top entry.
        return !ids.isEmpty() && ids.get(ids.size() - 1) == ("android-app://androidx.navigation/" + route).hashCode()
                && HomeTest.contains(saved, CELLAR);
    }

    /**
     * Integer values under keys naming a destination are ids; every other value is searched
     * through Bundles, arrays and Iterables in order.
     */
    static void destinations(Object o, List<Integer> out) {
        if (o instanceof Bundle) {
            for (String k : ((Bundle) o).keySet()) {
                Object value = ((Bundle) o).get(k);
                if (k.contains("destination") && value instanceof Integer) out.add((Integer) value);
                else destinations(value, out);
            }
        } else if (o instanceof Object[]) {
            for (Object e : (Object[]) o) destinations(e, out);
        } else if (o instanceof Iterable) {
            for (Object e : (Iterable) o) destinations(e, out);
        }
    }
}
