package com.google.android.gms.internal.measurement;

import android.content.Context;

import java.io.File;

/** App code R8 placed in this package. */
public final class BackupFiles {
    private BackupFiles() {
    }

    /** The backup zip in files/zdbackup for a version code; null names the on-launch backup. */
    public static File backupZip(Context context, Integer versionCode) {
        // Example: version code 42 gives backup_v42.zip, and null gives backup_on_launch.zip. Only
        // the path is built; zdbackup is neither created nor checked.
        String name = versionCode == null ? "backup_on_launch.zip" : "backup_v" + versionCode + ".zip";
        return new File(new File(context.getFilesDir(), "zdbackup"), name);
    }
}
