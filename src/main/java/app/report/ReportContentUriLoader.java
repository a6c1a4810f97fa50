package app.report;

import android.content.Context;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that turns the report file into a content Uri; it yields null instead of throwing
 * when that fails.
 */
public final class ReportContentUriLoader extends H7.j_2 implements Function2 {
    public final Context $context;
    public final File $file;
    public final ReportViewModel $viewModel;

    public ReportContentUriLoader(Context context, File file, ReportViewModel reportViewModel, F7.c_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$file = file;
        this.$viewModel = reportViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i9.A_2 coroutineScope = (i9.A_2) obj;
        return ((ReportContentUriLoader) k((F7.c_2) obj2, coroutineScope)).m(Unit.INSTANCE);
    }

    @Override
    public final F7.c_2 k(F7.c_2 continuation, Object obj) {
        return new ReportContentUriLoader(this.$context, this.$file, this.$viewModel, continuation);
    }

    @Override
    public final Object m(Object obj) {
        Object uri;
        B7.a_2.f(obj);
        try {
            Context context = this.$context;
            // The authority is the package name plus ".provider", so it must match the provider
            // declared for this app or the call throws.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", this.$file);
        } catch (Exception e) {
            // Any failure is logged and turned into a null Uri, so callers must handle null rather
            // than catch.
            ReportViewModel.logError("shareViaChooser", "Failed to build content Uri", e);
            uri = null;
        }
        return uri;
    }
}
