/*
 * Kotlin property reference to the last_alert_low_temp property of TStoredState, held as one
 * shared INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LastAlertLowTempProperty extends PropertyReference1Impl {
    public static final LastAlertLowTempProperty INSTANCE;
    
    static {
        INSTANCE = new LastAlertLowTempProperty(TStoredState.class, "last_alert_low_temp", "getLast_alert_low_temp()J", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A non-TStoredState receiver throws ClassCastException; the long result, per descriptor
        // ()J, comes back boxed as a Long.
        return ((TStoredState)o).getLast_alert_low_temp();
    }
    
    public LastAlertLowTempProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
