/*
 * Kotlin property reference to the last_sync property of TStoredState, held as one shared
 * INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LastSyncProperty extends PropertyReference1Impl {
    public static final LastSyncProperty INSTANCE;
    
    static {
        INSTANCE = new LastSyncProperty(TStoredState.class, "last_sync", "getLast_sync()J", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A non-TStoredState receiver throws ClassCastException; the long result, descriptor ()J,
        // is returned boxed as a Long.
        return ((TStoredState)o).getLast_sync();
    }
    
    public LastSyncProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
