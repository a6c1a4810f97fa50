/*
 * Packs many unrelated one-argument callbacks into one Function1 class. The integer kind chosen at
 * construction picks a branch of invoke, and first and second carry the two objects that branch
 * closes over. Each branch casts its argument and both captures to the types it expects, so an
 * instance built with a kind and operands that do not match fails with ClassCastException when
 * invoked. Most branches return Unit; others return a disposer, a handle, a Boolean, a list, a
 * descriptor or null. Kind 18 builds a kind-17 instance for its draw step.
 */
package app.dispatch2;

import app.actor.SimpleActor;

import app.animation.AnimatedZNode;

import app.builders.ListBuilder;

import app.cache.CacheScope;

import app.callback.IndexedCallback;

import app.canvas.CanvasDrawScope;
import app.canvas.DrawScope;

import app.channel.ChannelResults;
import app.channel.MessageChannel;
import app.channel.ProducerChannel;
import app.channel.SendChannel;

import app.collection.ObjectList;

import app.collections.BaseList;
import app.collections.ListUtils;

import app.concurrent.Completer;
import app.concurrent.SafeFuture;

import app.core3.DrawContext;

import app.coroutine.CoroutineScope;
import app.coroutine.Deferred;
import app.coroutine.LaunchScope;

import app.datastore.UpdateRequest;

import app.descriptor.EnumEntryClasses;
import app.descriptor.FunctionDescriptor;
import app.descriptor.NamedDescriptor;
import app.descriptor.PackageFragment;

import app.descriptorutil.DescriptorUtils;

import app.deserialization.ClassData;
import app.deserialization.DeserializationComponents;

import app.deserialize.DeferredAnnotations;
import app.deserialize.DeserializedClass;

import app.deserializer.ClassDeserialization;

import app.dispatch.ArgLambda;

import app.draw.ColorSource;
import app.draw.DirectionMappings;
import app.draw.DrawBlock;
import app.draw.FieldDefaults;

import app.errors.UnexpectedStateException;

import app.finder.KotlinClassFinder;

import app.future.ScheduledTask;
import app.future.SettableFuture;

import app.geometry.Size;

import app.handler.HandlerDispatcher;

import app.header.ClassHeader;

import app.input.EffectScope;
import app.input.MutableValueState;
import app.input.ValueState;

import app.javaload.JavaComponents;
import app.javaload.LazyAnnotations;

import app.kinds.HeaderKind;

import app.kotlinclass.JavaSource;
import app.kotlinclass.ReflectKotlinClass;

import app.lang.ArityLambda;
import app.lang.Checks;

import app.layout.ContentDrawScope;
import app.layout.LayoutNode;
import app.layout.LayoutState;
import app.layout.RulerScope;
import app.layout.SessionReference;

import app.lazyjava.ClassRequest;
import app.lazyjava.FoundClass;
import app.lazyjava.LazyClass;
import app.lazyjava.LazyJavaScope;
import app.lazyjava.LazyPackageScope;
import app.lazyjava.NotFoundClass;
import app.lazyjava.ScopeLambda;
import app.lazyjava.SkippedClass;

import app.lifecycle.ComponentCallbacks;
import app.lifecycle.CompositionWrapper;
import app.lifecycle.ConfigurationCallbacks;
import app.lifecycle.ContentLambda;
import app.lifecycle.FocusIdMatcher;
import app.lifecycle.FrameCallbackTask;
import app.lifecycle.FrameClock;
import app.lifecycle.InputServiceHost;
import app.lifecycle.InputSessionHandle;
import app.lifecycle.UiDispatcher;
import app.lifecycle.ViewSearch;
import app.lifecycle.ViewTreeOwners;

import app.metadata.MetadataVersion;

import app.model.ClassDescriptor;
import app.model.Source;

import app.modifier.Modifier;
import app.modifier.ZIndexNode;

import app.names.ClassIdentifier;
import app.names.Identifier;
import app.names.QualifiedName;

import app.padding.CombinedInsets;
import app.padding.InsetsBase;
import app.padding.InsetsSource;
import app.padding.Padding;

import app.popup.NoOpDisposable;
import app.popup.PopupLayout;
import app.popup.PopupPositionProvider;

import app.proto.EntryProto;

import app.ref.Holder;

import app.reflect.ReflectClassFinder;

import app.reflectjava.JavaEnumEntry;
import app.reflectjava.ReflectClassIds;
import app.reflectjava.ReflectJavaClass;

import app.resolve.ResolverContext;

import app.runtime.ComposableLambda;

import app.shape.GraphicsLayerNode;
import app.shape.LayerNode;
import app.shape.Outline;
import app.shape.Shape;

import app.state.StateHolder;
import app.state.ValueBox;

import app.status.StatusUpdate;

import app.storage.LazyValue;
import app.storage.StorageManager;

import app.strings.StringUtils;

import app.text.InputService;
import app.text.InputSession;

import app.textinput.TextInputAdapter;
import app.textinput.TextInputRequest;

import app.unit.LayoutDirection;
import app.unit.Offsets;

import app.util.ClassLoaders;
import app.util.Helpers;

import app.vector.ObjectVector;

import app.view.InsetsOwner;
import app.view.InsetsRulers;
import app.view.InsetsRulersImpl;
import app.view.InsetsValues;
import app.view.LayoutCoordinates;
import app.view.PlaceableView;
import app.view.RectRulers;
import app.view.ViewModelHost;
import app.view.ViewModelSlot;

import app.work.WorkStoppedException;

import app.worker.LookupResult;
import app.worker.WorkRunner;

import com.google.android.gms.internal.measurement.StoreFunctions;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.graphics.Rect;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * invoke switches on kind: values 0 to 28 each select their own branch, and any other value runs
 * the default branch, which resolves a class request inside a package scope.
 */
public final class SwitchLambda extends ArityLambda implements Function1 {
    public final int kind;
    /**
     * Captured operands whose runtime types are fixed by kind; for example, kind 7 expects a
     * UiDispatcher here and a FrameCallbackTask in second.
     */
    public final Object first;
    public final Object second;

    public SwitchLambda(int i, Object first, Object second) {
        // Arity 1 matches the single argument that invoke accepts.
        super(1);
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 13, 28 and the default leave this null when nothing is found, so their callers
        // receive null; kind 9 compares it with second.
        Object result = null;
        switch (this.kind) {
            case 0: {
                MotionEvent it = (MotionEvent) obj;
                int actionMasked = it.getActionMasked();
                InputHandler handler = (InputHandler) this.second;
                // Only the down action (masked value 0) decides the state: the handler's Boolean
                // result is saved into first as Dispatching or NotDispatching. Other actions are
                // still passed to the handler, but its result is dropped and the saved state stays
                // as the down event left it.
                if (actionMasked == 0) {
                    DispatchState state = ((Boolean) ((InputEvent) handler.getHandler()).invoke(it)).booleanValue() ? DispatchState.Dispatching : DispatchState.NotDispatching;
                    ((com.google.firebase.messaging.t_2) this.first).t = state;
                } else {
                    ((InputEvent) handler.getHandler()).invoke(it);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RulerScope scope = (RulerScope) obj;
                ViewModelSlot slot = (ViewModelSlot) this.first;
                // With zero observers on the insets, scope is left untouched and the branch just
                // returns Unit.
                if (slot.insets.observers.getSize() > 0) {
                    scope.active = true;
                    LayoutState layoutState = scope.layoutState;
                    LayoutCoordinates coordinates = layoutState.getCoordinates();
                    // The root position and size are recorded only while lastPosition still equals
                    // this constant; once it holds a different value, later calls skip this step.
                    if (Offsets.same(scope.lastPosition, 9223372034707292159L)) {
                        scope.lastPosition = Helpers.round(coordinates.toRoot(0L));
                        scope.lastSize = coordinates.getSize();
                    }
                    layoutState.getLayoutNode().lines.update();
                    long size = coordinates.getSize();
                    InsetsOwner owner = (InsetsOwner) this.second;
                    // The size packs width in the high 32 bits and height in the low 32; for
                    // example, 0x0000006400000032 gives width 100 and height 50.
                    int width = (int) (size >> 32);
                    int height = (int) (size & 4294967295L);
                    // For each entry of b_2.b the owner must already hold values, or checkNotNull
                    // fails. Current and maximum rulers are provided on every pass, while source
                    // and target rulers are provided only while animating reads true.
                    for (InsetsRulers rulers : androidx.compose.ui.layout.b_2.b) {
                        Object found = owner.values.get(rulers);
                        Checks.checkNotNull(found);
                        InsetsValues insetsValues = (InsetsValues) found;
                        InsetsRulersImpl impl = (InsetsRulersImpl) rulers;
                        androidx.compose.ui.layout.b_2.a(scope, impl.currentRulers, insetsValues.current, width, height);
                        if ((Boolean) insetsValues.animating.getValue()) {
                            androidx.compose.ui.layout.b_2.a(scope, insetsValues.sourceRulers, insetsValues.source, width, height);
                            androidx.compose.ui.layout.b_2.a(scope, insetsValues.targetRulers, insetsValues.target, width, height);
                        }
                        androidx.compose.ui.layout.b_2.a(scope, impl.maximumRulers, insetsValues.maximum, width, height);
                    }
                    // Cutout rectangle i is provided through ruler set i, so cutoutRulers needs at
                    // least as many entries as cutoutRects. Each rectangle's four edges are read
                    // from its state at this moment.
                    if (slot.insets.cutoutRects.isNotEmpty()) {
                        ObjectList rects = slot.insets.cutoutRects;
                        Object[] content = rects.content;
                        int count = rects.size;
                        for (int index = 0; index < count; index++) {
                            ValueState rectState = (MutableValueState) content[index];
                            RectRulers rectRulers = (RectRulers) slot.insets.cutoutRulers.get(index);
                            Rect rect = (Rect) rectState.getValue();
                            scope.provide(rectRulers.getLeft(), rect.left);
                            scope.provide(rectRulers.getTop(), rect.top);
                            scope.provide(rectRulers.getRight(), rect.right);
                            scope.provide(rectRulers.getBottom(), rect.bottom);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // The argument must be non-null. The optional callback in first runs before the
                // required one in second, on the same object, so second sees any changes first
                // made.
                Checks.checkParameterNotNull(obj, "$this$null");
                Function1 function1 = (Function1) this.first;
                if (function1 != null) {
                    function1.invoke(obj);
                }
                ((Function1) this.second).invoke(obj);
                return Unit.INSTANCE;
            }
            case 3: {
                EffectScope effectScope = (EffectScope) obj;
                Context context = (Context) this.first;
                // Registration goes to the application context, not the given one. The returned
                // ArgLambda of kind 2 holds the original context and the callbacks and is the
                // value this effect hands back.
                Context applicationContext = context.getApplicationContext();
                ConfigurationCallbacks callbacks = (ConfigurationCallbacks) this.second;
                applicationContext.registerComponentCallbacks(callbacks);
                return new ArgLambda(2, context, callbacks);
            }
            case 4: {
                EffectScope effectScope = (EffectScope) obj;
                Context context = (Context) this.first;
                // Same steps as kind 3, but with a ComponentCallbacks value and an ArgLambda of
                // kind 3.
                Context applicationContext = context.getApplicationContext();
                ComponentCallbacks callbacks = (ComponentCallbacks) this.second;
                applicationContext.registerComponentCallbacks(callbacks);
                return new ArgLambda(3, context, callbacks);
            }
            case 5: {
                LaunchScope launchScope = (LaunchScope) obj;
                InputServiceHost host = (InputServiceHost) this.second;
                // Only builds the handle: the adapter in first is paired with an IndexedCallback
                // of kind 11 over the host in second.
                IndexedCallback callback = new IndexedCallback(11, host);
                TextInputAdapter adapter = (TextInputAdapter) this.first;
                return new InputSessionHandle(adapter, callback);
            }
            case 6: {
                Throwable cause = (Throwable) obj;
                InputSessionHandle handle = (InputSessionHandle) this.first;
                // Marking disposed, closing requests and clearing the list all happen under
                // handle.lock, so any code taking the same lock sees them together.
                synchronized (handle.lock) {
                    handle.disposed = true;
                    ObjectVector sessions = handle.sessions;
                    Object[] content = sessions.content;
                    int size = sessions.size;
                    // Closes the pending request of every session that is still alive.
                    for (int index = 0; index < size; index++) {
                        // A reference whose get returns null is skipped here, but it is still
                        // dropped by the clear below.
                        InputSession session = (InputSession) ((SessionReference) content[index]).get();
                        if (session != null) {
                            TextInputRequest request = session.request;
                            if (request != null) {
                                session.close(request);
                                // Clearing the field after close leaves the session without a
                                // request that was already closed.
                                session.request = null;
                            }
                        }
                    }
                    handle.sessions.clear();
                }
                // The service is reset only after the lock is released: its active session becomes
                // null and its pending collection is cleared, whatever the cause.
                InputService service = ((InputServiceHost) this.second).service;
                service.activeSession.set(null);
                service.pending.clear();
                return Unit.INSTANCE;
            }
            case 7: {
                Throwable cause = (Throwable) obj;
                UiDispatcher dispatcher = (UiDispatcher) this.first;
                FrameCallbackTask callback = (FrameCallbackTask) this.second;
                // The cause is not consulted, so cancellation and normal completion both remove
                // the callback, under the lock that guards frameCallbacks.
                synchronized (dispatcher.lock) {
                    dispatcher.frameCallbacks.remove(callback);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Throwable cause = (Throwable) obj;
                ((Choreographer) ((FrameClock) this.first).choreographer).removeFrameCallback((FrameCallbackTask) this.second);
                return Unit.INSTANCE;
            }
            case 9: {
                View view = (View) obj;
                int nextFocusForwardId = view.getNextFocusForwardId();
                // Returns whether the forward-focus target of the given view is exactly the view
                // in second. The search starts at the view itself and climbs one parent at a time,
                // passing the child it just left as skipped.
                FocusIdMatcher matcher = new FocusIdMatcher(nextFocusForwardId, 1);
                View skipped = null;
                // Searches the view and then its parents for the next-focus-forward target.
                while (true) {
                    View match = ViewSearch.findMatching(view, matcher, skipped);
                    // Climbing stops at the ViewGroup in first, or when the parent is missing or
                    // is not a View; result then stays null and is compared with second. A
                    // non-null match is taken at once, even at the first level.
                    if (match == null && view != (ViewGroup) this.first) {
                        ViewParent parent = view.getParent();
                        if (parent != null && parent instanceof View) {
                            View parentView = (View) parent;
                            skipped = view;
                            view = parentView;
                            continue;
                        }
                    } else {
                        result = match;
                    }
                    return result == (View) this.second;
                }
            }
            case 10: {
                ViewTreeOwners owners = (ViewTreeOwners) obj;
                CompositionWrapper wrapper = (CompositionWrapper) this.first;
                // A disposed wrapper ignores new content entirely.
                if (!wrapper.disposed) {
                    androidx.lifecycle.C_2 lifecycle = owners.lifecycleOwner.getLifecycle();
                    // lastContent is replaced before the lifecycle checks, so the newest content
                    // is on record even when nothing is set now.
                    ComposableLambda content = wrapper.lastContent = (ComposableLambda) this.second;
                    // On the first call the lifecycle is stored and a is called on it with the
                    // wrapper; content is not set here. On later calls content is set right away
                    // only when d compares at or above CREATED, and otherwise only lastContent
                    // changes.
                    if (wrapper.lifecycle == null) {
                        wrapper.lifecycle = lifecycle;
                        lifecycle.a(wrapper);
                    } else if (lifecycle.d.compareTo(androidx.lifecycle.t_2.CREATED) >= 0) {
                        ContentLambda block = new ContentLambda(wrapper, content, 1);
                        ComposableLambda composable = new ComposableLambda(1330788943, block, true);
                        wrapper.original.setContent(composable);
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Throwable cause = (Throwable) obj;
                ((ScopeCompletion) this.first).invoke(cause);
                SimpleActor actor = (SimpleActor) this.second;
                ((MessageChannel) actor.messageQueue).close(cause, false);
                // Fails every update that is still waiting in the queue.
                Object message;
                do {
                    // Polling continues until getOrNull yields null. A null cause is replaced by a
                    // CancellationException, so each drained ack fails with some exception.
                    message = ChannelResults.getOrNull(((MessageChannel) actor.messageQueue).tryReceive());
                    if (message != null) {
                        UpdateRequest request = (UpdateRequest) message;
                        Throwable failure = cause == null
                                ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                : cause;
                        request.ack.completeExceptionally(failure);
                    }
                } while (message != null);
                return Unit.INSTANCE;
            }
            case 12: {
                Throwable cause = (Throwable) obj;
                if (cause instanceof WorkStoppedException) {
                    int reason = ((WorkStoppedException) cause).reason;
                    WorkRunner runner = (WorkRunner) this.first;
                    // compareAndSet succeeds only while stopReason still holds -256, so onStopped
                    // runs only for the call that swaps that value out; later stop reasons are not
                    // recorded.
                    if (runner.stopReason.compareAndSet(-256, reason)) {
                        runner.onStopped();
                    }
                }
                ((SettableFuture) this.second).cancel(false);
                return Unit.INSTANCE;
            }
            case 13: {
                Identifier name = (Identifier) obj;
                Checks.checkParameterNotNull(name, "name");
                com.google.firebase.messaging.t_2 entries = (com.google.firebase.messaging.t_2) this.first;
                // An unknown name returns null. A known entry yields an enum entry class whose
                // annotations come from a DeferredAnnotations built over a DualArgLambda of kind 8
                // holding owner and entry.
                EntryProto entry = (EntryProto) ((LinkedHashMap) entries.s).get(name);
                if (entry != null) {
                    DeserializedClass owner = (DeserializedClass) this.second;
                    result = EnumEntryClasses.create(((DeserializationComponents) owner.context.components).storageManager, owner, name, (LazyValue) entries.u,
                            new DeferredAnnotations(((DeserializationComponents) owner.context.components).storageManager, new DualArgLambda(8, owner, entry)), Source.NONE);
                }
                return result;
            }
            case 14: {
                ContentDrawScope drawScope = (ContentDrawScope) obj;
                long packedSize = ((Size) ((ValueBox) this.first).get()).packedValue;
                float labelWidth = Size.width(packedSize);
                // With a zero or negative label width no clip is set and the content draws as is.
                if (labelWidth > 0.0F) {
                    float padding = drawScope.toPx(FieldDefaults.outlinePadding);
                    // start is the start padding minus the outline padding and may be negative;
                    // right adds the label width and the padding on both sides. Example: start
                    // padding 16px, padding 4px and width 40px give start 12 and right 8 + 52 =
                    // 60.
                    float start = drawScope.toPx(((Padding) this.second).startPadding(drawScope.getLayoutDirection())) - padding;
                    float right = padding * 2.0F + (labelWidth + start);
                    LayoutDirection layoutDirection = drawScope.getLayoutDirection();
                    int[] mapping = DirectionMappings.$SwitchMap$app$unit$LayoutDirection;
                    int direction = mapping[layoutDirection.ordinal()];
                    CanvasDrawScope canvasScope = drawScope.drawScope;
                    float left;
                    // For the direction that maps to 1, the span is mirrored from the right edge:
                    // on a 200px canvas the example gives left 140 and right 188. Otherwise left
                    // is start clamped at 0 and right stays as computed, here 12 and 60.
                    switch (direction) {
                        case 1:
                            left = Size.width(canvasScope.getSize()) - right;
                            break;
                        default:
                            left = start < 0.0F ? 0.0F : start;
                            break;
                    }
                    switch (mapping[drawScope.getLayoutDirection().ordinal()]) {
                        case 1:
                            right = Size.width(canvasScope.getSize()) - (!(start < 0.0F) ? start : 0.0F);
                            break;
                        default:
                            break;
                    }
                    float labelHeight = Size.height(packedSize);
                    // The clip spans the label height centred on y = 0, so a 20px label clips from
                    // -10 to 10.
                    float top = -labelHeight / 2.0F;
                    float bottom = labelHeight / 2.0F;
                    DrawContext context = canvasScope.drawContext;
                    long previousSize = context.getSize();
                    // The canvas is saved before clipping and restored in finally together with
                    // the saved size, so the clip ends with this call even if drawContent throws.
                    context.getCanvas().save();
                    try {
                        ((DrawContext) ((Holder) context.transform).value).getCanvas().clipRect(left, top, right, bottom, 0);
                        drawScope.drawContent();
                    } finally {
                        context.getCanvas().restore();
                        context.setSize(previousSize);
                    }
                } else {
                    drawScope.drawContent();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                InsetsSource source = (InsetsSource) obj;
                InsetsBase base = (InsetsBase) this.second;
                // Each new source replaces the state's value with a fresh CombinedInsets of the
                // base in second and that source.
                CombinedInsets combined = new CombinedInsets(base, source);
                ((StateHolder) this.first).state.setValue(combined);
                return Unit.INSTANCE;
            }
            case 16: {
                StatusUpdate update = (StatusUpdate) obj;
                Checks.checkParameterNotNull(update, "it");
                ((CoroutineScope) this.first).cancel(null);
                ((ProducerChannel) (SendChannel) this.second).trySend(update);
                return Unit.INSTANCE;
            }
            case 17: {
                DrawScope drawScope = (DrawScope) obj;
                // Color is read each time this draw runs, so changes to the ColorSource show
                // without rebuilding the outline.
                long color = ((ColorSource) this.second).getColor();
                Outline.drawOutline(drawScope, (Outline) this.first, color);
                return Unit.INSTANCE;
            }
            case 18: {
                CacheScope cacheScope = (CacheScope) obj;
                long size = cacheScope.params.getSize();
                LayoutDirection layoutDirection = cacheScope.params.getLayoutDirection();
                // The outline is built from the cached size and layout direction. It is then
                // handed to a kind-17 instance, wrapped in a DrawBlock of kind 16 and registered
                // to draw behind the content.
                Outline outline = ((Shape) this.first).createOutline(size, layoutDirection, cacheScope);
                ColorSource colorSource = (ColorSource) this.second;
                SwitchLambda drawOutline = new SwitchLambda(17, outline, colorSource);
                return cacheScope.onDrawBehind(new DrawBlock(16, drawOutline));
            }
            case 19: {
                // then puts the incoming modifier first and the one in second after it; the
                // combined result replaces the node's modifier.
                Modifier combined = ((Modifier) obj).then((Modifier) this.second);
                ((LayoutNode) this.first).setModifier(combined);
                return Unit.INSTANCE;
            }
            case 20: {
                Throwable cause = (Throwable) obj;
                ((HandlerDispatcher) this.first).handler.removeCallbacks((ScheduledTask) this.second);
                return Unit.INSTANCE;
            }
            case 21: {
                ViewModelHost viewModelHost = (ViewModelHost) obj;
                // Places the view in first at the origin with the node's fixed zIndex. Kind 24
                // does the same with an animated value.
                float zIndex = ((ZIndexNode) this.second).zIndex;
                viewModelHost.place((PlaceableView) this.first, 0, 0, zIndex);
                return Unit.INSTANCE;
            }
            case 22: {
                EffectScope effectScope = (EffectScope) obj;
                PopupLayout popup = (PopupLayout) this.first;
                popup.setPositionProvider((PopupPositionProvider) this.second);
                popup.updatePosition();
                return new NoOpDisposable();
            }
            case 23: {
                Throwable cause = (Throwable) obj;
                Completer completer = (Completer) this.first;
                // A null cause counts as normal completion, and the deferred's completed value
                // goes to set. A CancellationException marks attemptedSetting and cancels the
                // future with interruption; tag, future and cancellationFuture are cleared only if
                // that cancel succeeds. Any other cause goes to setException.
                if (cause != null) {
                    if (cause instanceof CancellationException) {
                        completer.attemptedSetting = true;
                        SafeFuture future = completer.future;
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    } else {
                        completer.setException(cause);
                    }
                } else {
                    completer.set(((Deferred) this.second).getCompleted());
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ViewModelHost viewModelHost = (ViewModelHost) obj;
                // The z value is read from the animation at placement time, so each placement uses
                // its current value.
                float zIndex = ((AnimatedZNode) this.second).animation.floatValue();
                viewModelHost.place((PlaceableView) this.first, 0, 0, zIndex);
                return Unit.INSTANCE;
            }
            case 25: {
                ViewModelHost viewModelHost = (ViewModelHost) obj;
                // Kinds 25 and 26 place the view at the origin through placeWithLayer, with the
                // layer block of the node in second; they differ only in the node and block types.
                Function1 layerBlock = ((LayerNode) this.second).layerBlock;
                ViewModelHost.placeWithLayer(viewModelHost, (PlaceableView) this.first, layerBlock);
                return Unit.INSTANCE;
            }
            case 26: {
                ViewModelHost viewModelHost = (ViewModelHost) obj;
                DrawBlock layerBlock = ((GraphicsLayerNode) this.second).layerBlock;
                ViewModelHost.placeWithLayer(viewModelHost, (PlaceableView) this.first, layerBlock);
                return Unit.INSTANCE;
            }
            case 27: {
                Identifier accessorName = (Identifier) obj;
                Checks.checkParameterNotNull(accessorName, "accessorName");
                NamedDescriptor descriptor = (FunctionDescriptor) this.first;
                List list;
                // When the accessor name equals the descriptor's own name, the list comes from K
                // applied to that descriptor. Otherwise it is the scope's functions with that name
                // followed by its properties with that name.
                if (Checks.areEqual(descriptor.getName(), accessorName)) {
                    list = StoreFunctions.K(descriptor);
                } else {
                    LazyJavaScope scope = (LazyJavaScope) this.second;
                    list = ListUtils.plus(LazyJavaScope.functionsNamed(scope, accessorName), LazyJavaScope.propertiesNamed(scope, accessorName));
                }
                return list;
            }
            case 28: {
                Identifier name = (Identifier) obj;
                Checks.checkParameterNotNull(name, "name");
                LazyJavaScope scope = (LazyJavaScope) this.first;
                // Sources are tried in a fixed order: nested class names, generated class names,
                // then enum entries. The first set that contains the name decides the answer, even
                // if its lookup then yields null.
                boolean contains = ((Set) scope.nestedClassNames.invoke()).contains(name);
                ResolverContext context = (ResolverContext) this.second;
                ClassDescriptor owner = scope.owner;
                if (contains) {
                    JavaComponents components = (JavaComponents) context.components;
                    ClassIdentifier ownerId = DescriptorUtils.getClassId(owner);
                    Checks.checkNotNull(ownerId);
                    ClassIdentifier classId = ownerId.createNested(name);
                    ReflectClassFinder finder = components.classFinder;
                    QualifiedName packageName = classId.getPackageName();
                    Checks.checkExpressionNotNull(packageName, "classId.packageFqName");
                    // Builds a binary class name: dots in the relative name become $, and the
                    // package is prefixed unless it is the root. Example: package a.b with
                    // relative name Outer.Inner gives a.b.Outer$Inner; in the root package it is
                    // just Outer$Inner.
                    String relativeName = StringUtils.replace(classId.getRelativeName().asString(), '.', '$');
                    String className = !packageName.isRoot() ? packageName.asString() + "." + relativeName : relativeName;
                    Class loaded = ClassLoaders.tryLoadClass((ClassLoader) finder.classLoader, className);
                    ReflectJavaClass javaClass;
                    if (loaded != null) {
                        javaClass = new ReflectJavaClass(loaded);
                    } else {
                        javaClass = null;
                    }
                    // A nested name whose class the loader cannot find returns null.
                    if (javaClass != null) {
                        result = new LazyClass(context, owner, javaClass, null);
                    }
                } else if (((Set) scope.generatedClassNames.invoke()).contains(name)) {
                    ListBuilder builder = StoreFunctions.p();
                    Checks.checkParameterNotNull(context, "_context_receiver_0");
                    Checks.checkParameterNotNull(owner, "thisDescriptor");
                    Checks.checkParameterNotNull(name, "name");
                    BaseList generated = StoreFunctions.h(builder);
                    // No generated class gives null, exactly one gives that class, and two or more
                    // throw IllegalStateException with the list in its message.
                    int size = generated.getSize();
                    if (size != 0) {
                        if (size != 1) {
                            String message = ("Multiple classes with same name are generated: " + generated).toString();
                            throw new IllegalStateException(message);
                        }
                        result = (ClassDescriptor) ListUtils.single(generated);
                    }
                } else {
                    JavaEnumEntry entry = (JavaEnumEntry) ((Map) scope.enumEntries.invoke()).get(name);
                    if (entry != null) {
                        StorageManager storage = ((JavaComponents) context.components).storageManager;
                        // A new LazyValue over a kind-2 ScopeLambda is made on each lookup and
                        // passed to the entry class together with the entry's resolved annotations
                        // and source.
                        ScopeLambda compute = new ScopeLambda(scope, 2);
                        LazyValue values = new LazyValue(storage, compute, 0);
                        JavaComponents components = (JavaComponents) context.components;
                        StorageManager storageManager = components.storageManager;
                        LazyAnnotations annotations = Helpers.resolveAnnotations(context, entry);
                        JavaSource source = components.sourceFactory.sourceFor(entry);
                        result = EnumEntryClasses.create(storageManager, scope.owner, name, values, annotations, source);
                    }
                }
                return result;
            }
            default: {
                ClassRequest request = (ClassRequest) obj;
                Checks.checkParameterNotNull(request, "request");
                LazyPackageScope scope = (LazyPackageScope) this.first;
                QualifiedName packageName = scope.packageFragment.fqName;
                Identifier name = request.name;
                ClassIdentifier classId = new ClassIdentifier(packageName, name);
                ResolverContext context = (ResolverContext) this.second;
                ResolverContext scopeContext = scope.context;
                JavaComponents components = (JavaComponents) context.components;
                ReflectJavaClass javaClass = request.javaClass;
                Holder found;
                // A request that carries a Java class is looked up by that class's fully qualified
                // name through the Kotlin class finder's loader. Otherwise the finder is asked
                // directly with the class id built from the package and the name. A miss on either
                // path leaves found null.
                if (javaClass != null) {
                    Checks.checkParameterNotNull(((JavaComponents) scopeContext.components).deserialization.getComponents().configuration, "<this>");
                    MetadataVersion version = MetadataVersion.INSTANCE;
                    KotlinClassFinder finder = components.kotlinClassFinder;
                    Checks.checkParameterNotNull(version, "jvmMetadataVersion");
                    String className = javaClass.getFqName().asString();
                    Class loaded = ClassLoaders.tryLoadClass((ClassLoader) finder.classLoader, className);
                    if (loaded != null) {
                        ReflectKotlinClass kotlinClass = Helpers.createKotlinClass(loaded);
                        if (kotlinClass != null) {
                            found = new Holder(kotlinClass);
                        } else {
                            found = null;
                        }
                    } else {
                        found = null;
                    }
                } else {
                    Checks.checkParameterNotNull(((JavaComponents) scopeContext.components).deserialization.getComponents().configuration, "<this>");
                    MetadataVersion version = MetadataVersion.INSTANCE;
                    found = components.kotlinClassFinder.findKotlinClass(classId, version);
                }
                ReflectKotlinClass kotlinClass;
                if (found != null) {
                    kotlinClass = (ReflectKotlinClass) found.value;
                } else {
                    kotlinClass = null;
                }
                ClassIdentifier kotlinClassId;
                if (kotlinClass != null) {
                    kotlinClassId = ReflectClassIds.classIdOf(kotlinClass.klass);
                } else {
                    kotlinClassId = null;
                }
                // Only top-level, non-local classes are resolved here.
                if (kotlinClassId == null || kotlinClassId.relativeClassName.parent().isRoot() && !kotlinClassId.local) {
                    LookupResult lookup = NotFoundClass.INSTANCE;
                    if (kotlinClass != null) {
                        ClassHeader header = kotlinClass.header;
                        // Only a CLASS header is deserialized; any other kind becomes SkippedClass
                        // and returns null without trying Java. A CLASS header whose data or
                        // descriptor comes back null leaves NotFoundClass, so the Java fallback
                        // still runs.
                        if ((HeaderKind) header.kind == HeaderKind.CLASS) {
                            ClassDeserialization deserialization = ((JavaComponents) scopeContext.components).deserialization;
                            ClassData classData = deserialization.readClassData(kotlinClass);
                            ClassDescriptor descriptor;
                            if (classData == null) {
                                descriptor = null;
                            } else {
                                DeserializationComponents deserializationComponents = deserialization.getComponents();
                                ClassIdentifier id = ReflectClassIds.classIdOf(kotlinClass.klass);
                                descriptor = deserializationComponents.classDeserializer.deserialize(id, classData);
                            }
                            if (descriptor != null) {
                                lookup = new FoundClass(descriptor);
                            }
                        } else {
                            lookup = SkippedClass.INSTANCE;
                        }
                    }
                    if (lookup instanceof FoundClass) {
                        result = ((FoundClass) lookup).descriptor;
                    } else if (!(lookup instanceof SkippedClass)) {
                        if (!(lookup instanceof NotFoundClass)) {
                            throw new UnexpectedStateException(0);
                        }
                        // When the request carried no Java class, one is loaded by binary name the
                        // same way as in kind 28.
                        if (javaClass == null) {
                            ReflectClassFinder classFinder = components.classFinder;
                            QualifiedName classPackage = classId.getPackageName();
                            Checks.checkExpressionNotNull(classPackage, "classId.packageFqName");
                            String relativeName = StringUtils.replace(classId.getRelativeName().asString(), '.', '$');
                            String className = !classPackage.isRoot() ? classPackage.asString() + "." + relativeName : relativeName;
                            Class loaded = ClassLoaders.tryLoadClass((ClassLoader) classFinder.classLoader, className);
                            if (loaded != null) {
                                javaClass = new ReflectJavaClass(loaded);
                            } else {
                                javaClass = null;
                            }
                        }
                        QualifiedName javaName;
                        if (javaClass != null) {
                            javaName = javaClass.getFqName();
                        } else {
                            javaName = null;
                        }
                        // A Java class is accepted only if its direct parent name equals this
                        // package's name: a.b.C matches package a.b, while a.b.C.D, whose parent
                        // is a.b.C, yields null.
                        if (javaName != null && !javaName.isRoot()) {
                            QualifiedName parentName = javaName.parent();
                            PackageFragment fragment = scope.packageFragment;
                            if (Checks.areEqual(parentName, fragment.fqName)) {
                                result = new LazyClass(context, fragment, javaClass, null);
                            }
                        }
                    }
                }
                return result;
            }
        }
    }
}
