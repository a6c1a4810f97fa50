/*
 * Runs a restore as a coroutine body: invoke builds a fresh job through create and runs
 * invokeSuspend, which works through a fixed sequence of steps on files/zdrecover/recover.zip. The
 * zip is unpacked into cache/tfibackup. For each part the archive contains, the current .tfi,
 * Realm and Room data are deleted and the archived copies are put back, and then the temp
 * directory and the zip are removed. Soft problems become warnings and set flags on a
 * RecoveryStatus. Any unexpected throwable is recorded, rethrown to the outer catch and turned
 * into a StepFailure. Each return hands back a Pair of the step outcome and that status.
 */
package app.backup2;

import kotlin.Pair;
import kotlin.ExceptionsKt;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.io.FilesKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;

import com.google.android.gms.internal.measurement.StoreFunctions;
import com.altatra.app.TApp;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.backup.StepSkipped;
import app.backup.StepFailure;
import app.backup.RecoveryStatus;
import app.backup.StepSuccess;

/**
 * Restores the app data from zdrecover/recover.zip and reports which parts were restored,
 * together with any warnings, errors and stack traces collected on the way.
 */
public final class RestoreBackupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source of the app context. The steps that need a directory read its app field and throw an
     * uninitialized-property exception while initialize has not run.
     */
    public final BackupRepository repository;

    /**
     * Created for each invocation; the coroutine machinery supplies the continuation and
     * the repository is passed through unchanged.
     */
    public RestoreBackupJob(BackupRepository repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    // Records a failed step as an error line and keeps its stack trace.
    public static final void recordError(ArrayList errors, ArrayList traces, String message, Throwable error) {
        errors.add(message + ": " + error.getMessage());
        traces.add("[TRACE] ".concat(ExceptionsKt.stackTraceToString(error)));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Builds a new instance through create and runs it at once with Unit as the resume value,
        // so each call gets its own step state.
        return ((RestoreBackupJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; only the repository and the continuation carry over.
        return new RestoreBackupJob(repository, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BackupRepository repository = this.repository;
        // Rethrows if the coroutine was resumed with a failure, before any file is touched. That
        // throw happens outside the try, so it produces no Pair.
        kotlin.ResultKt.throwOnFailure(result);
        // The status and the three lists live for one run. Flags set before a failure are still in
        // the report that the outer catch returns.
        RecoveryStatus report = new RecoveryStatus();
        ArrayList<String> warnings = new ArrayList<>();
        ArrayList<String> errors = new ArrayList<>();
        ArrayList<String> traces = new ArrayList<>();
        try {
            Context context = repository.app;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            File recoverZip = new File(context.getFilesDir(), "zdrecover/recover.zip");
            // With no picked backup the job stops at once with StepSkipped and an untouched
            // report, and nothing is deleted.
            if (!recoverZip.exists()) {
                return new Pair(StepSkipped.INSTANCE, report);
            }
            Context cacheContext = repository.app;
            if (cacheContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            // Scratch directory in the cache where the archive is unpacked; the outer catch
            // removes it again.
            File tempDir = new File(cacheContext.getCacheDir(), "tfibackup");

            try {
                // A leftover directory from an earlier run is removed first. deleteRecursively
                // returns false when anything is left behind, which is only a warning here.
                if (tempDir.exists() && !FilesKt.deleteRecursively(tempDir)) {
                    warnings.add("Failed to delete existing temp directory: " + tempDir.getAbsolutePath());
                }
            } catch (Throwable t) {
                recordError(errors, traces, "Exception deleting existing temp directory " + tempDir.getAbsolutePath(), t);
                throw t;
            }

            // mkdirs also returns false when the directory still exists. A partly failed delete
            // above therefore ends the job here with a StepFailure whose lines are the warnings
            // gathered so far.
            if (!tempDir.mkdirs()) {
                String message = "Could not create temp directory: " + tempDir.getAbsolutePath();
                return new Pair(new StepFailure(message, warnings), report);
            }

            try {
                // The later steps read tfis, realm/default.realm and databases from tempDir, the
                // layout this call leaves there.
                BackupZip.unzip(recoverZip, tempDir);
            } catch (Throwable t) {
                recordError(errors, traces, "Unzip failed for " + recoverZip.getName(), t);
                throw t;
            }

            // From here on the current .tfi files, Realm files and Room files are deleted, each only
            // when the archive holds that part, before the archived copies are put back. A failure
            // in a later step can therefore leave the app with none of its data.
            try {
                Context ctx = repository.app;
                if (ctx == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                File tfiDir = new File(ctx.getFilesDir(), "tfis");
                // Current .tfi files are removed only when both the app's tfis directory and the
                // archive's tfis directory exist. listFiles returns null on an I/O error, and then
                // nothing is deleted.
                if (tfiDir.exists() && new File(tempDir, "tfis").exists()) {
                    File[] tfiFiles = tfiDir.listFiles(new BackupFileFilter(0));
                    if (tfiFiles != null) {
                        for (File tfiFile : tfiFiles) {
                            // An undeletable file is a warning, not an error, and the loop goes on
                            // with the rest.
                            if (!tfiFile.delete()) {
                                warnings.add("Could not delete TFI: " + tfiFile.getName());
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                recordError(errors, traces, "Exception deleting .tfi files", t);
                throw t;
            }

            try {
                TApp app = repository.app;
                if (app == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // The archive's realm/default.realm decides whether the Realm files are deleted.
                // The call returns the failures, which become a single warning that lists them.
                if (new File(new File(tempDir, "realm"), "default.realm").exists()) {
                    ArrayList realmFailures = StoreFunctions.deleteLegacyRealmFiles(app);
                    if (!realmFailures.isEmpty()) {
                        warnings.add("Realm delete failures: " + realmFailures);
                    }
                }
            } catch (Throwable t) {
                recordError(errors, traces, "Exception deleting Realm files", t);
                throw t;
            }

            try {
                Context ctx = repository.app;
                if (ctx == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // The Room directory is taken as the parent of the tsensor-db database path.
                File dbDir = ctx.getDatabasePath("tsensor-db").getParentFile();
                File[] archivedDbFiles = new File(tempDir, "databases").listFiles();
                // Deletion needs at least one entry in the archive's databases directory; an empty
                // or missing one leaves the current database alone.
                if (dbDir != null && archivedDbFiles != null && archivedDbFiles.length != 0) {
                    File[] dbFiles = dbDir.listFiles(new BackupFileFilter(1));
                    if (dbFiles != null) {
                        for (File dbFile : dbFiles) {
                            if (!dbFile.delete()) {
                                warnings.add("Could not delete DB file: " + dbFile.getName());
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                recordError(errors, traces, "Exception deleting Room DB files", t);
                throw t;
            }

            try {
                File archivedTfis = new File(tempDir, "tfis");
                if (archivedTfis.exists()) {
                    // archiveExists records that the archive held a tfis directory, whether or not
                    // the copy succeeds.
                    report.archiveExists = true;
                    Context ctx = repository.app;
                    if (ctx == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    File tfiDir = new File(ctx.getFilesDir(), "tfis");
                    tfiDir.mkdirs();
                    // A copy failure here is only a warning. The names listed below are still
                    // taken from the archive, so archiveFileNames can name files that were not
                    // actually copied.
                    try {
                        // makes the IOException catch below legal Java
                        if (false) {
                            throw (IOException) null;
                        }
                        BackupJobsKt.copyFolder(archivedTfis, tfiDir);
                        report.archiveCopied = true;
                    } catch (IOException ex) {
                        warnings.add("Archive copy failed: " + ex.getMessage());
                        traces.add("[TRACE] " + ExceptionsKt.stackTraceToString(ex));
                        report.archiveCopied = false;
                    }
                    File[] archived = archivedTfis.listFiles();
                    if (archived == null) {
                        archived = new File[0];
                    }
                    ArrayList<File> archivedFiles = new ArrayList<>();
                    for (File archivedFile : archived) {
                        // Only regular files count. For an archive with a.tfi, b.tfi and a
                        // subdirectory x, the names are [a.tfi, b.tfi].
                        if (archivedFile.isFile()) {
                            archivedFiles.add(archivedFile);
                        }
                    }
                    // collectionSizeOrDefault only sets the initial capacity of the new list.
                    ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(archivedFiles, 10));
                    for (File archivedFile : archivedFiles) {
                        names.add(archivedFile.getName());
                    }
                    report.archiveFileNames = names;
                }
            } catch (Throwable t) {
                recordError(errors, traces, "Exception restoring archived .tfi files", t);
                throw t;
            }

            try {
                File[] realmFiles = new File(tempDir, "realm").listFiles();
                if (realmFiles != null) {
                    File realmFile = null;
                    for (File candidate : realmFiles) {
                        // The step looks for an entry named exactly default.realm; other files in
                        // the archive's realm directory are not restored.
                        if (Intrinsics.areEqual(candidate.getName(), "default.realm")) {
                            realmFile = candidate;
                            break;
                        }
                    }
                    if (realmFile != null) {
                        report.realmExists = true;
                        try {
                            // makes the IOException catch below legal Java
                            if (false) {
                                throw (IOException) null;
                            }
                            Context ctx = repository.app;
                            if (ctx == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                            // overwrite is false, so if files/default.realm still exists, copyTo
                            // throws FileAlreadyExistsException, an IOException, which lands in
                            // the warning path below. 8192 is the copy buffer size.
                            FilesKt.copyTo(realmFile, new File(ctx.getFilesDir(), "default.realm"), false, 8192);
                            report.realmCopied = true;
                        } catch (IOException ex) {
                            warnings.add("Realm restore failed: " + ex.getMessage());
                            traces.add("[TRACE] " + ExceptionsKt.stackTraceToString(ex));
                            report.realmCopied = false;
                        }
                    }
                }
            } catch (Throwable t) {
                recordError(errors, traces, "Exception restoring Realm file", t);
                throw t;
            }

            try {
                File archivedDbDir = new File(tempDir, "databases");
                if (archivedDbDir.exists()) {
                    // roomExists is set as soon as the directory exists. With no entries the copy
                    // is skipped and roomCopied is left unchanged.
                    report.roomExists = true;
                    File[] dbFiles = archivedDbDir.listFiles();
                    if (dbFiles == null) {
                        dbFiles = new File[0];
                    }
                    if (dbFiles.length != 0) {
                        Context ctx = repository.app;
                        if (ctx == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        File dbDir = ctx.getDatabasePath("tsensor-db").getParentFile();
                        // The parent directory is created if missing; if it is still unavailable,
                        // the whole Room restore becomes one warning.
                        if (dbDir != null && (dbDir.exists() || dbDir.mkdirs())) {
                            boolean restored = true;
                            for (File dbFile : dbFiles) {
                                try {
                                    // makes the IOException catch below legal Java
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    Intrinsics.checkNotNull(dbFile);
                                    // Each file keeps its archived name. An existing file of that
                                    // name makes copyTo throw, because overwrite is false.
                                    FilesKt.copyTo(dbFile, new File(dbDir, dbFile.getName()), false, 8192);
                                } catch (IOException ex) {
                                    warnings.add("Room restore failed for " + dbFile.getName() + ": " + ex.getMessage());
                                    traces.add("[TRACE] " + ExceptionsKt.stackTraceToString(ex));
                                    restored = false;
                                    // The first failure stops the loop. With three files and the
                                    // second failing, the first stays copied, the third is not
                                    // tried and roomCopied is false.
                                    break;
                                }
                            }
                            report.roomCopied = restored;
                        } else {
                            warnings.add("Room restore failed: DB parent directory unavailable");
                            report.roomCopied = false;
                        }
                    }
                }
            } catch (Throwable t) {
                recordError(errors, traces, "Exception restoring Room DB files", t);
                throw t;
            }

            try {
                // Temp cleanup and zip deletion happen only after every restore step has finished.
                // A failure in them still counts as a warning, so the result becomes a
                // StepFailure even though the data was restored.
                if (!FilesKt.deleteRecursively(tempDir)) {
                    warnings.add("Failed to delete temp directory after restore");
                }
            } catch (Throwable t) {
                recordError(errors, traces, "Exception deleting temp directory after restore", t);
                throw t;
            }

            try {
                // didDelete is set from the delete result and tested in the same expression.
                if (!(report.didDelete = recoverZip.delete())) {
                    warnings.add("Failed to delete original zip: " + recoverZip.getName());
                }
            } catch (Throwable t) {
                recordError(errors, traces, "Exception deleting original zip", t);
                throw t;
            }

            // Success requires both lists to be empty. Any warning at all turns the result into a
            // StepFailure that carries the formatted lines.
            if (warnings.isEmpty() && errors.isEmpty()) {
                return new Pair(StepSuccess.INSTANCE, report);
            }
            // Lines are ordered warnings, then errors, then traces, with each warning and error
            // tagged by its prefix.
            List lines = CollectionsKt.createListBuilder();
            ArrayList<String> warnLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(warnings, 10));
            for (String warning : warnings) {
                warnLines.add("[WARN] " + warning);
            }
            lines.addAll(warnLines);
            ArrayList<String> errorLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(errors, 10));
            for (String errorLine : errors) {
                errorLines.add("[ERROR] " + errorLine);
            }
            lines.addAll(errorLines);
            lines.addAll(traces);
            List builtLines = CollectionsKt.build(lines);
            // For example, one failed Realm copy gives Completed with 1 warning(s), 0 error(s).
            String summary = "Completed with " + warnings.size() + " warning(s), " + errors.size() + " error(s)";
            return new Pair(new StepFailure(summary, builtLines), report);
        } catch (Throwable error) {
            try {
                Context ctx = repository.app;
                if (ctx == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // The scratch directory is removed again and the result is ignored. If initialize
                // never ran, this access throws too, so the returned lines also carry the cleanup
                // error.
                FilesKt.deleteRecursively(new File(ctx.getCacheDir(), "tfibackup"));
            } catch (Throwable cleanupError) {
                errors.add("Cleanup after fatal error failed: " + cleanupError.getMessage());
                traces.add("[TRACE] ".concat(ExceptionsKt.stackTraceToString(cleanupError)));
            }
            List lines = CollectionsKt.createListBuilder();
            ArrayList<String> warnLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(warnings, 10));
            for (String warning : warnings) {
                warnLines.add("[WARN] " + warning);
            }
            lines.addAll(warnLines);
            ArrayList<String> errorLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(errors, 10));
            for (String errorLine : errors) {
                errorLines.add("[ERROR] " + errorLine);
            }
            lines.addAll(errorLines);
            lines.addAll(traces);
            // The fatal exception's trace is appended last, after the traces already collected.
            lines.add("[TRACE] ".concat(ExceptionsKt.stackTraceToString(error)));
            List builtLines = CollectionsKt.build(lines);
            // The summary is the exception's simple class name, a colon and its message, for
            // example IOException: followed by the message text.
            String message = Reflection.getOrCreateKotlinClass(error.getClass()).getSimpleName() + ": " + error.getMessage();
            return new Pair(new StepFailure(message, builtLines), report);
        }
    }
}
