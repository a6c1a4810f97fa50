/*
 * Single Function1 class whose invoke runs one of nine behaviours, chosen by kind, using three
 * captured objects. Their types depend on kind: a buffered socket read, two effect registrations,
 * view drawing inside a draw scope, a drag-and-drop traversal visitor, a focus-search predicate, a
 * builder for h0.d_2, graphics-layer setup from optional animated states, and origin selection by
 * transition phase. Every throwable is rethrown unchecked.
 */
package app.ui;

import J0.D0_2;
import J0.E0_2;
import J0.I_2;

import K0.x_2;

import O6.K_2;

import a2.D_2;

import android.graphics.Canvas;

import androidx.lifecycle.A_2;

import app.dispatch.EffectResult;

import c.t_2;

import i0.o_2;

import j1.q_2;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import p0.j_2;
import p0.s_2;

import q.F_2;
import q.P_2;
import q.w_2;

import app.sensor4.f0_2;

public final class DispatchLambda extends Lambda implements Function1 {
    /**
     * kind selects the branch in invoke; first, second and third are cast in that branch to the
     * types it expects.
     */
    public DispatchLambda(Object obj, Object obj2, Object obj3, int i) {
        super(1);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Fixes kind to 5: the start node, the focus owner whose c is the root, and the predicate used
     * for every other node.
     */
    public DispatchLambda(final s_2 startNode, final j_2 focusOwner, final Function1 onFound) {
        super(1);

        this.kind = 5;
        this.first = startNode;
        this.second = focusOwner;
        this.third = (Lambda) onFound;
    }
    public final Object first;
    public final int kind;
    public final Object second;
    public final Object third;

    @Override
    public final Object invoke(final Object o) {
        try {
            switch (kind) {
                // Reads from second into the buffer and stores the byte count in first's IntRef,
                // returning Unit.
                case 0:
                    final ByteBuffer byteBuffer = (ByteBuffer) o;

                    Intrinsics.checkNotNullParameter(byteBuffer, "buffer");

                    final int read;
                    try {
                        read = ((P9.j_2) second).read(byteBuffer);
                    } catch (final Throwable error) {
                        // A socket timeout is converted by K_2.a with third before it is thrown;
                        // any other error is rethrown unchanged.
                        if (error instanceof SocketTimeoutException) {
                            throw K_2.a((S6.e) third, (IOException) error);
                        }

                        throw error;
                    }

                    ((Ref.IntRef) first).element = read;

                    return Unit.INSTANCE;
                // Registers third with first against second, then returns EffectResult code 8
                // wrapping third; kind 2 does the same with code 9.
                case 1:
                    ((t_2) first).a(
                        (A_2) second,
                        (d.d_2) third
                    );

                    return new EffectResult(8, (d.d_2) third);
                case 2:
                    ((t_2) first).a(
                        (A_2) second,
                        (d.m_2) third
                    );

                    return new EffectResult(9, (d.m_2) third);
                case 3:
                    // The r0.n_2 canvas comes from the draw scope passed as o.
                    final r0.n_2 canvas = ((t0.d_2) o).D().k();

                    final j1.i holder = (q_2) first;

                    // A GONE view is skipped; otherwise holder.P stays true while drawing and is
                    // reset to false after.
                    if (holder.getView().getVisibility() != android.view.View.GONE) {
                        holder.P = true;

                        x_2 owner =
                            ((I_2) second).E;

                        if (owner == null) {
                            owner = null;
                        }

                        // Drawing happens only when second's E owner is set; the canvas is
                        // converted with r0.c_2.a before third draws into it.
                        if (owner != null) {
                            final Canvas nativeCanvas =
                                r0.c_2.a(canvas);

                            owner.getAndroidViewsHandler$ui_release();

                            ((q_2) third).draw(nativeCanvas);
                        }

                        holder.P = false;
                    }

                    return Unit.INSTANCE;
                // Traversal visitor: a node that is registered in the drag-and-drop manager's b
                // set and passes K9.d_2.g with the position taken from third is stored in first
                // and stops the walk, so the first such node wins; any other node continues the
                // walk.
                case 4:
                    final E0_2 node = (E0_2) o;

                    final n0.e target = (n0.e) node;

                    final n0.e source = (n0.e) second;

                    final D0_2 action;

                    if (((n0.a_2) ((x_2) J0.f_2.w(source)).getDragAndDropManager()).b.contains(target)
                            && K9.d_2.g(target, K9.l_2.D((D_2) third))) {
                        ((Ref.ObjectRef) first).element = node;
                        action = D0_2.CancelTraversal;
                    } else {
                        action = D0_2.ContinueTraversal;
                    }

                    return action;
                // Focus predicate: the start node itself is rejected with false, reaching the root
                // throws, and every other node is decided by third.
                case 5:
                    final s_2 candidate = (s_2) o;

                    if (Intrinsics.areEqual(candidate, (s_2) first)) {
                        return false;
                    } else if (Intrinsics.areEqual(candidate, ((j_2) second).c)) {
                        throw new IllegalStateException("Focus search landed at the root.");
                    }

                    return (Boolean) ((Function1) (Lambda) third).invoke(candidate);
                case 6:
                    // The argument is ignored; a new h0.d_2 is built from the captured values with
                    // constant 3.
                    return new h0.d_2((o_2) first, second, (q.n_2) third, 3);
                // Alpha, then both f and h from the scale state, then n from the origin state; a
                // null state falls back to 1.0F or r0.I_2.b. Example: null alpha and scale 0.5
                // give alpha 1.0 and 0.5 for f and h.
                case 7:
                    final r0.D_2 layerScope = (r0.D_2) o;

                    final f0_2 alphaState = (f0_2) first;

                    layerScope.a(
                        alphaState != null ?
                            ((Number) alphaState.getValue()).floatValue() :
                            1.0F
                    );

                    final f0_2 scaleState = (f0_2) second;

                    layerScope.f(
                        scaleState != null ?
                            ((Number) scaleState.getValue()).floatValue() :
                            1.0F
                    );

                    layerScope.h(
                        scaleState != null ?
                            ((Number) scaleState.getValue()).floatValue() :
                            1.0F
                    );

                    final f0_2 originState = (f0_2) third;

                    layerScope.n(
                        originState != null ?
                            ((r0.I_2) originState.getValue()).a :
                            r0.I_2.b
                    );

                    return Unit.INSTANCE;
                // Maps the w_2 phase to an origin: ordinal 1 uses first, ordinals 0 and 2 use
                // r0.I_2.b, and any other ordinal throws B7.g.
                default:
                    final int ordinal = ((w_2) o).ordinal();

                    r0.I_2 origin = null;

                    final F_2 transition = (F_2) third;

                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new B7.g(0);
                            }

                            final P_2 data = transition.a;
                        } else {
                            origin = (r0.I_2) first;
                        }
                    } else {
                        final P_2 data = transition.a;
                    }

                    // Example: ordinal 1 with first holding packed value p returns a new
                    // r0.I_2(p).
                    final long packed =
                        origin != null ?
                            origin.a :
                            r0.I_2.b;

                    return new r0.I_2(packed);
            }
        } catch (final Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
