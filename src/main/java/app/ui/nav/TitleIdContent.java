/*
 * Composable two-argument function that draws the title icon for a stored id.
 */
package app.ui.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import components.NavComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleIdContent implements Function2 {
    public final int $titleId;

    // the second argument is not kept
    public TitleIdContent(int titleId, int changed) {
        this.$titleId = titleId;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The incoming change mask is ignored; the icon always gets updateChangedFlags(1) as its
        // mask.
        NavComponents.titleIcon(this.$titleId, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
