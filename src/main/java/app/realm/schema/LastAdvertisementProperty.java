/*
 * Kotlin property reference to the last_advertisement link of TStoredSensor, held as one shared
 * INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredSensor;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LastAdvertisementProperty extends PropertyReference1Impl {
    public static final LastAdvertisementProperty INSTANCE;
    
    static {
        INSTANCE = new LastAdvertisementProperty(TStoredSensor.class, "last_advertisement", "getLast_advertisement()Lcom/altatra/realmmod/realm/TStoredAdvertisement;", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // Returns the TStoredAdvertisement object from getLast_advertisement as is, with no
        // boxing; a receiver that is not a TStoredSensor throws ClassCastException.
        return ((TStoredSensor)o).getLast_advertisement();
    }
    
    public LastAdvertisementProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
