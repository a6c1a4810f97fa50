package app.setup;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.i0_2;

import base.ByteReader;

import com.altatra.app.TApp;

import app.diagnostics.DiagnosticsRepoImpl;

import i9.C_2;

import l9.W_2;
import l9.b0_2;
import l9.o0_2;

import app.model2.AppModel;

import presets.PurposePreset;

import repository.StoredSensorRepository;

import sensor.SensorNames;
import sensor.SensorSettings;

import app.settings.SettingsRepository;
import app.settings.SettingsState;

import app.sensor.SensorRepo;

import work.BleConnectionManager;

/**
 * Holds the setup draft in a state flow and reads presets, app settings and stored sensors from
 * the shared app model.
 */
public class SetupViewModel extends i0_2 {
    public final BleConnectionManager presetRepository;
    public final SettingsRepository appSettingsRepo;
    public final StoredSensorRepository storedSensorRepo;
    public final W_2 presetsFlow;
    public final DiagnosticsRepoImpl settingsStore;
    public final o0_2 setupState;

    public final W_2 setupStateFlow;

    public SetupViewModel() {
        super();

        final TApp app = TApp.instance;

        AppModel model = ByteReader.getAppModel();
        SettingsRepository settings = ByteReader.getAppModel().settingsRepository();

        AppModel model2 = ByteReader.getAppModel();
        BleConnectionManager presetRepository = model.googleApi;
        SensorRepo storedSensorRepo = model2.dataSync;
        P7.l_2.e(presetRepository, "presetRepository");
        P7.l_2.e(settings, "appSettingsRepo");
        P7.l_2.e(storedSensorRepo, "storedSensorRepo");
        this.presetRepository = presetRepository;
        this.appSettingsRepo = settings;
        this.storedSensorRepo = storedSensorRepo;
        this.presetsFlow = (W_2) presetRepository.presets;

        this.settingsStore = ByteReader.getAppModel().eventLogger;

        // The draft starts from the app settings current at construction and does not follow later
        // changes to them.
        this.setupState = b0_2.c(new SetupConfigState(
                settings.state.getValue()));
        this.setupStateFlow = new W_2(this.setupState);

        // Starts sensor detection in the view model's scope, so it is cancelled when the view
        // model is cleared.
        C_2.z(c0_2.h(this), null, null, new SensorDetection(this, null), 3);
    }

    /**
     * Builds sensor settings from the chosen preset and the current draft, and writes them into
     * the draft. Does nothing when no device has been chosen.
     */
    public final void saveSensorFromSetup() {
        W_2 setupFlow = this.setupStateFlow;
        String str = ((SetupConfigState) ((o0_2) setupFlow.s).getValue()).macAddress;
        if (str == null) {
            return;
        }
        SensorSettings sensorSettings = ((SetupConfigState) ((o0_2) setupFlow.s).getValue()).settings;
        String str2 = sensorSettings != null ? sensorSettings.name : null;
        // A name already in the draft wins; otherwise a name is derived from the MAC address.
        String str3 = str2 == null ? SensorNames.buildSensorName(str) : str2;
        PurposePreset preset = PurposePreset.copyOf(((SetupConfigState) ((o0_2) setupFlow.s).getValue()).purpose);
        boolean celsius = this.appSettingsRepo.state.getValue().celsius;
        P7.l_2.e(str3, "name");
        float humidityBelow = preset.humidityBelow;
        float humidityAbove = preset.humidityAbove;
        float tempBelow = preset.tempBelow;
        // Preset temperature limits are in Fahrenheit; convert them when the app shows Celsius.
        float convertedBelow = celsius ? (tempBelow - 32) * 5 / 9 : tempBelow;
        int tempAbove = preset.tempAbove;
        // For example an upper limit of 86 °F becomes (86 - 32) * 5 / 9 = 30 °C. Humidity limits
        // are used unchanged.
        float convertedAbove = celsius ? ((float) tempAbove - 32) * 5 / 9 : tempAbove;
        boolean notifyHumidity = preset.notifyHumidity;
        boolean notifyTemperature = preset.notifyTemperature;
        SensorSettings sensorSettings2 = new SensorSettings(str3, humidityBelow, humidityAbove, notifyHumidity, convertedBelow, convertedAbove, notifyTemperature, 784);
        o0_2 value = this.setupState;
        // Mask 7 keeps the address and purpose and replaces only the settings.
        SetupConfigState updated = SetupConfigState.copy((SetupConfigState) value.getValue(), null, null, sensorSettings2, 7);
        value.getClass();
        value.k(null, updated);
    }
}
