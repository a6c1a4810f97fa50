package app.report;

import com.altatra.app.TApp;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Picks the output directory and clears old report files, returning an error, or the CSV and zip
 * files.
 */
public final class ReportFilePreparer extends H7.j_2 implements Function2 {
    public final TApp $app;

    public ReportFilePreparer(TApp tApp, F7.c_2 continuation) {
        super(2, continuation);
        this.$app = tApp;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        i9.A_2 coroutineScope = (i9.A_2) obj;
        return ((ReportFilePreparer) k((F7.c_2) obj2, coroutineScope)).m(Unit.INSTANCE);
    }

    @Override
    public final F7.c_2 k(F7.c_2 continuation, Object obj) {
        return new ReportFilePreparer(this.$app, continuation);
    }

    @Override
    public final Object m(Object obj) {
        B7.a_2.f(obj);
        File extDir = this.$app.getExternalFilesDir(null);
        // External storage may be unavailable, which yields a null directory.
        if (extDir == null) {
            return new B7.r_2(new NoExternalFilesDirError(null), null, null);
        }
        if (!extDir.canWrite()) {
            return new B7.r_2(new CannotWriteToDirectoryError(null), null, null);
        }
        File file = new File(extDir, "report.csv");
        File zipFile = new File(extDir, "report.zip");
        File[] arrayOfFile = {file, zipFile};
        List files = (List) C7.q_2.U(arrayOfFile);
        Iterator it = files.iterator();
        while (it.hasNext()) {
            File it2 = (File) it.next();
            // A file that does not exist counts as cleared; only a failed delete stops
            // preparation.
            if (it2.exists() && !it2.delete()) {
                return new B7.r_2(new CouldNotDeleteOldFilesError(null), null, null);
            }
        }
        // On success the error slot is null and both file handles are set.
        return new B7.r_2(null, file, zipFile);
    }
}
