/*
 * Kotlin property reference to the temp_calibration property of TStoredSettings, held as one
 * shared INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredSettings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class TempCalibrationProperty extends PropertyReference1Impl {
    public static final TempCalibrationProperty INSTANCE;
    
    static {
        INSTANCE = new TempCalibrationProperty(TStoredSettings.class, "temp_calibration", "getTemp_calibration()F", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A receiver that is not a TStoredSettings throws ClassCastException; the float result,
        // per descriptor ()F, comes back boxed as a Float.
        return ((TStoredSettings)o).getTemp_calibration();
    }
    
    public TempCalibrationProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
