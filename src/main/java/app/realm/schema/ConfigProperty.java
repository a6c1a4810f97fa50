/*
 * Kotlin property reference to the config link of TStoredSensor, held as one shared INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredSensor;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ConfigProperty extends PropertyReference1Impl {
    public static final ConfigProperty INSTANCE;
    
    static {
        INSTANCE = new ConfigProperty(TStoredSensor.class, "config", "getConfig()Lcom/altatra/realmmod/realm/TStoredConfig;", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // Returns the TStoredConfig object from getConfig without boxing; a receiver that is not a
        // TStoredSensor throws ClassCastException.
        return ((TStoredSensor)o).getConfig();
    }
    
    public ConfigProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
