package app.setup.search;

import C7.r_2;

import P7.l_2;

import android.content.Context;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.i0_2;

import app.ble.BleSensor;
import app.ble.CompletedState;
import app.ble.IdleState;
import app.ble.SensorUpdate;
import app.ble.SetupEvent;
import app.ble.SetupFailed;
import app.ble.SyncedData;
import app.ble.SyncingState;

import app.blesetup.BlePermissions;

import app.core.ByteReader;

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
import app.sensors.SensorDataSync;
import sensor.SensorManagedState;
import sensor.SensorNames;
import app.sensors.SensorReading;
import sensor.SensorSettings;
import sensor.SensorStatus;

import com.google.android.gms.internal.measurement.W1_2;
import com.altatra.app.TApp;

import i9.C_2;

import java.util.ArrayList;
import java.util.UUID;

import l9.W_2;
import l9.b0_2;
import l9.e0_2;
import l9.o0_2;

import org.json.JSONObject;

/**
 * Tracks one BLE sensor setup at a time, identified by setupId, and exposes its events as UI
 * state.
 */
public final class SetupSearchViewModel extends i0_2 {
   public final Context appContext;
   public BlePermissions bleSetup;
   public final o0_2 eventFlow;
   public int eventCount;
   public boolean setupComplete;
   public UUID setupId;
   public final W_2 uiStateFlow;
   public final SensorRepo sensorRepo;

   public SetupSearchViewModel() {
      TApp app = TApp.INSTANCE;
      this.appContext = ByteReader.getApp().getApplicationContext();
      this.sensorRepo = ByteReader.getAppModel().sensorRepo;
      this.eventFlow = b0_2.c(IdleState.INSTANCE);
      // uiStateFlow maps every event into a UiSearchState, starting from an all-defaults state.
      this.uiStateFlow = b0_2.q(new StateMapper(7, this.eventFlow, this), c0_2.h(this), e0_2.b, new UiSearchState(null, null, 0.0F, null, null, null, 127));
   }

   /**
    * Clearing setupId first makes any events from the cancelled run fail the id check in
    * onSetupEvent.
    */
   public final void cancelSensorSetup() {
      this.setupId = null;
      AppLogger.logger.info("TFIxBle_SetupSearchVM", "SetupSearchVM: cancelSensorSetup");
      // Marks setup complete so late events no longer reach eventFlow.
      this.setupComplete = true;
      BlePermissions setup = this.bleSetup;
      if (setup != null) {
         C_2.z(c0_2.h(this), null, null, new CancelSetupCoroutine(setup, null), 3);
      }

      this.bleSetup = null;
   }

   public final void onSetupEvent(SetupEvent event, UUID eventSetupId) {
      // Events with a null id or an id from an earlier run are dropped without any effect.
      if (eventSetupId != null && eventSetupId.equals(this.setupId)) {
         // After completion, events never reach eventFlow; the counter only throttles the warning.
         if (this.setupComplete) {
            // Only every 50th late event is reported
            if (++this.eventCount % 50 == 0) {
               AppLogger.logger.warn("TFIxBle_SetupSearchVM", "SetupSearchVM: setupComplete is already complete - BAIL");
               return;
            }
         } else {
            // SyncingState events are not logged, presumably because they arrive often.
            if (!(event instanceof SyncingState)) {
               AppLogger.logger.info("TFIxBle_SetupSearchVM", "SetupSearchVM: didGetSetupEvent - setupComplete:0, event:" + event);
            }

            boolean completed = event instanceof CompletedState;
            // Both success and failure end the setup, so any later event takes the completed
            // branch.
            if (completed || event instanceof SetupFailed) {
               AppLogger.logger.info("TFIxBle_SetupSearchVM", "SetupSearchVM: Set Setup to Complete");
               this.setupComplete = true;
            }

            if (event instanceof SetupFailed) {
               TApp app = TApp.INSTANCE;
               AppModel appModel = ByteReader.getAppModel();
               DiagnosticsArea[] areas = {DiagnosticsArea.SETUP};
               // A failure turns on SETUP diagnostics before the failed event is dispatched.
               appModel.eventLogger.enableAreas(areas);
               boolean complete = this.setupComplete;
               JSONObject eventJson = EventJson.toJson(event);
               new DiagnosticEvent(complete, eventJson).dispatch();
               AppModel loggerModel = ByteReader.getAppModel();
               DiagnosticsMode mode = DiagnosticsMode.Events;
               W1_2.z(loggerModel.eventLogger, mode, 6);
            }

            if (completed) {
               CompletedState completedState = (CompletedState)event;
               BleSensor bleSensor = completedState.bleSensor;
               l_2.e(bleSensor, "bleSensor");
               SyncedData syncedData = completedState.syncedData;
               // Stays 0 when there are no synced readings.
               long lastReadingTime = 0L;
               if (syncedData != null) {
                  ArrayList readings = syncedData.readings;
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
               SensorUpdate lastUpdate = completedState.lastUpdate;
               // The battery counts as low below 2.4; without an update it is not low.
               boolean lowBattery = lastUpdate != null && lastUpdate.battery < 2.4;
               SensorManagedState managedState = new SensorManagedState(true, lastReadingTime, false, 0L, 0L, 0L, 0L, lowBattery);
               SensorStatus status;
               if (lastUpdate != null) {
                  int rawValue = lastUpdate.reading.rawValue;
                  SensorReading reading = new SensorReading(rawValue);
                  long timestamp = lastUpdate.timestamp;
                  int manufacturer = lastUpdate.manufacturer;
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
                  // Sizes the list from the readings; 10 is the fallback size.
                  int capacity = r_2.b0(readings, 10);
                  ArrayList list = new ArrayList<>(capacity);
                  for (app.ble.SensorReading bleReading : (ArrayList<app.ble.SensorReading>)readings) {
                     int rawValue = bleReading.rawValue;
                     list.add(new SensorReading(rawValue));
                  }

                  long timeOfFirstReading = syncedData.timeOfFirstReading;
                  dataSync = new SensorDataSync(timeOfFirstReading, list);
               } else {
                  dataSync = null;
               }

               // Saving runs on the view model scope so it stops if the view model is cleared.
               C_2.z(c0_2.h(this), null, null, new SaveSensorCoroutine(this, sensor, dataSync, null), 3);
            }

            o0_2 eventFlow = this.eventFlow;
            eventFlow.getClass();
            // Every accepted event, including the final one, is published after the side effects
            // above.
            eventFlow.k(null, event);
         }
      }
   }
}
