/*
 * Composes one body. When composer.N accepts the changed flags, it builds a B_2 from six captured
 * values and applies it through Y.b_2.v. It then decides whether the handle shows and passes that
 * with the Q.g0_2 state to Z_2.f. In Cursor mode with enabled set, it also calls Z_2.g. When N
 * rejects the flags, it only calls composer.Q().
 */
package F;

import com.google.android.gms.internal.measurement.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class C_2 implements Function2 {
    public final Q.g0_2 s;
    public final d0_2 t;
    public final boolean u;
    public final Function1 v;
    public final Z0.w_2 w;
    public final Z0.q_2 x;
    public final g1.c_2 y;
    public final int z;

    public C_2(Q.g0_2 state, d0_2 controller, boolean enabled, Function1 callback, Z0.w_2 value, Z0.q_2 dragState, g1.c_2 layoutState, int inputState) {
        this.s = state;
        this.t = controller;
        this.u = enabled;
        this.v = callback;
        this.w = value;
        this.x = dragState;
        this.y = layoutState;
        this.z = inputState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Y.r_2 composer = (Y.r_2) p1;
        int changed = ((Number) p2).intValue();
        boolean showHandle = true;
        // N receives bit 0 of changed and whether its low two bits differ from 2; for example,
        // changed = 2 gives N(0, false), while changed = 3 gives N(1, true).
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            Z0.w_2 value = this.w;
            d0_2 controller = this.t;
            g1.c_2 layoutState = this.y;
            int inputState = this.z;
            Function1 callback = this.v;
            Z0.q_2 dragState = this.x;
            B_2 measurePolicy = new B_2(controller, callback, value, dragState, layoutState, inputState);
            k0.n_2 empty = k0.n_2.a;
            int keyHash = Long.hashCode(composer.T);
            Y.m0_2 locals = composer.l();
            k0.q_2 materialized = k0.a_2.c(composer, empty);
            J0.j_2.a.getClass();
            J0.B_2 factory = J0.i.b;
            composer.Z();
            // S_2 chooses between composer.k with the J0.i.b factory and composer.j0. Both paths
            // then run the same Y.b_2.v setters and end with composer.p(true).
            if (composer.S_2) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            Y.b_2.v(composer, measurePolicy, J0.i.e);
            Y.b_2.v(composer, locals, J0.i.d);
            J0.h_2 setKeyHash = J0.i.f;
            // The key hash goes through t2_2.t only when S_2 is set or composer.K() differs from
            // Long.hashCode(composer.T), so an unchanged hash is not written again.
            if (composer.S_2 || !P7.l_2.a(composer.K(), keyHash)) {
                t2_2.t(keyHash, composer, keyHash, setKeyHash);
            }
            Y.b_2.v(composer, materialized, J0.i.c);
            composer.p(true);
            // controller.a() is read here and again for the Cursor test, and controller.c() is
            // called twice below, so each check sees whatever the controller returns at that
            // moment.
            Q_2 handleState = controller.a();
            Q_2 none = Q_2.None;
            boolean enabled = this.u;
            // The handle is only shown while attached and enabled
            if (handleState != none && controller.c() != null) {
                H0.v_2 coordinates = controller.c();
                P7.l_2.b(coordinates);
                if (!coordinates.L() || !enabled) {
                    showHandle = false;
                }
            } else {
                showHandle = false;
            }
            Q.g0_2 state = this.s;
            Z_2.f(state, showHandle, composer, 0);
            // Each branch calls V with its own constant and then p(false); only the
            // Cursor-and-enabled branch calls Z_2.g between them.
            if (controller.a() == Q_2.Cursor && enabled) {
                composer.V(-714666198);
                Z_2.g(state, composer, 0);
                composer.p(false);
            } else {
                composer.V(-714589318);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
