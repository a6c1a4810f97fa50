/*
 * Prepares the backup files for sharing. It lists the files in files/zdbackup that
 * BackupFileFilter(2) accepts, empties the app's external backups directory, copies each file
 * there and turns each copy into a FileProvider content URI. The URIs go into a SEND_MULTIPLE
 * intent that is returned. A single file that fails to copy or to get a URI is logged and left
 * out. When nothing is left to share, or an exception escapes, the result is null instead of an
 * intent.
 */
package app.backup2;

import app.logging.AppLogger;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.io.FilesKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Copies the backup files to the external "backups" directory and builds a share intent for them.
 */
public final class ShareBackupsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupRepository repository;

    public ShareBackupsJob(BackupRepository repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((ShareBackupsJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the repository is carried into the new instance; the value argument is ignored.
        return new ShareBackupsJob(repository, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BackupRepository repository = this.repository;
        kotlin.ResultKt.throwOnFailure(result);
        try {
            // An uninitialized repository throws IllegalStateException, which the final catch logs
            // and turns into null.
            if (repository.app == null) {
                throw new IllegalStateException("BackupRepositoryImpl not initialized. Call initialize(context).");
            }
            Context context = repository.app;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            // listFiles returns null when the directory is missing or unreadable, and that case is
            // treated like an empty list.
            File[] backupFiles = new File(context.getFilesDir(), "zdbackup").listFiles(new BackupFileFilter(2));
            List backups;
            if (backupFiles != null) {
                backups = ArraysKt.toList(backupFiles);
            } else {
                backups = CollectionsKt.emptyList();
            }
            if (backups.isEmpty()) {
                return null;
            }
            Context context2 = repository.app;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            // getExternalFilesDir returns null when shared storage is unavailable, and then there
            // is nowhere to copy to.
            File externalFilesDir = context2.getExternalFilesDir("backups");
            if (externalFilesDir == null) {
                return null;
            }
            externalFilesDir.mkdirs();
            // Everything already in the directory, subdirectories included, is deleted, so each
            // share holds only the current backups.
            File[] staleFiles = externalFilesDir.listFiles();
            if (staleFiles != null) {
                for (File file : staleFiles) {
                    Intrinsics.checkNotNull(file);
                    FilesKt.deleteRecursively(file);
                }
            }
            ArrayList<File> copies = new ArrayList<>();
            for (Object item : backups) {
                File backup = (File) item;
                File copy = new File(externalFilesDir, backup.getName());
                try {
                    // The target directory was just emptied, so overwrite false normally finds no
                    // existing file. A failed copy is logged and that file is skipped.
                    FilesKt.copyTo(backup, copy, false, 8192);
                } catch (Exception e) {
                    AppLogger.INSTANCE.error("TFIxStore_BackupRepositoryImpl", "shareBackups: copy failed for " + backup.getName(), e);
                    copy = null;
                }
                if (copy != null) {
                    copies.add(copy);
                }
            }
            if (copies.isEmpty()) {
                return null;
            }
            ArrayList<Uri> uris = new ArrayList<>();
            for (File copy : copies) {
                Uri uri;
                try {
                    Context context3 = repository.app;
                    if (context3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // The authority is the package name plus .provider. getUriForFile throws when
                    // the file lies outside the paths that provider is configured for, and that
                    // file is then skipped.
                    uri = FileProvider.getUriForFile(context3, context3.getPackageName() + ".provider", copy);
                } catch (Exception e) {
                    AppLogger.INSTANCE.error("TFIxStore_BackupRepositoryImpl", "shareBackups: getUriForFile failed for " + copy.getName(), e);
                    uri = null;
                }
                if (uri != null) {
                    uris.add(uri);
                }
            }
            if (uris.isEmpty()) {
                return null;
            }
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND_MULTIPLE");
            shareIntent.setType("application/zip");
            shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", new ArrayList<>(uris));
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
            // content URIs.
            shareIntent.addFlags(1);
            return shareIntent;
        } catch (Exception e) {
            AppLogger.INSTANCE.error("TFIxStore_BackupRepositoryImpl", "shareBackups failed", e);
            // Every failure that reaches this catch returns null rather than an intent.
            return null;
        }
    }
}
