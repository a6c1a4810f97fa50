package app.sensor.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.internal.measurement.SensorLookup;

import coroutines.CoroutineUtilsKt;

import flow.SensorStateFlow;
import flow.StateFlows;
import flow.BleStateValue;

import app.model2.AppModel;
import app.sensor.SensorRepo;
import sensorsource.SensorSource;

import app.settings.SettingsRepository;

import core.ByteReader;

import sensor.Sensor;
import sensor.SensorSettings;

/**
 * Holds the state of one sensor screen; every public flow is wrapped in a read-only state exposed
 * to the UI.
 */
public final class SensorViewModel extends ViewModel {
    public final SensorSource sensorRepository;
    public final BleStateValue sensorDataFlow;
    public final SensorStateFlow sensorDataState;
    public final BleStateValue unitFlow;
    public final SensorStateFlow unitState;
    public final BleStateValue offsetFlow;
    public final SensorStateFlow offsetState;
    public final BleStateValue alertFlow;
    public final SensorStateFlow alertState;
    public final SensorStateFlow settingsFlow;
    public String sensorId;
    public boolean loaded;

    public SensorViewModel(String sensorId) {
        super();
        AppModel appModel = ByteReader.app();
        SettingsRepository settingsRepo = ByteReader.app().settingsRepo();
        SensorRepo sensorRepo = appModel.dataSync;

        this.sensorId = sensorId;
        this.sensorRepository = sensorRepo;
        this.settingsFlow = settingsRepo.state;

        // The sensor is looked up once at construction and may be null when the id is unknown.
        this.sensorDataFlow = StateFlows.MutableStateFlow(SensorLookup.findSensor(sensorRepository, sensorId));
        this.sensorDataState = new SensorStateFlow(sensorDataFlow);

        Sensor sensorData = (Sensor) sensorDataState.getValue();
        this.unitFlow = StateFlows.MutableStateFlow(
                sensorData != null ? sensorData.settings : new SensorSettings("", 0.0F, 0.0F, false, 0.0F, 0.0F, false, 1022)
        );
        this.unitState = new SensorStateFlow(unitFlow);

        // Offset and alert start as null until something sets them.
        this.offsetFlow = StateFlows.MutableStateFlow(null);
        this.offsetState = new SensorStateFlow(offsetFlow);

        this.alertFlow = StateFlows.MutableStateFlow(null);
        this.alertState = new SensorStateFlow(alertFlow);
    }

    /**
     * The refresh coroutine runs in the view model scope, so it is cancelled when the view model
     * is cleared.
     */
    public final void refresh() {
        CoroutineUtilsKt.launch(
                ViewModelKt.getViewModelScope(this),
                null,
                null,
                new RefreshCoroutine(this, null),
                3
        );
    }
}
