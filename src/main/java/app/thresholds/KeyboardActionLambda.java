package app.thresholds;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Clears the focus of a FocusManager (a tap on the page, the keyboard's action). Only mode 0 checks it for null first, and that mode also
 * rejects a null keyboard scope.
 */
public final class KeyboardActionLambda implements Function1 {
    public final int mode;
    public final FocusManager focusRequester;

    public KeyboardActionLambda(FocusManager focusRequester, int mode) {
        this.mode = mode;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$KeyboardActions");
                FocusManager ref = focusRequester;
                // The ref may be null here, and in that case the action does nothing.
                if (ref != null) {
                    ref.clearFocus(false);
                }
                return Unit.INSTANCE;
            case 1:
                Offset event1 = (Offset) obj;
                // Modes 1 and 2 clear the focus with no null check and never read the key event.
                focusRequester.clearFocus(false);
                return Unit.INSTANCE;
            default:
                Offset event = (Offset) obj;
                focusRequester.clearFocus(false);
                return Unit.INSTANCE;
        }
    }
}
