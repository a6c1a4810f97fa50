package com.altatra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.measurement.BackupFiles;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The version taps of the settings page: the diagnostics id dialog (copy), then the DIAGNOSE rows:
 * backup on launch, Send (the backups by intent) and Restore (a picked file becomes the recovery file).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppSettingsDiagnoseTest {
    @Before
    public void storeSensors() throws InterruptedException {
        HomeTest.store();
    }

    /** The next activity started, once the backup work on the IO threads has handed it over. */
    static Intent next(ShadowActivity shadow) throws InterruptedException {
        // Checked once before waiting. This returns null if nothing starts within 50 rounds.
        Intent intent = shadow.getNextStartedActivity();
        for (int i = 0; i < 50 && intent == null; i++) {
            Thread.sleep(100);
            HomeTest.idle(100);
            intent = shadow.getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void versionTapsShowTheIdAndTheBackupRows() throws Exception {
        TApp app = (TApp) RuntimeEnvironment.getApplication();
        Activity activity = StartTest.launch();
        // the diagnostics logger opens tdiag-db and its session id as the model is made
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> app.getAppModel().getEventLogger().getInitJob().join(cont));
        // Read only after the init job has joined, so the session id has been set.
        String uuid = app.getAppModel().getEventLogger().getDao().getSession();
        assertFalse(uuid.isEmpty());
        // A few bytes are enough for Send to offer the file and for Restore to copy it.
        File backup = BackupFiles.backupZip(app, null);
        backup.getParentFile().mkdirs();
        Files.write(backup.toPath(), new byte[] {'P', 'K', 5, 6});
        HomeTest.idle(500);
        View v = activity.getWindow().getDecorView();
        HomeTest.click(v, "Settings");
        // The DIAGNOSE rows are hidden until the version taps.
        assertFalse(StartTest.screenText(activity).contains("Send Backups"));
        // Three taps open the id dialog.
        for (int i = 0; i < 3; i++) HomeTest.click(v, "App Version");

        assertTrue(HomeTest.shows(HomeTest.root(HomeTest.top()), uuid));
        HomeTest.click(HomeTest.top(), "Copy to Clipboard");
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(uuid, cm.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying closes the dialog.
        assertFalse(HomeTest.shows(HomeTest.root(HomeTest.top()), uuid));

        // Send offers the backup files through the chooser
        String text = StartTest.screenText(activity);
        assertTrue(text, text.contains("Backup on Launch") && text.contains("Send Backups"));
        AppSettingsTest.shot(v, "target/settings-diagnose.png");
        // The second switch is Backup on Launch. The read default is true, so false proves the off
        // state was saved.
        AppSettingsTest.tap(AppSettingsTest.switches(HomeTest.root(v), new java.util.ArrayList<>()).get(1));
        assertFalse(app.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("BACKUP_ON_LAUNCH", true));
        ShadowActivity shadow = Shadows.shadowOf(activity);
        HomeTest.click(v, "Send Backups");
        // The chooser is started from IO work, so this waits for it.
        Intent chooser = next(shadow);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // The backup is offered through the app's content provider, not as a file URI.
        assertEquals("[content://com.altatra.app.provider/backups/backup_on_launch.zip]",
                String.valueOf(send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class)));

        // Restore: the document picker's file lands as files/zdrecover/recover.zip
        HomeTest.click(v, "Restore from File");
        // The picker is started at once, without waiting.
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        File picked = new File(app.getCacheDir(), "picked.zip");
        Files.copy(backup.toPath(), picked.toPath());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        File recover = new File(app.getFilesDir(), "zdrecover/recover.zip");
        // The restore runs off the main thread, and its toast marks the end.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            HomeTest.idle(100);
        }
        assertTrue(recover.exists());
        // Equal lengths show the whole file was copied.
        assertEquals(picked.length(), recover.length());
        assertEquals("Recovery file installed", ShadowToast.getTextOfLatestToast());
    }
}
