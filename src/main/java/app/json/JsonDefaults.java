/*
 * Loading this class passes the shared JsonConfigurer to CoroutineAwaits.build once, in its static
 * initializer.
 */
package app.json;

import app.coroutines.CoroutineAwaits;

public abstract class JsonDefaults {
    public static final int initMarker;
    static {
        initMarker = 0;
        JsonConfigurer configurer = JsonConfigurer.defaultJson;
        CoroutineAwaits.build(configurer);
    }
}
