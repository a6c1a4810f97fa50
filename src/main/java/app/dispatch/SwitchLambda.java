package app.dispatch;

import app.core2.AnimOptions;

import dialogs.CloseCondition;

import composeruntime.TrackedState;
import composeruntime.RecomposerState;
import composeruntime.Recomposer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.measurement.t2_2;

import java.time.Clock;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import tracking.SessionLoop;
import tracking.SessionDisposer;
import tracking.Session;

/**
 * One Function1 multiplexed by kind: first and second are captured values whose types depend on
 * kind, and param is the invocation argument. Any kind above 28 falls to the default branch, so a
 * wrong kind never fails fast.
 */
public final class SwitchLambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object param) {
        try {
        switch (kind) {
            case 0: {
                composeruntime.DisposableScope DisposableEffect = (composeruntime.DisposableScope) param;
                LazyStateHolder viewModel = (LazyStateHolder) first;
                viewModel.composedKeys.remove(second);
                return new DisposeAction(0, viewModel, this.second);
            }
            case 1: {
                Map<String, ? extends Object> values = (Map<String, ? extends Object>) param;
                saveable.StateRegistry activity = (saveable.StateRegistry) first;
                saveable.MapWrapper launcher = (saveable.MapWrapper) second;
                LazyStateHolder viewModel = new LazyStateHolder(activity, values, launcher);
                return viewModel;
            }
            case 2: {
                composeruntime.DisposableScope DisposableEffect = (composeruntime.DisposableScope) param;
                composeruntime.ValueHolder listener = (composeruntime.ValueHolder) first;
                interaction.Source receiver = (interaction.Source) second;
                return new DisposeAction(1, listener, receiver);
            }
            case 3: {
                String pUid = (String) first;
                app.db.schema.SensorDao _this = (app.db.schema.SensorDao) second;
                sqlitedb.SQLiteConnection _connection = (sqlitedb.SQLiteConnection) param;
                jvmsupport.Intrinsics.checkNotNullParameter(_connection, "_connection");
                sqlitedb.SQLiteStatement _stmt = _connection.prepare("SELECT * FROM roomSensor WHERE macAddress = ? ORDER BY sortOrder ASC, created ASC");
                try {
                    _stmt.j(pUid, 1);
                    int _macaddresscolindex = roomsupport.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "macAddress");
                    int _createdcolindex = roomsupport.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created");
                    int _sortordercolindex = roomsupport.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sortOrder");
                    collections.ArrayMap _collectionconfig = new collections.ArrayMap(0);
                    collections.ArrayMap _collectionsettings = new collections.ArrayMap(0);
                    collections.ArrayMap _collectionstate = new collections.ArrayMap(0);
                    collections.ArrayMap _collectionstats = new collections.ArrayMap(0);
                    // First pass only collects the distinct macAddress keys so each relation table
                    // is fetched once for all rows instead of once per row; duplicate keys
                    // collapse in the maps.
                    while (_stmt.step()) {
                        String _tmpkey = _stmt.getText(_macaddresscolindex);
                        _collectionconfig.put(_tmpkey, null);
                        String _tmpkey_1 = _stmt.getText(_macaddresscolindex);
                        _collectionsettings.put(_tmpkey_1, null);
                        String _tmpkey_2 = _stmt.getText(_macaddresscolindex);
                        _collectionstate.put(_tmpkey_2, null);
                        String _tmpkey_3 = _stmt.getText(_macaddresscolindex);
                        _collectionstats.put(_tmpkey_3, null);
                    }
                    // The statement is rewound so the same result set can be read again after the
                    // relation maps have been filled.
                    _stmt.reset();
                    _this.fetchConfig(_connection, _collectionconfig);
                    _this.fetchSettings(_connection, _collectionsettings);
                    _this.fetchState(_connection, _collectionstate);
                    _this.fetchStats(_connection, _collectionstats);
                    sensordata.SensorWithDetails result = null;
                    // Only the first row is turned into a result; with no matching row the method
                    // returns null rather than throwing.
                    if (_stmt.step()) {
                        String _tmp;
                        _tmp = _stmt.getText(_macaddresscolindex);
                        long _tmp_1;
                        _tmp_1 = _stmt.getLong(_createdcolindex);
                        int _tmp_2;
                        int sortOrderValue = (int) _stmt.getLong(_sortordercolindex);
                        _tmp_2 = sortOrderValue;
                        sensordata.SensorEntity _tmpsensor = new sensordata.SensorEntity(_tmp_2, _tmp_1, _tmp);
                        // Config, settings and state must exist for the parent row, so a missing
                        // one throws; stats is passed through even when null.
                        sensordata.SensorConfig _tmprelation = (sensordata.SensorConfig) _collectionconfig.get(_stmt.getText(_macaddresscolindex));
                        if (_tmprelation == null) {
                            throw new IllegalStateException("Relationship item 'config' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'macAddress' and entityColumn named 'sensorMacAddress'.");
                        }
                        sensordata.SensorSettings _tmprelation_1 = (sensordata.SensorSettings) _collectionsettings.get(_stmt.getText(_macaddresscolindex));
                        if (_tmprelation_1 == null) {
                            throw new IllegalStateException("Relationship item 'settings' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'macAddress' and entityColumn named 'sensorMacAddress'.");
                        }
                        sensordata.SensorState _tmprelation_2 = (sensordata.SensorState) _collectionstate.get(_stmt.getText(_macaddresscolindex));
                        if (_tmprelation_2 == null) {
                            throw new IllegalStateException("Relationship item 'state' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'macAddress' and entityColumn named 'sensorMacAddress'.");
                        }
                        sensordata.SensorStats _tmprelation_3 = (sensordata.SensorStats) _collectionstats.get(_stmt.getText(_macaddresscolindex));
                        result = new sensordata.SensorWithDetails(_tmpsensor, _tmprelation, _tmprelation_1, _tmprelation_2, _tmprelation_3);
                    }
                    return result;
                } finally {
                    // The statement is closed on every path, including the relation exceptions
                    // above.
                    _stmt.close();
                }
            }
            case 4: {
                sqlitedb.SQLiteConnection _connection = (sqlitedb.SQLiteConnection) param;
                jvmsupport.Intrinsics.checkNotNullParameter(_connection, "_connection");
                ((app.db.schema.SensorDao) first).statsAdapter.insert(_connection, (sensordata.SensorStats) second);
                return Unit.INSTANCE;
            }
            case 5: {
                sqlitedb.SQLiteConnection _connection = (sqlitedb.SQLiteConnection) param;
                jvmsupport.Intrinsics.checkNotNullParameter(_connection, "_connection");
                ((app.db.schema.SensorDao) first).stateAdapter.insert(_connection, (sensordata.SensorState) second);
                return Unit.INSTANCE;
            }
            case 6: {
                sqlitedb.SQLiteConnection _connection = (sqlitedb.SQLiteConnection) param;
                jvmsupport.Intrinsics.checkNotNullParameter(_connection, "_connection");
                ((app.db.schema.SensorDao) first).settingsAdapter.insert(_connection, (sensordata.SensorSettings) second);
                return Unit.INSTANCE;
            }
            case 7: {
                sqlitedb.SQLiteConnection _connection = (sqlitedb.SQLiteConnection) param;
                jvmsupport.Intrinsics.checkNotNullParameter(_connection, "_connection");
                ((app.db.schema.SensorDao) first).configAdapter.insert(_connection, (sensordata.SensorConfig) second);
                return Unit.INSTANCE;
            }
            case 8: {
                // The first callback always runs; the popup closes only when no CloseCondition is
                // given or the condition returns true.
                popups.PopupHandle it = (popups.PopupHandle) param;
                ((Function0) this.first).invoke();
                CloseCondition function0 = (CloseCondition) this.second;
                boolean shouldClose = function0 != null ? ((Boolean) function0.invoke()).booleanValue() : true;
                if (shouldClose) {
                    it.close();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                sqlitedb.SQLiteConnection _connection = (sqlitedb.SQLiteConnection) param;
                jvmsupport.Intrinsics.checkNotNullParameter(_connection, "_connection");
                return ((app.diagnostics3.ErrorDao) first).insertAdapter.insertAndReturnId(_connection, (app.diagnostics3.DiagErrorStats) second);
            }
            case 10: {
                sqlitedb.SQLiteConnection _connection = (sqlitedb.SQLiteConnection) param;
                jvmsupport.Intrinsics.checkNotNullParameter(_connection, "_connection");
                return ((app.diagnostics3.StatsDao) first).insertAdapter.insertAndReturnId(_connection, (app.diagnostics3.SensorStatsEntity) second);
            }
            case 11: {
                sqlitedb.SQLiteConnection _connection = (sqlitedb.SQLiteConnection) param;
                jvmsupport.Intrinsics.checkNotNullParameter(_connection, "_connection");
                ((app.diagnostics3.EventDao) first).insertAdapter.insert(_connection, (app.diagnostics3.DiagEventEntity) second);
                return Unit.INSTANCE;
            }
            case 12: {
                sqlitedb.SQLiteConnection _connection = (sqlitedb.SQLiteConnection) param;
                jvmsupport.Intrinsics.checkNotNullParameter(_connection, "_connection");
                ((app.diagnostics3.StatusDao) first).insertAdapter.insert(_connection, (app.diagnostics3.DiagStatusEntity) second);
                return Unit.INSTANCE;
            }
            case 13: {
                composeruntime.ControlledComposition observer = (composeruntime.ControlledComposition) first;
                Object value = param;
                // Every write is reported to the composition, and is also collected in the set
                // only when one was captured.
                observer.recordWriteOf(value);
                collections.MutableScatterSet result = (collections.MutableScatterSet) second;
                if (result != null) {
                    result.add(value);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Recomposer _this = (Recomposer) first;
                Throwable cleanupCause = (Throwable) second;
                Throwable finalCause = (Throwable) param;
                // Merging the cause and moving to ShutDown happen under one lock so readers never
                // see ShutDown without closeCause.
                synchronized (_this.stateLock) {
                    Throwable mergedCause;
                    // If either cause is null the cleanup cause is kept as is, which may itself be
                    // null.
                    if (cleanupCause == null || finalCause == null) {
                        mergedCause = cleanupCause;
                    } else {
                        // A cancellation is not added as suppressed; only a real failure is
                        // attached to the cleanup cause.
                        if (finalCause instanceof CancellationException) finalCause = null;
                        if (finalCause == null) {
                            mergedCause = cleanupCause;
                        } else {
                            kotlinsupport.ExceptionHandlerHelper.addSuppressed(cleanupCause, finalCause);
                            mergedCause = cleanupCause;
                        }
                    }
                    _this.closeCause = mergedCause;
                    _this._state.updateState(null, RecomposerState.ShutDown);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                fonts.FontResolver _this = (fonts.FontResolver) first;
                fonts.TypefaceRequest key = (fonts.TypefaceRequest) second;
                Function1 onAsyncCompletion = (Function1) param;
                fonts.FontListAdapter resolver = _this.listAdapter;
                fontloading.FontLoader typefaceLoader = _this.fontLoader;
                app.core.DispatchingLambda downstream = _this.defaultTypeface;
                fonts.FontFamily requestedFamily = key.family;
                Object result;
                // Only font-list families go through matching here; other families leave result
                // null and are handled by the platform branch further down.
                if (!(requestedFamily instanceof fonts.FontListFamily)) {
                    result = null;
                } else {
                    List candidates = ((fonts.FontListFamily) requestedFamily).fonts;
                    fonts.FontWeight requestedWeight = key.weight;
                    int requestedStyle = key.style;
                    // exact weight and style first
                    int size = candidates.size();
                    ArrayList matches = new ArrayList<>(size);
                    int count = candidates.size();
                    for (int i = 0; i < count; i++) {
                        Object candidate = candidates.get(i);
                        // An exact match needs equal weight and a style of 0; any other requested
                        // style skips straight to the fallback search.
                        if (jvmsupport.Intrinsics.areEqual(((fonts.FontEntry) candidate).weight, requestedWeight) && requestedStyle == 0) {
                            matches.add(candidate);
                        }
                    }
                    if (matches.isEmpty()) {
                        int styleSize = candidates.size();
                        ArrayList styleMatches = new ArrayList<>(styleSize);
                        int styleCount = candidates.size();
                        for (int i = 0; i < styleCount; i++) {
                            Object candidate = candidates.get(i);
                            if (requestedStyle == 0) {
                                styleMatches.add(candidate);
                            }
                        }
                        // Style filtering narrows the candidates only if it kept something, so an
                        // empty filter never empties the pool.
                        if (!styleMatches.isEmpty()) {
                            candidates = styleMatches;
                        }
                        // Fallback direction depends on the requested weight: below 400 prefers
                        // lighter, above 500 prefers heavier, and 400 to 500 searches up to 500
                        // first. For example, 300 with fonts at 200 and 600 picks 200; 700 with
                        // the same fonts picks 600.
                        int order = requestedWeight.compareTo(fonts.FontWeight.W400);
                        int target = requestedWeight.value;
                        if (order < 0) {
                            // lighter than normal: nearest lighter weight, else nearest heavier
                            int total = candidates.size();
                            fonts.FontWeight lighter = null;
                            fonts.FontWeight heavier = null;
                            for (int i = 0; i < total; i++) {
                                fonts.FontWeight candidateWeight = ((fonts.FontEntry) candidates.get(i)).weight;
                                int diff = jvmsupport.Intrinsics.compare(candidateWeight.value, target);
                                int candidateValue = candidateWeight.value;
                                if (diff < 0) {
                                    if (lighter == null || jvmsupport.Intrinsics.compare(candidateValue, lighter.value) > 0) {
                                        lighter = candidateWeight;
                                    }
                                } else {
                                    // Reaching this test means the candidate is not lighter than
                                    // target, so a value not above target is an exact hit; it ends
                                    // the search with both bounds set to it.
                                    if (jvmsupport.Intrinsics.compare(candidateValue, target) <= 0) {
                                        lighter = candidateWeight;
                                        heavier = lighter;
                                        break;
                                    }
                                    if (heavier == null || jvmsupport.Intrinsics.compare(candidateValue, heavier.value) < 0) {
                                        heavier = candidateWeight;
                                    }
                                }
                            }
                            // Lighter is preferred; the nearest heavier is used only when nothing
                            // lighter exists.
                            if (lighter == null) {
                                lighter = heavier;
                            }
                            int filterSize = candidates.size();
                            matches = new ArrayList<>(filterSize);
                            int filterCount = candidates.size();
                            for (int i = 0; i < filterCount; i++) {
                                Object candidate = candidates.get(i);
                                if (jvmsupport.Intrinsics.areEqual(((fonts.FontEntry) candidate).weight, lighter)) {
                                    matches.add(candidate);
                                }
                            }
                        } else {
                            fonts.FontWeight medium = fonts.FontWeight.W500;
                            if (requestedWeight.compareTo(medium) > 0) {
                                // heavier than medium: nearest heavier weight, else nearest lighter
                                int total = candidates.size();
                                fonts.FontWeight lighter = null;
                                fonts.FontWeight heavier = null;
                                for (int i = 0; i < total; i++) {
                                    fonts.FontWeight candidateWeight = ((fonts.FontEntry) candidates.get(i)).weight;
                                    int diff = jvmsupport.Intrinsics.compare(candidateWeight.value, target);
                                    int candidateValue = candidateWeight.value;
                                    if (diff < 0) {
                                        if (lighter == null || jvmsupport.Intrinsics.compare(candidateValue, lighter.value) > 0) {
                                            lighter = candidateWeight;
                                        }
                                    } else {
                                        if (jvmsupport.Intrinsics.compare(candidateValue, target) <= 0) {
                                            lighter = candidateWeight;
                                            heavier = lighter;
                                            break;
                                        }
                                        if (heavier == null || jvmsupport.Intrinsics.compare(candidateValue, heavier.value) < 0) {
                                            heavier = candidateWeight;
                                        }
                                    }
                                }
                                // Heavier is preferred here; lighter stays as the choice only when
                                // nothing heavier exists.
                                if (heavier != null) {
                                    lighter = heavier;
                                }
                                int filterSize = candidates.size();
                                matches = new ArrayList<>(filterSize);
                                int filterCount = candidates.size();
                                for (int i = 0; i < filterCount; i++) {
                                    Object candidate = candidates.get(i);
                                    if (jvmsupport.Intrinsics.areEqual(((fonts.FontEntry) candidate).weight, lighter)) {
                                        matches.add(candidate);
                                    }
                                }
                            } else {
                                // between normal and medium: search up to medium first
                                int total = candidates.size();
                                fonts.FontWeight lighter = null;
                                fonts.FontWeight heavier = null;
                                for (int i = 0; i < total; i++) {
                                    fonts.FontWeight candidateWeight = ((fonts.FontEntry) candidates.get(i)).weight;
                                    // Only weights up to 500 are considered in this pass, so a
                                    // heavy font is not picked before a closer medium one.
                                    if (jvmsupport.Intrinsics.compare(candidateWeight.value, medium.value) <= 0) {
                                        int diff = jvmsupport.Intrinsics.compare(candidateWeight.value, target);
                                        int candidateValue = candidateWeight.value;
                                        if (diff < 0) {
                                            if (lighter == null || jvmsupport.Intrinsics.compare(candidateValue, lighter.value) > 0) {
                                                lighter = candidateWeight;
                                            }
                                        } else {
                                            if (jvmsupport.Intrinsics.compare(candidateValue, target) <= 0) {
                                                lighter = candidateWeight;
                                                heavier = lighter;
                                                break;
                                            }
                                            if (heavier == null || jvmsupport.Intrinsics.compare(candidateValue, heavier.value) < 0) {
                                                heavier = candidateWeight;
                                            }
                                        }
                                    }
                                }
                                if (heavier != null) {
                                    lighter = heavier;
                                }
                                int filterSize = candidates.size();
                                matches = new ArrayList<>(filterSize);
                                int filterCount = candidates.size();
                                for (int i = 0; i < filterCount; i++) {
                                    Object candidate = candidates.get(i);
                                    if (jvmsupport.Intrinsics.areEqual(((fonts.FontEntry) candidate).weight, lighter)) {
                                        matches.add(candidate);
                                    }
                                }
                                // If nothing up to 500 matched, a second search looks at weights
                                // of 500 and up.
                                if (matches.isEmpty()) {
                                    // nothing up to medium: search from medium upwards
                                    fonts.FontWeight lowerBound = fonts.FontWeight.W500;
                                    int fallbackTotal = candidates.size();
                                    fonts.FontWeight fallbackLighter = null;
                                    fonts.FontWeight fallbackHeavier = null;
                                    for (int i = 0; i < fallbackTotal; i++) {
                                        fonts.FontWeight candidateWeight = ((fonts.FontEntry) candidates.get(i)).weight;
                                        if (lowerBound == null || jvmsupport.Intrinsics.compare(candidateWeight.value, lowerBound.value) >= 0) {
                                            int diff = jvmsupport.Intrinsics.compare(candidateWeight.value, target);
                                            int candidateValue = candidateWeight.value;
                                            if (diff < 0) {
                                                if (fallbackLighter == null || jvmsupport.Intrinsics.compare(candidateValue, fallbackLighter.value) > 0) {
                                                    fallbackLighter = candidateWeight;
                                                }
                                            } else {
                                                if (jvmsupport.Intrinsics.compare(candidateValue, target) <= 0) {
                                                    fallbackLighter = candidateWeight;
                                                    fallbackHeavier = fallbackLighter;
                                                    break;
                                                }
                                                if (fallbackHeavier == null || jvmsupport.Intrinsics.compare(candidateValue, fallbackHeavier.value) < 0) {
                                                    fallbackHeavier = candidateWeight;
                                                }
                                            }
                                        }
                                    }
                                    if (fallbackHeavier != null) {
                                        fallbackLighter = fallbackHeavier;
                                    }
                                    int fallbackSize = candidates.size();
                                    matches = new ArrayList<>(fallbackSize);
                                    int fallbackCount = candidates.size();
                                    for (int i = 0; i < fallbackCount; i++) {
                                        Object candidate = candidates.get(i);
                                        if (jvmsupport.Intrinsics.areEqual(((fonts.FontEntry) candidate).weight, fallbackLighter)) {
                                            matches.add(candidate);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    fontcaches.AsyncTypefaceCache cache = resolver.asyncCache;
                    kotlinsupport.Pair pair;
                    // Only the first matching entry is loaded; if the matches list is empty the
                    // fallback typeface is used directly.
                    if (matches.size() > 0) {
                        fonts.FontEntry entry = (fonts.FontEntry) matches.get(0);
                        locking.SyncLock lock = (locking.SyncLock) cache.lock;
                        Object loaded;
                        cached: {
                            // The cache lookup is locked but the blocking load is not, so two
                            // callers may load the same entry at once; the later write overwrites
                            // the earlier.
                            synchronized (lock) {
                                fonts.CacheKey cacheKey = new fonts.CacheKey(entry);
                                fonts.CachedTypeface hit = (fonts.CachedTypeface) ((collections.LruCache) cache.resultCache).get(cacheKey);
                                if (hit == null) {
                                    hit = (fonts.CachedTypeface) ((collections.SimpleArrayMap) cache.permanentCache).get(cacheKey);
                                }
                                if (hit != null) {
                                    loaded = hit.result;
                                    break cached;
                                }
                            }
                            try {
                                loaded = typefaceLoader.loadBlocking(entry);
                            } catch (Exception e) {
                                // A failed load falls back to the default typeface for the
                                // request, which is then cached like any other result.
                                loaded = downstream.invoke(key);
                            }
                            fonts.CacheKey cacheKey = new fonts.CacheKey(entry);
                            synchronized ((locking.SyncLock) cache.lock) {
                                // failed loads are remembered permanently, successful ones in the LRU cache
                                if (loaded == null) {
                                    ((collections.SimpleArrayMap) cache.permanentCache).put(cacheKey, new fonts.CachedTypeface(null));
                                } else {
                                    ((collections.LruCache) cache.resultCache).put(cacheKey, new fonts.CachedTypeface(loaded));
                                }
                            }
                        }
                        // A null result, from either the cache or the loader, is replaced by the
                        // default typeface before synthesis.
                        Object typeface = loaded == null ? downstream.invoke(key) : loaded;
                        Object synthesized = fontsynthesis.FontSynthesis.synthesize(key.synthesis, typeface, entry, key.weight, key.style);
                        // The pending list is always null here, so the branch below always yields
                        // an immediate, cacheable result.
                        pair = new kotlinsupport.Pair(null, synthesized);
                    } else {
                        Object fallback = downstream.invoke(key);
                        pair = new kotlinsupport.Pair(null, fallback);
                    }
                    List pending = (List) pair.first;
                    Object initial = pair.second;
                    if (pending == null) {
                        result = new fonts.ImmediateTypeface(initial, true);
                    } else {
                        fontcaches.AsyncTypefaceCache asyncCache = resolver.asyncCache;
                        fonts.AsyncFontLoader asyncLoader = new fonts.AsyncFontLoader(pending, initial, key, asyncCache, onAsyncCompletion, typefaceLoader);
                        coroutines.CoroutineUtilsKt.launch(resolver.loadScope, null, coroutines.CoroutineStart.UNDISPATCHED, new fonts.AsyncLoadTask(asyncLoader, null), 1);
                        result = new fonts.AsyncTypeface(asyncLoader);
                    }
                }
                // For non-list families: default or null families use the platform default,
                // generic families are looked up by name, and anything else throws.
                if (result == null) {
                    platformfonts.MessagingLock cache = _this.platformAdapter;
                    cache.getClass();
                    fonts.FontFamily font = key.family;
                    fonts.PlatformTypefaces loader = (fonts.PlatformTypefaces) cache.typefaceResolver;
                    int style = key.style;
                    fonts.FontWeight weight = key.weight;
                    if (font == null || (font instanceof fonts.DefaultFontFamily)) {
                        result = new fonts.ImmediateTypeface(loader.createDefault(style, weight), true);
                    } else if (font instanceof fonts.GenericFontFamily) {
                        result = new fonts.ImmediateTypeface(loader.createNamed((fonts.GenericFontFamily) font, weight, style), true);
                    } else {
                        result = null;
                    }
                    if (result == null) {
                        throw new IllegalStateException("Could not load font");
                    }
                }
                return result;
            }
            case 16: {
                fontcaches.TypefaceRequestCache _this = (fontcaches.TypefaceRequestCache) first;
                fonts.TypefaceRequest cacheKey = (fonts.TypefaceRequest) second;
                fonts.TypefaceResult asyncResult = (fonts.TypefaceResult) param;
                synchronized ((locking.SyncLock) _this.lock) {
                    // A non-cacheable result evicts any entry for the key so stale values are not
                    // served.
                    if (asyncResult.getCacheable()) {
                        ((collections.LruCache) _this.resultCache).put(cacheKey, asyncResult);
                    } else {
                        ((collections.LruCache) _this.resultCache).remove(cacheKey);
                    }
                }
                return Unit.INSTANCE;
            }
            case 17: {
                editing.EditCommand it = (editing.EditCommand) param;
                // Identity comparison marks the current command with " > " while others get
                // matching-width padding.
                boolean current = this.first == it;
                StringBuilder append = t2_2.r(current ? " > " : "   ");
                String str;
                if (it instanceof editing.CommitTextCommand) {
                    str = "CommitTextCommand(text.length=" + ((editing.CommitTextCommand) it).annotatedText.text.length() + ", newCursorPosition=" + ((editing.CommitTextCommand) it).newCursorPosition + ')';
                } else if (it instanceof editing.SetComposingTextCommand) {
                    str = "SetComposingTextCommand(text.length=" + ((editing.SetComposingTextCommand) it).annotatedText.text.length() + ", newCursorPosition=" + ((editing.SetComposingTextCommand) it).newCursorPosition + ')';
                } else if (it instanceof editing.ComposingRegionCommand) {
                    str = ((editing.ComposingRegionCommand) it).toString();
                } else if (it instanceof editing.DeleteTextCommand) {
                    str = ((editing.DeleteTextCommand) it).toString();
                } else if (it instanceof editing.DeleteCodePointsCommand) {
                    str = ((editing.DeleteCodePointsCommand) it).toString();
                } else if (it instanceof editing.SelectionCommand) {
                    str = ((editing.SelectionCommand) it).toString();
                } else if (it instanceof editing.FinishComposingTextCommand) {
                    ((editing.FinishComposingTextCommand) it).getClass();
                    str = "FinishComposingTextCommand()";
                } else if (it instanceof editing.DeleteAllCommand) {
                    ((editing.DeleteAllCommand) it).getClass();
                    str = "DeleteAllCommand()";
                } else {
                    // Unknown command types are described by class name, with a placeholder when
                    // the class has no simple name.
                    String simpleName = jvmsupport.Reflection.factory.getOrCreateKotlinClass(it.getClass()).getSimpleName();
                    if (simpleName == null) simpleName = "{anonymous EditCommand}";
                    str = "Unknown EditCommand: " + simpleName;
                }
                return append.append(str).toString();
            }
            case 18: {
                Context context = (Context) first;
                Uri uri = (Uri) param;
                // A null uri skips the permission grant but is still passed on to the view model.
                if (uri != null) {
                    try {
                        // Flag 1 is the read permission; failures to persist it are ignored so the
                        // result is still delivered.
                        context.getContentResolver().takePersistableUriPermission(uri, 1);
                    } catch (Exception e) { /* ignore */ }
                }
                app.settings2.SettingsViewModel vm = (app.settings2.SettingsViewModel) second;
                coroutines.CoroutineUtilsKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vm), null, null, new settings.UriResultTask(uri, vm, null), 3);
                return Unit.INSTANCE;
            }
            case 19: {
                Context ctx = (Context) param;
                fragments.Fragment compositionContext = (fragments.Fragment) first;
                LayoutInflater inflaterToUse;
                if (compositionContext != null) {
                    // The fragment's inflater is created once and stored back on the fragment; the
                    // context's inflater is used when there is no fragment or none could be made.
                    LayoutInflater existingInflater = compositionContext.mLayoutInflater;
                    if (existingInflater == null) {
                        existingInflater = compositionContext.x(null);
                        compositionContext.mLayoutInflater = existingInflater;
                    }
                    inflaterToUse = existingInflater;
                    if (inflaterToUse == null) inflaterToUse = LayoutInflater.from(ctx);
                } else {
                    inflaterToUse = LayoutInflater.from(ctx);
                }
                FrameLayout container = new FrameLayout(ctx);
                Function3 bind = (Function3) second;
                // The binding is inflated into a fresh container without attaching, then stored on
                // the root view's tag so it can be found from the view.
                bindings.ListenerData bindingResult = (bindings.ListenerData) bind.invoke(inflaterToUse, container, Boolean.FALSE);
                View root = bindingResult.root;
                root.setTag(com.altatra.app.R.id.binding_reference, bindingResult);
                return root;
            }
            case 20: {
                jvmsupport.Intrinsics.checkNotNullParameter((composeruntime.DisposableScope) param, "$this$DisposableEffect");
                screens.ScreenController dark = (screens.ScreenController) second;
                coroutines.CoroutineScope scope = (coroutines.CoroutineScope) first;
                return new DisposeAction(4, scope, dark);
            }
            case 21: {
                navigation.NavigationOptions receiver = (navigation.NavigationOptions) param;
                jvmsupport.Intrinsics.checkNotNullParameter(receiver, "$this$navOptions");

                AnimOptions _this = receiver.anim;
                // Zero enter and exit animations make this navigation instant.
                _this.enter = 0;
                _this.exit = 0;

                navigation.NavigationState backStack = (navigation.NavigationState) first;
                if (backStack instanceof navigation.NavigationGraph) {
                    Iterator backStackIterator = navgraph.DestinationHierarchy.of(backStack).iterator();
                    navigation.NavigationState item;
                    navigation.NavigationState currentDestination;
                    do {
                        boolean hasNext = backStackIterator.hasNext();
                        navigation.NavigationController nav = (navigation.NavigationController) second;
                        // If the graph's hierarchy never reaches the current destination's parent,
                        // pop to the graph's start node, keep it, and save its state.
                        if (!hasNext) {
                            // current destination is outside this graph: pop up to the graph's start and keep its state
                            receiver.popUpToId = ((navigation.NavigationState) sequences.ExceptionSequences.last(sequences.ExceptionSequences.generate(nav.impl.getGraph(), new navigation.StartNodeStep(0)))).info.id;
                            receiver.inclusive = false;
                            navigation.PopUpOptions ani = new navigation.PopUpOptions();
                            ani.saveState = true;
                            receiver.inclusive = false;
                            receiver.saveState = ani.saveState;
                            break;
                        }
                        item = (navigation.NavigationState) backStackIterator.next();
                        currentDestination = nav.impl.getCurrentDestination();
                    } while (!jvmsupport.Intrinsics.areEqual(item, currentDestination != null ? currentDestination.parent : null));
                }
                return Unit.INSTANCE;
            }
            case 22: {
                composeruntime.DisposableScope DisposableEffect = (composeruntime.DisposableScope) param;
                TrackedState pLayer = (TrackedState) first;
                navcompose.EntryHandle pToken = (navcompose.EntryHandle) second;
                return new DisposeAction(6, pLayer, pToken);
            }
            case 23: {
                composeruntime.DisposableScope DisposableEffect = (composeruntime.DisposableScope) param;
                navigation.NavigationController owner = (navigation.NavigationController) first;
                owner.getClass();
                androidx.lifecycle.LifecycleOwner checkedOwner = (androidx.lifecycle.LifecycleOwner) second;
                jvmsupport.Intrinsics.checkNotNullParameter(checkedOwner, "owner");
                navcontroller.ControllerImpl lifecycleManager = owner.impl;
                lifecycleManager.getClass();
                // The observer moves to a new lifecycle owner only when the owner changes, so it
                // is never registered twice.
                if (!checkedOwner.equals(lifecycleManager.lifecycleOwner)) {
                    androidx.lifecycle.LifecycleOwner owner2 = lifecycleManager.lifecycleOwner;
                    observers.EventObserver observer = lifecycleManager.lifecycleObserver;
                    if (owner2 != null) {
                        androidx.lifecycle.Lifecycle lifecycle = owner2.getLifecycle();
                        if (lifecycle != null) lifecycle.removeObserver(observer);
                    }
                    lifecycleManager.lifecycleOwner = checkedOwner;
                    checkedOwner.getLifecycle().addObserver(observer);
                }
                navcompose.EmptyDisposable token = new navcompose.EmptyDisposable();
                return token;
            }
            case 24: {
                jvmsupport.Intrinsics.checkNotNullParameter((composeruntime.DisposableScope) param, "$this$DisposableEffect");
                events.EventCallback dark = (events.EventCallback) second;
                observers.EventObserver observer = new observers.EventObserver(1, dark);
                androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner) first;
                owner.getLifecycle().addObserver(observer);
                return new saveable.DisposeCallback(owner, observer, dark, 2);
            }
            case 25: {
                Integer index = (Integer) param;
                app.sensor3.SensorViewModel vm = (app.sensor3.SensorViewModel) first;
                vm.tabIndex.updateState(null, index);
                app.sensor3.ChartData chartData = (app.sensor3.ChartData) ((composeruntime.ValueHolder) second).getValue();
                if (chartData != null) {
                    charts.TimeRange range = chartData.rangeSource.currentRange();
                    timekeeping.EpochSeconds startSec = range.start;
                    timekeeping.EpochSeconds endSec = range.end;
                    charts.TimeRange newRange = new charts.TimeRange(startSec, endSec);
                    switch (index) {
                        case 0: {
                            Clock clock = timekeeping.EpochSeconds.clock;
                            // Windows carry an extra minute: 1 hour is 3600 + 60 = 3660 seconds, 1
                            // day is 86460 seconds.
                            charts.TimeRange nextRange = newRange.lastSeconds(3600 + 60);
                            newRange = nextRange;
                            break;
                        }
                        case 1: {
                            Clock clock = timekeeping.EpochSeconds.clock;
                            charts.TimeRange nextRange = newRange.lastSeconds(24 * 3600 + 60);
                            newRange = nextRange;
                            break;
                        }
                        case 2: {
                            Clock clock = timekeeping.EpochSeconds.clock;
                            // 608400 seconds is one week (604800) plus one hour.
                            charts.TimeRange nextRange = newRange.lastSeconds(608400);
                            newRange = nextRange;
                            break;
                        }
                        case 3: {
                            // Month and year windows use calendar arithmetic on the end time, so
                            // their length varies with the dates.
                            timekeeping.EpochSeconds startTime = new timekeeping.EpochSeconds((int) endSec.toDateTime().minusMonths(1L).toEpochSecond());
                            charts.TimeRange nextRange = new charts.TimeRange();
                            nextRange.start = startTime;
                            nextRange.end = endSec;
                            newRange = nextRange;
                            break;
                        }
                        case 4: {
                            timekeeping.EpochSeconds startTime = new timekeeping.EpochSeconds((int) endSec.toDateTime().minusYears(1L).toEpochSecond());
                            charts.TimeRange nextRange = new charts.TimeRange();
                            nextRange.start = startTime;
                            nextRange.end = endSec;
                            newRange = nextRange;
                            break;
                        }
                        // An unknown tab index keeps the chart's current range.
                        default:
                            break;
                    }
                    coroutines.CoroutineUtilsKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vm), coroutines.IoDispatcher.io, null, new app.sensor3.TimeRangeLoader(vm, newRange, null), 2);
                    // The refresh interval equals the window length in seconds, for example 3660
                    // for the first tab.
                    Integer intBetween = newRange.end.seconds - newRange.start.seconds;
                    vm.refreshIntervalSec.updateState(null, intBetween);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Context context = (Context) param;
                jvmsupport.Intrinsics.checkNotNullParameter(context, "context");
                app.chart.ChartView chartView = new app.chart.ChartView(context, null, 0);
                chartView.labels = new app.chart.LabelSet();
                long defaultColor = 0L;
                charts.TextLabel axisLabel = new charts.TextLabel(13, 14, 0L, null);
                charts.TextLabel valueLabel = new charts.TextLabel(13, 14, defaultColor, null);
                charts.TextLabel timeLabel = new charts.TextLabel(13, 14, defaultColor, null);
                Paint textPaint = app.core3.CoreLogCallback.fillPaint(palette.ChartColors.textColor);
                Paint subTextPaint = app.core3.CoreLogCallback.fillPaint(palette.ChartColors.subTextColor);
                long cPaint = palette.ChartColors.primaryColor;
                Paint axisPaint = app.core3.CoreLogCallback.strokePaint(cPaint, 0.2f, 12);
                Paint selectedPaint = app.core3.CoreLogCallback.strokePaint(cPaint, 0.5f, 12);
                // A 4 dp size converted to pixels with the system display density.
                float sizeXPaint = 4.0f * Resources.getSystem().getDisplayMetrics().density;
                Paint orangePaint = app.core3.CoreLogCallback.fillPaint(cPaint);
                long blu = palette.ChartColors.accentColor;
                Paint bluePaint = app.core3.CoreLogCallback.fillPaint(blu);
                Paint orangeLinePaint = app.core3.CoreLogCallback.strokePaint(cPaint, 2.0f, 12);
                Paint blueLinePaint = app.core3.CoreLogCallback.strokePaint(blu, 2.0f, 12);
                Paint orangeFillPaint = app.core3.CoreLogCallback.strokePaint(cPaint, 0.75f, 12);
                Paint blueFillPaint = app.core3.CoreLogCallback.strokePaint(blu, 0.75f, 12);
                Paint orangeDotPaint = app.core3.CoreLogCallback.strokePaint(cPaint, 1.0f, 4);
                Paint blueDotPaint = app.core3.CoreLogCallback.strokePaint(blu, 1.0f, 4);
                chartView.renderer = new rendering.ChartRenderer(new rendering.ChartPaints(axisLabel, valueLabel, timeLabel, textPaint, subTextPaint, axisPaint, selectedPaint, sizeXPaint, orangePaint, bluePaint, orangeLinePaint, blueLinePaint, orangeFillPaint, blueFillPaint, orangeDotPaint, blueDotPaint), new RectF(1.0f, 1.0f, 1.0f, 1.0f), null, " ");
                chartView.touchHandler = new charts.TouchHandler(chartView);
                app.chart.ChartConfig config = (app.chart.ChartConfig) first;
                app.sensor3.SensorViewModel vm = (app.sensor3.SensorViewModel) second;
                chartView.bind(config, vm);
                return chartView;
            }
            case 27: {
                composeruntime.DisposableScope coroutineScope = (composeruntime.DisposableScope) param;
                coroutines.CoroutineScope scope = (coroutines.CoroutineScope) first;
                coroutines.CoroutineStart start = coroutines.CoroutineStart.UNDISPATCHED;
                Session activeSession = (Session) second;
                SessionLoop pedometerLoop = new SessionLoop(activeSession, null);
                // The loop starts undispatched, so it runs at once on the caller's thread until
                // its first suspension.
                coroutines.CoroutineUtilsKt.launch(scope, null, start, pedometerLoop, 1);
                return new SessionDisposer();
            }
            case 28: {
                composeruntime.DisposableScope coroutineScope = (composeruntime.DisposableScope) param;
                Session pPedometer = (Session) first;
                Session token = (Session) second;
                // The token is added as a child here; the returned action is built with both so it
                // can undo the link.
                pPedometer.children.add(token);
                return new DisposeAction(7, pPedometer, token);
            }
            default: {
                composeruntime.DisposableScope coroutineScope = (composeruntime.DisposableScope) param;
                Session sessionWrapper = (Session) first;
                tracking.SessionState state = (tracking.SessionState) second;
                return new DisposeAction(8, sessionWrapper, state);
            }
        }
        } catch (Throwable error) {
            // Any throwable, checked ones included, is rethrown unchanged without wrapping.
            throw sneakyThrow(error);
        }
    }

    // rethrows any throwable without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
