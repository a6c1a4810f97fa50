/*
 * Pointer input handler that waits for taps in the given scope and hands them to a
 * KeyboardActionLambda built around the focus manager. The variant picks the value passed to that
 * lambda: 1 for variant 0 and 2 for any other.
 */
package app.sensor.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import androidx.compose.ui.focus.FocusManager;

import app.compose.TreeShims;
import app.thresholds.KeyboardActionLambda;

public final class SensorPointerInputHandler implements PointerInputEventHandler {
    public final int variant;
    public final FocusManager focusManager;

    public SensorPointerInputHandler(FocusManager focusManager, int variant) {
        this.variant = variant;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation<? super Unit> continuation) {
        switch (variant) {
            case 0:
                {
                    Object c = TreeShims.detectTaps(
                        scope,
                        new KeyboardActionLambda(focusManager, 1),
                        continuation);
                    // detectTaps returns COROUTINE_SUSPENDED when it pauses; that marker must be
                    // returned unchanged so the caller resumes this coroutine later, while any
                    // other result is reported as Unit.
                    return c != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : c;
                }
            default:
                {
                    Object c = TreeShims.detectTaps(
                        scope,
                        new KeyboardActionLambda(focusManager, 2),
                        continuation);
                    return c != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : c;
                }
        }
    }
}
