/*
 * Kotlin property reference to the temp_alert flag of TStoredSettings, held as one shared
 * INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredSettings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class TempAlertProperty extends PropertyReference1Impl {
    public static final TempAlertProperty INSTANCE;
    
    static {
        INSTANCE = new TempAlertProperty(TStoredSettings.class, "temp_alert", "getTemp_alert()Z", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A non-TStoredSettings receiver throws ClassCastException; the boolean result, descriptor
        // ()Z, is returned boxed as a Boolean.
        return ((TStoredSettings)o).getTemp_alert();
    }
    
    public TempAlertProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
