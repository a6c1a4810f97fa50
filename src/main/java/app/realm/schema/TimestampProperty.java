/*
 * Kotlin property reference to the timestamp property of TStoredAdvertisement, held as one shared
 * INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredAdvertisement;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class TimestampProperty extends PropertyReference1Impl {
    public static final TimestampProperty INSTANCE;
    
    static {
        INSTANCE = new TimestampProperty(TStoredAdvertisement.class, "timestamp", "getTimestamp()J", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A non-TStoredAdvertisement receiver throws ClassCastException; the long result,
        // descriptor ()J, is returned boxed as a Long.
        return ((TStoredAdvertisement)o).getTimestamp();
    }
    
    public TimestampProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
