/*
 * Kotlin property reference to the created property of TStoredSensor, held as one shared INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredSensor;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CreatedProperty extends PropertyReference1Impl {
    public static final CreatedProperty INSTANCE;
    
    static {
        INSTANCE = new CreatedProperty(TStoredSensor.class, "created", "getCreated()J", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A non-TStoredSensor receiver throws ClassCastException; the long result, descriptor ()J,
        // is returned boxed as a Long.
        return ((TStoredSensor)o).getCreated();
    }
    
    public CreatedProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
