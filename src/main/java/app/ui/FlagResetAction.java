/*
 * Function1 with two variants chosen by the second constructor argument. Variant 0, RESET_FLAGS,
 * sets h and i false and f true on the r_2 builder it receives. Any other variant, such as NO_OP,
 * only checks that the s_2 argument is non-null. Both return Unit.
 */
package app.ui;

import C9.r_2;
import C9.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FlagResetAction extends Lambda implements Function1 {

    public static final FlagResetAction RESET_FLAGS = new FlagResetAction(1, 0);

    public static final FlagResetAction NO_OP = new FlagResetAction(1, 1);

    /**
     * The first argument goes to Lambda as the arity; the second is stored as variant.
     */
    public FlagResetAction(int i, int i2) {
        super(i);
        this.variant = i2;
    }
    public final int variant;

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                r_2 builder = (r_2) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$null");
                builder.h = false;
                builder.i = false;
                builder.f = true;
                return Unit.INSTANCE;
            default:
                // Reached for every variant except 0.
                Intrinsics.checkNotNullParameter((s_2) obj, "it");
                return Unit.INSTANCE;
        }
    }
}
