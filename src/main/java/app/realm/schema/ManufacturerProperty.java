/*
 * Kotlin property reference to the manf property of TStoredAdvertisement, held as one shared
 * INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredAdvertisement;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ManufacturerProperty extends PropertyReference1Impl {
    public static final ManufacturerProperty INSTANCE;
    
    static {
        INSTANCE = new ManufacturerProperty(TStoredAdvertisement.class, "manf", "getManf()I", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A non-TStoredAdvertisement receiver throws ClassCastException; the int from getManf,
        // descriptor ()I, is returned boxed as an Integer.
        return ((TStoredAdvertisement)o).getManf();
    }
    
    public ManufacturerProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
