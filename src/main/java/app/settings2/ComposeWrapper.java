/*
 * Wraps a Function0 action as button content, with the button style chosen by kind. Kinds 0 and 2
 * draw a secondary button, 4 draws a tertiary button and 5 a text button. Kinds 1, 3, 6, 7 and
 * every other value draw a primary button. The first argument is cast to r_2 and handed on to
 * BleEvent, and the second is read as a Number of flags.
 */
package app.settings2;

import app.buttons.BleEvent;

import Y.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapper implements Function2 {
    /**
     * Several kinds give identical output, so 1, 3, 6, 7 and any value outside 0 to 7 all yield
     * the same primary button.
     */
    public final int kind;

    /**
     * Handed unchanged to whichever button the kind selects.
     */
    public final Function0 content;

    public ComposeWrapper(int i, Function0 function0) {
        this.kind = i;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function0 function0 = this.content;
        // Each kind draws its button unless the composer may skip this group
        switch (this.kind) {
            case 0:
                r_2 sensorDao = (r_2) obj;
                // The button is drawn unless the flags masked with 3 equal 2 and z() returns true,
                // in which case Q() runs instead. For example, flags of 2 with z() true take the
                // else branch, while flags of 0, 1 or 3 always draw.
                if ((((Number) obj2).intValue() & 3) != 2 || !sensorDao.z()) {
                    // Every button style here gets 0 and 0L as its two leading arguments.
                    BleEvent.secondaryButton(0, 0L, sensorDao, function0);
                } else {
                    sensorDao.Q();
                }
                return Unit.INSTANCE;

            case 1:
                r_2 sensorDao2 = (r_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !sensorDao2.z()) {
                    BleEvent.primaryButton(0, 0L, sensorDao2, function0);
                } else {
                    sensorDao2.Q();
                }
                return Unit.INSTANCE;

            case 2:
                r_2 sensorDao3 = (r_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !sensorDao3.z()) {
                    BleEvent.secondaryButton(0, 0L, sensorDao3, function0);
                } else {
                    sensorDao3.Q();
                }
                return Unit.INSTANCE;

            case 3:
                r_2 sensorDao4 = (r_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !sensorDao4.z()) {
                    BleEvent.primaryButton(0, 0L, sensorDao4, function0);
                } else {
                    sensorDao4.Q();
                }
                return Unit.INSTANCE;

            case 4:
                r_2 sensorDao5 = (r_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !sensorDao5.z()) {
                    BleEvent.tertiaryButton(0, 0L, sensorDao5, function0);
                } else {
                    sensorDao5.Q();
                }
                return Unit.INSTANCE;

            case 5:
                r_2 sensorDao6 = (r_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !sensorDao6.z()) {
                    // The text button takes the action as its second argument with nulls around
                    // it, while the other button styles take it last.
                    BleEvent.textButton(null, function0, null, sensorDao6, 0);
                } else {
                    sensorDao6.Q();
                }
                return Unit.INSTANCE;

            case 6:
                r_2 sensorDao7 = (r_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !sensorDao7.z()) {
                    BleEvent.primaryButton(0, 0L, sensorDao7, function0);
                } else {
                    sensorDao7.Q();
                }
                return Unit.INSTANCE;

            case 7:
                r_2 sensorDao8 = (r_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !sensorDao8.z()) {
                    BleEvent.primaryButton(0, 0L, sensorDao8, function0);
                } else {
                    sensorDao8.Q();
                }
                return Unit.INSTANCE;

            default:
                r_2 sensorDao9 = (r_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !sensorDao9.z()) {
                    BleEvent.primaryButton(0, 0L, sensorDao9, function0);
                } else {
                    sensorDao9.Q();
                }
                return Unit.INSTANCE;
        }
    }
}
