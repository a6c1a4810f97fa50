/*
 * Value encoder that writes a String (kind 0) or a Boolean (any other kind) as a bare value
 * through the ValueEncoder it is given.
 */
package app.json2;

import java.io.IOException;

import encoding.PrimitiveEncoder;
import app.encoding.ValueEncoder;

public final class ScalarValueEncoder implements PrimitiveEncoder {
    public final int kind;

    public ScalarValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object frame, Object context) throws IOException {
        switch (this.kind) {
            case 0:
                String title = (String) frame;
                ((ValueEncoder) context).addString(title);
                return;
            default:
                // The Boolean is unboxed when passed to addBoolean, so a null flag throws
                // NullPointerException.
                Boolean flag = (Boolean) frame;
                ((ValueEncoder) context).addBoolean(flag);
                return;
        }
    }
}
