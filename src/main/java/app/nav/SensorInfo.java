package app.nav;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.theme.ThemeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of the app's theme root: recomposes ThemeHolder.ThemePreview with the caller's flags.
 */
public final class SensorInfo implements Function2<Composer, Integer, Unit> {
    public final int changed;

    public SensorInfo(int changed) {
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // OR-ing in 1 sets the force flag, so the restarted ThemePreview runs rather than skips.
        ThemeHolder.ThemePreview(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer);
        return Unit.INSTANCE;
    }
}
