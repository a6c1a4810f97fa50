/*
 * Answers one of two yes/no checks on the captured G0_2. Type 0 tests whether a.h() is less than
 * b.h(); every other type tests whether a.h() is above zero.
 */
package F;

import kotlin.jvm.functions.Function0;

public final class D0_2 implements Function0 {
    public final int s;
    public final G0_2 t;

    public D0_2(G0_2 bounds, int type) {
        this.s = type;
        this.t = bounds;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.s) {
            case 0:
                return Boolean.valueOf(this.t.a.h() < this.t.b.h());
            default:
                return Boolean.valueOf(this.t.a.h() > 0.0f);
        }
    }
}
