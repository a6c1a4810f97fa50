/*
 * Property reference whose get result depends on a mode set at construction. Modes 0 and 1 read
 * the receiver as a State and return its value; any other mode returns the receiver's simple class
 * name. invoke forwards to get.
 */
package app.core;

import jvm.PropertyReference;
import jvm.Reflection;

import reflect.Callable;
import reflect.Getter;
import reflect.Property0;

import runtime.State;

public final class ReflectiveRef extends PropertyReference implements Property0 {
    public final int mode;

    public ReflectiveRef(int n, int variant, Class fragmentClass, Object intent, String tag, String arguments) {
        // The superclass receives the receiver first and the integer last, an order that differs
        // from this constructor's parameters.
        super(intent, fragmentClass, tag, arguments, n);
        this.mode = variant;
    }

    @Override
    public final Getter getSignature() {
        return ((Property0) getReflected()).getSignature();
    }

    @Override
    public final Callable getOwner() {
        return Reflection.factory.property0(this);
    }

    @Override
    public final Object get() {
        int mode = this.mode;
        Object receiver = this.receiver;
        switch (mode) {
            case 0:
                // A receiver that is not a State fails here with ClassCastException.
                return ((State) receiver).getValue();
            case 1:
                return ((State) receiver).getValue();
            default:
                return receiver.getClass().getSimpleName();
        }
    }

    @Override
    public final Object invoke() {
        return get();
    }
}
