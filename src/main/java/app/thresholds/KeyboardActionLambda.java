package app.thresholds;

import app.checks.NullChecks;
import app.focus.FocusRequesterRef;
import app.input.KeyEventInfo;
import app.keyboard.KeyboardScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Requests focus on a FocusRequesterRef. Only mode 0 checks it for null first, and that mode also
 * rejects a null keyboard scope.
 */
public final class KeyboardActionLambda implements Function1 {
    public final int mode;
    public final FocusRequesterRef focusRequester;

    public KeyboardActionLambda(FocusRequesterRef focusRequester, int mode) {
        this.mode = mode;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                NullChecks.checkNotNull((KeyboardScope) obj, "$this$KeyboardActions");
                FocusRequesterRef ref = focusRequester;
                // The ref may be null here, and in that case the action does nothing.
                if (ref != null) {
                    FocusRequesterRef.request(ref);
                }
                return Unit.INSTANCE;
            case 1:
                KeyEventInfo event1 = (KeyEventInfo) obj;
                // Modes 1 and 2 request focus with no null check and never read the key event.
                FocusRequesterRef.request(focusRequester);
                return Unit.INSTANCE;
            default:
                KeyEventInfo event = (KeyEventInfo) obj;
                FocusRequesterRef.request(focusRequester);
                return Unit.INSTANCE;
        }
    }
}
