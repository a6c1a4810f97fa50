/*
 * Wraps the type code in an InputType and keeps Y.b_2.r's result as source.
 */
package app.input;

import K0.o_2;

import Y.h0_2;

public final class InputHolder implements InputDevice {
    public final h0_2 source;

    public InputHolder(int type, o_2 handler) {
        this.source = Y.b_2.r(new InputType(type));
    }
}
