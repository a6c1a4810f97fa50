/*
 * Kotlin property reference to the humidity_calibration property of TStoredSettings, held as one
 * shared INSTANCE.
 */
package app.realm.schema;

import com.altatra.realmmod.realm.TStoredSettings;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HumidityCalibrationProperty extends PropertyReference1Impl {
    public static final HumidityCalibrationProperty INSTANCE;
    
    static {
        INSTANCE = new HumidityCalibrationProperty(TStoredSettings.class, "humidity_calibration", "getHumidity_calibration()F", 0);
    }
    
    @Override
    public final Object get(final Object o) {
        // A receiver that is not a TStoredSettings throws ClassCastException; the float result,
        // per descriptor ()F, comes back boxed as a Float.
        return ((TStoredSettings)o).getHumidity_calibration();
    }
    
    public HumidityCalibrationProperty(final Class owner, final String name, final String signature, final int flags) {
        super(owner, name, signature, flags);
    }
}
