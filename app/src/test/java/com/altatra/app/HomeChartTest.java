package com.altatra.app;

import static com.altatra.app.HomeTest.click;
import static com.altatra.app.HomeTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Tapping a sensor's card on the home list opens that sensor's chart route. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class HomeChartTest {
    @Before
    public void storeSensors() throws InterruptedException {
        HomeTest.store();
    }

    @Test
    public void tappingACardOpensThatSensorsChartOnceThePageHasSettled() {
        Activity activity = StartTest.launch();
        View v = activity.getWindow().getDecorView();
        // a tap within 300 ms of arriving on a page is dropped
        click(v, "Cellar");
        // Home is still shown, so the first tap was dropped.
        assertTrue(StartTest.screenText(activity).contains("Fridge"));
        click(v, "Cellar");
        // the chart route (chart/{macAddress}) replaced home; its argument is in the saved back stack
        assertFalse(StartTest.screenText(activity).contains("Fridge"));
        Bundle saved = new Bundle();
        new android.app.Instrumentation().callActivityOnSaveInstanceState(activity, saved);
        // On failure the message prints the whole saved state.
        assertTrue(saved.toString(), HomeTest.contains(saved, "AA:00:00:00:00:02"));
        // Fridge's address is absent, so only the tapped card's sensor was routed to.
        assertFalse(HomeTest.contains(saved, "AA:00:00:00:00:01"));
    }

}
