/*
 * View model for a single sensor's screen. On construction it looks up the sensor by id in the
 * app's data-sync repository. It exposes the sensor, its settings, a selected measurement kind and
 * a history action as read-only state flows backed by mutable ones. The settings flow falls back
 * to a default SensorSettings when no sensor is found. refresh launches a RefreshPageAction on the
 * view model's scope.
 */
package app.sensor.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.altatra.app.TApp;
import com.google.android.gms.internal.measurement.StoreFunctions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.model2.AppModel;
import app.sensor.SensorRepo;

import app.settings.SettingsRepository;

import sensor.Sensor;
import sensor.SensorSettings;

public final class SensorViewModel extends ViewModel {
    public final SensorRepo sensorRepository;
    public final MutableStateFlow sensorDataFlow;
    public final StateFlow sensorDataState;
    public final MutableStateFlow sensorSettingsFlow;
    public final StateFlow sensorSettingsState;
    public final MutableStateFlow selectedKindFlow;
    public final StateFlow selectedKindState;
    public final MutableStateFlow historyActionFlow;
    public final StateFlow historyActionState;
    public final StateFlow settingsFlow;
    public String sensorId;
    public boolean loaded;

    /**
     * Reads the app model from the TApp singleton, so TApp.instance must be set before this runs.
     */
    public SensorViewModel(String sensorId) {
        super();
        AppModel appModel = TApp.instance.getAppModel();
        SettingsRepository settingsRepo = TApp.instance.getAppModel().getPrefs();
        SensorRepo sensorRepo = appModel.getDataSync();

        this.sensorId = sensorId;
        this.sensorRepository = sensorRepo;
        this.settingsFlow = settingsRepo.state;

        // The initial value is whatever findSensor returns for the id, possibly null, which the
        // next step checks.
        this.sensorDataFlow = StateFlowKt.MutableStateFlow(StoreFunctions.findSensor(sensorRepository, sensorId));
        this.sensorDataState = FlowKt.asStateFlow(sensorDataFlow);

        Sensor sensorData = (Sensor) sensorDataState.getValue();
        // A missing sensor gets settings built from an empty string, zeros and false flags, with
        // 1022 passed as the last argument.
        this.sensorSettingsFlow = StateFlowKt.MutableStateFlow(
                sensorData != null ? sensorData.settings : new SensorSettings("", 0.0F, 0.0F, false, 0.0F, 0.0F, false, 1022)
        );
        this.sensorSettingsState = FlowKt.asStateFlow(sensorSettingsFlow);

        // The selected kind and the history action start as null until something sets them.
        this.selectedKindFlow = StateFlowKt.MutableStateFlow(null);
        this.selectedKindState = FlowKt.asStateFlow(selectedKindFlow);

        this.historyActionFlow = StateFlowKt.MutableStateFlow(null);
        this.historyActionState = FlowKt.asStateFlow(historyActionFlow);
    }

    /**
     * Launches on the view model scope with the default start and returns without waiting for the
     * refresh to finish.
     */
    public final void refresh() {
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (Function2) (scope, cont) -> new RefreshPageAction(this).invoke((CoroutineScope) scope, (Continuation) cont)
        );
    }
}
