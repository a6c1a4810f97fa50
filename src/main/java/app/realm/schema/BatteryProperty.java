/*
 * Kotlin property reference to the battery property of TStoredAdvertisement, held as one shared
 * INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredAdvertisement;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BatteryProperty extends PropertyReference1Impl {
    public static final BatteryProperty INSTANCE;
    
    static {
        INSTANCE = new BatteryProperty(TStoredAdvertisement.class, "battery", "getBattery()F", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A non-TStoredAdvertisement receiver throws ClassCastException; the float from
        // getBattery, descriptor ()F, is returned boxed as a Float.
        return ((TStoredAdvertisement)o).getBattery();
    }
    
    public BatteryProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
