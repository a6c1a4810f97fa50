/*
 * Kotlin property reference to the managed_state link of TStoredSensor, held as one shared
 * INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredSensor;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ManagedStateProperty extends PropertyReference1Impl {
    public static final ManagedStateProperty INSTANCE;
    
    static {
        INSTANCE = new ManagedStateProperty(TStoredSensor.class, "managed_state", "getManaged_state()Lcom/altatra/realmmod/realm/TStoredState;", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // Returns the TStoredState object from getManaged_state without boxing; a receiver that is
        // not a TStoredSensor throws ClassCastException.
        return ((TStoredSensor)o).getManaged_state();
    }
    
    public ManagedStateProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
