/*
 * Supplies default or fallback values on demand: each instance carries a fixed id, and invoke
 * switches on it to build, fetch or reject a value. Some ids create fresh objects, such as an
 * empty IntPair, a SaveableStore over a new LinkedHashMap or a started StateObserver. Others hand
 * back shared instances, yield null or Boolean.TRUE, or throw because the matching composition
 * local has no provider. Ids 3 and 4 resolve SQLite methods by reflection, and id 4 starts from
 * the method held by SqliteReflection.threadSession. The class keeps no state beyond the id, so
 * every call recomputes its value.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.lifecycle.f0_2;

import app.work.DefaultIndication;
import app.work.Interactions;
import app.work.ScrollHolder;

import appstate.ByteReader;

import base.LazyValue;
import base.UnknownStateException;

import com.altatra.app.TApp;

import concurrency.Schedulers;

import factory.FactoryBuilder;

import formats.FallbackSerializer;
import formats.PrimarySerializer;
import formats.SecondarySerializer;

import gestures.GestureValues;

import graphics.DrawLocals;
import graphics.ShapeLocals;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;

import jvm.Reflection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import locals.ViewLocals;

import material.MaterialLocals;

import models.StateModel;

import navigation.NavLambda;

import observers.StateObserver;

import ripple.RippleDefaults;
import ripple.RippleLocals;

import runtime.DynamicLocal;
import runtime.RuntimeErrors;
import runtime.StaticLocal;

import saveable.SaveableLocals;
import saveable.SaveableStore;

import snap.SnapConfig;

import sqlite.SqliteReflection;

import theme.ThemeLocals;
import theme.ThemeValues;

import widgets.WidgetLocals;

public final class DefaultProvider implements Function0 {
    /**
     * Selects the branch in invoke and is fixed at construction; any value outside 0 to 28 falls
     * to the serializer default.
     */
    public final int id;

    public DefaultProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        return switch (id) {
            // Id 0 is the factory that DefaultsHolder.rememberDefaults hands to
            // Saveables.remember, so the IntPair it creates starts as (0, 0).
            case 0 -> new IntPair(0, 0);
            // Ids 1 and 11 throw instead of returning, so reading a local that has only this
            // default fails with the message shown.
            case 1 -> throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 2 -> {
                StaticLocal local = WidgetLocals.staticLocal;
                yield null;
            }
            case 3 -> {
                // Hidden SQLite session accessor, looked up reflectively; null when unavailable.
                Method method = null;
                try {
                    // Any throwable, including a method absent on this platform build or a
                    // rejected setAccessible, leaves method null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable ignored) {
                }
                yield method;
            }
            case 4 -> {
                Method method = null;
                try {
                    // A null cached accessor, a null return type or any throwable during the
                    // lookup all yield null.
                    Method value = (Method) ((LazyValue) SqliteReflection.threadSession).getValue();
                    if (value != null) {
                        Class returnType = value.getReturnType();
                        if (returnType != null) {
                            // Looks up beginTransaction(int, SQLiteTransactionListener, int,
                            // CancellationSignal) on the session class; slots 0 and 2 share the
                            // int type.
                            Class[] parameterTypes = new Class[4];
                            Class intType = parameterTypes[0] = int.class;
                            parameterTypes[1] = SQLiteTransactionListener.class;
                            parameterTypes[2] = intType;
                            parameterTypes[3] = CancellationSignal.class;
                            method = returnType.getDeclaredMethod("beginTransaction", parameterTypes);
                        }
                    }
                } catch (Throwable ignored) {
                }
                yield method;
            }
            case 5 -> {
                DynamicLocal local = MaterialLocals.dynamicLocal;
                yield null;
            }
            case 6 -> Schedulers.shared;
            case 7 -> {
                DynamicLocal local = ThemeLocals.dynamicLocal;
                yield null;
            }
            case 8 -> ThemeValues.defaults;
            case 9 -> {
                StaticLocal local = RippleLocals.staticLocal;
                yield RippleDefaults.instance;
            }
            case 10 -> {
                // Id 10 never yields a value: if raise returns normally, the throw that follows
                // still ends the call.
                RuntimeErrors.raise("Unexpected call to default provider");
                throw new UnknownStateException(0);
            }
            case 11 -> throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            // Each call builds a new map, so separate stores never share entries.
            case 12 -> new SaveableStore(new LinkedHashMap<>());
            case 13 -> {
                StaticLocal local = SaveableLocals.staticLocal;
                yield null;
            }
            case 14 -> {
                DynamicLocal local = ViewLocals.dynamicLocal;
                yield null;
            }
            case 15 -> {
                StaticLocal local = DrawLocals.staticLocal;
                yield null;
            }
            case 16 -> {
                StaticLocal local = ShapeLocals.staticLocal;
                yield null;
            }
            case 17 -> {
                TApp tApp = TApp.instance;
                // Id 17 is called for its side effect of activating the controller from the app
                // graph; the result is only Unit.
                ByteReader.get().graph().controller.activate();
                yield Unit.INSTANCE;
            }
            case 18 -> new f0_2();
            case 19 -> {
                // Builds a factory with one initializer, keyed by the StateModel class, and
                // returns the built product.
                FactoryBuilder builder = new FactoryBuilder(1);
                NavLambda initializer = new NavLambda(6);
                builder.addInitializer(Reflection.factory.classOf(StateModel.class), initializer);
                yield builder.build();
            }
            case 20 -> {
                StateObserver observer = new StateObserver(new NavLambda(12));
                // The observer is started before it is returned, so callers receive one that is
                // already running.
                observer.start();
                yield observer;
            }
            case 21 -> {
                DynamicLocal local = androidx.compose.foundation.c_2.a;
                yield DefaultIndication.instance;
            }
            case 22 -> new Interactions();
            case 23 -> new ScrollHolder(0);
            case 24 -> {
                float distance = GestureValues.distance;
                yield Boolean.TRUE;
            }
            case 25 -> Boolean.TRUE;
            case 26 -> new SnapConfig();
            case 27 -> PrimarySerializer.instance;
            case 28 -> SecondarySerializer.instance;
            // Covers ids 29 and above as well as negative ids.
            default -> FallbackSerializer.instance;
        };
    }
}
