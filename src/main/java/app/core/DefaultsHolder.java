/*
 * Holds a shared empty list-layout result and a composable helper that remembers an IntPair
 * through Saveables with IntPair.SAVER. The static block fills Defaults with zero sizes, no items,
 * vertical orientation, a scope over an empty coroutine context and the default density.
 * rememberDefaults caches a DefaultProvider(0) factory in the composer's remembered slot before
 * passing it to Saveables.remember with no inputs.
 */
package app.core;

import collections.EmptyList;

import concurrency.Scopes;

import coroutines.EmptyContext;

import geometry.Constraints;
import geometry.Density;

import gestures.Orientation;

import helpers.UiHelpers;

import jobs.Scope;

import kotlin.jvm.functions.Function0;

import runtime.Composer;
import runtime.ComposerDefaults;

import saveable.Saveables;

import savers.Saver;

public abstract class DefaultsHolder {
    public static final ListMeasureResult Defaults;

    static {
        EmptyMeasureResult emptyResult = new EmptyMeasureResult();
        EmptyList emptyList = EmptyList.instance;
        Orientation orientation = Orientation.Vertical;
        Scope scope = Scopes.create(EmptyContext.instance);
        Density density = UiHelpers.defaultDensity();
        long constraints = Constraints.create(0, 0, 15);
        Defaults = new ListMeasureResult(null, 0, false, 0.0f, emptyResult, 0.0f, false, scope, density, constraints, emptyList, 0, 0, 0, orientation, 0, 0);
    }

    public static final IntPair rememberDefaults(Composer composer) {
        Object[] inputs = new Object[0];
        Saver saver = IntPair.SAVER;
        // Both checks test the literal 0, so the factory is rebuilt only when the composer reports
        // a change or the slot is still empty.
        boolean changed = composer.changedInt(0) | composer.changedInt(0);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerDefaults.empty) {
            remembered = new DefaultProvider(0);
            composer.updateRememberedValue(remembered);
        }
        return (IntPair) Saveables.remember(inputs, saver, (Function0) remembered, composer, 0);
    }
}
