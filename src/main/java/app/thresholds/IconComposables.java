/*
 * Holds one shared composable lambda under a fixed key, created once at class load, whose body is
 * SensorComposables mode 0.
 */
package app.thresholds;

import app.ui.runtime.internal.ComposableLambda;

public abstract class IconComposables {
    public static final ComposableLambda editIconComposable;

    static {
        editIconComposable = new ComposableLambda(1616399079, SensorComposables.FIRST, false);
    }
}
