package com.altatra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.navigation.NavController;

import app.sensor.SensorRepo;
import app.sensor.archive.ArchiveHeader;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNumberPicker;

import sensor.Sensor;
import sensor.SensorDataSync;
import sensor.SensorReading;
import sensor.SensorSettings;

/**
 * The sensor settings page (route sensor_settings/{macAddress}) from the launcher start: edits are
 * saved on leaving and shown again, a blank name saves the default, erase and delete.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class SensorSettingsTest {
    static final String FRIDGE = "AA:00:00:00:00:01";
    static final String CELLAR = "AA:00:00:00:00:02";

    @Before
    public void storeSensors() throws InterruptedException {
        HomeTest.store();
    }

    /** The app's NavController, reached from the navigation host's back callback. */
    static NavController nav(Activity activity) throws Exception {
        // This reads a private androidx.activity field by name; if the field is renamed,
        // getDeclaredField throws NoSuchFieldException.
        Field f = androidx.activity.OnBackPressedDispatcher.class.getDeclaredField("onBackPressedCallbacks");
        f.setAccessible(true);
        for (Object c : (Iterable<?>) f.get(((ComponentActivity) activity).getOnBackPressedDispatcher())) {
            // Depth 8 bounds the search through each callback's object graph.
            NavController found = search(c, 8, new java.util.IdentityHashMap<>());
            if (found != null) return found;
        }
        throw new AssertionError("no NavController");
    }

    static NavController search(Object o, int depth, java.util.IdentityHashMap<Object, Boolean> seen) throws Exception {
        // seen works by identity, so cycles end the search; put returns non-null for an object
        // already visited.
        if (o == null || depth == 0 || seen.put(o, true) != null) return null;
        if (o instanceof NavController) return (NavController) o;
        // JDK classes and arrays are not entered, since setAccessible on JDK internals can throw
        // under the module system.
        if (o.getClass().getName().startsWith("java.") || o.getClass().isArray()) return null;
        for (Class<?> k = o.getClass(); k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field x : k.getDeclaredFields()) {
                // A primitive cannot hold a NavController, and a static field belongs to no
                // instance.
                if (x.getType().isPrimitive() || java.lang.reflect.Modifier.isStatic(x.getModifiers())) continue;
                x.setAccessible(true);
                NavController found = search(x.get(o), depth - 1, seen);
                if (found != null) return found;
            }
        }
        return null;
    }

    static Sensor stored(String mac) {
        // Returns null when no stored sensor has this address.
        for (Sensor s : TApp.getContainer().getSensorRepository().getSensorFlow().getValue()) if (s.macAddress.equals(mac)) return s;
        return null;
    }

    static SemanticsNode find(SemanticsNode n, androidx.compose.ui.semantics.SemanticsPropertyKey<?> key, List<SemanticsNode> out) {
        // Pre-order. Every match is added to out, and the first one overall is returned, or null
        // when there is none.
        if (n.getConfig().contains(key)) out.add(n);
        for (SemanticsNode c : n.getChildren()) find(c, key, out);
        return out.isEmpty() ? null : out.get(0);
    }

    static void pickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pickers(((ViewGroup) v).getChildAt(i), out);
    }

    static void back(Activity activity) {
        ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        HomeTest.idle(500);
    }

    /** Confirms the dialog; the store's queries finish (on Room's threads) before the page's exit
     * transition, in virtual time, would end and clear its view model. */
    static void confirm(String button) throws Exception {
        // The dialog is the newest window. n is not checked, so a missing button fails with a
        // NullPointerException.
        SemanticsNode n = HomeTest.clickable(HomeTest.root(HomeTest.top()), button);
        ((kotlin.jvm.functions.Function0) ((AccessibilityAction) n.getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction()).invoke();
        // idleMainLooper runs only what is already due and leaves the virtual clock alone. The
        // real sleeps let Room finish while the exit transition stands still.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        HomeTest.idle(1000);
    }

    static void open(Activity activity, String mac) throws Exception {
        // This goes straight to the route, so no card tap and no dropped-tap window is involved.
        nav(activity).navigate("sensor_settings/" + mac);
        HomeTest.idle(500);
    }

    @Test
    public void editsAreSavedOnLeavingAndShownAgain() throws Exception {
        Activity activity = StartTest.launch();
        HomeTest.idle(500);
        View v = activity.getWindow().getDecorView();
        open(activity, FRIDGE);
        assertTrue(StartTest.screenText(activity).contains("Fridge"));

        // name
        SemanticsNode field = find(HomeTest.root(v), SemanticsActions.INSTANCE.getSetText(), new ArrayList<>());
        ((Function1) ((AccessibilityAction) field.getConfig().get(SemanticsActions.INSTANCE.getSetText())).getAction())
                .invoke(new AnnotatedString("Garage", new ArrayList<>(), new ArrayList<>()));
        HomeTest.idle(500);
        // temperature chip opens the wheels: below 2 °C moved to 10 °C pushes above (8 °C) to 11 °C
        HomeTest.click(v, "Temperature");
        List<NumberPicker> wheels = new ArrayList<>();
        pickers(v, wheels);
        // Two wheels: the lower and the upper temperature limit.
        assertEquals(2, wheels.size());
        assertEquals("2°C", wheels.get(0).getDisplayedValues()[wheels.get(0).getValue()]);
        // setValue does not call the listener, so the change is reported by hand with 42 as the
        // old index. Index 50 is the 10 °C stored later.
        wheels.get(0).setValue(50);
        ((ShadowNumberPicker) Shadow.extract(wheels.get(0))).getOnValueChangeListener().onValueChange(wheels.get(0), 42, 50);
        assertEquals("11°C", wheels.get(1).getDisplayedValues()[wheels.get(1).getValue()]);
        HomeTest.idle(500);
        // humidity alert switch off (the second switch), temperature offset +0.1 twice
        List<SemanticsNode> switches = new ArrayList<>();
        // Switches are collected in tree order.
        find(HomeTest.root(v), SemanticsProperties.INSTANCE.getToggleableState(), switches);
        ((kotlin.jvm.functions.Function0) ((AccessibilityAction) switches.get(1).getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction()).invoke();
        HomeTest.idle(500);
        // Each + adds 0.1 to an offset of 0, giving the 0.2 checked after saving.
        HomeTest.click(v, "+");
        HomeTest.click(v, "+");
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/sensor_settings.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }

        // Leaving the page saves; nothing is read from the store before this point.
        back(activity);
        SensorSettings s = stored(FRIDGE).settings;
        assertEquals("Garage", s.name);
        assertEquals(10f, s.tempMin, 0.01f);
        assertEquals(11f, s.tempMax, 0.01f);
        assertFalse(s.humidityAlert);
        assertTrue(s.tempAlert);
        assertEquals(0.2f, s.tempCalibration, 0.001f);
        assertTrue(StartTest.screenText(activity).contains("Garage"));

        // reopened, the page shows what was stored; a blank name saves the default
        open(activity, FRIDGE);
        String text = StartTest.screenText(activity);
        assertTrue(text, text.contains("Garage") && text.contains("10°C") && text.contains("11°C") && text.contains("+0.2"));
        field = find(HomeTest.root(v), SemanticsActions.INSTANCE.getSetText(), new ArrayList<>());
        ((Function1) ((AccessibilityAction) field.getConfig().get(SemanticsActions.INSTANCE.getSetText())).getAction())
                .invoke(new AnnotatedString("", new ArrayList<>(), new ArrayList<>()));
        HomeTest.idle(500);
        back(activity);
        // This is the default name for FRIDGE's address.
        assertEquals("Sensor-0001", stored(FRIDGE).settings.name);
    }

    @Test
    public void eraseEmptiesTheArchiveAndDeleteRemovesTheSensor() throws Exception {
        SensorRepo repo = TApp.getContainer().getSensorRepository();
        ArrayList<SensorReading> readings = new ArrayList<>();
        readings.add(new SensorReading((2000 << 16) | 5000));
        readings.add(new SensorReading((2100 << 16) | 5000));
        // Minute-aligned, five minutes before NOW's minute. The two readings (20.00 °C and 50.00
        // %, then 21.00 °C) take the next two minutes.
        long first = (HomeTest.NOW / 60 - 5) * 60;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repo.addNewData(CELLAR, new SensorDataSync(first, readings), cont));
        ArchiveHeader before = (ArchiveHeader) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repo.findArchive(CELLAR, cont));
        // Erasing shows only as this count dropping to 0.
        assertTrue(before.getNumOfReadings() > 0);

        Activity activity = StartTest.launch();
        HomeTest.idle(500);
        View v = activity.getWindow().getDecorView();
        open(activity, CELLAR);
        // The page's button opens a dialog whose confirming button has the same label.
        HomeTest.click(v, "Erase History");
        confirm("Erase History");
        ArchiveHeader after = (ArchiveHeader) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repo.findArchive(CELLAR, cont));
        assertEquals(0, after.getNumOfReadings());
        // Erasing keeps the sensor itself.
        assertTrue(StartTest.screenText(activity).contains("Cellar"));

        open(activity, FRIDGE);
        HomeTest.click(v, "Delete Sensor");
        confirm("Delete Sensor");
        assertEquals(null, stored(FRIDGE));
        String text = StartTest.screenText(activity);
        assertTrue(text, text.contains("Cellar") && !text.contains("Fridge"));
    }
}
