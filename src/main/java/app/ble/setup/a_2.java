/*
 * Draws animated content that follows a StateTransition. Method a remembers three things across
 * compositions: a scope, a list of states to show, and a map from each state to a wrapped content
 * lambda. Each composition it brings the list in line with the transition's current and target
 * states. It then emits one layout node that holds the content of every listed state.
 * transitionSpec supplies the ContentTransition, and while the transition is in flight its
 * sizeSpec turns on a clipped size animation. Each remembered value is read with composer.K and
 * built again, then written with composer.g0, when its flag is set or it equals
 * ComposeSpecs.empty.
 */
package app.ble.setup;

import app.util.ArrayUtils;

import app.ui.node.ComposeUiNode;
import app.ui.node.ComposeNodeFactory;
import app.ui.node.KeyHashSetter;
import app.ui.node.NodeSetters;
import app.ui.platform.CompositionLocals;
import app.ui.restart.AnimatedContentRestart;

import app.ui.compose.ComposeRuntime;
import app.ui.compose.ComposeSpecs;
import app.ui.compose.Composer;
import app.ui.compose.EmptySlot;
import app.ui.compose.LocalsMap;
import app.ui.compose.MutableValue;
import app.ui.compose.RestartScope;
import app.ui.compose.StateValue;
import app.ui.unit.Modifiers;

import app.internal.Intrinsics;

import com.google.android.gms.internal.measurement.t2_2;

import app.ui.lambda.ComposableLambdas;
import app.ui.lambda.ContentLambda;

import app.snapshot.EventSet;

import java.util.ListIterator;

import app.ui.modifier.BaseModifier;
import app.ui.modifier.ContentAlignment;
import app.ui.modifier.ModifierMaterializer;
import app.ui.modifier.UiModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.collection.SlotMap;
import app.collection.SlotMaps;

import app.anim.ContentMeasurePolicy;
import app.anim.ContentTransition;
import app.anim.ContentWrapper;
import app.anim.SizeSpec;
import app.anim.TransitionScope;

import app.sensor4.Converters;
import app.sensor4.DeferredSizeAnimation;
import app.sensor4.SeekableTransitionState;
import app.sensor4.SizeConverter;
import app.sensor4.StateTransition;
import app.sensor4.Transitions;

import app.state.TransitionState;
import app.iteration.StateListIterator;
import app.graphics.ClipModifiers;

public abstract class a_2 {
    public static final int b;
    public static final long a_3;
    static {
        b = 0;
        // both halves of the packed size hold Integer.MIN_VALUE
        long j = Integer.MIN_VALUE;
        // Widening an int to long extends the sign, so j is 0xFFFFFFFF80000000. The mask keeps the
        // low half 0x80000000 and the shift puts the same bits in the high half, giving
        // 0x8000000080000000. Without the mask the high half would be all ones.
        long intSize = (j & 4294967295L) | (j << 32);
        a_3 = intSize;
    }

    public static final void a(StateTransition AnimatedEnterExitMotion, UiModifier modifier, Function1 transitionSpec, ContentAlignment alignment, Function1 contentKey, ContentLambda content, Composer composer, int i) {
        composer.X(511725103);
        // i3 starts from the caller's flags. Each argument has a field in i, tested with masks 6,
        // 48, 384, 3072, 24576 and 196608. Where that field is still zero, the result of
        // composer.f or composer.h picks which of two bits to add. For example, the transition
        // gets 4 or 2, and content gets 131072 or 65536.
        int i3 = i;
        if ((i3 & 6) == 0) {
            int i1 = composer.f(AnimatedEnterExitMotion) ? 4 : 2;
            i3 |= i1;
        }
        if ((i & 48) == 0) {
            i3 |= composer.f(modifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composer.h(transitionSpec) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= composer.f(alignment) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i3 |= composer.h(contentKey) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            i3 |= composer.h(content) ? 131072 : 65536;
        }
        int i1 = i3;
        // The lower bits 2, 16, 128, 1024, 8192 and 65536 add up to 74898. With i = 0 and every
        // check false, i3 is exactly 74898, and the test passes false to composer.N. Bit 0 of i is
        // passed as its first argument.
        if (composer.N(i3 & 1, (74899 & i1) != 74898)) {
            EmptySlot empty = ComposeSpecs.empty;
            Modifiers lambdas = (Modifiers) composer.j(CompositionLocals.localModifiers);
            // the transition argument changed since the last composition
            boolean transitionChanged = (i1 & 14) == 4;
            Object cachedScope = composer.K();
            if (transitionChanged || cachedScope == empty) {
                cachedScope = new TransitionScope(AnimatedEnterExitMotion, alignment);
                composer.g0(cachedScope);
            }
            TransitionScope scope = (TransitionScope) cachedScope;
            // The same test guards the list and the map as well, so the scope, the list and the
            // map are built again together.
            boolean listChanged = (i1 & 14) == 4;
            Object cachedList = composer.K();
            if (listChanged || cachedList == empty) {
                // A new list starts with only the transition's current state.
                Object[] initialStates = {AnimatedEnterExitMotion.state.currentState()};
                EventSet states = new EventSet();
                cachedList = states;
                states.addAll(ArrayUtils.toList(initialStates));
                composer.g0(cachedList);
            }
            EventSet contentMap = (EventSet) cachedList;
            boolean mapChanged = (i1 & 14) == 4;
            Object cachedMap = composer.K();
            if (mapChanged || cachedMap == empty) {
                long[] emptyGroup = SlotMaps.emptyGroup;
                cachedMap = new SlotMap();
                composer.g0(cachedMap);
            }
            SlotMap contentLambdas = (SlotMap) cachedMap;
            boolean contains = contentMap.contains(AnimatedEnterExitMotion.state.currentState());
            TransitionState state = AnimatedEnterExitMotion.state;
            // If the current state is no longer in the list, the list is reset to hold just that
            // state.
            if (!contains) {
                contentMap.clear();
                contentMap.add(state.currentState());
            }
            Object currentState = state.currentState();
            StateValue target = AnimatedEnterExitMotion.target;
            // Once the transition has settled, with current equal to target, the list shrinks to
            // the current state alone. The scope takes the latest alignment here; otherwise
            // alignment is only set when the scope is created.
            if (Intrinsics.areEqual(currentState, target.getValue())) {
                if (contentMap.size() != 1 || !Intrinsics.areEqual(contentMap.get(0), state.currentState())) {
                    contentMap.clear();
                    contentMap.add(state.currentState());
                }
                if (contentLambdas.size != 1 || contentLambdas.containsKey(state.currentState())) {
                    contentLambdas.clear();
                }
                scope.alignment = alignment;
            }
            if (!Intrinsics.areEqual(state.currentState(), target.getValue()) && !contentMap.contains(target.getValue())) {
                // replace the entry with the same content key, or append the target
                ListIterator iterator = contentMap.listIterator();
                int index = 0;
                while (true) {
                    StateListIterator listIterator = (StateListIterator) iterator;
                    if (!listIterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(contentKey.invoke(listIterator.next()), contentKey.invoke(target.getValue()))) {
                        break;
                    }
                    index++;
                }
                if (index == -1) {
                    contentMap.add(target.getValue());
                } else {
                    contentMap.set(index, target.getValue());
                    Unit var16 = Unit.INSTANCE;
                }
            }
            // Lambdas are built again only when the current or the target state has none. The map
            // is then cleared and every listed state gets a new ContentWrapper. For example, a
            // list [A, B] with only A mapped ends with entries for both.
            if (contentLambdas.containsKey(target.getValue()) && contentLambdas.containsKey(state.currentState())) {
                composer.V(1969054067);
                composer.p(false);
            } else {
                composer.V(1966468977);
                contentLambdas.clear();
                int size = contentMap.size();
                for (int k = 0; k < size; k++) {
                    Object stateKey = contentMap.get(k);
                    contentLambdas.put(stateKey, ComposableLambdas.create(-23915175, new ContentWrapper(AnimatedEnterExitMotion, stateKey, transitionSpec, scope, contentMap, content), composer));
                }
                composer.p(false);
            }
            SeekableTransitionState transitionState = AnimatedEnterExitMotion.transitionState();
            boolean scopeChanged = composer.f(scope);
            // The non-short-circuit | makes both composer.f checks run on every composition. The
            // transform is rebuilt from transitionSpec when either check reports true.
            boolean specChanged = composer.f(transitionState) | scopeChanged;
            Object cachedTransform = composer.K();
            if (specChanged || cachedTransform == empty) {
                cachedTransform = (ContentTransition) transitionSpec.invoke(scope);
                composer.g0(cachedTransform);
            }
            ContentTransition contentTransform = (ContentTransition) cachedTransform;
            scope.getClass();
            boolean sizeChanged = composer.f(scope);
            Object cachedSizeFlag = composer.K();
            if (sizeChanged || cachedSizeFlag == empty) {
                // The size flag is a mutable Boolean state that starts false. It is made again
                // under the same scope check.
                cachedSizeFlag = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                composer.g0(cachedSizeFlag);
            }
            MutableValue sizeAnimation = (MutableValue) cachedSizeFlag;
            MutableValue targetSize = ComposeRuntime.rememberUpdatedState(contentTransform.sizeSpec, composer);
            StateTransition scopeTransition = scope.transition;
            // The flag goes false once the scope's transition has settled. It turns true while the
            // transition is in flight and a sizeSpec exists, and otherwise keeps its last value.
            // So a null sizeSpec in mid-transition leaves an earlier true in place.
            if (Intrinsics.areEqual(scopeTransition.state.currentState(), scopeTransition.target.getValue())) {
                sizeAnimation.setValue(Boolean.FALSE);
            } else if (targetSize.getValue() != null) {
                sizeAnimation.setValue(Boolean.TRUE);
            }
            boolean booleanValue = (Boolean) sizeAnimation.getValue();
            UiModifier sizeModifier = BaseModifier.instance;
            DeferredSizeAnimation sizeAnim;
            // Only when the flag is true is a deferred animation made with Converters.intSize,
            // with the modifier becoming clipToBounds over BaseModifier.instance. When the flag is
            // false, sizeAnim is null and no clip is added.
            if (booleanValue) {
                composer.V(1353180665);
                SizeConverter converter = Converters.intSize;
                sizeAnim = Transitions.createDeferredAnimation(scope.transition, converter, null, composer, 0, 2);
                boolean animChanged = composer.f(sizeAnim);
                Object cachedModifier = composer.K();
                if (animChanged || cachedModifier == empty) {
                    SizeSpec value = (SizeSpec) targetSize.getValue();
                    cachedModifier = ClipModifiers.clipToBounds(sizeModifier);
                    composer.g0(cachedModifier);
                }
                sizeModifier = (UiModifier) cachedModifier;
                composer.p(false);
            } else {
                composer.V(1353446707);
                composer.p(false);
                sizeAnim = null;
            }
            // The order is the caller's modifier, then the clip or the base modifier, then the
            // size element. That element receives sizeAnim even when it is null.
            UiModifier Modifier = modifier.then(sizeModifier.then(new AnimatedContentTransitionScopeImpl$SizeModifierElement<>(sizeAnim, targetSize, scope)));
            Object cachedPolicy = composer.K();
            // Unlike the values above, the measure policy has no argument check. It is built only
            // when the slot holds ComposeSpecs.empty.
            if (cachedPolicy == empty) {
                cachedPolicy = new ContentMeasurePolicy(scope);
                composer.g0(cachedPolicy);
            }
            ContentMeasurePolicy measurePolicy = (ContentMeasurePolicy) cachedPolicy;
            int keyHash = Long.hashCode(composer.T);
            LocalsMap compositionLocalMap = composer.l();
            UiModifier materializedModifier = ModifierMaterializer.materialize(composer, Modifier);
            ComposeUiNode.companion.getClass();
            ComposeNodeFactory factory = NodeSetters.constructor;
            composer.Z();
            // create the layout node when inserting, reuse it otherwise
            if (composer.S_2) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            // The policy, the locals map, the key hash and the materialized modifier are applied
            // to the node in that order.
            ComposeRuntime.update(composer, measurePolicy, NodeSetters.setMeasurePolicy);
            ComposeRuntime.update(composer, compositionLocalMap, NodeSetters.setLocals);
            KeyHashSetter keyHashSetter = NodeSetters.setKeyHash;
            // The key hash is applied through t2_2.t only when composer.S_2 is set or the value
            // read back from composer.K differs from keyHash.
            if (composer.S_2 || !Intrinsics.areEqual(composer.K(), keyHash)) {
                t2_2.t(keyHash, composer, keyHash, keyHashSetter);
            }
            ComposeRuntime.update(composer, materializedModifier, NodeSetters.setModifier);
            composer.V(-860173498);
            int size = contentMap.size();
            // Each listed state is emitted in its own group keyed by contentKey of that state, in
            // list order. A state with no lambda in the map yields an empty group.
            for (int k = 0; k < size; k++) {
                Object stateKey = contentMap.get(k);
                composer.R(
                    -2026002954,
                    0,
                    contentKey.invoke(stateKey),
                    null
                );
                Function2 contentLambda = (Function2) contentLambdas.get(stateKey);
                if (contentLambda == null) {
                    composer.V(1618454323);
                    composer.p(false);
                } else {
                    composer.V(-2026001778);
                    contentLambda.invoke(composer, 0);
                    composer.p(false);
                    Unit var17 = Unit.INSTANCE;
                }
                composer.p(false);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.Q();
        }
        RestartScope endRestartGroup = composer.r();
        // The restart block keeps every argument and the caller's original flags i, not the
        // computed i3.
        if (endRestartGroup != null) {
            endRestartGroup.restartBlock = new AnimatedContentRestart(AnimatedEnterExitMotion, modifier, transitionSpec, alignment, contentKey, content, i);
        }
    }
}
