package com.altatra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.startup.InitializationProvider;

import app.model2.AppModel;

import com.altatra.app.tblesensor.TBleService;
import com.altatra.app.ui.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as the launcher does and saves a picture of its first screen (target/start.png). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /** The activity that the launcher intent of this package starts, created, started and resumed. */
    public static Activity launch() {
        TApp app = (TApp) RuntimeEnvironment.getApplication();
        // The intent is resolved through the package manager, so this checks the manifest's
        // launcher entry and not only the activity class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(intent);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // `setup()` takes the activity through create, start and resume and makes it visible.
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs work posted to the main looper, such as the first composition, before callers read
        // the screen.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * What Android does for the app's process and Robolectric leaves out: it creates the manifest's
     * providers (androidx.startup: ProcessLifecycleOwner, WorkManager) and answers TApp's bind of
     * TBleService with the service's binder. Returns the app model once its start-up has run.
     */
    public static AppModel startApp() throws InterruptedException {
        TApp app = (TApp) RuntimeEnvironment.getApplication();
        // The authority must match the one the manifest declares for the androidx.startup
        // provider.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.altatra.app.androidx-startup");
        Intent intent = new Intent(app, TBleService.class);
        IBinder binder = Robolectric.buildService(TBleService.class, intent).create().get().onBind(intent);
        AppModel model = app.getAppModel();
        model.onServiceConnected(new ComponentName(app, TBleService.class), binder);
        // This limit is wall-clock time; idling the main looper while sleeping lets start-up steps
        // on other threads finish.
        long end = System.currentTimeMillis() + 30_000;
        while (!model.getReady().isCompleted()) {
            assertTrue("start-up did not finish", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return model;
    }

    /** The text of every Compose semantics node on the activity's screen, one per line. */
    public static String screenText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        // `find` returns null when the window holds no Compose root, which makes this throw
        // NullPointerException; callers need a Compose screen.
        dump(find(activity.getWindow().getDecorView()).getSemanticsOwner().getUnmergedRootSemanticsNode(), sb);
        return sb.toString();
    }

    /**
     * This is a depth-first search, and the first RootForTest in child order wins.
     */
    static RootForTest find(View v) {
        if (v instanceof RootForTest) return (RootForTest) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RootForTest r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    static void dump(SemanticsNode n, StringBuilder sb) {
        // This appends the whole semantics configuration, so `contains` checks also match property
        // values that are not visible text.
        sb.append(n.getConfig()).append('\n');
        // This walks the unmerged tree, so text inside merged nodes such as buttons still appears
        // on its own line.
        for (SemanticsNode c : n.getChildren()) dump(c, sb);
    }

    @Test
    public void launcherStartsTheAppAndShowsHome() throws Exception {
        Activity activity = launch();
        View v = activity.getWindow().getDecorView();
        // The same limits as `shot` in SetupFlowTest apply: the view must have a size and
        // `target/` must exist.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/start.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        assertTrue(screenText(activity), screenText(activity).contains("Sensors"));
    }
}
