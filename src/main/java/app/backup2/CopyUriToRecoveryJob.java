/*
 * Copies the content behind a user-chosen Uri into recover.zip, inside a zdrecover folder under
 * the app's files directory, as the body of a coroutine. invoke builds a fresh copy bound to the
 * given continuation through create, then runs invokeSuspend. invokeSuspend reads the repository's
 * app context and the captured Uri. Results come back as StepSuccess or as a StepFailure with a
 * message, because exceptions other than Errors are caught and converted.
 */
package app.backup2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.backup.StepSuccess;
import app.backup.StepFailure;

public final class CopyUriToRecoveryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupRepository repository;
    public final Uri uri;

    public CopyUriToRecoveryJob(BackupRepository backupRepository, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.repository = backupRepository;
        this.uri = uri;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((CopyUriToRecoveryJob) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new CopyUriToRecoveryJob(this.repository, this.uri, continuation);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        BackupRepository backupRepository = this.repository;
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            // This check throws inside the try, so an unset context ends as a StepFailure carrying
            // this message.
            if (backupRepository.app == null) {
                throw new IllegalStateException("BackupRepositoryImpl not initialized. Call initialize(context).");
            }
            Uri uri = this.uri;
            if (uri == null) {
                return new StepFailure("No file selected", null);
            }
            Context context = backupRepository.app;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            File recoveryDir = new File(context.getFilesDir(), "zdrecover");
            // An existing folder is reused; if the folder is missing and mkdirs fails, nothing is
            // copied.
            if (!recoveryDir.exists() && !recoveryDir.mkdirs()) {
                return new StepFailure("Could not create recovery directory", null);
            }
            // The target name is fixed, so each call replaces the previous recover.zip, since
            // FileOutputStream truncates an existing file.
            File recoveryZip = new File(recoveryDir, "recover.zip");
            Context context2 = backupRepository.app;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            // A null stream is handled separately here; a thrown FileNotFoundException goes to the
            // catch below instead.
            InputStream input = context2.getContentResolver().openInputStream(uri);
            if (input == null) {
                return new StepFailure("Could not open input stream", null);
            }
            // A failure closes the open streams and is passed on to the handler below.
            try {
                FileOutputStream output = new FileOutputStream(recoveryZip);
                try {
                    // Copies in 8192-byte chunks until the input is exhausted.
                    kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
                } catch (Throwable th) {
                    kotlin.io.CloseableKt.closeFinally(output, th);
                    throw th;
                }
                output.close();
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(input, th);
                throw th;
            }
            input.close();
            return StepSuccess.INSTANCE;
        } catch (Exception e) {
            app.logging.AppLogger.INSTANCE.error("TFIxStore_BackupRepositoryImpl", "copyUriToDefaultRecoveryPath failed", e);
            String message = e.getMessage();
            String errorMessage = message == null ? "Copy failed" : message;
            return new StepFailure(errorMessage, null);
        }
    }
}
