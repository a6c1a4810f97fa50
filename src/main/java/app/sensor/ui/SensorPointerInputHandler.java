package app.sensor.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import input.ScrollState;

import app.thresholds.KeyboardActionLambda;

import gestures.PointerInputKt;

/**
 * Tap detector for the settings scroll area; variant selects which action the tap handler
 * receives.
 */
public final class SensorPointerInputHandler implements PointerInputEventHandler {
    public final int variant;
    public final ScrollState scrollState;

    public SensorPointerInputHandler(ScrollState scrollState, int variant) {
        this.variant = variant;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation<? super Unit> continuation) {
        switch (variant) {
            case 0:
                {
                    Object c = PointerInputKt.detectTaps(
                        scope,
                        null,
                        new KeyboardActionLambda(scrollState, 1),
                        continuation,
                        7);
                    // A suspended result is passed through unchanged; otherwise completion is
                    // reported as Unit.
                    return c != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : c;
                }
            default:
                {
                    Object c = PointerInputKt.detectTaps(
                        scope,
                        null,
                        new KeyboardActionLambda(scrollState, 2),
                        continuation,
                        7);
                    return c != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : c;
                }
        }
    }
}
