package com.altatra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** Settings -> Fix Android Settings: the required page shows the system's state and opens the screens that fix it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class RequiredSettingsTest {
    @Before
    public void storeSensors() throws InterruptedException {
        HomeTest.store();
    }

    @Test
    public void rowsShowTheSystemStateAndOpenTheirFix() throws Exception {
        Activity activity = StartTest.launch();
        HomeTest.idle(500);
        View v = activity.getWindow().getDecorView();
        HomeTest.click(v, "Settings");
        // the battery is optimised under Robolectric: a fix is needed
        HomeTest.click(v, "Fix Android Settings");
        String text = StartTest.screenText(activity);
        assertTrue(text, text.contains("Battery Optimization: OPTIMIZED") && text.contains("Notifications: on")
                && text.contains("Pause App if Unused"));
        AppSettingsTest.shot(v, "target/required.png");

        // The shadow records started activities, and each check below takes the next one. So every
        // click here must start exactly one activity, in this order.
        ShadowActivity shadow = Shadows.shadowOf(activity);
        HomeTest.click(v, "Battery Optimization");
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadow.getNextStartedActivity().getAction());
        HomeTest.click(v, "Bluetooth");
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadow.getNextStartedActivity().getAction());
        HomeTest.click(v, "Temperature Alerts");
        Intent channel = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, channel.getAction());
        assertEquals("com.altatra.app.channel.temperature", channel.getStringExtra(Settings.EXTRA_CHANNEL_ID));
        HomeTest.click(v, "Pause App if Unused");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadow.getNextStartedActivity().getAction());

        // the user lets the app run unrestricted: the next poll shows it
        Context app = RuntimeEnvironment.getApplication();
        // Only the shadow PowerManager changes; the page has to notice through its own polling.
        Shadows.shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(app.getPackageName(), true);
        // Up to 40 rounds of 100 ms real and 100 ms virtual time are allowed for that poll.
        for (int i = 0; i < 40 && !StartTest.screenText(activity).contains("UNRESTRICTED"); i++) {
            Thread.sleep(100);
            HomeTest.idle(100);
        }
        assertTrue(StartTest.screenText(activity).contains("Battery Optimization: UNRESTRICTED"));
    }
}
