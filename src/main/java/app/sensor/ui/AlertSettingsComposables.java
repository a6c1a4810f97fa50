/*
 * Builds the composable bodies that open sensor info dialogs, choosing the body by variant.
 * Variants 0 and 1 draw an action button whose click calls onChange with
 * SensorDialogType.AlertInfo or CalibrationInfo. Any other variant draws nothing and returns a
 * remembered SettingsLambda around onChange. Each branch caches the object it builds in the
 * composer and rebuilds it only when onChange differs from the last composition, so repeated
 * recompositions hand the same instance downstream.
 */
package app.sensor.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.sensor.ui.SensorDialogType;

import screens.Converters;

import screens.SettingsLambda;

import androidx.compose.runtime.Composer;

/**
 * Acts as a three-argument composable lambda: the first argument is unused, the second is the
 * Composer and the third is the changed-flags integer.
 */
public final class AlertSettingsComposables implements Function3 {
    /**
     * Selects the branch in invoke: 0 and 1 pick the dialog type, and every other value selects
     * the SettingsLambda branch.
     */
    public final int variant;
    public final Function1 onChange;

    public AlertSettingsComposables(Function1 function1, int variant) {
        this.variant = variant;
        this.onChange = function1;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) o1;
                    int changed = ((Number) o2).intValue();
                    // Skips the whole body when the changed mask, masked with 0x11, equals 16 and
                    // the composer allows skipping; the button then keeps what it drew last time.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(593520381);
                        Function1 onChange = this.onChange;
                        // Compares onChange with the value stored in this slot by the last
                        // composition; a new callback forces the click lambda to be rebuilt so it
                        // never calls a stale onChange.
                        boolean inputChanged = composer.changed(onChange);
                        Object remembered = composer.rememberedValue();
                        // getEmpty marks a slot that was never written, so the first composition
                        // always builds the lambda.
                        if (inputChanged || remembered == Composer.Companion.getEmpty()) {
                            remembered = (Function0) () -> onChange.invoke(SensorDialogType.AlertInfo);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        // Closes the group opened above before the button is drawn; the start and
                        // end calls must stay paired.
                        composer.endReplaceGroup();
                        Converters.ActionButton(0, 0L, onClick, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o1;
                    int changed = ((Number) o2).intValue();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(593529443);
                        Function1 onChange = this.onChange;
                        boolean inputChanged = composer.changed(onChange);
                        Object remembered = composer.rememberedValue();
                        if (inputChanged || remembered == Composer.Companion.getEmpty()) {
                            remembered = (Function0) () -> onChange.invoke(SensorDialogType.CalibrationInfo);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.endReplaceGroup();
                        Converters.ActionButton(0, 0L, onClick, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Unlike the button branches, this one has no skip check and returns the
                    // remembered SettingsLambda instead of Unit, so callers must use the result.
                    Composer composer = (Composer) o1;
                    composer.startReplaceGroup(-1608161351);
                    Function1 onChange = this.onChange;
                    boolean inputChanged = composer.changed(onChange);
                    Object remembered = composer.rememberedValue();
                    if (inputChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new SettingsLambda(onChange);
                        composer.updateRememberedValue(remembered);
                    }
                    SettingsLambda result = (SettingsLambda) remembered;
                    composer.endReplaceGroup();
                    return result;
                }
        }
    }
}
