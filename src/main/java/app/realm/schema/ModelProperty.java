/*
 * Kotlin property reference to the model property of TStoredConfig, held as one shared INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredConfig;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ModelProperty extends PropertyReference1Impl {
    public static final ModelProperty INSTANCE;
    
    static {
        INSTANCE = new ModelProperty(TStoredConfig.class, "model", "getModel()Ljava/lang/String;", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // Returns the String from getModel unchanged; a receiver that is not a TStoredConfig
        // throws ClassCastException.
        return ((TStoredConfig)o).getModel();
    }
    
    public ModelProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
