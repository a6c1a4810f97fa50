/*
 * Immutable snapshot of a device setup in progress: the app settings it started from, the device
 * address, the chosen purpose preset and the sensor settings draft. Changes are made by building a
 * new instance through copy, whose mask picks which fields keep their old values. Value equality
 * over all four fields lets state holders compare snapshots.
 */
package app.setup;

import presets.PurposePreset;

import sensor.SensorSettings;

import app.settings.SettingsState;

import kotlin.jvm.internal.Intrinsics;

public final class SetupConfigState {
    public final SettingsState appSettings;
    public final String macAddress;
    public final PurposePreset purpose;
    public final SensorSettings settings;

    public SetupConfigState(SettingsState appSettings, String macAddress, PurposePreset purpose, SensorSettings settings) {
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        this.appSettings = appSettings;
        this.macAddress = macAddress;
        this.purpose = purpose;
        this.settings = settings;
    }

    /**
     * The start of a setup: no address, a default preset and no settings draft.
     */
    public SetupConfigState(SettingsState state) {
        this(state, (String) null, new PurposePreset(), (SensorSettings) null);
    }

    /**
     * A set mask bit keeps the old field and a clear one takes the argument: 2 for macAddress, 4
     * for purpose, 8 for settings, while appSettings always stays. For example, mask 7 keeps the
     * address and purpose and takes settings, while 13 keeps purpose and settings and takes the
     * address.
     */
    public static SetupConfigState copy(SetupConfigState config, String macAddress, PurposePreset purpose, SensorSettings settings, int mask) {
        SettingsState appSettings = config.appSettings;
        String newAddress = macAddress;
        if ((mask & 2) != 0) {
            newAddress = config.macAddress;
        }
        PurposePreset newPurpose = purpose;
        if ((mask & 4) != 0) {
            newPurpose = config.purpose;
        }
        SensorSettings newSettings = (mask & 8) != 0 ? config.settings : settings;
        config.getClass();
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        // A clear bit 4 with a null purpose fails this check and throws.
        Intrinsics.checkNotNullParameter(newPurpose, "purpose");
        return new SetupConfigState(appSettings, newAddress, newPurpose, newSettings);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SetupConfigState)) {
            return false;
        }
        SetupConfigState other = (SetupConfigState) object;
        if (!Intrinsics.areEqual(this.appSettings, other.appSettings)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.macAddress, other.macAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.purpose, other.purpose)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.settings, other.settings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Nullable fields add 0 when null, so a state with no address and no settings hashes from
        // its two required fields alone.
        int result = this.appSettings.hashCode() * 31;
        String str = this.macAddress;
        int result2 = (result + (str == null ? 0 : str.hashCode())) * 31;
        int result3 = (this.purpose.hashCode() + result2) * 31;
        SensorSettings sensorSettings = this.settings;
        return result3 + (sensorSettings != null ? sensorSettings.hashCode() : 0);
    }

    @Override
    public final String toString() {
        SettingsState settingsState = this.appSettings;
        String str = this.macAddress;
        PurposePreset purposePreset = this.purpose;
        SensorSettings sensorSettings = this.settings;
        return "SetupConfigState(appSettings=" + settingsState + ", macAddress=" + str + ", purpose=" + purposePreset + ", settings=" + sensorSettings + ")";
    }
}
