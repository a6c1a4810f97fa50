/*
 * Captures every argument of a ThresholdActions.drawSensorRow call: mode, threshold, notify flag,
 * content, dismiss callback, state lambda and two flag words. It reissues the call with the
 * Composer it is invoked with.
 */
package app.thresholds;

import app.screens.ThresholdActions;
import app.ui.runtime.Composer;
import app.ui.runtime.ComposerUtils;
import app.ui.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class StateLambda implements Function2 {
    public final int mode;
    public final boolean notify;
    public final Threshold threshold;
    public final Function0 onDismiss;
    public final Function3 content;
    public final int key;
    public final ComposableLambda state;
    public final int flags;

    /**
     * The constructor order (threshold, notify, content, onDismiss) differs from the field
     * declaration order but matches the order later passed to drawSensorRow.
     */
    public StateLambda(int mode, Threshold threshold, boolean notify, Function3 content, Function0 onDismiss, ComposableLambda state, int key, int flags) {
        this.mode = mode;
        this.threshold = threshold;
        this.notify = notify;
        this.content = content;
        this.onDismiss = onDismiss;
        this.state = state;
        this.key = key;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();

        Composer composer = (Composer) obj;
        int rawFlags0 = this.key;

        // As in the other replaying lambdas, bit 0 of the stored key is set before
        // updateChangedFlags, so 4 becomes 5. The stored flags go through unchanged, and the
        // second argument only has to be a non-null Integer.
        int rawFlags1 = rawFlags0 | 1;
        int rawFlags2 = ComposerUtils.updateChangedFlags(rawFlags1);
        ComposableLambda function2 = this.state;
        int rawFlags3 = this.flags;
        ThresholdActions.drawSensorRow(mode, threshold, notify, content, onDismiss, function2, composer, rawFlags2, rawFlags3);
        return Unit.INSTANCE;
    }
}
