/*
 * Kotlin property reference to the mac_address property of TStoredSensor, held as one shared
 * INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredSensor;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class MacAddressProperty extends PropertyReference1Impl {
    public static final MacAddressProperty INSTANCE;
    
    static {
        INSTANCE = new MacAddressProperty(TStoredSensor.class, "mac_address", "getMac_address()Ljava/lang/String;", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // Returns the String from getMac_address unchanged; a receiver that is not a TStoredSensor
        // throws ClassCastException.
        return ((TStoredSensor)o).getMac_address();
    }
    
    public MacAddressProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
