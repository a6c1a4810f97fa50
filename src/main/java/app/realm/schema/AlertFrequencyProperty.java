/*
 * Kotlin property reference to the alert_frequency property of TStoredSettings, held as one shared
 * INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredSettings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AlertFrequencyProperty extends PropertyReference1Impl {
    public static final AlertFrequencyProperty INSTANCE;
    
    static {
        INSTANCE = new AlertFrequencyProperty(TStoredSettings.class, "alert_frequency", "getAlert_frequency()I", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A receiver that is not a TStoredSettings throws ClassCastException; the int result, per
        // descriptor ()I, comes back boxed as an Integer.
        return ((TStoredSettings)o).getAlert_frequency();
    }
    
    public AlertFrequencyProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
