/*
 * Keeps the application object that the backup jobs read and answers two file-existence questions:
 * whether a backup archive exists for any of a list of version codes, and whether a recovery zip
 * is waiting. initialize has to run before either check reads the app field. Until then that field
 * is null and the check throws an uninitialized-property exception.
 */
package app.backup2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.google.android.gms.internal.measurement.BackupFiles;
import com.altatra.app.TApp;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class BackupRepository {
    public TApp app;
    /**
     * Names of the companion files of the tsensor-db SQLite database: the shared-memory file and
     * the write-ahead log.
     */
    public static final List<String> sidecarFileNames = CollectionsKt.listOf(new String[]{"tsensor-db-shm", "tsensor-db-wal"});

    public final boolean hasDatabaseFilesForVersions(List<Integer> versionCodes) {
        boolean found;
        Intrinsics.checkNotNullParameter(versionCodes, "versionCodes");
        // An empty list returns false without reading app. Otherwise the loop returns true at the
        // first version whose archive exists. For example, with [3, 5] and only version 5 on disk,
        // the first check fails and the second returns true.
        if (!versionCodes.isEmpty()) {
            Iterator<Integer> it = versionCodes.iterator();
            while (true) {
                if (it.hasNext()) {
                    int versionCode = ((Number) it.next()).intValue();
                    TApp tApp = this.app;
                    if (tApp != null) {
                        if (BackupFiles.backupZip(tApp, versionCode).exists()) {
                            found = true;
                            break;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                } else {
                    found = false;
                    break;
                }
            }
            return found;
        }
        return false;
    }

    /** Sets the app the jobs work on; createBackup, restoreBackup etc. are in BackupJobs.kt. */
    public final void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The cast needs the application context to be a TApp; any other type throws
        // ClassCastException here.
        this.app = (TApp) context.getApplicationContext();
    }

    /** True when a picked backup waits at files/zdrecover/recover.zip. */
    public final boolean hasRecoveryFile() {
        TApp tApp = this.app;
        if (tApp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        return new File(tApp.getFilesDir(), "zdrecover/recover.zip").exists();
    }
}
