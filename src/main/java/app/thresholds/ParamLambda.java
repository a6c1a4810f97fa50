/*
 * Stores the arguments of a ThresholdActions.drawThresholdRow call and issues that call again with
 * whatever Composer the two-argument body is invoked with.
 */
package app.thresholds;

import app.screens.ThresholdActions;
import app.ui.runtime.Composer;
import app.ui.runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ParamLambda implements Function2 {
    public final int mode;
    public final Function3 content;
    public final int key;
    public final int flags;

    public ParamLambda(int mode, Function3 content, int key, int flags) {
        this.mode = mode;
        this.content = content;
        this.key = key;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();

        Composer composer = (Composer) obj;
        int rawFlags0 = this.key;

        // Bit 0 of the stored key is forced on before updateChangedFlags, so a stored 6 becomes 7.
        // The stored flags pass through unchanged, and the second argument only has to be a
        // non-null Integer.
        int rawFlags1 = rawFlags0 | 1;
        int rawFlags2 = ComposerUtils.updateChangedFlags(rawFlags1);
        Function3 function3 = this.content;
        int rawFlags3 = this.flags;
        ThresholdActions.drawThresholdRow(mode, function3, composer, rawFlags2, rawFlags3);
        return Unit.INSTANCE;
    }
}
