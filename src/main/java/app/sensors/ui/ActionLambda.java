/*
 * Two-argument function that takes a composer as r_2 and an int, renders StateContent from the
 * captured UiState and action callback, then returns Unit.
 */
package app.sensors.ui;

import app.model.UiState;

import app.screen.StateContentKt;

import Y.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final int variant;
    public final UiState state;
    public final Function0 onAction;

    public ActionLambda(UiState compositionLambda, Function0 action, int changed, int variant) {
        this.variant = variant;
        this.state = compositionLambda;
        this.onAction = action;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Every branch does the same work: the second argument must be a Number but its value is
        // dropped, and the flags passed on come from Y.b_2.x(1).
        switch (this.variant) {
            case 0: {
                r_2 $composer = (r_2) p0;
                ((Number) p1).intValue();
                int $changed = Y.b_2.x(1);
                StateContentKt.StateContent(this.state, this.onAction, $composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                r_2 $composer = (r_2) p0;
                ((Number) p1).intValue();
                int $changed = Y.b_2.x(1);
                StateContentKt.StateContent(this.state, this.onAction, $composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
