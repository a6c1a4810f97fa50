package actions;

import app.ui.nav.TopNavConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click actions chosen by kind; kind 25 runs the top bar's title action.
 */
public final class ActionLambdas implements Function0<Unit> {
    public final int kind;
    public final Object captured;

    public ActionLambdas(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Unit invoke() {
        Function0 action = ((TopNavConfig) this.captured).titleAction;
        if (action != null) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
