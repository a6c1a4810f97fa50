package com.altatra.app;

import static com.altatra.app.HomeTest.click;
import static com.altatra.app.HomeTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The chart page's share button opens the report form of the sensor; a start date picked in its
 * date picker narrows the period, and Generate shares the CSV of that period by its content URI.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class ReportScreenTest {
    @Before
    public void storeSensorsAndReadings() throws InterruptedException {
        // This is the chart page's setup: Cellar with two days of minute readings. @Before is an
        // instance method, hence the new instance.
        new ChartPageTest().storeSensorsAndReadings();
    }

    @Test
    public void shareOpensTheFormWhosePickedPeriodIsGeneratedAndShared() throws Exception {
        Activity activity = StartTest.launch();
        View v = activity.getWindow().getDecorView();
        click(v, "Cellar");
        click(v, "Cellar");
        idle(3000);
        click(v, "Report");
        idle(1000);
        assertTrue(ChartPageTest.onRoute(activity, "create_report/{macAddress}"));
        // the form: the last seven days, each end a date and a time to tap, the zip switch, Generate
        LocalDateTime weekAgo = LocalDateTime.now().minusDays(7);
        // The form writes the day with two digits, unlike the chart's labels.
        String fromDate = weekAgo.format(DateTimeFormatter.ofPattern("MMM dd, yyyy"));
        String text = StartTest.screenText(activity);
        for (String shown : new String[] {"Report", "Choose the time period", "From", "To", fromDate, "Compress as ZIP",
                "Generate CSV report"}) {
            assertTrue(shown + " in " + text, text.contains(shown));
        }
        ChartPageTest.shot(v, "target/report.png");

        // the start's date opens the date picker; yesterday is picked (the time of day stays), then Close
        click(v, fromDate);
        DatePicker picker = find(v, DatePicker.class);
        assertNotNull(picker);
        assertEquals(View.VISIBLE, picker.getVisibility());
        LocalDateTime yesterday = LocalDateTime.now().minusDays(1);
        // DatePicker counts months from 0.
        picker.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        idle(500);
        ChartPageTest.shot(v, "target/report-picker.png");
        // The first visible image button is taken to be Close.
        find(v, android.widget.ImageButton.class).performClick();
        idle(500);
        assertTrue(StartTest.screenText(activity).contains(yesterday.format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))));

        // Generate: the CSV of the last day (of the two archived) is shared by its content URI
        click(v, "Generate CSV report");
        Intent chooser = null;
        // Generation runs off the main thread, so this allows up to 200 rounds of 50 ms virtual
        // and 10 ms real time. getNextStartedActivity hands out each started intent only once.
        for (int i = 0; i < 200 && chooser == null; i++) {
            idle(50);
            Thread.sleep(10);
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("nothing was shared", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("content://com.altatra.app.provider/reports/report.csv"),
                send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        List<String> lines = Files.readAllLines(new File(activity.getExternalFilesDir(null), "report.csv").toPath());
        // The sensor's name is on the file's second line.
        assertEquals("Sensor Name: Cellar [SN: " + ChartPageTest.CELLAR + "]", lines.get(1));
        // a reading a minute over the day from yesterday at this time
        int rows = lines.size() - 4;
        assertTrue("rows: " + rows, rows >= 1438 && rows <= 1441);
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v) && v.getVisibility() == View.VISIBLE) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
