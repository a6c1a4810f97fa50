/*
 * Kotlin property reference to the supports_humidity flag of TStoredConfig, held as one shared
 * INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredConfig;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SupportsHumidityProperty extends PropertyReference1Impl {
    public static final SupportsHumidityProperty INSTANCE;
    
    static {
        INSTANCE = new SupportsHumidityProperty(TStoredConfig.class, "supports_humidity", "getSupports_humidity()Z", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A receiver that is not a TStoredConfig throws ClassCastException; the boolean result,
        // per descriptor ()Z, comes back boxed as a Boolean.
        return ((TStoredConfig)o).getSupports_humidity();
    }
    
    public SupportsHumidityProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
