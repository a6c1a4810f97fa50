/*
 * Kotlin property reference to the update_interval property of TStoredConfig, held as one shared
 * INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredConfig;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class UpdateIntervalProperty extends PropertyReference1Impl {
    public static final UpdateIntervalProperty INSTANCE;
    
    static {
        INSTANCE = new UpdateIntervalProperty(TStoredConfig.class, "update_interval", "getUpdate_interval()I", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A receiver that is not a TStoredConfig throws ClassCastException; the int result, per
        // descriptor ()I, comes back boxed as an Integer.
        return ((TStoredConfig)o).getUpdate_interval();
    }
    
    public UpdateIntervalProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
