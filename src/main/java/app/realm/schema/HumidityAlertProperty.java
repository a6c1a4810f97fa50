/*
 * Kotlin property reference to the humidity_alert flag of TStoredSettings, held as one shared
 * INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredSettings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HumidityAlertProperty extends PropertyReference1Impl {
    public static final HumidityAlertProperty INSTANCE;
    
    static {
        INSTANCE = new HumidityAlertProperty(TStoredSettings.class, "humidity_alert", "getHumidity_alert()Z", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A receiver that is not a TStoredSettings throws ClassCastException; the boolean result,
        // per descriptor ()Z, comes back boxed as a Boolean.
        return ((TStoredSettings)o).getHumidity_alert();
    }
    
    public HumidityAlertProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
