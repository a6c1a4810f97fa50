package com.altatra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.state.ToggleableState;

import app.settings.SettingsRepository;
import app.settings.SettingsState;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The app settings page from the home gear: each switch is saved and read back, the home list follows °C/°F, Support opens its page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppSettingsTest {
    @Before
    public void storeSensors() throws InterruptedException {
        HomeTest.store();
    }

    /** The switches on the screen, top to bottom. */
    static List<SemanticsNode> switches(SemanticsNode n, List<SemanticsNode> out) {
        // A node with a toggleable state counts as a switch. The depth-first walk gives the order
        // of the semantics tree.
        if (n.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState())) out.add(n);
        for (SemanticsNode c : n.getChildren()) switches(c, out);
        return out;
    }

    /**
     * Runs the node's click action directly, then idles so the change is recomposed.
     */
    static void tap(SemanticsNode n) {
        ((Function0) ((AccessibilityAction) n.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction()).invoke();
        HomeTest.idle(500);
    }

    static void shot(View v, String file) throws Exception {
        // The view must be laid out, since createBitmap rejects a zero width or height.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    @Test
    public void switchesAreSavedAndHomeFollowsFahrenheit() throws Exception {
        Activity activity = StartTest.launch();
        HomeTest.idle(500);
        View v = activity.getWindow().getDecorView();
        HomeTest.click(v, "Settings");
        String text = StartTest.screenText(activity);
        assertTrue(text, text.contains("Temperature Units") && text.contains("App Version") && text.contains("2.1.11"));
        shot(v, "target/settings.png");
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);

        HomeTest.click(v, "°F");
        // The read default is true, so false proves °F was saved.
        assertFalse(prefs.getBoolean("ISCELSIUS", true));
        List<SemanticsNode> toggles = switches(HomeTest.root(v), new ArrayList<>());
        // Before the version taps, the page has a single switch.
        assertTrue(toggles.size() == 1);
        tap(toggles.get(0));
        // The read default is 2, so 1 proves the tap was saved.
        assertTrue(prefs.getInt("WARNING_MODE", 2) == 1);
        assertEquals(ToggleableState.Off, switches(HomeTest.root(v), new ArrayList<>()).get(0).getConfig()
                .get(SemanticsProperties.INSTANCE.getToggleableState()));
        // a new start reads the saved values back
        SettingsState saved = new SettingsRepository((TApp) RuntimeEnvironment.getApplication()).state.getValue();
        // A new SettingsRepository reads its state back from the saved preferences.
        assertTrue(!saved.celsius && saved.warningMode == 1);

        // Support opens the support page in a browser
        HomeTest.click(v, "Support");
        // The browser intent is started synchronously, so no wait is needed.
        Intent support = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, support.getAction());
        assertEquals("https://vendor.example/support", support.getDataString());

        HomeTest.click(v, "Back");
        text = StartTest.screenText(activity);
        // Back on the home list, only °F is shown.
        assertTrue(text, text.contains("Fridge") && text.contains("°F") && !text.contains("°C"));
    }
}
