/*
 * Pairs an enabled flag with a one-argument callback and, when invoked with a Composer, draws one
 * of three views by mode. Mode 0 draws ThresholdActions.toggleSetting, mode 1 draws
 * SectionHelpers.drawSection, and any other value draws TextHelpers.drawText.
 */
package app.thresholds;

import app.screens.ThresholdActions;
import app.sections.SectionHelpers;
import app.texts.TextHelpers;
import app.ui.runtime.Composer;
import app.ui.runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final int mode;
    public final boolean enabled;
    public final Function1 action;

    /**
     * The third constructor argument is dropped, and only mode, flag and callback are kept.
     */
    public ToggleLambda(boolean enabled, Function1 action, int unused, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                ((Integer) obj2).getClass();
                int rawFlags0 = ComposerUtils.updateChangedFlags(1);
                ThresholdActions.toggleSetting(enabled, action, (Composer) obj, rawFlags0);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                int rawFlags1 = ComposerUtils.updateChangedFlags(1);
                SectionHelpers.drawSection(enabled, action, (Composer) obj, rawFlags1);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                int rawFlags2 = ComposerUtils.updateChangedFlags(1);
                TextHelpers.drawText(enabled, action, (Composer) obj, rawFlags2);
                return Unit.INSTANCE;
        }
    }
}
