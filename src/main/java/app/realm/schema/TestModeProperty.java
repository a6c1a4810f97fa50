/*
 * Kotlin property reference to the test_mode flag of TStoredConfig, held as one shared INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredConfig;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class TestModeProperty extends PropertyReference1Impl {
    public static final TestModeProperty INSTANCE;
    
    static {
        INSTANCE = new TestModeProperty(TStoredConfig.class, "test_mode", "getTest_mode()Z", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A non-TStoredConfig receiver throws ClassCastException; the boolean result, descriptor
        // ()Z, is returned boxed as a Boolean.
        return ((TStoredConfig)o).getTest_mode();
    }
    
    public TestModeProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
