package com.altatra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import app.ble.RssiEvent;

import java.io.FileOutputStream;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import sensor.Sensor;
import sensor.SensorConfig;
import sensor.SensorManagedState;
import sensor.SensorReading;
import sensor.SensorSettings;
import sensor.SensorStatus;
import sensorlist.SensorListSource;
import app.sensor.SensorRepo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The home list and its dialogs, from the launcher start. Each class holds one activity test with
 * clicks: Compose's UI dispatcher stays with the first test's main looper, so later activities of
 * the same JVM would not recompose (surefire starts a JVM per class).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class HomeTest {
    /**
     * Read once per JVM; every sensor, reading and expected label is offset from it, so they agree
     * with each other.
     */
    static final long NOW = Instant.now().getEpochSecond();

    /**
     * The sensor was last seen a minute before NOW, with 3.04 v shown as 3.0v. Its reading is raw:
     * hundredths of °C in the high 16 bits and hundredths of % in the low ones.
     */
    public static Sensor sensor(String mac, String name, long created, int raw) {
        return new Sensor(mac, created, new SensorConfig("T1", true, 100, false, 60),
                new SensorSettings(name, 20f, 60f, true, 0f, 2f, 8f, true, 0f, 1),
                new SensorManagedState(true, NOW, false, 0, 0, 0, 0, false),
                new SensorStatus(NOW - 60, 0, new SensorReading(raw), 3.04f, -70));
    }

    @Before
    public void storeSensors() throws InterruptedException {
        store();
    }

    /** Two stored sensors, Fridge then Cellar, and a fresh button-press sighting of Cellar. */
    static void store() throws InterruptedException {
        StartTest.startApp();
        SensorRepo repo = TApp.getContainer().getSensorRepository();
        // a newly saved sensor goes first, so Cellar is saved before Fridge
        for (Sensor s : new Sensor[] {sensor("AA:00:00:00:00:02", "Cellar", NOW - 1000, (1200 << 16) | 7500),
                sensor("AA:00:00:00:00:01", "Fridge", NOW - 3000, (450 << 16) | 4000)}) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repo.createNewArchive(s, null, cont));
        }
        Map<String, RssiEvent> events = new HashMap<>();
        // The true flag makes this sighting a button press, which shows as Button Pressed on
        // Cellar's card.
        events.put("AA:00:00:00:00:02", new RssiEvent(-68, NOW, "AA:00:00:00:00:02", true));
        SensorListSource.rssiEvents.setValue(events);
    }

    /** Lets time pass; state written outside composition is announced first, since Compose's
     * global snapshot observer stays with the first test's main looper. */
    static void idle(long millis) {
        // Five steps of millis / 5 each, so delayed work due inside the interval runs in time
        // order. Below 5 ms, nothing is advanced.
        for (int i = 0; i < 5; i++) {
            Snapshot.Companion.sendApplyNotifications();
            ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(millis / 5));
            ShadowLooper.idleMainLooper();
        }
    }

    static SemanticsNode root(View v) {
        // The unmerged tree keeps the children that merging would fold into a clickable parent, so
        // their text can be matched.
        return StartTest.find(v).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    /** The innermost node with a click action whose subtree shows the text or content description. */
    static SemanticsNode clickable(SemanticsNode n, String text) {
        // Children are searched first, so the deepest match wins over an ancestor that also shows
        // the text.
        for (SemanticsNode c : n.getChildren()) {
            SemanticsNode found = clickable(c, text);
            if (found != null) return found;
        }
        return n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && shows(n, text) ? n : null;
    }

    static boolean shows(SemanticsNode n, String text) {
        // This matches a substring of the printed configuration, so text, content descriptions and
        // other properties all count, and a short string such as + matches widely.
        if (n.getConfig().toString().contains(text)) return true;
        for (SemanticsNode c : n.getChildren()) if (shows(c, text)) return true;
        return false;
    }

    static void click(View v, String text) {
        SemanticsNode n = clickable(root(v), text);
        assertNotNull("nothing clickable shows " + text, n);
        ((Function0) ((AccessibilityAction) n.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction()).invoke();
        idle(500);
    }

    static List<String> names() {
        List<String> out = new ArrayList<>();
        // This is the list's current order, which the organise page stores only on leaving.
        for (Sensor s : SensorListSource.INSTANCE.getSensors().getValue()) out.add(s.settings.name);
        return out;
    }

    @Test
    public void launcherStartShowsStoredSensorsTheirDialogsAndTheWayOn() throws Exception {
        Activity activity = StartTest.launch();
        idle(500);
        View v = activity.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/home.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        String text = StartTest.screenText(activity);
        assertTrue(text, text.contains("Fridge") && text.contains("Cellar"));
        assertTrue(text, text.contains("4.5°C") && text.contains("40.0%") && text.contains("3.0v"));
        assertTrue(text, text.contains("Button Pressed"));

        // battery and signal: opens, then OK closes it
        click(v, "3.0v");
        assertTrue(shows(root(top()), "Signal and Battery"));
        click(top(), "OK");
        assertFalse(shows(root(top()), "Signal and Battery"));

        // the button press label opens its own dialog
        click(v, "Button Pressed");
        assertTrue(shows(root(top()), "The sensor's button was pressed"));
        click(top(), "OK");
        assertFalse(shows(root(top()), "The sensor's button was pressed"));

        // Add Sensor opens the search route, back returns, the settings icon opens app settings
        click(v, "Add Sensor");
        assertFalse(StartTest.screenText(activity).contains("Fridge"));
        ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        idle(500);
        assertTrue(StartTest.screenText(activity).contains("Fridge"));
        click(v, "Settings");
        assertFalse(StartTest.screenText(activity).contains("Fridge"));
    }

    static boolean contains(Object o, String value) {
        if (o instanceof Bundle) {
            for (String k : ((Bundle) o).keySet()) if (contains(((Bundle) o).get(k), value)) return true;
        } else if (o instanceof Object[]) {
            for (Object e : (Object[]) o) if (contains(e, value)) return true;
        } else if (o instanceof Iterable) {
            for (Object e : (Iterable) o) if (contains(e, value)) return true;
        }
        // A container never equals the string, so after searching one this is false. A leaf must
        // equal the value, not merely contain it.
        return value.equals(o);
    }

    /** The newest window's root view (a dialog or popup over the activity). */
    static View top() {
        android.view.WindowManagerGlobal g = android.view.WindowManagerGlobal.getInstance();
        String[] names = g.getViewRootNames();
        // The last root name is taken as the newest. With no dialog open this is the activity's
        // own window, which the checks after closing a dialog rely on.
        return g.getRootView(names[names.length - 1]);
    }
}
