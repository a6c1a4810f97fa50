/*
 * Holds the state of the device setup flow. Its constructor takes the preset, settings and sensor
 * repositories from the app's model and launches RefreshForecastAction on its own scope. It
 * exposes the preset list and a read-only view of the setup snapshot. Setup steps change the
 * snapshot by replacing it in setupState, and saveSensorFromSetup turns the chosen purpose preset
 * into a sensor settings draft.
 */
package app.setup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.altatra.app.TApp;

import app.diagnostics.DiagnosticsRepoImpl;

import app.model2.AppModel;

import app.services.ServicesClient;

import presets.PurposePreset;

import sensor.SensorNames;
import sensor.SensorSettings;

import app.settings.SettingsRepository;

import app.sensor.SensorRepo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class SetupViewModel extends ViewModel {
    public final ServicesClient presetRepository;
    public final SettingsRepository appSettingsRepo;
    public final SensorRepo storedSensorRepo;
    public final StateFlow presetsFlow;
    public final DiagnosticsRepoImpl settingsStore;
    public final MutableStateFlow setupState;

    public final StateFlow setupStateFlow;

    public SetupViewModel() {
        super();

        // Dependencies come from the static TApp.instance, so that instance must exist before this
        // view model is created.
        final TApp app = TApp.instance;

        AppModel model = app.getAppModel();
        SettingsRepository settings = app.getAppModel().getPrefs();

        AppModel model2 = app.getAppModel();
        ServicesClient presetRepository = model.getGoogleApi();
        SensorRepo storedSensorRepo = model2.getDataSync();
        Intrinsics.checkNotNullParameter(presetRepository, "presetRepository");
        Intrinsics.checkNotNullParameter(settings, "appSettingsRepo");
        Intrinsics.checkNotNullParameter(storedSensorRepo, "storedSensorRepo");
        this.presetRepository = presetRepository;
        this.appSettingsRepo = settings;
        this.storedSensorRepo = storedSensorRepo;
        // presetsFlow is the repository's state itself; readers such as LoadPurposeLambda take its
        // current value.
        this.presetsFlow = presetRepository.getState();

        this.settingsStore = app.getAppModel().getEventLogger();

        this.setupState = StateFlowKt.MutableStateFlow(new SetupConfigState(
                settings.state.getValue()));
        // Readers outside the view model use setupStateFlow; setupState stays public and writable,
        // and every write in this package replaces the whole snapshot through copy.
        this.setupStateFlow = FlowKt.asStateFlow(this.setupState);

        // Started once per view model in its scope, so the work is cancelled when the view model
        // is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new RefreshForecastAction(this).invoke((CoroutineScope) scope, (Continuation) continuation));
    }

    public final void saveSensorFromSetup() {
        StateFlow setupFlow = this.setupStateFlow;
        String macAddress = ((SetupConfigState) setupFlow.getValue()).macAddress;
        // No address means no device to configure, so the snapshot is left untouched.
        if (macAddress == null) {
            return;
        }
        SensorSettings sensorSettings = ((SetupConfigState) setupFlow.getValue()).settings;
        String draftName = sensorSettings != null ? sensorSettings.name : null;
        // An existing draft name is kept; otherwise a name is built from the address.
        String name = draftName == null ? SensorNames.buildSensorName(macAddress) : draftName;
        PurposePreset preset = PurposePreset.copyOf(((SetupConfigState) setupFlow.getValue()).purpose);
        boolean celsius = this.appSettingsRepo.state.getValue().celsius;
        Intrinsics.checkNotNullParameter(name, "name");
        float humidityBelow = preset.humidityBelow;
        float humidityAbove = preset.humidityAbove;
        float tempBelow = preset.tempBelow;
        // Preset temperature limits are in Fahrenheit; convert them when the app shows Celsius.
        float convertedBelow = celsius ? (tempBelow - 32) * 5 / 9 : tempBelow;
        // Worked numbers: a tempAbove of 86 gives (86 - 32) * 5 / 9 = 30 in Celsius; with Celsius
        // off, the int is used as it is.
        int tempAbove = preset.tempAbove;
        float convertedAbove = celsius ? ((float) tempAbove - 32) * 5 / 9 : tempAbove;
        boolean notifyHumidity = preset.notifyHumidity;
        boolean notifyTemperature = preset.notifyTemperature;
        // Only the name survives from an earlier draft; thresholds and alert flags come fresh from
        // the preset, and humidity limits are not converted.
        SensorSettings newSettings = new SensorSettings(name, humidityBelow, humidityAbove, notifyHumidity, convertedBelow, convertedAbove, notifyTemperature, 784);
        MutableStateFlow setupState = this.setupState;
        // Mask 7 keeps the address and purpose and replaces only the settings.
        SetupConfigState updated = SetupConfigState.copy((SetupConfigState) setupState.getValue(), null, null, newSettings, 7);
        setupState.setValue(updated);
    }
}
