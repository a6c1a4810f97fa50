/*
 * Turns a label and a click callback into a two-argument composable body. invoke casts the first
 * argument to a Composer and forwards to one of two renderers chosen by mode. The second argument
 * must be a non-null Integer, but its value is never read.
 */
package app.thresholds;

import app.screens.ThresholdActions;
import app.sections.ActionSections;
import app.ui.runtime.Composer;
import app.ui.runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final int mode;
    public final String label;
    public final Function0 onAction;

    /**
     * The third constructor argument is dropped. Mode 0 selects ThresholdActions.showAction, and
     * any other value selects ActionSections.showSection.
     */
    public ActionLambda(String label, Function0 onAction, int unused, int mode) {
        this.mode = mode;
        this.label = label;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                ((Integer) obj2).getClass();
                // The changed flags passed on always come from updateChangedFlags(1), never from
                // the value of obj2.
                int rawFlags0 = ComposerUtils.updateChangedFlags(1);
                ThresholdActions.showAction(label, onAction, (Composer) obj, rawFlags0);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                int rawFlags1 = ComposerUtils.updateChangedFlags(1);
                ActionSections.showSection(label, onAction, (Composer) obj, rawFlags1);
                return Unit.INSTANCE;
        }
    }
}
