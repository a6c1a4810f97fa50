/*
 * Kotlin property reference to the rssi property of TStoredAdvertisement, held as one shared
 * INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredAdvertisement;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RssiProperty extends PropertyReference1Impl {
    public static final RssiProperty INSTANCE;
    
    static {
        INSTANCE = new RssiProperty(TStoredAdvertisement.class, "rssi", "getRssi()I", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A non-TStoredAdvertisement receiver throws ClassCastException; the int result,
        // descriptor ()I, is returned boxed as an Integer.
        return ((TStoredAdvertisement)o).getRssi();
    }
    
    public RssiProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
