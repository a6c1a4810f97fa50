package app.ui.nav;

import Y.r_2;

import components.NavComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes NavComponents.titleIcon for a fixed title resource.
 */
public final class TitleIdContent implements Function2 {
    public final int $titleId;

    // the second argument is not kept
    public TitleIdContent(int titleId, int changed) {
        this.$titleId = titleId;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((r_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(r_2 composer, int changed) {
        // A fixed flag of 1 is passed, and the incoming changed value is ignored.
        NavComponents.titleIcon(this.$titleId, composer, Y.b_2.x(1));
    }
}
