/*
 * Acts as one Function1 whose behaviour is fixed by opcode at construction. Opcode 21 formats a
 * threshold value as text, 22 forwards a Boolean to a three-argument function, 23 ignores its
 * argument and calls a no-argument function, and 25 configures navigation options. The captured
 * object is the only state each body reads, and its expected type depends on the opcode. Pairing
 * an opcode with the wrong captured type fails with a ClassCastException when invoke runs.
 */
package app.core;

import app.thresholds.Threshold;

import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Several small lambdas compiled into one class; {@code opcode} selects the body that runs.
 */
public final class DispatchingLambda implements Function1 {
    /**
     * Values other than 21, 22, 23 and 25 make invoke throw.
     */
    public final int opcode;
    public final Object captured;

    public DispatchingLambda(int opcode, Object captured) {
        this.opcode = opcode;
        this.captured = captured;
    }

    // The extra argument is accepted but not stored.
    public DispatchingLambda(int opcode, Object captured, Object extra) {
        this.opcode = opcode;
        this.captured = captured;
    }

    /**
     * Shortcut for opcode 23, so the captured value is a Function0.
     */
    public DispatchingLambda(Function0 function) {
        opcode = 23;
        this.captured = function;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (opcode) {
            case 21:
                Threshold threshold = (Threshold) this.captured;
                int value = (Integer) obj;
                // A value equal to the first below-value or the last above-value reads as OFF. For
                // example, with below values starting at 0, above values ending at 100 and unit
                // "%", 0 gives "OFF" and 50 gives "50%".
                if (value == ((Number) ArraysKt.first(threshold.getBelowValues())).intValue() || value == ((Number) ArraysKt.last(threshold.getAboveValues())).intValue()) {
                    return "OFF";
                }
                return value + threshold.getUnit();
            case 22:
                ((Function3) this.captured).invoke(null, null, (Boolean) obj);
                return Unit.INSTANCE;
            case 23:
                // The argument must be non-null but is otherwise unused.
                Intrinsics.checkNotNullParameter(obj, "it");
                return ((Function0) this.captured).invoke();
            case 25:
                NavOptionsBuilder navigationOptions = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(navigationOptions, "$this$navigate");
                navigationOptions.setLaunchSingleTop(true);
                // These defaults are set before the caller's block runs, so that block can
                // override them.
                navigationOptions.setRestoreState(true);
                Function1 extraOptions = (Function1) this.captured;
                // A null captured block leaves only the defaults applied.
                if (extraOptions != null) {
                    extraOptions.invoke(navigationOptions);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("DispatchingLambda opcode " + opcode + " is not in the build");
        }
    }
}
