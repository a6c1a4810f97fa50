/*
 * Builds a backup archive in stages. It empties the zdbackup folder, and returns StepSkipped if
 * the destination zip exists and overwrite is off. Otherwise it stages copies of the tfis folder,
 * the tsensor-db database with its sidecar files and default.realm under cache/tfibackup. It then
 * zips that staging folder to the file BackupFiles.backupZip picks for the slot, and deletes the
 * staging folder. Each stage records its name in a shared reference before running, so
 * buildFailureReport can name the stage that failed. Missing sources and non-fatal problems are
 * collected as warnings, but they reach the caller only inside a failure report, since success
 * returns StepSuccess without them.
 */
package app.backup2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.io.FilesKt;

import kotlin.jvm.internal.Ref;

import android.content.Context;

import com.google.android.gms.internal.measurement.BackupFiles;
import com.altatra.app.TApp;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.backup.StepResult;
import app.backup.StepSuccess;
import app.backup.StepFailure;
import app.backup.StepSkipped;

public final class CreateBackupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupRepository repository;
    /**
     * Null is handed to BackupFiles.backupZip as it stands.
     */
    public final Integer backupSlot;
    /**
     * When false, a destination zip that already exists makes the job return StepSkipped without
     * staging anything.
     */
    public final boolean overwrite;

    public CreateBackupJob(BackupRepository backupRepository, Integer backupSlot, boolean overwrite, Continuation continuation) {
        super(2, continuation);
        this.repository = backupRepository;
        this.backupSlot = backupSlot;
        this.overwrite = overwrite;
    }

    // Builds the error result listing the failed step, the message, warnings and stack traces.
    public static final StepFailure buildFailureReport(Ref.ObjectRef<String> currentStep, ArrayList warnings, ArrayList extraStacktraces, String writeStageMessage, Throwable th) {
        // The report reads top to bottom: "createBackup FAILED at step: <stage>", then the stage
        // message. Only when present, a header such as "-- WARNINGS (2) --" follows with one
        // warning per line, then the main stack trace, then each extra stack trace trimmed and
        // followed by a "----" separator. The whole text is trimmed before it becomes the failure
        // message.
        StringBuilder sb = new StringBuilder();
        sb.append("createBackup FAILED at step: " + currentStep.element);
        sb.append('\n');
        sb.append(writeStageMessage);
        sb.append('\n');
        if (!warnings.isEmpty()) {
            sb.append("-- WARNINGS (" + warnings.size() + ") --");
            sb.append('\n');
            Iterator it = warnings.iterator();
            while (it.hasNext()) {
                sb.append((String) it.next());
                sb.append('\n');
            }
        }
        if (th != null) {
            sb.append("-- STACKTRACE --\n");
            sb.append(kotlin.ExceptionsKt.stackTraceToString(th));
            sb.append('\n');
        }
        if (!extraStacktraces.isEmpty()) {
            sb.append("-- EXTRA STACKTRACES --\n");
            Iterator it2 = extraStacktraces.iterator();
            while (it2.hasNext()) {
                sb.append(StringsKt.trim((CharSequence) it2.next()).toString());
                sb.append("\n----\n");
            }
        }
        String report = sb.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(report, "toString(...)");
        return new StepFailure(StringsKt.trim((CharSequence) report).toString(), null);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((CreateBackupJob) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new CreateBackupJob(this.repository, this.backupSlot, this.overwrite, continuation);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        BackupRepository backupRepository = this.repository;
        // These context reads sit outside the try, so an unset context throws
        // UninitializedPropertyAccessException to the caller instead of producing a failure
        // report.
        Context context = backupRepository.app;
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        File backupDir = new File(context.getFilesDir(), "zdbackup");
        Context context2 = backupRepository.app;
        if (context2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        File archiveDir = new File(context2.getFilesDir(), "tfis");
        Context context3 = backupRepository.app;
        if (context3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        File realmFile = new File(context3.getFilesDir(), "default.realm");
        Context context4 = backupRepository.app;
        if (context4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        File databasePath = context4.getDatabasePath("tsensor-db");
        Context context5 = backupRepository.app;
        if (context5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        File tempDir = new File(context5.getCacheDir(), "tfibackup");
        TApp app = backupRepository.app;
        if (app == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // The destination is also resolved before the try, so an exception here propagates as
        // well.
        File destZip = BackupFiles.backupZip(app, this.backupSlot);
        ArrayList warnings = new ArrayList();
        ArrayList extraStacktraces = new ArrayList();
        // Holds the name of the running stage; buildFailureReport reads it, so each stage must set
        // it before doing any work.
        Ref.ObjectRef<String> currentStep = new Ref.ObjectRef<>();
        StepResult result;
        try {
            currentStep.element = "ensure-backup-folder";
            try {
                // A path that exists as a plain file is a hard failure; a missing folder is
                // created, and failure to create it also ends the job.
                if (backupDir.exists()) {
                    if (!backupDir.isDirectory()) {
                        return buildFailureReport(currentStep, warnings, extraStacktraces, "Backup path exists but is not a directory: " + backupDir.getAbsolutePath(), null);
                    }
                } else if (!backupDir.mkdirs()) {
                    return buildFailureReport(currentStep, warnings, extraStacktraces, "Could not create backup folder: " + backupDir.getAbsolutePath(), null);
                }
                // listFiles returns null when the folder cannot be listed, and clearing is then
                // skipped; each entry that cannot be deleted only adds a warning.
                File[] listFiles = backupDir.listFiles();
                if (listFiles != null) {
                    for (File oldFile : listFiles) {
                        if (oldFile.isDirectory()) {
                            if (!FilesKt.deleteRecursively(oldFile)) {
                                warnings.add("Could not delete dir in backup folder: " + oldFile.getName());
                            }
                        } else if (!oldFile.delete()) {
                            warnings.add("Could not delete file in backup folder: " + oldFile.getName());
                        }
                    }
                }
            } catch (Throwable th) {
                return buildFailureReport(currentStep, warnings, extraStacktraces, "Failed to prepare a clean backup folder: " + backupDir.getAbsolutePath(), th);
            }
            currentStep.element = "dest-zip-check";
            // This check runs after the backup folder has already been emptied, so the folder is
            // cleared even on a skipped run.
            if (destZip.exists() && !this.overwrite) {
                return StepSkipped.INSTANCE;
            }
            currentStep.element = "prepare-temp";
            try {
                // Leftovers from an earlier run are removed so that the zip holds only this run's
                // copies; a failed delete is only a warning.
                if (tempDir.exists() && !FilesKt.deleteRecursively(tempDir)) {
                    warnings.add("Failed to delete existing temp dir: " + tempDir.getAbsolutePath());
                }
            } catch (Throwable th) {
                return buildFailureReport(currentStep, warnings, extraStacktraces, "Exception deleting existing temp dir: " + tempDir.getAbsolutePath(), th);
            }
            // mkdirs returns false when the folder already exists, so the exists test keeps a
            // surviving folder from counting as a failure.
            if (!tempDir.mkdirs() && !tempDir.exists()) {
                return buildFailureReport(currentStep, warnings, extraStacktraces, "Could not create temp dir: " + tempDir.getAbsolutePath(), null);
            }
            currentStep.element = "copy-archive";
            // A missing tfis folder is only a warning, but a copy that throws stops the job.
            if (archiveDir.exists()) {
                File tempArchiveDir = new File(tempDir, "tfis");
                tempArchiveDir.mkdirs();
                try {
                    BackupJobsKt.copyFolder(archiveDir, tempArchiveDir);
                } catch (Throwable th) {
                    return buildFailureReport(currentStep, warnings, extraStacktraces, "Failed copying archive folder to temp", th);
                }
            } else {
                warnings.add("Archive folder does not exist: " + archiveDir.getAbsolutePath());
            }
            currentStep.element = "copy-room";
            if (databasePath.exists()) {
                // A database path without a parent fails checkNotNull. No stage handler catches
                // that, so it reaches the outer handler as an "Unhandled exception" report.
                File parentFile = databasePath.getParentFile();
                kotlin.jvm.internal.Intrinsics.checkNotNull(parentFile);
                File tempDatabaseDir = new File(tempDir, "databases");
                tempDatabaseDir.mkdirs();
                try {
                    // copyTo with overwrite set to false throws if the target exists; the staging
                    // folder was just recreated, so the target is normally absent.
                    FilesKt.copyTo(databasePath, new File(tempDatabaseDir, databasePath.getName()), false, 8192);
                } catch (Throwable th) {
                    return buildFailureReport(currentStep, warnings, extraStacktraces, "Failed copying Room main DB file: " + databasePath.getName(), th);
                }
                // Failure to copy the main database file ends the job, while each sidecar file is
                // optional: a missing one is skipped, and a failed copy adds a warning plus its
                // stack trace.
                for (String sidecarName : BackupRepository.sidecarFileNames) {
                    File sidecarFile = new File(parentFile, sidecarName);
                    if (sidecarFile.exists()) {
                        try {
                            FilesKt.copyTo(sidecarFile, new File(tempDatabaseDir, sidecarName), false, 8192);
                        } catch (Throwable th) {
                            warnings.add("Failed copying Room extra file: " + sidecarFile.getName() + ": " + th.getMessage());
                            extraStacktraces.add(kotlin.ExceptionsKt.stackTraceToString(th));
                        }
                    }
                }
            } else {
                warnings.add("Room DB not found: " + databasePath.getAbsolutePath());
            }
            currentStep.element = "copy-realm";
            // Only the main default.realm file is staged, as realm/default.realm; a missing file
            // is a warning.
            if (realmFile.exists()) {
                File tempRealmDir = new File(tempDir, "realm");
                tempRealmDir.mkdirs();
                try {
                    FilesKt.copyTo(realmFile, new File(tempRealmDir, "default.realm"), false, 8192);
                } catch (Throwable th) {
                    return buildFailureReport(currentStep, warnings, extraStacktraces, "Failed copying Realm DB file: " + realmFile.getName(), th);
                }
            } else {
                warnings.add("Realm DB not found: " + realmFile.getAbsolutePath());
            }
            currentStep.element = "zip";
            try {
                // The staging folder holds tfis, databases and realm subfolders, for whichever
                // sources existed.
                BackupZip.zipFolder(tempDir, destZip);
            } catch (Throwable th) {
                return buildFailureReport(currentStep, warnings, extraStacktraces, "Zipping failed for " + destZip.getName(), th);
            }
            currentStep.element = "cleanup";
            // Cleanup problems only add warnings, so the job still returns StepSuccess once the
            // zip has been written.
            try {
                if (tempDir.exists() && !FilesKt.deleteRecursively(tempDir)) {
                    warnings.add("Temp dir not fully deleted: " + tempDir.getAbsolutePath());
                }
            } catch (Throwable th) {
                warnings.add("Cleanup threw: " + th.getMessage());
                extraStacktraces.add(kotlin.ExceptionsKt.stackTraceToString(th));
            }
            result = StepSuccess.INSTANCE;
        } catch (Throwable throwable) {
            try {
                if (tempDir.exists() && !FilesKt.deleteRecursively(tempDir)) {
                    warnings.add("Temp dir not fully deleted after fatal error: " + tempDir.getAbsolutePath());
                }
            } catch (Throwable th) {
                warnings.add("Cleanup after fatal error threw: " + th.getMessage());
                extraStacktraces.add(kotlin.ExceptionsKt.stackTraceToString(th));
            }
            result = buildFailureReport(currentStep, warnings, extraStacktraces, "Unhandled exception", throwable);
        }
        return result;
    }
}
