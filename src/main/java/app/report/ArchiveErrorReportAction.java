package app.report;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that reports a fixed archive-loading message through the error callback and
 * always completes with Unit.
 */
public final class ArchiveErrorReportAction extends H7.j_2 implements Function2 {
    public final Function1 $onError;

    public ArchiveErrorReportAction(F7.c_2 continuation, Function1 function1) {
        super(2, continuation);
        this.$onError = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        i9.A_2 coroutineScope = (i9.A_2) obj;
        // A fresh copy is built per call, so the stored callback is shared but state is not.
        return ((ArchiveErrorReportAction) k((F7.c_2) obj2, coroutineScope)).m(Unit.INSTANCE);
    }

    @Override
    public final F7.c_2 k(F7.c_2 continuation, Object obj) {
        return new ArchiveErrorReportAction(continuation, this.$onError);
    }

    @Override
    public final Object m(Object obj) {
        B7.a_2.f(obj);
        this.$onError.invoke("Error loading archive.");
        return Unit.INSTANCE;
    }
}
