package app.backup2;

import H7.j_2;

import P7.l_2;

import android.content.Context;
import android.net.Uri;

import i9.A_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import z6.CharacteristicPair;
import z6.DescriptorWriteError;

/**
 * Copies the selected content URI to recover.zip inside the zdrecover folder under app files,
 * replacing any earlier copy.
 */
public final class CopyUriToRecoveryJob extends j_2 implements Function2 {
    public final BackupRepository repository;
    public final Uri uri;

    public CopyUriToRecoveryJob(BackupRepository backupRepository, Uri uri, F7.c_2 continuation) {
        super(2, continuation);
        this.repository = backupRepository;
        this.uri = uri;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        A_2 coroutineScope = (A_2) obj;
        return ((CopyUriToRecoveryJob) k((F7.c_2) obj2, coroutineScope)).m(Unit.INSTANCE);
    }

    @Override // H7.j_2
    public final F7.c_2 k(F7.c_2 continuation, Object obj) {
        return new CopyUriToRecoveryJob(this.repository, this.uri, continuation);
    }

    @Override // H7.j_2
    public final Object m(Object obj) {
        BackupRepository backupRepository = this.repository;
        // Checks the incoming resume value before doing any work.
        B7.a_2.f(obj);
        try {
            // The repository has to be initialized with a context first; otherwise the exception
            // is turned into an error result by the handler below.
            if (backupRepository.app == null) {
                throw new IllegalStateException("BackupRepositoryImpl not initialized. Call initialize(context).");
            }
            Uri uri = this.uri;
            // A null URI means nothing was picked, and it is reported as an error rather than
            // thrown.
            if (uri == null) {
                return new DescriptorWriteError("No file selected", null);
            }
            Context context = backupRepository.app;
            if (context == null) {
                l_2.k("context");
                throw null;
            }
            File filesDir = context.getFilesDir();
            File file = new File(filesDir, "zdrecover");
            // When mkdirs fails the folder is checked again with exists, so a folder that already
            // exists is not treated as an error.
            if (!file.exists() && !file.mkdirs()) {
                return new DescriptorWriteError("Could not create recovery directory", null);
            }
            File file2 = new File(file, "recover.zip");
            Context context2 = backupRepository.app;
            if (context2 == null) {
                l_2.k("context");
                throw null;
            }
            InputStream openInputStream = context2.getContentResolver().openInputStream(uri);
            // The content resolver can return null for a provider it cannot open; that case is
            // reported without throwing.
            if (openInputStream == null) {
                return new DescriptorWriteError("Could not open input stream", null);
            }
            // A failure closes the open streams and is passed on to the handler below.
            try {
                // FileOutputStream truncates an existing recover.zip, so each successful copy
                // fully replaces the previous one.
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                try {
                    K9.l_2.o(openInputStream, fileOutputStream);
                } catch (Throwable th) {
                    M4.b_2.r(fileOutputStream, th);
                    throw th;
                }
                fileOutputStream.close();
            } catch (Throwable th2) {
                M4.b_2.r(openInputStream, th2);
                throw th2;
            }
            openInputStream.close();
            return CharacteristicPair.INSTANCE;
        } catch (Exception e) {
            B6.AppLogger appLogger = B6.AppLogger.INSTANCE;
            appLogger.error("TFIxStore_BackupRepositoryImpl", "copyUriToDefaultRecoveryPath failed", e);
            String message = e.getMessage();
            String errorMessage = message == null ? "Copy failed" : message;
            return new DescriptorWriteError(errorMessage, null);
        }
    }
}
