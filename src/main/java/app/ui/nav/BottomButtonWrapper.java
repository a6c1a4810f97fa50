/*
 * Replays a stored ActionButtonRow call whenever the composition runtime calls this object as a
 * two-argument function. The generic invoke unboxes the composer and change mask, and the typed
 * invoke forwards every captured field to the row.
 */
package app.ui.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.ui.compose.ComposeSupport;

import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captures every argument of the step header (ComposeSupport.ActionButtonRow) so the header can be composed again with
 * the same inputs.
 */
public final class BottomButtonWrapper implements Function2 {
    /**
     * $flags and $changed become the last two ActionButtonRow arguments: $flags goes through
     * updateChangedFlags first, while $changed is passed on as stored.
     */
    public final int $changed;
    public final int $flags;
    public final ComposableLambda $leftContent;
    public final int $titleId;
    public final Integer $iconId;
    public final int $iconTint;
    public final Function0<Unit> $onClick;
    public final Pair $progress;
    public final ComposableLambda $rightContent;

    public BottomButtonWrapper(int titleId, Integer iconId, int iconTint, Function0<Unit> onClick, Pair progress, ComposableLambda leftContent, ComposableLambda rightContent, int flags, int changed) {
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
        // The runtime's untyped arguments are cast here, so a first argument that is not a
        // Composer, or a second that is not a Number, fails with ClassCastException.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The changed value received here is not used. The row gets $flags with its lowest bit
        // set, run through updateChangedFlags, and then the stored $changed.
        ComposeSupport.ActionButtonRow(this.$titleId, this.$iconId, this.$iconTint, this.$onClick, this.$progress, this.$leftContent, this.$rightContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1), this.$changed);
    }
}
