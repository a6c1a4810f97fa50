package app.backup2;

import H7.j_2;

import M7.k_2;

import P2.F_2;

import P7.x_2;

import android.content.Context;

import com.google.android.gms.internal.measurement.u1_2;
import com.altatra.app.TApp;

import e9.l_2;

import i9.A_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import z6.BackupResult;
import z6.CharacteristicPair;
import z6.DescriptorWriteError;
import z6.SensorDetection;

/**
 * Builds the backup zip in steps; the current step name is recorded so a failure report can say
 * where it stopped.
 */
public final class CreateBackupJob extends j_2 implements Function2 {
    public final BackupRepository repository;
    public final Integer backupSlot;
    public final boolean overwrite;

    public CreateBackupJob(BackupRepository backupRepository, Integer num, boolean z, F7.c_2 continuation) {
        super(2, continuation);
        this.repository = backupRepository;
        this.backupSlot = num;
        this.overwrite = z;
    }

    // Builds the error result listing the failed step, the message, warnings and stack traces.
    public static final DescriptorWriteError buildFailureReport(x_2 tmp_writeStage, ArrayList warnings, ArrayList extraStacktraces, String writeStageMessage, Throwable th) {
        StringBuilder sb = new StringBuilder();
        sb.append("createBackup FAILED at step: " + tmp_writeStage.s);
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
            sb.append(B7.a_2.e(th));
            sb.append('\n');
        }
        if (!extraStacktraces.isEmpty()) {
            sb.append("-- EXTRA STACKTRACES --\n");
            Iterator it2 = extraStacktraces.iterator();
            while (it2.hasNext()) {
                sb.append(l_2.V0((String) it2.next()).toString());
                sb.append("\n----\n");
            }
        }
        String sb2 = sb.toString();
        P7.l_2.d(sb2, "toString(...)");
        return new DescriptorWriteError(l_2.V0(sb2).toString(), null);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        A_2 coroutineScope = (A_2) obj;
        return ((CreateBackupJob) k((F7.c_2) obj2, coroutineScope)).m(Unit.INSTANCE);
    }

    @Override // H7.j_2
    public final F7.c_2 k(F7.c_2 continuation, Object obj) {
        boolean overwrite = this.overwrite;
        return new CreateBackupJob(this.repository, this.backupSlot, overwrite, continuation);
    }

    @Override // H7.j_2
    public final Object m(Object obj) {
        B7.a_2.f(obj);
        BackupRepository backupRepository = this.repository;
        Context context = backupRepository.app;
        if (context == null) {
            P7.l_2.k("context");
            throw null;
        }
        File filesDir = context.getFilesDir();
        File file = new File(filesDir, "zdbackup");
        Context context2 = backupRepository.app;
        if (context2 == null) {
            P7.l_2.k("context");
            throw null;
        }
        File filesDir1 = context2.getFilesDir();
        File file2 = new File(filesDir1, "tfis");
        Context context3 = backupRepository.app;
        if (context3 == null) {
            P7.l_2.k("context");
            throw null;
        }
        File filesDir2 = context3.getFilesDir();
        File file3 = new File(filesDir2, "default.realm");
        Context context4 = backupRepository.app;
        if (context4 == null) {
            P7.l_2.k("context");
            throw null;
        }
        File databasePath = context4.getDatabasePath("tsensor-db");
        Context context5 = backupRepository.app;
        if (context5 == null) {
            P7.l_2.k("context");
            throw null;
        }
        File cacheDir = context5.getCacheDir();
        File file4 = new File(cacheDir, "tfibackup");
        // Room keeps sidecar files next to the main database; they are copied only if they exist.
        List list = BackupRepository.sidecarFileNames;
        TApp app = backupRepository.app;
        if (app == null) {
            P7.l_2.k("context");
            throw null;
        }
        // The destination zip depends on the slot number; the slot may be null.
        File destZip = u1_2.q(app, this.backupSlot);
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        // A mutable holder, so the failure report can read the step that was active when something
        // threw.
        x_2 currentStep = new x_2();
        BackupResult result;
        try {
            // Everything inside zdbackup is deleted on each run, so only the newest output is left
            // there; deletion failures become warnings, not errors.
            currentStep.s = "ensure-backup-folder";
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
                            if (!k_2.E0(file5)) {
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
            currentStep.s = "dest-zip-check";
            // When the destination zip exists and overwrite is false, the job returns the
            // existing-file result before any temp work starts.
            if (destZip.exists() && !this.overwrite) {
                return SensorDetection.INSTANCE;
            }
            currentStep.s = "prepare-temp";
            try {
                // Leftovers from an earlier run are removed so that old files cannot end up in the
                // new zip.
                if (file4.exists() && !k_2.E0(file4)) {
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
            currentStep.s = "copy-archive";
            // A missing archive folder is only a warning and the backup goes on without it.
            if (file2.exists()) {
                File file6 = new File(file4, "tfis");
                file6.mkdirs();
                try {
                    k_2.C0(file2, file6);
                } catch (Throwable th2) {
                    return buildFailureReport(currentStep, arrayList3, arrayList4, "Failed copying archive folder to temp", th2);
                }
            } else {
                arrayList3.add("Archive folder does not exist: " + file2.getAbsolutePath());
            }
            currentStep.s = "copy-room";
            if (databasePath.exists()) {
                File parentFile = databasePath.getParentFile();
                P7.l_2.b(parentFile);
                File file7 = new File(file4, "databases");
                file7.mkdirs();
                try {
                    String name = databasePath.getName();
                    // Only a failure on the main Room file ends the job; failures on sidecar files
                    // are recorded as warnings with their stack traces.
                    k_2.D0(databasePath, new File(file7, name));
                } catch (Throwable th4) {
                    return buildFailureReport(currentStep, arrayList3, arrayList4, "Failed copying Room main DB file: " + databasePath.getName(), th4);
                }
                for (String str : (List<String>) BackupRepository.sidecarFileNames) {
                    File file8 = new File(parentFile, str);
                    if (file8.exists()) {
                        try {
                            k_2.D0(file8, new File(file7, str));
                        } catch (Throwable th3) {
                            arrayList3.add("Failed copying Room extra file: " + file8.getName() + ": " + th3.getMessage());
                            arrayList4.add(B7.a_2.e(th3));
                        }
                    }
                }
            } else {
                arrayList3.add("Room DB not found: " + databasePath.getAbsolutePath());
            }
            currentStep.s = "copy-realm";
            // A missing Realm file is a warning, while a failed copy of an existing one ends the
            // job.
            if (file3.exists()) {
                File file9 = new File(file4, "realm");
                file9.mkdirs();
                try {
                    k_2.D0(file3, new File(file9, "default.realm"));
                } catch (Throwable th5) {
                    return buildFailureReport(currentStep, arrayList3, arrayList4, "Failed copying Realm DB file: " + file3.getName(), th5);
                }
            } else {
                arrayList3.add("Realm DB not found: " + file3.getAbsolutePath());
            }
            currentStep.s = "zip";
            try {
                // Zips the whole temp tree, so the folder names used above (tfis, databases,
                // realm) become the layout inside the archive.
                F_2.y0(file4, destZip);
            } catch (Throwable th7) {
                return buildFailureReport(currentStep, arrayList3, arrayList4, "Zipping failed for " + destZip.getName(), th7);
            }
            currentStep.s = "cleanup";
            try {
                // Cleanup problems are only warnings; by this point the zip has already been
                // written and the result is still success.
                if (file4.exists() && !k_2.E0(file4)) {
                    arrayList3.add("Temp dir not fully deleted: " + file4.getAbsolutePath());
                }
            } catch (Throwable th6) {
                arrayList3.add("Cleanup threw: " + th6.getMessage());
                arrayList4.add(B7.a_2.e(th6));
            }
            result = CharacteristicPair.INSTANCE;
        } catch (Throwable throwable) {
            // When an unexpected throw happens, the temp folder is still removed, and the report
            // names the last step that was set.
            try {
                if (file4.exists() && !k_2.E0(file4)) {
                    arrayList3.add("Temp dir not fully deleted after fatal error: " + file4.getAbsolutePath());
                }
            } catch (Throwable th9) {
                arrayList3.add("Cleanup after fatal error threw: " + th9.getMessage());
                arrayList4.add(B7.a_2.e(th9));
            }
            result = buildFailureReport(currentStep, arrayList3, arrayList4, "Unhandled exception", throwable);
        }
        return result;
    }
}
