/*
 * Kotlin property reference to the setup flag of TStoredState, held as one shared INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SetupProperty extends PropertyReference1Impl {
    public static final SetupProperty INSTANCE;
    
    static {
        INSTANCE = new SetupProperty(TStoredState.class, "setup", "getSetup()Z", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A non-TStoredState receiver throws ClassCastException; the boolean result, descriptor
        // ()Z, is returned boxed as a Boolean.
        return ((TStoredState)o).getSetup();
    }
    
    public SetupProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
