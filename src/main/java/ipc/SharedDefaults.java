/*
 * Holds one shared Defaults instance, also exposed as a one-element array.
 */
package ipc;

import defaults.Defaults;

public abstract class SharedDefaults {
    public static final Defaults defaultInstance = new Defaults();

    public static final Defaults[] allDefaults = {defaultInstance};
}
