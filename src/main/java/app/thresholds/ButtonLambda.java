/*
 * Bundles a color and an action into a two-argument composable body whose invoke picks one of six
 * calls by mode. Modes 0 to 4 go to ButtonHelpers, and any other mode goes to ByteReader. Each
 * branch casts the first argument to a Composer and requires the second to be a non-null Integer
 * without reading it. Each branch passes changed flags derived from the constant 1.
 */
package app.thresholds;

import app.buttons.ButtonHelpers;
import app.bytes.ByteReader;
import app.sources.ByteSource;
import app.ui.runtime.Composer;
import app.ui.runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final int mode;
    public final long color;
    public final Object action;

    /**
     * There are two constructors so a caller can pass either a Function0 or any other object as
     * the action. Both discard the third parameter.
     */
    public ButtonLambda(long color, Function0 action, int unused, int mode) {
        this.mode = mode;
        this.color = color;
        this.action = action;
    }

    public ButtonLambda(Object action, long color, int unused, int mode) {
        this.mode = mode;
        this.action = action;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Modes 0 to 4 cast the action to Function0. A mode built with another kind of action
        // throws ClassCastException, but only when invoke runs, not at construction.
        switch (mode) {
            case 0:
                ((Integer) obj2).getClass();
                int rawFlags0 = ComposerUtils.updateChangedFlags(1);
                ButtonHelpers.showButton(rawFlags0, color, (Composer) obj, (Function0) action);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                int rawFlags1 = ComposerUtils.updateChangedFlags(1);
                ButtonHelpers.showIcon(rawFlags1, color, (Composer) obj, (Function0) action);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                int rawFlags2 = ComposerUtils.updateChangedFlags(1);
                ButtonHelpers.showLabel(rawFlags2, color, (Composer) obj, (Function0) action);
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).getClass();
                int rawFlags3 = ComposerUtils.updateChangedFlags(1);
                ButtonHelpers.showTitle(rawFlags3, color, (Composer) obj, (Function0) action);
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).getClass();
                int rawFlags4 = ComposerUtils.updateChangedFlags(1);
                ButtonHelpers.showDetail(rawFlags4, color, (Composer) obj, (Function0) action);
                return Unit.INSTANCE;
            // Any mode outside 0 to 4 casts the action to ByteSource and hands it to
            // ByteReader.read along with the color, so that mode must be built with a ByteSource
            // action.
            default:
                ((Integer) obj2).getClass();
                int rawFlags5 = ComposerUtils.updateChangedFlags(1);
                ByteReader.read((ByteSource) action, color, (Composer) obj, rawFlags5);
                return Unit.INSTANCE;
        }
    }
}
