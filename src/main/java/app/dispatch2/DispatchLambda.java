/*
 * Runs one of many unrelated zero-argument bodies, chosen by an integer kind, each working only on
 * the two objects captured at construction. A constructor stores the kind and both objects in
 * final fields, and invoke switches on the kind, casting each captured object to whatever type
 * that branch needs. Calls share no mutable state of their own, so bodies can run in any order and
 * any number of times, though several change the objects they were given. Bodies that only have
 * effects return Unit.INSTANCE, and the rest return a computed object or null. The second
 * constructor always selects body 13.
 */
package app.dispatch2;

import D0.e;

import J0.B0_2;
import J0.Q_2;
import J0.W_2;
import J0.f0_2;
import J0.h0_2;
import J0.z0_2;

import K0.N0_2;

import T8.U_2;
import T8.Y_2;

import V.C0_2;

import Y7.l0_2;
import Y7.m0_2;
import Y7.v0_2;

import android.graphics.Rect;
import android.view.KeyEvent;

import androidx.work.impl.WorkDatabase;

import b5.u0_2;

import com.google.android.gms.internal.measurement.StoreFunctions;

import i9.a0_2;

import io.realm.kotlin.internal.interop.LongPointerWrapper;
import io.realm.kotlin.internal.interop.NativePointer;
import io.realm.kotlin.internal.interop.realmcJNI;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import x8.P_2;

// Body of several merged lambdas: {@link #kind} picks the body, the two captured values feed it.

public final class DispatchLambda extends Lambda implements Function0 {

    public final Object dispatch;    // First captured value.
    public final Object context;     // Second captured value.
    /**
     * Selects the branch in invoke: 0 to 28 map to their own cases, and any other value, negative
     * ones included, falls through to the default branch.
     */
    public final int kind;



    /**
     * Argument order is kind, then the two captured values; the types they must have are fixed
     * only by the casts in the branch that kind selects, so a mismatch fails with
     * ClassCastException at invoke time, not here.
     */
    public DispatchLambda(int kind, Object dispatch, Object context) {

        // Arity 0 matches the Function0 contract, since invoke takes no arguments.
        super(0);

        this.kind     = kind;
        this.dispatch = dispatch;
        this.context  = context;
    }



    // Body 13: captures the type and its optional supplier.

    public DispatchLambda(m0_2 target, Function0 context) {

        super(0);

        // The Lambda cast means a non-null supplier must be a kotlin Lambda subclass or
        // construction throws; null passes the cast and is what body 13 tests to decide whether
        // per-argument suppliers are built.
        this.kind     = 13;
        this.dispatch = target;
        this.context  = (Lambda) context;
    }


    @Override
    public Object invoke() {

        switch(this.kind) {
            // Forwards context to d on dispatch and returns Unit.
            case 0:

                ((e) this.dispatch).d((k0.p_2) this.context);
                return Unit.INSTANCE;

            case 1: {

                // Visits every node flagged with kind bit 8 and hands it the shared configuration holder.
                f0_2 nodeChain = ((J0.I_2) this.dispatch).W;

                // If bit 8 is clear in the head node's v_3 field, the whole walk is skipped and
                // nothing is visited.
                if ((((k0.p_2) nodeChain.g).v_3 & 8) != 0)

                    for (k0.p_2 modifierNode = (B0_2) nodeChain.f; modifierNode != null; modifierNode = modifierNode.w)

                        if ((modifierNode.u & 8) != 0) {

                            // Each flagged entry starts a depth-first walk; the explicit stack is
                            // only allocated once a node has two or more flagged children.
                            k0.p_2 node = modifierNode;
                            a0.e stack = null;

                            while (node != null) {

                                if (node instanceof z0_2) {

                                    z0_2 pointerNode = (z0_2) node;

                                    // When h0() holds, a fresh state object replaces the shared
                                    // holder's element with v set, so this node and every node
                                    // visited after it see the new object.
                                    if (pointerNode.h0()) {

                                        Ref.ObjectRef holder = (Ref.ObjectRef) this.context;
                                        R0.j_2 state = new R0.j_2();
                                        holder.element = state;
                                        state.v = true;
                                    }

                                    // Marks u on whatever object the holder currently has, which
                                    // may be one created by an earlier node in the same walk.
                                    if (pointerNode.k0())
                                        ((R0.j_2) ((Ref.ObjectRef) this.context).element).u = true;

                                    // Hands the current holder element to c0, after any
                                    // replacement and marking above.
                                    pointerNode.c0((R0.j_2) ((Ref.ObjectRef) this.context).element);
                                }

                                else if ((node.u & 8) != 0 && node instanceof J0.m_2) {

                                    // For a delegating node, counts the children in its H list
                                    // that have bit 8 set, following x_3 links.
                                    int branches       = 0;
                                    k0.p_2 child = ((J0.m_2) node).H;

                                    while (child != null) {

                                        if ((child.u & 8) != 0) {

                                            branches++;

                                            // The first flagged child becomes the next node
                                            // directly. On the second, the pending first child and
                                            // this one are both pushed. Example with children
                                            // A(8), B(0), C(8): A becomes node, B is skipped, then
                                            // C pushes A and C and clears node, so both are later
                                            // popped.
                                            if (branches == 1)
                                                node = child;

                                            else {

                                                if (stack == null) {

                                                    // Allocated lazily with room for 16 entries, so
                                                    // walks that never branch never allocate.
                                                    stack = new a0.e(new k0.p_2[16]);
                                                }

                                                // The pending single child is pushed only once,
                                                // because node is cleared right after.
                                                if (node != null) {

                                                    stack.b(node);

                                                    node = null;
                                                }

                                                stack.b(child);
                                            }
                                        }

                                        child = child.x_3;
                                    }

                                    // A single matching delegate is visited next without going through the stack.
                                    if (branches == 1)
                                        continue;
                                }

                                // Takes the next node from the stack; a non-matching node, or a
                                // delegating node with zero or several flagged children, ends up
                                // here, and the loop stops when this yields null.
                                node = J0.f_2.f(stack);
                            }
                        }

                return Unit.INSTANCE;
            }

            case 2: {

                W_2 layoutNodeWrapper = (W_2) this.dispatch;
                // Resets the counter h on x before the children are processed.
                layoutNodeWrapper.x.h = 0;
                a0.e vectorCursor = layoutNodeWrapper.x.a.y();
                Object[] objArray = vectorCursor.s;
                int max = vectorCursor.u;

                for (int index = 0; index < max; index++) {

                    J0.I_2 layoutNode = (J0.I_2) objArray[index];
                    W_2 measurePassDelegate = layoutNode.X.q;
                    Intrinsics.checkNotNull(measurePassDelegate);

                    // Saves each child's A into z and resets A to the Integer.MAX_VALUE sentinel,
                    // so the later check can tell which children were not assigned a new A.
                    measurePassDelegate.z = measurePassDelegate.A;
                    measurePassDelegate.A = Integer.MAX_VALUE;
                    // InLayoutBlock is downgraded to NotUsed before the pass; other values of B
                    // are kept.
                    if (measurePassDelegate.B == J0.G_2.InLayoutBlock)
                        measurePassDelegate.B = J0.G_2.NotUsed;
                }

                vectorCursor = layoutNodeWrapper.x.a.y();
                objArray     = vectorCursor.s;
                max          = vectorCursor.u;

                for (int index = 0; index < max; index++) {

                    J0.I_2 layoutNode = (J0.I_2) objArray[index];
                    W_2 measurePassDelegate = layoutNode.X.q;
                    Intrinsics.checkNotNull(measurePassDelegate);
                    // Clears J.d on every child; the last loop copies J.d into J.e once the pass
                    // has set it again.
                    measurePassDelegate.J.d = false;
                    Unit unit = Unit.INSTANCE;
                }

                J0.I_2 rootNode = layoutNodeWrapper.x.a;
                Q_2 rootLookahead = layoutNodeWrapper.q().h0;
                // Only when a lookahead object exists does its C flag get copied to each child's
                // lookahead delegate; children without one are skipped.
                if (rootLookahead != null) {

                    boolean lookingAhead = rootLookahead.C;
                    a0.b_2 nodeCursor = (a0.b_2) rootNode.n();
                    int nodeCount = ((a0.e) nodeCursor.t).u;

                    for (int index = 0; index < nodeCount; index++) {

                        Q_2 lookaheadDelegate;
                        J0.I_2 layoutNode = (J0.I_2) nodeCursor.get(index);

                        if ((lookaheadDelegate = ((h0_2) layoutNode.W.e).O0()) != null)
                            lookaheadDelegate.C = lookingAhead;
                    }
                }

                ((J0.s_2) this.context).y0().b();
                // The y0().b() call just above has run with the flags set; they are now cleared on
                // every child's delegate so the flag does not outlive this call.
                if (layoutNodeWrapper.q().h0 != null) {

                    a0.b_2 nodeCursor = (a0.b_2) rootNode.n();
                    int nodeCount = ((a0.e) nodeCursor.t).u;

                    for (int index = 0; index < nodeCount; index++) {

                        Q_2 lookaheadDelegate;
                        J0.I_2 layoutNode = (J0.I_2) nodeCursor.get(index);

                        if ((lookaheadDelegate = ((h0_2) layoutNode.W.e).O0()) != null)
                            lookaheadDelegate.C = false;
                    }
                }

                vectorCursor = rootNode.y();
                objArray     = vectorCursor.s;
                max          = vectorCursor.u;

                for (int index = 0; index < max; index++) {

                    J0.I_2 layoutNode = (J0.I_2) objArray[index];
                    W_2 measurePassDelegate = layoutNode.X.q;
                    Intrinsics.checkNotNull(measurePassDelegate);

                    // A child whose A is still the sentinel was not assigned during the call, and
                    // m0(true) is called only if it had a different value before. Example: z=3,
                    // A=MAX_VALUE gives m0(true); z=MAX_VALUE, A=MAX_VALUE is skipped.
                    if (measurePassDelegate.z != measurePassDelegate.A && measurePassDelegate.A == Integer.MAX_VALUE)
                        measurePassDelegate.m0(true);
                }

                vectorCursor = rootNode.y();
                objArray     = vectorCursor.s;
                max          = vectorCursor.u;

                for (int index2 = 0; index2 < max; index2++) {

                    J0.I_2 layoutNode = (J0.I_2) objArray[index2];
                    W_2 measurePassDelegate = layoutNode.X.q;
                    Intrinsics.checkNotNull(measurePassDelegate);

                    J0.J_2 alignmentLines = measurePassDelegate.J;
                    // Copies d into e so the flag set during this pass is carried forward.
                    alignmentLines.e = alignmentLines.d;
                    Unit unit = Unit.INSTANCE;
                }

                return Unit.INSTANCE;
            }

            case 3:

                // Delegates entirely to the static b with the key event, returning its result.
                return K0.x_2.b((K0.x_2) this.dispatch, (KeyEvent) this.context);

            case 4: {

                N0_2 rangeInfo = (N0_2) this.dispatch;
                R0.h_2 start = rangeInfo.w;
                R0.h_2 end   = rangeInfo.x;
                Float snapStart     = rangeInfo.u;
                Float snapEnd       = rangeInfo.v;
                float deltaStart    = 0f;
                float deltaEnd      = 0f;

                // Delta is current value minus the last snapshot. Example: snapshot 2.0 and
                // current 5.0 give 3.0. With no snapshot yet (null), the delta stays 0, so the
                // first run only records snapshots.
                if (start != null && snapStart != null)
                    deltaStart = ((Number) start.a.invoke()).floatValue() - snapStart.floatValue();

                if (end != null && snapEnd != null)
                    deltaEnd = ((Number) end.a.invoke()).floatValue() - snapEnd.floatValue();

                // Bounds, invalidation and map updates happen only when at least one end moved.
                if (deltaStart != 0.0f || deltaEnd != 0.0f) {

                    int   virtualId = rangeInfo.s;
                    K0.D_2 helper = (K0.D_2) this.context;
                    // Maps the stored id s through A; the result keys both the t() lookup and the
                    // s/t maps below.
                    int id = helper.A(virtualId);
                    // Looks up the entries for the ids held in n and o_3; each found one gets its
                    // screen bounds recomputed from k.
                    R0.o_2 focusNode = (R0.o_2) helper.t().b(helper.n);

                    if (focusNode != null)
                        try {
                            J1.d_2 focusInfo = helper.p_3;

                            if (focusInfo != null) {
                                Rect bounds = helper.k(focusNode);
                                focusInfo.a.setBoundsInScreen(bounds);
                                Unit unit = Unit.INSTANCE;
                            }
                        }
                        catch (IllegalStateException illegalState) { Unit unit = Unit.INSTANCE; }

                    R0.o_2 hoverNode = (R0.o_2) helper.t().b(helper.o_3);

                    if (hoverNode != null) {
                        try {
                            J1.d_2 hoverInfo = helper.q;

                            if (hoverInfo != null) {
                                Rect bounds2 = helper.k(hoverNode);
                                hoverInfo.a.setBoundsInScreen(bounds2);
                                Unit unit2 = Unit.INSTANCE;
                            }
                        }
                        catch (IllegalStateException illegalState2) { Unit unit2 = Unit.INSTANCE; }
                    }

                    // Invalidation happens before the changed values are recorded, whether or not
                    // the node lookups below succeed.
                    helper.d.invalidate();
                    R0.o_2 node = (R0.o_2) helper.t().b(id);

                    // The new values are stored only if the entry exists and has both a semantics
                    // object and a layout node; otherwise the nested checks null out node and skip
                    // the stores.
                    if (node != null) {

                        R0.n_2 semanticsNode = node.a;
                        if (semanticsNode == null)
                            node = null;

                        if (node != null) {

                            J0.I_2 layoutNode = semanticsNode.c;
                            if (layoutNode == null)
                                node = null;

                            if (node != null) {

                                // Stores each non-null end under the mapped id in its own map, s
                                // for start and t for end, then passes the layout node to w.
                                if (start != null)
                                    helper.s.h(id, start);

                                if (end != null)
                                    helper.t.h(id, end);

                                helper.w(layoutNode);
                            }
                        }
                    }
                }

                // Snapshots are refreshed on every call, even when nothing changed, so the next
                // call measures deltas from these values.
                if (start != null)
                    rangeInfo.u = (Float) start.a.invoke();

                if (end != null)
                    rangeInfo.v = (Float) end.a.invoke();

                return Unit.INSTANCE;
            }

            case 5: {

                a0_2 dispatcherHolder = a0_2.s;
                X6.e coroutineScopeHolder = (X6.e) this.context;
                // Wraps the context with a null second argument and passes it, with the fixed
                // dispatcher a0_2.s and false, to P; only field t of the result is returned.
                M6.h_2 continuationWrapper = new M6.h_2(coroutineScopeHolder, null);

                return u0_2.P(dispatcherHolder, (F7.h_2) this.dispatch, false, continuationWrapper).t;
            }

            case 6: {

                Function0 getMaybeFixedSize = (Function0) this.dispatch;
                // An optional supplier gets first say: its non-null result is returned at once,
                // and a null supplier or null result falls back to the context.
                if (getMaybeFixedSize != null) {

                    q0.c_2 maybeFixedSize = (q0.c_2) getMaybeFixedSize.invoke();
                    if (maybeFixedSize != null) {

                        return maybeFixedSize;
                    }
                }

                h0_2 layoutNodeWrapper2 = (h0_2) this.context;
                // The empty branch keeps the wrapper when F_3 is set; otherwise the wrapper is
                // dropped and null is returned.
                if (layoutNodeWrapper2.Q0().F_3) {
                }

                else
                    layoutNodeWrapper2 = null;

                // Builds the result from offset 0L and the size converted by s0 from the wrapper's
                // u.
                if (layoutNodeWrapper2 != null)
                    return u0_2.d(0L, P2.F_2.s0(layoutNodeWrapper2.u));

                return null;
            }

            case 7: {

                e5.c_2 candidate = (e5.c_2) this.dispatch;
                P8.k_2 resolutionCandidate = (P8.k_2) candidate.u;

                // Resolves using the candidate's stored pair: its first part supplies the resolver
                // e, and its second part is passed with the captured context to o.
                return ((P8.i) resolutionCandidate.a).e.o((P_2) this.context, (z8.e) resolutionCandidate.b);
            }

            case 8: {

                R8.k_2 callableResolution = (R8.k_2) this.dispatch;
                P8.c_2 expressionResolver = ((P8.i) callableResolution.D.a).e;
                x8.s_2 expr = (x8.s_2) this.context;

                // Resolves expr against N through r and converts the result with Q0.
                return C7.p_2.Q0(expressionResolver.r(callableResolution.N, expr));
            }

            case 9: {

                T8.y_2 typeHolder = (T8.y_2) this.context;
                // The supplier stored in u is called each time; the getClass call on dispatch only
                // forces a NullPointerException if it is null.
                W8.c_2 typeName = (W8.c_2) ((Function0) typeHolder.u).invoke();
                ((U8.f_2) this.dispatch).getClass();
                // A null from the supplier fails here with the parameter name "type" rather than
                // being returned.
                Intrinsics.checkNotNullParameter(typeName, "type");

                return (T8.w_2) typeName;
            }

            case 10: {

                U8.i scopeHolder = (U8.i) this.dispatch;
                // Forces the lazy list; a null list is replaced by C7.y_2.s so the mapping loop
                // always has something to iterate.
                Iterable types = (List) ((Lazy) scopeHolder.e).getValue();

                if (types == null)
                    types = C7.y_2.s;

                // The count from b0 only sizes the result list, which gets one entry per type,
                // each the result of L0 with the captured context.
                int nTypes = C7.r_2.b0(types, 10);
                ArrayList typeStrings2 = new ArrayList(nTypes);

                for (Object type : types)
                    typeStrings2.add(((Y_2) type).L0((U8.f_2) this.context));

                return typeStrings2;
            }

            case 11: {

                X2.f_2 tracker = ((W2.c_2) this.dispatch).a;
                W2.a_2 workCallback = (W2.a_2) this.context;
                tracker.getClass();

                // Removes the listener; removing the last one calls f().
                synchronized (tracker.c) {
                    // Runs under the tracker's lock c. f() runs only when this removal actually
                    // took an element out and left the set empty. Example: {A,B} minus A leaves B,
                    // no call; then minus B empties it and f() runs; removing B again returns
                    // false, no call.
                    if (((LinkedHashSet) tracker.e_2).remove(workCallback) && ((LinkedHashSet) tracker.e_2).isEmpty())
                        tracker.f();
                }

                return Unit.INSTANCE;
            }

            case 12: {

                Y7.F_2 resolvedFunctionSpec = (Y7.F_2) this.dispatch;
                Y7.D_2 memberScope = resolvedFunctionSpec.t;
                memberScope.getClass();
                String name = (String) this.context;
                String signature = resolvedFunctionSpec.u;

                Intrinsics.checkNotNullParameter(signature, "signature");
                // "<init>" selects the list from j(); any other name is looked up through k after
                // conversion by C8.f_2.e.
                Iterable methods = (Iterable) (name.equals("<init>") ? C7.p_2.Q0((Iterable) memberScope.j()) : memberScope.k(C8.f_2.e(name)));
                ArrayList filteredMethods = new ArrayList();

                // Keeps only members whose signature, computed by v0_2.c, equals the requested one
                // exactly.
                for (Object method : methods)
                    if (Intrinsics.areEqual(v0_2.c((e8.s_2) method).e(), signature))
                        filteredMethods.add(method);

                // Exactly one match is required: zero or two or more throw, with the message
                // listing every candidate by name, not just the matches.
                if (filteredMethods.size() != 1) {

                    // An empty listing makes the message end with " no members found"; otherwise
                    // the listing follows on a new line.
                    String descriptorText = C7.p_2.v0(methods, "\n", null, null, Y7.b_2.B, 30);

                    throw new O7.a_2(new StringBuilder()
                            .append("Function '")
                            .append(name)
                            .append("' (JVM signature: ")
                            .append(signature)
                            .append(") not resolved in ")
                            .append(memberScope)
                            .append(':')
                            .append(descriptorText.length() == 0 ? " no members found" : "\n".concat(descriptorText))
                            .toString());
                }

                // Safe to take the single element here because the size check above passed.
                return (e8.s_2) C7.p_2.H0(filteredMethods);
            }

            case 13: {

                m0_2 typeArgumentHolder = (m0_2) this.dispatch;
                List args = typeArgumentHolder.a.e0();

                // No type arguments returns the shared C7.y_2.s list without creating the lazy
                // value.
                if (args.isEmpty())
                    return C7.y_2.s;

                else {

                    // PUBLICATION mode lets the initializer run on several threads at once, with
                    // the first stored result kept; it is only computed if some supplier below
                    // asks for it.
                    Lazy substitutionsLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new l0_2(typeArgumentHolder, 0));

                    Iterable specs = args;
                    int nSpecs = C7.r_2.b0(specs, 10);
                    ArrayList argumentSpecs = new ArrayList(nSpecs);
                    int index = 0;

                    for (Object spec : specs) {

                        // Guards the index against wrapping past Int.MAX_VALUE; it then throws.
                        if (index < 0) {
                            C7.q_2.a0();
                            throw null;
                        }

                        T8.N_2 typeProjection = (T8.N_2) spec;
                        V7.y_2 argumentSpec;

                        // Projections for which c() holds map to the shared V7.y_2.c and get no
                        // type or supplier.
                        if (typeProjection.c())
                            argumentSpec = V7.y_2.c;

                        else {

                            T8.w_2 projectedType = typeProjection.b();
                            Intrinsics.checkNotNullExpressionValue(projectedType, "typeProjection.type");
                            // A supplier is created only when one was captured; it remembers this
                            // argument's index and shares the one lazy value with every other
                            // argument.
                            P8.o_2 typeSupplier = (Lambda) this.context == null ? null : new P8.o_2(typeArgumentHolder, index, substitutionsLazy);
                            m0_2 argumentType = new m0_2(projectedType, typeSupplier);
                            // The code from c decides the variance: 0 INVARIANT, 1 IN, 2 OUT, and
                            // any other value throws B7.g.
                            int variance = X.c_2.c(typeProjection.a());

                            if (variance == 0)
                                argumentSpec = new V7.y_2(V7.z_2.INVARIANT, argumentType);

                            else if (variance == 1)
                                argumentSpec = new V7.y_2(V7.z_2.IN, argumentType);

                            else if (variance == 2)
                                argumentSpec = new V7.y_2(V7.z_2.OUT, argumentType);

                            else
                                throw new B7.g(0);
                        }

                        argumentSpecs.add(argumentSpec);
                        index++;
                    }

                    return argumentSpecs;
                }
            }

            case 14: {

                StringBuilder stringBuilder = new StringBuilder();

                stringBuilder.append('@');
                stringBuilder.append(((Class) this.dispatch).getCanonicalName());
                // Appends the map entries inside parentheses, separated by ", ", each rendered by
                // Z7.c_2.t. Example: class Foo with one entry gives "@" + canonical name + "(" +
                // entry + ")".
                C7.p_2.u0((Iterable) ((Map) this.context).entrySet(), stringBuilder, ", ", "(", ")", Z7.c_2.t, 48);

                String strInvoke = stringBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(strInvoke, "StringBuilder().apply(builderAction).toString()");

                return strInvoke;
            }

            case 15: {

                Q2.s_2 workManagerImpl = (Q2.s_2) this.dispatch;
                v2.C_2 database = workManagerImpl.d;
                Intrinsics.checkNotNullExpressionValue(database, "workManagerImpl.workDatabase");

                UUID workSpecId = (UUID) this.context;
                // The work id and manager go into a runnable that the database runs through u,
                // wrapped in i0.q_2.
                B9.a_2 runnable = new B9.a_2(14, workManagerImpl, workSpecId);

                database.u(new i0.q_2(12, runnable));

                // Called only after the database call returns, with the manager's c, d and f
                // fields.
                Q2.i.b(workManagerImpl.c, workManagerImpl.d, workManagerImpl.f);

                return Unit.INSTANCE;
            }

            case 16:

                // Applies the captured function to the captured database and returns its result.
                return ((C0_2) this.dispatch).invoke((WorkDatabase) this.context);

            case 17: {

                d8.g builtInsLoader = (d8.g) this.dispatch;
                Function1 containerFactory = builtInsLoader.b;
                h8.z_2 moduleDescriptor = builtInsLoader.a;
                // The package container comes from the factory applied to the module; imports are
                // taken from the module's w.e() through K.
                e8.j_2 packageViewDescriptor = (e8.j_2) containerFactory.invoke(moduleDescriptor);
                C8.f_2 fqName = d8.g.g;
                List imports = StoreFunctions.K(moduleDescriptor.w.e());
                S8.l_2 storageManager = (S8.l_2) this.context;
                h8.j_2 lazyPackageFragmentDescriptor = new h8.j_2(packageViewDescriptor, fqName, 4, 2, imports, storageManager);

                // e0 is called before the object is returned, so callers receive it already set up
                // with the d8.a_2 scope and C7.A_2.s.
                lazyPackageFragmentDescriptor.e0(new d8.a_2(storageManager, lazyPackageFragmentDescriptor), C7.A_2.s, null);

                return lazyPackageFragmentDescriptor;
            }

            case 18: {

                Object companion = d8.n_2.g;
                b8.h_2 builtInsSource = (d8.i) this.dispatch;
                h8.z_2 builtInsModule = builtInsSource.k();
                Intrinsics.checkNotNullExpressionValue(builtInsModule, "builtInsModule");
                Y7.A_2 moduleSupplier = new Y7.A_2(10, builtInsSource);
                S8.l_2 storageManager = (S8.l_2) this.context;

                // Builds a new d8.n_2 from the module, the captured storage manager and a supplier
                // that wraps the source.
                return new d8.n_2(builtInsModule, storageManager, moduleSupplier);
            }

            case 19: {

                d8.n_2 builtInsPackage = (d8.n_2) this.dispatch;
                h8.z_2 moduleDescriptor = builtInsPackage.g().a;
                d8.g.d.getClass();
                C8.b_2 classIdRef = d8.g.h;
                h8.z_2 moduleDescriptor2 = builtInsPackage.g().a;
                S8.l_2 storageManager = (S8.l_2) this.context;

                // Looks up class h through f using the module and a Z2.j_2 built from the storage
                // manager, and returns the result's n().
                return e8.u_2.f(moduleDescriptor, classIdRef, new Z2.j_2(storageManager, moduleDescriptor2)).n();
            }

            case 20: {

                r8.i lazyClassDescriptor = (r8.i) this.dispatch;
                A6.g outerContext = lazyClassDescriptor.B;
                q8.a_2 components = (q8.a_2) outerContext.t;

                // Fresh copy of the components, then a new context around it.
                q8.a_2 copiedComponents = new q8.a_2(components.a, components.b, components.c, components.d,
                        components.e_2, components.f, components.h, components.i, components.j, components.k,
                        components.l, components.m, components.n, components.o, components.p, components.q,
                        components.r, components.s, components.t, components.u, components.v, components.w);
                // The new context keeps the original u and v and wraps only the copied components.
                A6.g repo = new A6.g(copiedComponents, (q8.e) outerContext.u, (Lazy) outerContext.v);

                e8.j_2 containingDeclaration = lazyClassDescriptor.q_4();
                Intrinsics.checkNotNullExpressionValue(containingDeclaration, "containingDeclaration");
                e8.e outerDeclaration = (e8.e) this.context;

                // The new descriptor keeps the containing declaration and z of the original, with
                // the captured declaration as its outer one.
                return new r8.i(repo, containingDeclaration, lazyClassDescriptor.z, outerDeclaration);
            }

            case 21: {

                Object companion = h8.N_2.Z;
                h8.N_2 typeAliasDescriptor = (h8.N_2) this.dispatch;
                S8.l_2 storageManager = typeAliasDescriptor.W;
                h8.h_2 underlyingConstructorDescriptor = (h8.h_2) this.context;
                f8.h_2 annotations = ((N8.a_2) underlyingConstructorDescriptor).f();
                h8.s_2 underlyingConstructorDescriptor2 = (h8.s_2) (h8.h_2) this.context;
                // The kind passed to the new constructor is the underlying constructor's m(),
                // checked by B.q_2.u first.
                int constructorKind = underlyingConstructorDescriptor2.m();
                B.q_2.u("underlyingConstructorDescriptor.kind", constructorKind);
                R8.u_2 typeAliasDescriptor2 = typeAliasDescriptor.X;
                e8.L_2 source = typeAliasDescriptor2.i();
                Intrinsics.checkNotNullExpressionValue(source, "typeAliasDescriptor.source");
                R8.u_2 typeAliasDescriptor3 = typeAliasDescriptor.X;

                h8.s_2 typeAliasConstructor = new h8.N_2(
                        storageManager, typeAliasDescriptor3, underlyingConstructorDescriptor, typeAliasDescriptor, annotations, constructorKind, source);

                h8.N_2.Z.getClass();
                U_2 substitutor;

                // No substitutor can be built when f1() is null, and the whole branch then returns
                // null, discarding the constructor built above.
                if (typeAliasDescriptor2.f1() == null)
                    substitutor = null;

                else
                    substitutor = U_2.d(typeAliasDescriptor2.g1());

                if (substitutor != null) {

                    h8.t_2 receiverParameterDescriptor = underlyingConstructorDescriptor2.C;

                    // A missing receiver stays null; a present one is substituted. Each context
                    // receiver is substituted the same way, keeping their order.
                    h8.t_2 dispatchReceiverParameter = receiverParameterDescriptor != null ?
                            receiverParameterDescriptor.h(substitutor) : null;

                    Iterable contextReceiverParameters = underlyingConstructorDescriptor2.U();
                    Intrinsics.checkNotNullExpressionValue(contextReceiverParameters,
                            "underlyingConstructorDes\u2026contextReceiverParameters");
                    int nParams = C7.r_2.b0(contextReceiverParameters, 10);

                    ArrayList contextReceiverParameters2 = new ArrayList(nParams);

                    for (Object param : contextReceiverParameters)
                        contextReceiverParameters2.add(((h8.t_2) param).h(substitutor));

                    List constructorTypeParameters = typeAliasDescriptor2.t();
                    List valueParameters = typeAliasDescriptor.F0();
                    T8.w_2 returnType = typeAliasDescriptor.z;
                    Intrinsics.checkNotNull(returnType);

                    // Initialises the constructor with the substituted receivers, the alias's type
                    // parameters, its value parameters and its non-null return type z; only then
                    // is it returned.
                    typeAliasConstructor.k1(null, dispatchReceiverParameter, contextReceiverParameters2,
                            constructorTypeParameters, valueParameters, returnType, 1, typeAliasDescriptor2.x);

                    return typeAliasConstructor;
                }

                return null;
            }

            case 22: {

                o0.b_2 inputHolder = (o0.b_2) this.dispatch;
                // Passes the captured context to the J function held by dispatch.
                inputHolder.J.invoke((o0.c_2) this.context);

                return Unit.INSTANCE;
            }

            case 23: {

                Q2.z_2 realmConfigHolder = (Q2.z_2) this.dispatch;
                // Read only for its side effect of initialising the interop class.
                int interopInit = io.realm.kotlin.internal.interop.u_2.a;
                // Creates a new native config through Realm's JNI binding and wraps the returned
                // handle.
                long realm_config_new = realmcJNI.realm_config_new();
                LongPointerWrapper wrapper = new LongPointerWrapper<>(realm_config_new, false, 2, null);

                // The holder's h function transforms the wrapped config. The result is then
                // combined by i.f with the pointer in storeHolder.w.u, and field s of that is
                // used.
                NativePointer pointer = (NativePointer) ((V.z0_2) realmConfigHolder.h).invoke(wrapper);
                o7.h_2 storeHolder = (o7.h_2) this.context;
                NativePointer configured = (NativePointer) io.realm.kotlin.internal.interop.i.f(pointer, (NativePointer) storeHolder.w.u).s;

                return new o7.i(storeHolder, configured);
            }

            case 24: {

                // Reads the builtins from the context's components through o.w and returns the
                // default type of the class named by the captured object's a.
                T8.A_2 classType = ((q8.a_2) ((A6.g) this.dispatch).t).o.w.i(((o8.b_2) this.context).a).n();
                Intrinsics.checkNotNullExpressionValue(classType, "c.module.builtIns.getBui\u2026qName(fqName).defaultType");

                return classType;
            }

            case 25: {

                // The result is written into the shared ObjectRef, so whoever holds the reference
                // sees it after invoke returns.
                p0.m_2 properties = ((p0.s_2) this.context).K0();
                ((Ref.ObjectRef) this.dispatch).element = properties;

                return Unit.INSTANCE;
            }

            case 26: {

                f8.h_2 additionalAnnotations = ((e8.f_2) this.context).f();
                A6.g resolverContext = (A6.g) this.dispatch;
                Intrinsics.checkNotNullParameter(resolverContext, "<this>");
                Intrinsics.checkNotNullParameter(additionalAnnotations, "additionalAnnotations");

                // Bodies 26 and 27 compute the same way, with q.b on the lazy value w. This one
                // first reads the annotations from the context's f(), while 27 uses the context as
                // the annotations directly.
                q8.a_2 deserializationContext = (q8.a_2) resolverContext.t;
                n8.u_2 typeRef = (n8.u_2) ((Lazy) resolverContext.w).getValue();

                return deserializationContext.q.b(typeRef, additionalAnnotations);
            }

            case 27: {

                A6.g resolverContext = (A6.g) this.dispatch;
                Intrinsics.checkNotNullParameter(resolverContext, "<this>");

                f8.h_2 annotatedDescriptor = (f8.h_2) this.context;
                Intrinsics.checkNotNullParameter(annotatedDescriptor, "additionalAnnotations");

                q8.a_2 deserializationContext2 = (q8.a_2) resolverContext.t;
                n8.u_2 typeRef2 = (n8.u_2) ((Lazy) resolverContext.w).getValue();

                return deserializationContext2.q.b(typeRef2, annotatedDescriptor);
            }

            case 28: {

                q8.d_2 packageSource = (q8.d_2) this.dispatch;
                A6.g packageContext = packageSource.a;
                k8.x_2 packageName = (k8.x_2) this.context;

                // Builds a new r8.p_2 from the package's context a and the captured name.
                return new r8.p_2(packageContext, packageName);
            }

            default: {

                A6.g localClassifierContext = (A6.g) this.dispatch;
                W6.G_2 typeDeserializer = ((q8.a_2) localClassifierContext.t).b;
                r8.u_2 moduleFragmentContext = (r8.u_2) this.context;
                // Reads the package name from the fragment's o.x; getClass and the parameter check
                // throw if the deserializer or the name is null.
                C8.c_2 fqName2 = moduleFragmentContext.o.x;
                typeDeserializer.getClass();
                Intrinsics.checkNotNullParameter(fqName2, "packageFqName");

                // Returns null for every kind outside 0 to 28 once the checks above pass.
                return null;
            }
        }
    }
}
