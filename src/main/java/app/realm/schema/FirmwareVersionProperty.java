/*
 * Kotlin property reference to the firmware_version property of TStoredConfig, held as one shared
 * INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredConfig;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FirmwareVersionProperty extends PropertyReference1Impl {
    public static final FirmwareVersionProperty INSTANCE;
    
    static {
        INSTANCE = new FirmwareVersionProperty(TStoredConfig.class, "firmware_version", "getFirmware_version()I", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A receiver that is not a TStoredConfig throws ClassCastException; the int result, per
        // descriptor ()I, comes back boxed as an Integer.
        return ((TStoredConfig)o).getFirmware_version();
    }
    
    public FirmwareVersionProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
