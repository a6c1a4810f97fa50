/*
 * Kotlin property reference to the force_sync flag of TStoredState, held as one shared INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ForceSyncProperty extends PropertyReference1Impl {
    public static final ForceSyncProperty INSTANCE;
    
    static {
        INSTANCE = new ForceSyncProperty(TStoredState.class, "force_sync", "getForce_sync()Z", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A non-TStoredState receiver throws ClassCastException; the boolean result, descriptor
        // ()Z, is returned boxed as a Boolean.
        return ((TStoredState)o).getForce_sync();
    }
    
    public ForceSyncProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
