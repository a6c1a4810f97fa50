package app.core;

import app.dispatch.SwitchLambda;

import F.G0_2;
import F.P_2;

import H0.V_2;
import H0.W_2;


import app.sensor.SensorInfo;

import J0.E0_2;
import J0.I_2;

import Q.J_2;
import Q.K_2;
import Q.L_2;

import Y.d0_2;
import Y.s0_2;
import Y.y0_2;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.fragment.app.FragmentContainerView;

import i9.h0_2;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import l9.o0_2;

import app.sensor4.v0_2;

/**
 * Several small lambdas compiled into one class; {@code opcode} selects the body that runs.
 */
public final class DispatchingLambda implements Function1 {
    public final int opcode;
    public final Object captured;

    public DispatchingLambda(int opcode, Object captured) {
        this.opcode = opcode;
        this.captured = captured;
    }

    // The extra argument is accepted but not stored.
    public DispatchingLambda(int opcode, Object captured, Object extra) {
        this.opcode = opcode;
        this.captured = captured;
    }

    public DispatchingLambda(Function0 function) {
        opcode = 23;
        this.captured = (P7.n_2) function;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch casts the argument and captured value to the types its opcode expects, so
        // pairing an opcode with the wrong captured object fails with a ClassCastException here.
        switch (opcode) {
            case 0:
                // The scroll delta arrives negated; the value returned is negated back, so the
                // caller receives the amount consumed in its own sign.
                float f = -((Float) obj);
                C_2 intPair = (C_2) this.captured;
                // The delta is taken only when scrolling that way is allowed: negative needs d()
                // and positive needs a(). Otherwise -0.0 means nothing was consumed.
                if ((!(f < 0.0f) || intPair.d()) && (!(f > 0.0f) || intPair.a())) {
                    // A leftover above half a unit at this point is reported, because the previous
                    // pass should have cleared it.
                    if (!(Math.abs(intPair.h) <= 0.5f)) {
                        x.a_2.c("entered drag with non-zero pending scroll");
                    }
                    intPair.d = true;
                    // The delta accumulates into h, and a shift happens only once its magnitude
                    // passes 0.5; smaller deltas are carried over to later calls.
                    intPair.h += f;
                    if (Math.abs(intPair.h) > 0.5f) {
                        float pending = intPair.h;
                        // The pending amount is rounded to a whole step, for example 1.6 becomes a
                        // shift of 2 and -0.7 a shift of -1.
                        int round = Math.round(pending);
                        s_2 sensorInfo = null;
                        s_2 shifted = ((s_2) intPair.f.getValue()).f(round, !intPair.b);
                        if (shifted != null) {
                            s_2 configMarker = intPair.c;
                            // With a previous marker present, the shift is accepted only if that
                            // marker can move by the same amount too, so both stay in step.
                            if (configMarker != null) {
                                s_2 shiftedPrevious = configMarker.f(round, true);
                                if (shiftedPrevious != null) {
                                    intPair.c = shiftedPrevious;
                                    sensorInfo = shifted;
                                }
                            } else {
                                sensorInfo = shifted;
                            }
                        }
                        if (sensorInfo != null) {
                            intPair.f(shifted, intPair.b, true);
                            intPair.v.setValue(Unit.INSTANCE);
                            // The consumed part, pending minus what remains in h, goes to h()
                            // along with the new position.
                            intPair.h(pending - intPair.h, shifted);
                        } else {
                            I_2 node = intPair.k;
                            if (node != null) {
                                node.k();
                            }
                            // With no valid shift, node k() is called if present and the same
                            // bookkeeping runs with the current position.
                            intPair.h(pending - intPair.h, intPair.g());
                        }
                    }
                    // Any remainder still above half a unit is treated as unconsumed: it comes off
                    // f and h is reset, so it is never carried into the next call.
                    if (!(Math.abs(intPair.h) <= 0.5f)) {
                        f -= intPair.h;
                        intPair.h = 0.0f;
                    }
                    return -f;
                }
                return -0.0f;
            case 1:
                return new app.dispatch.t_2(0, (app.dispatch.v_2) this.captured);
            case 2:
                return new app.dispatch.t_2(2, (app.dispatch.F_2) this.captured);
            case 3:
                h0.g registry = (h0.g) this.captured;
                return Boolean.valueOf(registry != null ? registry.c(obj) : true);
            case 4:
                // A collection that contains itself prints as a marker instead of recursing
                // forever through toString.
                return obj == ((C7.a_2) this.captured) ? "(this Collection)" : String.valueOf(obj);
            case 5:
                Map.Entry entry = (Map.Entry) obj;
                P7.l_2.e(entry, "it");
                C7.f_2 map = (C7.f_2) this.captured;
                StringBuilder sb = new StringBuilder();
                // Keys and values equal to the map itself print as a marker, which avoids infinite
                // recursion on self-referencing maps.
                sb.append(entry.getKey() == map ? "(this Map)" : String.valueOf(entry.getKey()));
                sb.append('=');
                sb.append(entry.getValue() != map ? String.valueOf(entry.getValue()) : "(this Map)");
                return sb.toString();
            case 6:
                R0.j_2 handlers = (R0.j_2) obj;
                handlers.g(L_2.c, new K_2(P_2.Cursor, ((Q.m_2) this.captured).a(), J_2.Middle, true));
                return Unit.INSTANCE;
            case 7:
                float delta = (Float) obj;
                G0_2 orientedOffset = (G0_2) this.captured;
                d0_2 current = orientedOffset.a;
                // The offset is clamped to the range 0 to b. For example, with current 8, max 10
                // and delta 5, the delta becomes 2; the applied delta is returned.
                float sum = current.h() + delta;
                d0_2 maxValue = orientedOffset.b;
                if (sum > maxValue.h()) {
                    delta = maxValue.h() - current.h();
                } else if (sum < 0.0f) {
                    delta = -current.h();
                }
                current.i(current.h() + delta);
                return Float.valueOf(delta);
            case 9:
                t0.d_2 drawScope = (t0.d_2) obj;
                r0.n_2 canvas = drawScope.D().k();
                // The packed size keeps width as float bits in the high 32 bits and height in the
                // low 32; each is truncated to whole pixels.
                int width = (int) Float.intBitsToFloat((int) (drawScope.c() >> 32));
                int height = (int) Float.intBitsToFloat((int) (drawScope.c() & 4294967295L));
                Drawable drawable = (Drawable) this.captured;
                drawable.setBounds(0, 0, width, height);
                drawable.draw(r0.c_2.a(canvas));
                return Unit.INSTANCE;
            case 10:
                H.a_2 menuData = (H.a_2) obj;
                L.b_2 menuNode = (L.b_2) this.captured;
                menuNode.I.invoke(menuData, J0.f_2.i(menuNode, AndroidCompositionLocals_androidKt.b));
                return Unit.INSTANCE;
            case 11:
                ((Function1) obj).invoke((H.a_2) this.captured);
                return Unit.INSTANCE;
            case 12:
                E0_2 traversable = (E0_2) obj;
                if (traversable instanceof L.a_2) {
                    DispatchingLambda dispatchingLambda = ((L.a_2) traversable).G;
                    ((DispatchingLambda) this.captured).invoke(dispatchingLambda);
                    return Boolean.TRUE;
                }
                // The traverse key only works with TextContextMenuDataNode; any other node type
                // throws.
                throw new IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.".toString());
            case 13:
                return new app.dispatch.t_2(6, (M.d_2) this.captured);
            case 14:
                ((O.v_2) this.captured).a((Z0.g) obj);
                return Unit.INSTANCE;
            case 15:
                V7.y_2 projection = (V7.y_2) obj;
                P7.l_2.e(projection, "it");
                ((P7.E_2) this.captured).getClass();
                V7.z_2 variance = projection.a;
                // A null variance stands for the star projection.
                if (variance == null) {
                    return "*";
                }
                String text = String.valueOf(projection.b);
                switch (P7.D_2.$SwitchMap$V7$z_2[variance.ordinal()]) {
                    case 1:
                        return text;
                    case 2:
                        return "in ".concat(text);
                    case 3:
                        return "out ".concat(text);
                    default:
                        throw new B7.g(0);
                }
            case 16:
                V_2 viewModelHost = (V_2) obj;
                ArrayList placeables = (ArrayList) this.captured;
                int size = placeables.size();
                for (int i = 0; i < size; i++) {
                    V_2.i(viewModelHost, (W_2) placeables.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            case 17:
                ((Y.x_2) this.captured).z(obj);
                return Unit.INSTANCE;
            case 18:
                y0_2 recomposer = (y0_2) this.captured;
                Throwable th = (Throwable) obj;
                CancellationException cancellation = i9.C_2.a("Recomposer effect job completed", th);
                // Shutdown runs under the recomposer lock. With a job still running, the state
                // becomes ShuttingDown and the job is cancelled, and ShutDown comes later in its
                // completion handler. With no job, the state goes straight to ShutDown.
                synchronized (recomposer.b) {
                    h0_2 job = recomposer.c;
                    if (job != null) {
                        o0_2 bleStateValue = recomposer.t;
                        s0_2 shuttingDown = s0_2.ShuttingDown;
                        bleStateValue.getClass();
                        bleStateValue.k(null, shuttingDown);
                        job.g(cancellation);
                        recomposer.q = null;
                        job.r(new SwitchLambda(14, recomposer, th));
                    } else {
                        recomposer.d = cancellation;
                        o0_2 bleStateValue2 = recomposer.t;
                        s0_2 shutDown = s0_2.ShutDown;
                        bleStateValue2.getClass();
                        bleStateValue2.k(null, shutDown);
                        Unit unit = Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            case 19:
                if (obj instanceof i0.v_2) {
                    ((i0.v_2) obj).f(4);
                }
                ((o.J_2) this.captured).a(obj);
                return Unit.INSTANCE;
            case 20:
                Y0.B_2 key = (Y0.B_2) obj;
                // The first field is dropped from the key copy, so lookups that differ only in
                // that field resolve to the same entry.
                Y0.B_2 copy = new Y0.B_2(null, key.b, key.c, key.d, key.e);
                return ((Y0.j_2) this.captured).a(copy).getValue();
            case 21:
                SensorInfo threshold = (SensorInfo) this.captured;
                int value = (Integer) obj;
                // The lowest below-value and the highest above-value act as the "OFF" sentinels.
                // Any other value is shown with its unit, e.g. "20" plus the unit.
                if (value == ((Number) C7.l_2.w0(threshold.getBelowValues())).intValue() || value == ((Number) C7.l_2.E0(threshold.getAboveValues())).intValue()) {
                    return "OFF";
                }
                return value + threshold.getUnit();
            case 22:
                ((Function3) this.captured).invoke(null, null, (Boolean) obj);
                return Unit.INSTANCE;
            case 23:
                P7.l_2.e(obj, "it");
                return ((Function0) ((P7.n_2) this.captured)).invoke();
            case 24:
                int index = (Integer) obj;
                return ((d0.j_2) this.captured).i(index);
            case 25:
                k2.w_2 navigationOptions = (k2.w_2) obj;
                P7.l_2.e(navigationOptions, "$this$navigate");
                // Both navigation flags are set before the optional extra configuration runs, so
                // that configuration can override them.
                navigationOptions.b = true;
                navigationOptions.c = true;
                v0_2 extraOptions = (v0_2) this.captured;
                if (extraOptions != null) {
                    extraOptions.invoke(navigationOptions);
                }
                return Unit.INSTANCE;
            case 26:
                h0.g parentRegistry = ((h0.e) this.captured).u;
                return Boolean.valueOf(parentRegistry != null ? parentRegistry.c(obj) : true);
            case 27:
                i0.s_2 observer = (i0.s_2) this.captured;
                observer.getClass();
                synchronized (observer.g) {
                    i0.r_2 scopeMap = observer.i;
                    P7.l_2.b(scopeMap);
                    Object currentScope = scopeMap.b;
                    P7.l_2.b(currentScope);
                    int token = scopeMap.d;
                    o.D_2 valueMap = scopeMap.c;
                    // The value map for the current scope is created lazily and registered in f
                    // only once.
                    if (valueMap == null) {
                        valueMap = new o.D_2();
                        scopeMap.c = valueMap;
                        scopeMap.f.m(currentScope, valueMap);
                    }
                    scopeMap.c(obj, token, currentScope, valueMap);
                }
                return Unit.INSTANCE;
            case 28:
                FragmentContainerView fragmentContainerView = (FragmentContainerView) obj;
                a2.I_2 fragmentManager = (a2.I_2) this.captured;
                a2.q_2 fragment = fragmentManager != null ? fragmentManager.B(fragmentContainerView.getId()) : null;
                // The fragment is removed only when the manager reports false from L(). Committing
                // a transaction that is already on the back stack throws.
                if (fragment != null && !fragmentManager.L()) {
                    a2.a_2 transaction = new a2.a_2(fragmentManager);
                    transaction.g(fragment);
                    if (!transaction.g) {
                        transaction.p.z(transaction, false);
                    } else {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                }
                return Unit.INSTANCE;
            default:
                k2.d_2 backStackEntry = (k2.d_2) obj;
                P7.l_2.e(backStackEntry, "backStackEntry");
                k2.o_2 navigationState = backStackEntry.t;
                if (navigationState == null) {
                    navigationState = null;
                }
                if (navigationState != null) {
                    n2.c_2 savedState = backStackEntry.z;
                    savedState.a();
                    k2.y_2 navigator = (k2.y_2) this.captured;
                    k2.o_2 resolved = navigator.c(navigationState);
                    if (resolved != null) {
                        // The same entry is reused when the resolved destination is unchanged.
                        // Otherwise a new entry is built with the saved state.
                        return resolved.equals(navigationState) ? backStackEntry : navigator.b().b(resolved, resolved.a(savedState.a()));
                    }
                }
                return null;
        }
    }
}
