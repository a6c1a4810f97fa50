/*
 * Builds a shareable content Uri for the report file through FileProvider. The authority is the
 * app's package name followed by ".provider". Any exception is logged through
 * ReportViewModel.logError under "shareViaChooser" and turns into a null result, so callers must
 * handle null rather than catch. invoke creates a fresh instance for the given continuation and
 * runs it at once.
 */
package app.report;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReportContentUriLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final File $file;
    public final ReportViewModel $viewModel;

    public ReportContentUriLoader(Context context, File file, ReportViewModel reportViewModel, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$file = file;
        this.$viewModel = reportViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ReportContentUriLoader) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReportContentUriLoader(this.$context, this.$file, this.$viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object uri;
        ResultKt.throwOnFailure(obj);
        try {
            Context context = this.$context;
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths, and that lands in the catch below.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", this.$file);
        } catch (Exception e) {
            ReportViewModel.logError("shareViaChooser", "Failed to build content Uri", e);
            uri = null;
        }
        return uri;
    }
}
