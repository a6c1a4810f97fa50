/*
 * Checks the app's external files directory and clears old report output before a new report,
 * returning a Triple of error, CSV file and zip file. On success the error is null and the files
 * are report.csv and report.zip in that directory. On failure only the error is set: no directory,
 * a directory that cannot be written, or an old file that could not be deleted.
 */
package app.report;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Triple;
import kotlin.collections.ArraysKt;

import com.altatra.app.TApp;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReportFilePreparer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TApp $app;

    public ReportFilePreparer(TApp tApp, Continuation continuation) {
        super(2, continuation);
        this.$app = tApp;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ReportFilePreparer) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReportFilePreparer(this.$app, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Passing null asks for the root of the app-specific external directory. That root is null
        // when shared storage is unavailable.
        File extDir = this.$app.getExternalFilesDir(null);
        if (extDir == null) {
            return new Triple(new NoExternalFilesDir(null), null, null);
        }
        if (!extDir.canWrite()) {
            return new Triple(new CannotWriteToDirectoryError(null), null, null);
        }
        File file = new File(extDir, "report.csv");
        File zipFile = new File(extDir, "report.zip");
        File[] arrayOfFile = {file, zipFile};
        List files = (List) ArraysKt.asList(arrayOfFile);
        Iterator it = files.iterator();
        // Deletion stops at the first file that cannot be removed, so report.csv may already be
        // gone when deleting report.zip fails.
        while (it.hasNext()) {
            File it2 = (File) it.next();
            // Files that do not exist are skipped, so a first run with no earlier report succeeds.
            if (it2.exists() && !it2.delete()) {
                return new Triple(new CouldNotDeleteOldFilesError(null), null, null);
            }
        }
        return new Triple(null, file, zipFile);
    }
}
