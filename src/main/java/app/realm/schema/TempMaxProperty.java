/*
 * Kotlin property reference to the temp_max property of TStoredSettings, held as one shared
 * INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredSettings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class TempMaxProperty extends PropertyReference1Impl {
    public static final TempMaxProperty INSTANCE;
    
    static {
        INSTANCE = new TempMaxProperty(TStoredSettings.class, "temp_max", "getTemp_max()F", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A non-TStoredSettings receiver throws ClassCastException; the float result, descriptor
        // ()F, is returned boxed as a Float.
        return ((TStoredSettings)o).getTemp_max();
    }
    
    public TempMaxProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
