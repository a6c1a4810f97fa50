package app.compose;

import P7.l_2;

import Y.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import y.W_2;

/**
 * Content that draws nothing; it only skips when the composer allows and nothing has changed.
 */
public final class EmptyContentLambda implements Function3 {
    public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        W_2 scope = (W_2) obj;
        r_2 composer = (r_2) obj2;
        int changed = ((Number) obj3).intValue();
        l_2.e(scope, "<this>");
        // Bits 16 and 1 are checked together: skip only when the inputs are unchanged and nothing
        // forced a rerun.
        if ((changed & 17) == 16 && composer.z()) {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
