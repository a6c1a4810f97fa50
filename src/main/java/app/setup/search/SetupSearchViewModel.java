/*
 * View model for the sensor search screen that turns BLE setup events into UI state and, on
 * success, into a saved sensor. Events reach onSetupEvent tagged with a setup id, and only those
 * matching the current setupId are handled; once setupComplete is set, later ones are dropped.
 * Each accepted event goes into eventFlow, which StateMapper turns into the eagerly shared
 * uiStateFlow. cancelSensorSetup clears the id, marks setup complete and launches
 * CancelSetupCoroutine for any live setup.
 */
package app.setup.search;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.ble.CompletedState;
import app.ble.GattReading;
import app.ble.IdleState;
import app.ble.ScanState;
import app.ble.SensorInfo;
import app.ble.SetupFailed;
import app.ble.SyncingState;
import app.ble.TBleSetupImpl;

import app.sensor.SensorRepo;

import app.diagnostics.DiagnosticEvent;
import app.diagnostics.DiagnosticsMode;

import app.velvevio.StateMapper;

import app.json.EventJson;

import app.logging.AppLogger;

import app.model2.AppModel;

import app.reporting.DiagnosticsArea;

import sensor.Sensor;
import sensor.SensorConfig;
import sensor.SensorDataSync;
import sensor.SensorManagedState;
import sensor.SensorNames;
import sensor.SensorReading;
import sensor.SensorSettings;
import sensor.SensorStatus;

import com.google.android.gms.internal.measurement.AppFunctions;
import com.altatra.app.TApp;

import java.util.ArrayList;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONObject;

public final class SetupSearchViewModel extends ViewModel {
   public final Context appContext;
   /**
    * The current setup helper, replaced by SetupSearchAction and cleared by cancelSensorSetup.
    */
   public TBleSetupImpl bleSetup;
   public final MutableStateFlow eventFlow;
   /**
    * Counts events that arrive after completion; it is used only to throttle the warning.
    */
   public int eventCount;
   public boolean setupComplete;
   /**
    * Events must carry this id to be handled, so a null id rejects every event.
    */
   public UUID setupId;
   public final StateFlow uiStateFlow;
   public final SensorRepo sensorRepo;

   public SetupSearchViewModel() {
      TApp app = TApp.instance;
      this.appContext = app.getApplicationContext();
      this.sensorRepo = app.getAppModel().getDataSync();
      this.eventFlow = StateFlowKt.MutableStateFlow(IdleState.INSTANCE);
      // Until the mapper emits, the state is the all-default UiSearchState. Mask 127 sets all
      // seven bits, giving empty title and details, zero progress, showError false, and a null
      // sensor and messages.
      this.uiStateFlow = FlowKt.stateIn(new StateMapper(7, this.eventFlow, this), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), new UiSearchState(null, null, 0.0F, null, null, null, 127));
   }

   public final void cancelSensorSetup() {
      // Clearing setupId first makes onSetupEvent ignore any event still in flight from the
      // cancelled setup.
      this.setupId = null;
      AppLogger.info("TFIxBle_SetupSearchVM", "SetupSearchVM: cancelSensorSetup");
      this.setupComplete = true;
      TBleSetupImpl setup = this.bleSetup;
      if (setup != null) {
         // Teardown runs in a coroutine that holds its own reference, so nulling bleSetup right
         // after does not stop the disconnect.
         BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CancelSetupCoroutine(setup, null));
      }

      this.bleSetup = null;
   }

   public final void onSetupEvent(ScanState event, UUID eventSetupId) {
      // Events whose id is null or differs from setupId are dropped without any logging.
      if (eventSetupId != null && eventSetupId.equals(this.setupId)) {
         if (this.setupComplete) {
            // Only every 50th late event is reported
            if (++this.eventCount % 50 == 0) {
               AppLogger.warn("TFIxBle_SetupSearchVM", "SetupSearchVM: setupComplete is already complete - BAIL");
               return;
            }
         } else {
            if (!(event instanceof SyncingState)) {
               AppLogger.info("TFIxBle_SetupSearchVM", "SetupSearchVM: didGetSetupEvent - setupComplete:0, event:" + event);
            }

            boolean completed = event instanceof CompletedState;
            // Success and failure both end the setup, so any later event with this id takes the
            // late branch above.
            if (completed || event instanceof SetupFailed) {
               AppLogger.info("TFIxBle_SetupSearchVM", "SetupSearchVM: Set Setup to Complete");
               this.setupComplete = true;
            }

            // On failure the setup diagnostics area is enabled, and the event is dispatched as
            // JSON with the completion flag, which is always true here. The event log is then
            // reported.
            if (event instanceof SetupFailed) {
               AppModel appModel = TApp.instance.getAppModel();
               DiagnosticsArea[] areas = {DiagnosticsArea.SETUP};
               appModel.getEventLogger().enableAreas(areas);
               boolean complete = this.setupComplete;
               JSONObject eventJson = EventJson.toJson(event);
               new DiagnosticEvent(complete, eventJson).dispatch();
               AppModel loggerModel = TApp.instance.getAppModel();
               DiagnosticsMode mode = DiagnosticsMode.Events;
               AppFunctions.reportWithDefaults(loggerModel.getEventLogger(), mode, 6);
            }

            if (completed) {
               CompletedState completedState = (CompletedState)event;
               SensorInfo bleSensor = completedState.sensor;
               Intrinsics.checkNotNullExpressionValue(bleSensor, "bleSensor");
               app.ble.SensorDataSync syncedData = completedState.syncedData;
               long lastReadingTime = 0L;
               if (syncedData != null) {
                  ArrayList readings = syncedData.readings;
                  // With 3 readings starting at time 1000, the last one is at 1000 + 2 * 60 =
                  // 1120. No sync data or an empty list leaves the time at 0.
                  if (!readings.isEmpty()) {
                     // Readings are one minute apart
                     lastReadingTime = (readings.size() - 1) * 60 + syncedData.timeOfFirstReading;
                  }
               }

               String model = bleSensor.model;
               int firmwareVersion = bleSensor.firmwareVersion;
               boolean testMode = bleSensor.testMode;
               int updateInterval = bleSensor.updateInterval;
               SensorConfig config = new SensorConfig(model, true, firmwareVersion, testMode, updateInterval);
               String sensorName = SensorNames.buildSensorName(bleSensor.macAddress);
               SensorSettings settings = new SensorSettings(sensorName, 0.0F, 0.0F, false, 0.0F, 0.0F, false, 1022);
               GattReading lastUpdate = completedState.lastUpdate;
               // A battery value below 2.4 in the last update marks low battery; with no update
               // the flag stays false.
               boolean lowBattery = lastUpdate != null && lastUpdate.battery < 2.4;
               SensorManagedState managedState = new SensorManagedState(true, lastReadingTime, false, 0L, 0L, 0L, 0L, lowBattery);
               SensorStatus status;
               // The status copies the last update's timestamp, rrc, reading value, battery and
               // rssi. With no update the sensor is saved without a status.
               if (lastUpdate != null) {
                  int rawValue = lastUpdate.reading.value;
                  SensorReading reading = new SensorReading(rawValue);
                  long timestamp = lastUpdate.timestamp;
                  int manufacturer = lastUpdate.rrc;
                  float battery = lastUpdate.battery;
                  int rssi = lastUpdate.rssi;
                  status = new SensorStatus(timestamp, manufacturer, reading, battery, rssi);
               } else {
                  status = null;
               }

               String macAddress = bleSensor.macAddress;
               long created = bleSensor.created;
               Sensor sensor = new Sensor(macAddress, created, config, settings, managedState, status);
               SensorDataSync dataSync;
               if (syncedData != null) {
                  ArrayList readings = syncedData.readings;
                  // Each BLE reading is converted by its raw value into a sensor reading, keeping
                  // list order and the first-reading time.
                  int capacity = CollectionsKt.collectionSizeOrDefault(readings, 10);
                  ArrayList list = new ArrayList<>(capacity);
                  for (app.ble.SensorReading bleReading : (ArrayList<app.ble.SensorReading>)readings) {
                     int rawValue = bleReading.value;
                     list.add(new SensorReading(rawValue));
                  }

                  long timeOfFirstReading = syncedData.timeOfFirstReading;
                  dataSync = new SensorDataSync(timeOfFirstReading, list);
               } else {
                  dataSync = null;
               }

               // Saving is launched as a coroutine, so this handler goes on to publish the event
               // without waiting for the save.
               BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveSensorCoroutine(this, sensor, dataSync, null));
            }

            MutableStateFlow eventFlow = this.eventFlow;
            // The event is published after the completion work, so observers see CompletedState or
            // SetupFailed only once setupComplete is already set.
            eventFlow.setValue(event);
         }
      }
   }
}
