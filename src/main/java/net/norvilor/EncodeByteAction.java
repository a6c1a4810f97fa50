/*
 * When built from a StringBuilder (kind 0), invoke appends one byte to it in encoded form; when
 * built from a Function0 (kind 1), it passes a computed flag to a D_2 argument. Kind alone decides
 * which cast invoke applies to target, and both branches return Unit.INSTANCE.
 */
package net.norvilor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EncodeByteAction extends P7.n_2 implements Function1 {
    public final Object target;
    public final boolean plusForSpace;
    public final int kind;

    public EncodeByteAction(StringBuilder stringBuilder, boolean plusForSpace) {
        super(1);
        this.kind = 0;
        this.target = stringBuilder;
        this.plusForSpace = plusForSpace;
    }

    @Override
    public final Object invoke(Object object) {
        switch(kind) {
            case 0: {
                byte byteValue = ((Number) object).byteValue();
                // Bytes contained in TokenResult.a or TokenResult.d are appended as characters. A
                // space (32) becomes '+' only when plusForSpace is set, and any other byte is
                // appended as the string TokenResult.a returns for it.
                if (TokenResult.a.contains(byteValue) || TokenResult.d.contains(byteValue))
                    ((StringBuilder) this.target).append((char)byteValue);
                else if (this.plusForSpace && byteValue==32)
                    ((StringBuilder) this.target).append('+');
                else
                    ((StringBuilder) this.target).append(TokenResult.a(byteValue));

                return Unit.INSTANCE;
            }
            default:
                ((app.canvas.D_2) object).e(!this.plusForSpace && ((Boolean) ((Function0) this.target).invoke()).booleanValue());
                return Unit.INSTANCE;
        }
    }

    public EncodeByteAction(Function0 function0, boolean plusForSpace) {
        super(1);
        kind = 1;
        this.plusForSpace = plusForSpace;
        this.target = function0;
    }
}
