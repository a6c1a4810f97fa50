/*
 * Wraps a no-argument callback so that invoking it runs the callback once and returns Unit. Every
 * switch branch, including the default for values past 12, does the same thing, so the mode never
 * changes the outcome.
 */
package app.thresholds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoidAction implements Function0 {
    public final int mode;
    public final Function0 action;

    /**
     * A null action is not rejected here. It fails with NullPointerException only when invoke
     * runs.
     */
    public VoidAction(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                action.invoke();
                return Unit.INSTANCE;
            case 3:
                action.invoke();
                return Unit.INSTANCE;
            case 4:
                action.invoke();
                return Unit.INSTANCE;
            case 5:
                action.invoke();
                return Unit.INSTANCE;
            case 6:
                action.invoke();
                return Unit.INSTANCE;
            case 7:
                action.invoke();
                return Unit.INSTANCE;
            case 8:
                action.invoke();
                return Unit.INSTANCE;
            case 9:
                action.invoke();
                return Unit.INSTANCE;
            case 10:
                action.invoke();
                return Unit.INSTANCE;
            case 11:
                action.invoke();
                return Unit.INSTANCE;
            case 12:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
