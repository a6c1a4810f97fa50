package app.report;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that only reports a fixed message through the error callback; it takes no input
 * and always completes with Unit.
 */
public final class NoArchiveReportAction extends H7.j_2 implements Function2 {
    public final Function1 $onError;

    public NoArchiveReportAction(F7.c_2 continuation, Function1 function1) {
        super(2, continuation);
        this.$onError = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        i9.A_2 coroutineScope = (i9.A_2) obj;
        // Each invocation builds a fresh instance through k before running m, so one instance is
        // never resumed twice.
        return ((NoArchiveReportAction) k((F7.c_2) obj2, coroutineScope)).m(Unit.INSTANCE);
    }

    @Override
    public final F7.c_2 k(F7.c_2 continuation, Object obj) {
        return new NoArchiveReportAction(continuation, this.$onError);
    }

    @Override
    public final Object m(Object obj) {
        B7.a_2.f(obj);
        this.$onError.invoke("No archive available.");
        return Unit.INSTANCE;
    }
}
