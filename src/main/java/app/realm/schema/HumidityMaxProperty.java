/*
 * Kotlin property reference to the humidity_max property of TStoredSettings, held as one shared
 * INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredSettings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HumidityMaxProperty extends PropertyReference1Impl {
    public static final HumidityMaxProperty INSTANCE;
    
    static {
        INSTANCE = new HumidityMaxProperty(TStoredSettings.class, "humidity_max", "getHumidity_max()F", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A non-TStoredSettings receiver throws ClassCastException; the float result, per
        // descriptor ()F, comes back boxed as a Float.
        return ((TStoredSettings)o).getHumidity_max();
    }
    
    public HumidityMaxProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
