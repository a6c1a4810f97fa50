/*
 * Kotlin property reference to the last_alert_high_temp property of TStoredState, held as one
 * shared INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LastAlertHighTempProperty extends PropertyReference1Impl {
    public static final LastAlertHighTempProperty INSTANCE;
    
    static {
        INSTANCE = new LastAlertHighTempProperty(TStoredState.class, "last_alert_high_temp", "getLast_alert_high_temp()J", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A receiver that is not a TStoredState throws ClassCastException; the long result, per
        // descriptor ()J, comes back boxed as a Long.
        return ((TStoredState)o).getLast_alert_high_temp();
    }
    
    public LastAlertHighTempProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
