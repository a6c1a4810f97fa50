package app.ui.nav;

import B7.l_2;

import Y.r_2;

import components.NavComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captures every argument of NavComponents.progressHeader so the header can be composed again with
 * the same inputs.
 */
public final class BottomButtonWrapper implements Function2 {
    public final int $changed;
    public final int $flags;
    public final g0.r_2 $leftContent;
    public final int $titleId;
    public final Integer $iconId;
    public final int $iconTint;
    public final Function0<Unit> $onClick;
    public final l_2 $progress;
    public final g0.r_2 $rightContent;

    public BottomButtonWrapper(int titleId, Integer iconId, int iconTint, Function0<Unit> onClick, l_2 progress, g0.r_2 leftContent, g0.r_2 rightContent, int flags, int changed) {
        this.$titleId = titleId;
        this.$iconId = iconId;
        this.$iconTint = iconTint;
        this.$onClick = onClick;
        this.$progress = progress;
        this.$leftContent = leftContent;
        this.$rightContent = rightContent;
        this.$flags = flags;
        this.$changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((r_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(r_2 composer, int changed) {
        // Bit 1 is ORed into flags before being passed on, and $changed is forwarded unchanged.
        // The changed argument received here is not used.
        NavComponents.progressHeader(this.$titleId, this.$iconId, this.$iconTint, this.$onClick, this.$progress, this.$leftContent, this.$rightContent, composer, Y.b_2.x(this.$flags | 1), this.$changed);
    }
}
