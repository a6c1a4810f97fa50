/*
 * Kotlin property reference to the name property of TStoredSettings, held as one shared INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredSettings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NameProperty extends PropertyReference1Impl {
    public static final NameProperty INSTANCE;
    
    static {
        INSTANCE = new NameProperty(TStoredSettings.class, "name", "getName()Ljava/lang/String;", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // Returns the String from getName unchanged; a receiver that is not a TStoredSettings
        // throws ClassCastException.
        return ((TStoredSettings)o).getName();
    }
    
    public NameProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
