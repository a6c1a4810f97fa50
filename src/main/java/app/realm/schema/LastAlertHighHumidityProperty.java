/*
 * Kotlin property reference to the last_alert_high_humidity property of TStoredState, held as one
 * shared INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LastAlertHighHumidityProperty extends PropertyReference1Impl {
    public static final LastAlertHighHumidityProperty INSTANCE;
    
    static {
        INSTANCE = new LastAlertHighHumidityProperty(TStoredState.class, "last_alert_high_humidity", "getLast_alert_high_humidity()J", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A receiver that is not a TStoredState throws ClassCastException; the long result, per
        // descriptor ()J, comes back boxed as a Long.
        return ((TStoredState)o).getLast_alert_high_humidity();
    }
    
    public LastAlertHighHumidityProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
