/*
 * Kotlin property reference to the settings link of TStoredSensor, held as one shared INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredSensor;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SettingsProperty extends PropertyReference1Impl {
    public static final SettingsProperty INSTANCE;
    
    static {
        INSTANCE = new SettingsProperty(TStoredSensor.class, "settings", "getSettings()Lcom/altatra/realmmod/realm/TStoredSettings;", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // Returns the TStoredSettings object from getSettings without boxing; a receiver that is
        // not a TStoredSensor throws ClassCastException.
        return ((TStoredSensor)o).getSettings();
    }
    
    public SettingsProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
