package app.core2;

import android.content.SharedPreferences;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import app.ble.BleStateValue;
import app.cache.CacheHolder;
import app.cache.CacheSession;
import app.cache.CacheSnapshot;
import app.cache.update.CacheUpdate;
import app.callbacks.CallbackRegistry;
import app.core.MultiLambda;
import app.core.Segment;
import app.coroutines.CoroutineFlow;
import app.coroutines.CoroutineUtilsKt;
import app.coroutines.ErrorHandler;
import app.events.TimeEvent;
import app.flow.Continuation;
import app.input.KeyEventWrapper;
import app.input.KeyRouter;
import app.metrics.MetricsConfig;
import app.metrics.MetricsController;
import app.node.NodeLocals;
import app.options.TimeConstants;
import app.options.TimeRange;
import app.playback.PlaybackLocals;
import app.playback.PlaybackTarget;
import app.player.Player;
import app.player.PlayerEvent;
import app.player.PlayerJob;
import app.ruler.RulerView;
import app.sensor.ui.SensorViewModel;
import app.service.ServiceHost;
import app.service.ServiceTask;
import app.settings.SettingsRepository;
import app.settings.SettingsState;
import app.settings2.SettingsViewModel;
import app.setup.MeasureKind;
import app.source.Source;
import app.source.SourceEntry;
import app.store.EntryStore;
import app.store.StoreContext;
import app.sync.SyncCommand;
import app.sync.SyncHandle;
import app.sync.SyncOptions;
import app.text.TextFieldHolder;
import app.text.TextLayoutState;
import app.time.TimeSpan;
import app.tracking.Tracker;
import app.tracking.TrackerRegistry;
import app.transform.TextConstants;
import app.util.CollectionsAppender;
import app.util.CollectionsJoiner;
import app.util.EmptySets;
import app.util.MethodReference;
import app.util.MutableSetBuilder;
import com.google.android.gms.internal.measurement.W1_2;
import com.google.android.gms.internal.measurement.w1_2;
import io.realm.kotlin.internal.interop.NativePointer;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import sensor.SensorSettings;

/**
 * Bound method reference; {@link #mode} selects the target method.
 */
public final class EventHandlerLambda extends MethodReference implements Function1 {
    public final int mode;

    public EventHandlerLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode) {
        super(arity, flags, owner, receiver, name, signature);
        this.mode = mode;
    }

    /**
     * Each mode casts both obj and the receiver to fixed types. Mode 0 returns whether the key
     * event was consumed; the other modes return Unit or a computed value.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    KeyEvent keyEventEvent = ((KeyEventWrapper) obj).event;
                    InputSession session = (InputSession) this.receiver;
                    SyncCommand command;
                    // Action 0 is key down. Control characters and key-up events never produce
                    // typed text.
                    if (keyEventEvent.getAction() == 0 && !Character.isISOControl(keyEventEvent.getUnicodeChar())) {
                        DeadKeyState deadKeyState = session.deadKeyState;
                        int unicodeChar = keyEventEvent.getUnicodeChar();
                        Integer codePoint;
                        // The high bit marks a dead key whose accent is kept for the next key press.
                        if ((0x80000000 & unicodeChar) != 0) {
                            // Stores the accent without the marker bit. Nothing is typed for the
                            // dead key itself.
                            deadKeyState.pendingDeadChar = unicodeChar & 0x7fffffff;
                            codePoint = null;
                        } else {
                            Integer pendingDeadChar = deadKeyState.pendingDeadChar;
                            if (pendingDeadChar != null) {
                                // The pending accent is consumed by this key press whether or not
                                // it combines.
                                deadKeyState.pendingDeadChar = null;
                                int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar);
                                Integer combined = deadChar;
                                // getDeadChar returns 0 when the accent and character do not
                                // combine; the plain character is then typed and the accent is
                                // dropped.
                                if (deadChar == 0) {
                                    combined = null;
                                }
                                codePoint = combined != null ? combined.intValue() : unicodeChar;
                            } else {
                                codePoint = unicodeChar;
                            }
                        }
                        if (codePoint != null) {
                            int intValue = codePoint;
                            String text = new StringBuilder().appendCodePoint(intValue).toString();
                            command = new SyncCommand(text, 1);
                        } else {
                            command = null;
                        }
                    } else {
                        command = null;
                    }
                    TextFieldHolder out = session.pending;
                    boolean enabled = session.enabled;
                    boolean z;
                    if (command != null) {
                        // Typed text is applied only when the session is enabled; a disabled
                        // session reports the event as not consumed.
                        if (enabled) {
                            session.dispatchMessages(w1_2.K(command));
                            out.value = null;
                            z = true;
                        } else {
                            z = false;
                        }
                    } else if (KeyRouter.getGroup(keyEventEvent) == 2) {
                        ConfigCode configCodeLookup = session.keyMapper.lookup(keyEventEvent);
                        // Repeatable codes run only when enabled; non-repeatable codes run either
                        // way.
                        if (configCodeLookup != null && (!configCodeLookup.isRepeatable || enabled)) {
                            Ref.BooleanRef booleanRef = new Ref.BooleanRef();
                            booleanRef.element = true;
                            MultiLambda multiLambda = new MultiLambda(configCodeLookup, session, booleanRef, 4);
                            TransformScope scopeCreateScope = session.stateHolder.createScope();
                            SyncHandle syncHandle = session.request;
                            SyncOptions options = session.options;
                            TextLayoutState state = new TextLayoutState(syncHandle, options, scopeCreateScope, out);
                            multiLambda.invoke(state);
                            // The sink is invoked only when the selection or the text actually
                            // changed, so no-op commands emit nothing.
                            if (!TextConstants.sameRange(state.selection, syncHandle.range) || !Intrinsics.areEqual(state.text, syncHandle.text)) {
                                long j = state.selection;
                                SyncHandle syncHandleCopy = SyncHandle.copy(syncHandle, state.text, j, 4);
                                session.sink.invoke(syncHandleCopy);
                            }
                            ComposeState composeState = session.composer;
                            if (composeState != null) {
                                composeState.repeating = true;
                            }
                            // The consumed result comes from the flag, which the invoked lambda
                            // may clear.
                            z = booleanRef.element;
                        } else {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                    return z;
                }
            case 1:
                {
                    long position = ((TimeEvent) obj).value;
                    Player player = (Player) this.receiver;
                    PlaybackTarget target = (PlaybackTarget) NodeLocals.currentValueOf(player, PlaybackLocals.TARGET);
                    if (target != null) {
                        PlayerEvent playerEvent = new PlayerEvent(player, position);
                        // Playback is launched only when a target is present; otherwise the event
                        // is ignored.
                        CoroutineUtilsKt.launch(player.getScope(), null, null, new PlayerJob(player, target, playerEvent, null), 3);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Function1 function = (Function1) obj;
                    ((CallbackRegistry) this.receiver).listeners.register(function);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    TimeRange timeRange = (TimeRange) obj;
                    MetricsConfig metricsConfig = ((MetricsController) this.receiver).config;
                    C9.s_2 value = (C9.s_2) MetricsController.state.getValue();
                    C9.r_2 builder = new C9.r_2();
                    builder.a = value.s;
                    builder.b = value.t;
                    CollectionsAppender.addAll(builder.c, value.u);
                    CollectionsAppender.addAll(builder.d, value.v);
                    builder.e = value.w;
                    builder.f = value.x;
                    builder.g = value.y;
                    builder.h = value.z;
                    builder.i = value.A;
                    builder.j = value.B;
                    builder.k = value.C;
                    builder.l = value.D;
                    builder.m = value.E;
                    builder.n = value.F;
                    builder.o = value.G;
                    builder.p = value.H;
                    builder.q = value.I;
                    builder.r = value.J;
                    builder.s = value.K;
                    builder.t = value.L;
                    builder.u = value.M;
                    builder.v = value.N;
                    builder.w = value.O;
                    builder.x = value.P;
                    builder.y = value.Q;
                    builder.z = value.R;
                    // Overwrites the "a" value copied from the current state above, before the
                    // customizer runs.
                    builder.a = new Z2.o_2(1);
                    metricsConfig.customizer.invoke(builder);
                    if (timeRange != null) {
                        Number start = timeRange.startMillis;
                        long j = 0L;
                        if (start != null) {
                            long jLongValue = start.longValue();
                            TimeSpan span = TimeConstants.SPAN;
                            // Long.MAX_VALUE is treated as 0 ms. For example, an end of
                            // Long.MAX_VALUE sets both v and w from 0.
                            long millis = jLongValue == Long.MAX_VALUE ? 0L : jLongValue;
                            Intrinsics.checkNotNullParameter(TimeUnit.MILLISECONDS, "unit");
                            builder.v = D9.b_2.b(millis);
                        }
                        Number end = timeRange.endMillis;
                        if (end != null) {
                            long jLongValue2 = end.longValue();
                            TimeSpan span = TimeConstants.SPAN;
                            long millis = jLongValue2 == Long.MAX_VALUE ? 0L : jLongValue2;
                            Intrinsics.checkNotNullParameter(TimeUnit.MILLISECONDS, "unit");
                            builder.w = D9.b_2.b(millis);
                            builder.x = D9.b_2.b(jLongValue2 != Long.MAX_VALUE ? jLongValue2 : j);
                        }
                    }
                    return new C9.s_2(builder);
                }
            case 4:
                {
                    ((SettingsViewModel) this.receiver).setCelsius((Boolean) obj);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    long position = ((TimeEvent) obj).value;
                    RulerView rulerView = (RulerView) this.receiver;
                    Object match = null;
                    Iterator it = ((Iterable) rulerView.model.getState().items).iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        Segment segment = (Segment) next;
                        int start = segment.start;
                        int end = segment.length + start;
                        // The low 32 bits of the packed position hold the y coordinate.
                        int y = (int) Float.intBitsToFloat((int) (0xffffffffL & position));
                        if (start <= y && y <= end) {
                            match = next;
                            break;
                        }
                    }
                    Segment segment2 = (Segment) match;
                    if (segment2 != null) {
                        Integer index = segment2.index;
                        rulerView.selectedIndex.setValue(index);
                        rulerView.selectedSegment.setValue(segment2);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Throwable th = (Throwable) obj;
                    ((ErrorHandler) this.receiver).invoke(th);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Continuation continuation = (Continuation) obj;
                    return ((CoroutineFlow) this.receiver).collect(continuation);
                }
            case 8:
                {
                    Intrinsics.checkNotNullParameter((NativePointer) obj, "p0");
                    CacheHolder cacheHolder = (CacheHolder) this.receiver;
                    CacheSession cacheSession = (CacheSession) cacheHolder.ref.get();
                    if (cacheSession != null) {
                        CacheSnapshot snapshot = cacheSession.getSnapshot();
                        Collection collectionValues = ((LinkedHashMap) ((StoreContext) snapshot.context.state).entries).values();
                        NativePointer pointer = snapshot.pointer;
                        CacheUpdate cacheUpdate = new CacheUpdate(pointer, collectionValues);
                        snapshot.holder.value = cacheUpdate;
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    String str = (String) obj;
                    Intrinsics.checkNotNullParameter(str, "p0");
                    SensorViewModel sensorViewModel = (SensorViewModel) this.receiver;
                    BleStateValue bleStateValue2 = sensorViewModel.unitFlow;
                    Object value;
                    // Retries until no concurrent update intervened. Only the unit string changes;
                    // the mask 1022 keeps every other field.
                    while (!bleStateValue2.compareAndSet(value = bleStateValue2.getValue(),
                            SensorSettings.copy$default((SensorSettings) value, str, 0.0f, 0.0f, false, 0.0f, 0.0f, 0.0f, false, 0.0f, 1022))) {}
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    MeasureKind measureKind = (MeasureKind) obj;
                    BleStateValue offsetFlow = ((SensorViewModel) this.receiver).offsetFlow;
                    Object current;
                    // Compare-and-set loop. The new kind replaces whatever value is current,
                    // regardless of what it was.
                    do {
                        Object value;
                        current = value = offsetFlow.getValue();
                        MeasureKind previous = (MeasureKind) value;
                    } while (!offsetFlow.compareAndSet(current, measureKind));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    boolean zBooleanValue2 = (Boolean) obj;
                    ServiceHost serviceHost = (ServiceHost) this.receiver;
                    // True cancels all jobs. False launches one task per stored entry and then
                    // empties the store.
                    if (zBooleanValue2) {
                        serviceHost.cancelAllJobs();
                    } else {
                        Source source = serviceHost.source;
                        EntryStore entryStore = serviceHost.entries;
                        if (source != null) {
                            // Launches a task for every occupied slot of the entry table.
                            Object[] objArr = entryStore.values;
                            long[] jArr = entryStore.controls;
                            int length = jArr.length - 2;
                            if (length >= 0) {
                                int i = 0;
                                while (true) {
                                    long j = jArr[i];
                                    // Each long packs eight one-byte slot controls. Groups whose
                                    // bytes all mark free slots are skipped.
                                    if ((~j << 7 & j & 0x8080808080808080L) != -9187201950435737472L) {
                                        // This is 8 for every group except the last one (i ==
                                        // length), which scans 7 slots. For example, with length 0
                                        // the first group scans 7.
                                        int i2 = 8 - (~(i - length) >>> 31);
                                        for (int i3 = 0; i3 < i2; i3++) {
                                            // A control byte below 128 marks an occupied slot,
                                            // whose value is at index i*8 + i3.
                                            if ((j & 0xffL) < 128L) {
                                                SourceEntry sourceEntry = (SourceEntry) objArr[(i << 3) + i3];
                                                CoroutineUtilsKt.launch(serviceHost.getScope(), null, null, new ServiceTask(serviceHost, sourceEntry, null), 3);
                                            }
                                            j >>= 8;
                                        }
                                        if (i2 != 8) {
                                            break;
                                        }
                                    }
                                    if (i == length) {
                                        break;
                                    }
                                    i++;
                                }
                            }
                        }
                        // Runs even when source is null, so entries are dropped without being
                        // launched.
                        entryStore.clear();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Set pendingTables = (Set) obj;
                    Intrinsics.checkNotNullParameter(pendingTables, "p0");
                    TrackerRegistry trackerRegistry = (TrackerRegistry) this.receiver;
                    // The lock is held only while snapshotting the trackers. Observers are
                    // notified after it is released, so an observer may call back into the
                    // registry.
                    ReentrantLock reentrantLock = trackerRegistry.lock;
                    reentrantLock.lock();
                    Iterable iterableFlattenValues;
                    try {
                        iterableFlattenValues = CollectionsJoiner.flattenValues((Iterable) trackerRegistry.trackers.values());
                    } finally {
                        reentrantLock.unlock();
                    }
                    for (Tracker tracker : (Iterable<Tracker>) iterableFlattenValues) {
                        int[] ids = tracker.ids;
                        int length = ids.length;
                        // With no ids, the set stays empty and the observer is not called.
                        Set changed = EmptySets.EMPTY;
                        if (length != 0) {
                            if (length != 1) {
                                MutableSetBuilder builder = new MutableSetBuilder();
                                int index = 0;
                                for (int id : ids) {
                                    int next = index + 1;
                                    if (pendingTables.contains(id)) {
                                        // ids and names are parallel arrays: a matching id at
                                        // position index reports names[index].
                                        builder.add(tracker.names[index]);
                                    }
                                    index = next;
                                }
                                changed = W1_2.s(builder);
                            } else if (pendingTables.contains(ids[0])) {
                                // A single-id tracker reuses its precomputed name set instead of
                                // building a new one.
                                changed = tracker.singleNameSet;
                            }
                        }
                        if (!((Collection) changed).isEmpty()) {
                            tracker.observer.onInvalidated(changed);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
