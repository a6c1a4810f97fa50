/*
 * Forwards the captured device list, back-to-main flag and step callbacks to
 * StepScreens.SetupButtons each time it is invoked, with no skip test of its own.
 */
package app.setup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import steps.StepScreens;

public final class SetupButtonsLambda implements Function2 {
    public final List targetDevices;
    public final boolean backToMainEnabled;
    public final Function1 onBackToOptions;
    public final Function0 onStartOverSetup;
    public final Function0 onNext;
    public final Function0 onSkip;
    public final Function0 onDone;

    /**
     * Callbacks are stored by position: function0 becomes onStartOverSetup, function02 onNext,
     * function03 onSkip and function04 onDone; the trailing int is not kept.
     */
    public SetupButtonsLambda(List list, boolean z, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.targetDevices = list;
        this.backToMainEnabled = z;
        this.onBackToOptions = function1;
        this.onStartOverSetup = function0;
        this.onNext = function02;
        this.onSkip = function03;
        this.onDone = function04;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast and the second unboxed though unused, so either cast throws
        // on a wrong type.
        Y.r_2 composer = (Y.r_2) obj;
        ((Integer) obj2).intValue();
        int x = Y.b_2.x(221185);
        Function0 function0 = this.onSkip;
        Function0 function02 = this.onDone;
        StepScreens.SetupButtons(targetDevices, backToMainEnabled, onBackToOptions, onStartOverSetup, onNext, function0, function02, composer, x);
        return Unit.INSTANCE;
    }
}
