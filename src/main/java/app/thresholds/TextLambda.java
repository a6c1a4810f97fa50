/*
 * Replays a ButtonHelpers.showCounter call with a captured color and action, using the Composer
 * the body is invoked with.
 */
package app.thresholds;

import app.buttons.ButtonHelpers;
import app.ui.runtime.Composer;
import app.ui.runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final long color;
    public final Function0 action;
    public final int flags;

    public TextLambda(long color, Function0 action, int flags) {
        this.color = color;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();

        Composer composer = (Composer) obj;
        int rawFlags0 = this.flags;

        // Unlike ButtonLambda, the flags come from the stored value with bit 0 set before
        // updateChangedFlags, so 2 becomes 3. The second argument must be a non-null Integer.
        int rawFlags1 = rawFlags0 | 1;
        int i = ComposerUtils.updateChangedFlags(rawFlags1);
        long l = this.color;
        ButtonHelpers.showCounter(i, l, composer, action);
        Object obj3 = Unit.INSTANCE;
        return obj3;
    }
}
