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
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.backup.StepResult;
import app.backup.StepSuccess;
import app.backup.StepFailure;
import app.backup.StepSkipped;

/**
 * Builds the backup zip in steps; the current step name is recorded so a failure report can say
 * where it stopped.
 */
public final class CreateBackupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupRepository repository;
    public final Integer backupSlot;
    public final boolean overwrite;

    public CreateBackupJob(BackupRepository backupRepository, Integer num, boolean z, Continuation continuation) {
        super(2, continuation);
        this.repository = backupRepository;
        this.backupSlot = num;
        this.overwrite = z;
    }

    // Builds the error result listing the failed step, the message, warnings and stack traces.
    public static final StepFailure buildFailureReport(Ref.ObjectRef<String> tmp_writeStage, ArrayList warnings, ArrayList extraStacktraces, String writeStageMessage, Throwable th) {
        StringBuilder sb = new StringBuilder();
        sb.append("createBackup FAILED at step: " + tmp_writeStage.element);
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
        String sb2 = sb.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return new StepFailure(StringsKt.trim((CharSequence) sb2).toString(), null);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((CreateBackupJob) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        boolean overwrite = this.overwrite;
        return new CreateBackupJob(this.repository, this.backupSlot, overwrite, continuation);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        BackupRepository backupRepository = this.repository;
        Context context = backupRepository.app;
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        File filesDir = context.getFilesDir();
        File file = new File(filesDir, "zdbackup");
        Context context2 = backupRepository.app;
        if (context2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        File filesDir1 = context2.getFilesDir();
        File file2 = new File(filesDir1, "tfis");
        Context context3 = backupRepository.app;
        if (context3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        File filesDir2 = context3.getFilesDir();
        File file3 = new File(filesDir2, "default.realm");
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
        File cacheDir = context5.getCacheDir();
        File file4 = new File(cacheDir, "tfibackup");
        // Room keeps sidecar files next to the main database; they are copied only if they exist.
        List list = BackupRepository.sidecarFileNames;
        TApp app = backupRepository.app;
        if (app == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // The destination zip depends on the slot number; the slot may be null.
        File destZip = BackupFiles.backupZip(app, this.backupSlot);
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        // A mutable holder, so the failure report can read the step that was active when something
        // threw.
        Ref.ObjectRef<String> currentStep = new Ref.ObjectRef<>();
        StepResult result;
        try {
            // Everything inside zdbackup is deleted on each run, so only the newest output is left
            // there; deletion failures become warnings, not errors.
            currentStep.element = "ensure-backup-folder";
            try {
                if (file.exists()) {
                    if (!file.isDirectory()) {
                        return buildFailureReport(currentStep, arrayList3, arrayList4, "Backup path exists but is not a directory: " + file.getAbsolutePath(), null);
                    }
                } else if (!file.mkdirs()) {
                    return buildFailureReport(currentStep, arrayList3, arrayList4, "Could not create backup folder: " + file.getAbsolutePath(), null);
                }
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    for (File file5 : listFiles) {
                        if (file5.isDirectory()) {
                            if (!FilesKt.deleteRecursively(file5)) {
                                arrayList3.add("Could not delete dir in backup folder: " + file5.getName());
                            }
                        } else if (!file5.delete()) {
                            arrayList3.add("Could not delete file in backup folder: " + file5.getName());
                        }
                    }
                }
            } catch (Throwable th) {
                return buildFailureReport(currentStep, arrayList3, arrayList4, "Failed to prepare a clean backup folder: " + file.getAbsolutePath(), th);
            }
            currentStep.element = "dest-zip-check";
            // When the destination zip exists and overwrite is false, the job returns the
            // existing-file result before any temp work starts.
            if (destZip.exists() && !this.overwrite) {
                return StepSkipped.INSTANCE;
            }
            currentStep.element = "prepare-temp";
            try {
                // Leftovers from an earlier run are removed so that old files cannot end up in the
                // new zip.
                if (file4.exists() && !FilesKt.deleteRecursively(file4)) {
                    arrayList3.add("Failed to delete existing temp dir: " + file4.getAbsolutePath());
                }
            } catch (Throwable th) {
                return buildFailureReport(currentStep, arrayList3, arrayList4, "Exception deleting existing temp dir: " + file4.getAbsolutePath(), th);
            }
            // mkdirs returns false for a folder that already exists, so exists is the second
            // check.
            if (!file4.mkdirs() && !file4.exists()) {
                return buildFailureReport(currentStep, arrayList3, arrayList4, "Could not create temp dir: " + file4.getAbsolutePath(), null);
            }
            currentStep.element = "copy-archive";
            // A missing archive folder is only a warning and the backup goes on without it.
            if (file2.exists()) {
                File file6 = new File(file4, "tfis");
                file6.mkdirs();
                try {
                    BackupJobsKt.copyFolder(file2, file6);
                } catch (Throwable th2) {
                    return buildFailureReport(currentStep, arrayList3, arrayList4, "Failed copying archive folder to temp", th2);
                }
            } else {
                arrayList3.add("Archive folder does not exist: " + file2.getAbsolutePath());
            }
            currentStep.element = "copy-room";
            if (databasePath.exists()) {
                File parentFile = databasePath.getParentFile();
                kotlin.jvm.internal.Intrinsics.checkNotNull(parentFile);
                File file7 = new File(file4, "databases");
                file7.mkdirs();
                try {
                    String name = databasePath.getName();
                    // Only a failure on the main Room file ends the job; failures on sidecar files
                    // are recorded as warnings with their stack traces.
                    FilesKt.copyTo(databasePath, new File(file7, name), false, 8192);
                } catch (Throwable th4) {
                    return buildFailureReport(currentStep, arrayList3, arrayList4, "Failed copying Room main DB file: " + databasePath.getName(), th4);
                }
                for (String str : (List<String>) BackupRepository.sidecarFileNames) {
                    File file8 = new File(parentFile, str);
                    if (file8.exists()) {
                        try {
                            FilesKt.copyTo(file8, new File(file7, str), false, 8192);
                        } catch (Throwable th3) {
                            arrayList3.add("Failed copying Room extra file: " + file8.getName() + ": " + th3.getMessage());
                            arrayList4.add(kotlin.ExceptionsKt.stackTraceToString(th3));
                        }
                    }
                }
            } else {
                arrayList3.add("Room DB not found: " + databasePath.getAbsolutePath());
            }
            currentStep.element = "copy-realm";
            // A missing Realm file is a warning, while a failed copy of an existing one ends the
            // job.
            if (file3.exists()) {
                File file9 = new File(file4, "realm");
                file9.mkdirs();
                try {
                    FilesKt.copyTo(file3, new File(file9, "default.realm"), false, 8192);
                } catch (Throwable th5) {
                    return buildFailureReport(currentStep, arrayList3, arrayList4, "Failed copying Realm DB file: " + file3.getName(), th5);
                }
            } else {
                arrayList3.add("Realm DB not found: " + file3.getAbsolutePath());
            }
            currentStep.element = "zip";
            try {
                // Zips the whole temp tree, so the folder names used above (tfis, databases,
                // realm) become the layout inside the archive.
                BackupZip.zipFolder(file4, destZip);
            } catch (Throwable th7) {
                return buildFailureReport(currentStep, arrayList3, arrayList4, "Zipping failed for " + destZip.getName(), th7);
            }
            currentStep.element = "cleanup";
            try {
                // Cleanup problems are only warnings; by this point the zip has already been
                // written and the result is still success.
                if (file4.exists() && !FilesKt.deleteRecursively(file4)) {
                    arrayList3.add("Temp dir not fully deleted: " + file4.getAbsolutePath());
                }
            } catch (Throwable th6) {
                arrayList3.add("Cleanup threw: " + th6.getMessage());
                arrayList4.add(kotlin.ExceptionsKt.stackTraceToString(th6));
            }
            result = StepSuccess.INSTANCE;
        } catch (Throwable throwable) {
            // When an unexpected throw happens, the temp folder is still removed, and the report
            // names the last step that was set.
            try {
                if (file4.exists() && !FilesKt.deleteRecursively(file4)) {
                    arrayList3.add("Temp dir not fully deleted after fatal error: " + file4.getAbsolutePath());
                }
            } catch (Throwable th9) {
                arrayList3.add("Cleanup after fatal error threw: " + th9.getMessage());
                arrayList4.add(kotlin.ExceptionsKt.stackTraceToString(th9));
            }
            result = buildFailureReport(currentStep, arrayList3, arrayList4, "Unhandled exception", throwable);
        }
        return result;
    }
}
