/*
 * Reads and writes sensor rows and their config, settings, state and advertisement child rows
 * through Room's SQLite connection API. readSensors scans the parent statement twice. The first
 * pass collects MAC addresses, the four load methods then fill one map per child table keyed by
 * those addresses, and a second pass assembles SensorEntity objects. Writes go through
 * performSuspending with either a connection lambda or a dedicated update object. The database and
 * the five insert adapters are set once in the constructor and shared by every call.
 */
package app.db.schema;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.core.RoomSensorLambda;

import com.altatra.tstoredsensor.room.RoomSensor;
import com.altatra.tstoredsensor.room.RoomSensorAdvertisement;
import com.altatra.tstoredsensor.room.RoomSensorConfig;
import com.altatra.tstoredsensor.room.RoomSensorSettings;
import com.altatra.tstoredsensor.room.RoomSensorState;
import com.altatra.tstoredsensor.room.SensorEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import mapper.SensorImport;

public final class SensorDao implements dao.SensorDao {
   public final RoomDatabase database;
   public final TableInsertAdapter insertAdapterOfRoomSensor;
   public final TableInsertAdapter insertAdapterOfRoomSensorConfig;
   public final TableInsertAdapter insertAdapterOfRoomSensorSettings;
   public final TableInsertAdapter insertAdapterOfRoomSensorState;
   public final TableInsertAdapter insertAdapterOfRoomSensorAdvertisement;

   /**
    * One insert adapter per table. The adapters differ only in the code passed, and insertRows
    * uses them in the order sensor, config, settings, state, advertisement.
    */
   public SensorDao(RoomDatabase database) {
      this.database = database;
      this.insertAdapterOfRoomSensor = new TableInsertAdapter(0);
      this.insertAdapterOfRoomSensorConfig = new TableInsertAdapter(1);
      this.insertAdapterOfRoomSensorSettings = new TableInsertAdapter(2);
      this.insertAdapterOfRoomSensorState = new TableInsertAdapter(3);
      this.insertAdapterOfRoomSensorAdvertisement = new TableInsertAdapter(4);
   }

   /**
    * Fills the value of each key in map with its RoomSensorAdvertisement row, in place. Keys must
    * already be present with placeholder values, and a key with no matching row keeps its old
    * value, which is null when readSensors built the map. An empty map returns without touching
    * the connection.
    */
   public final void loadAdvertisements(SQLiteConnection connection, ArrayMap map) {
      try {
         Set keySet = map.keySet();
         if(keySet.isEmpty()) {
            return;
         }

         // too many keys for one statement: load the map in chunks
         if(map.size() > 999) {
            // 999 matches SQLite's traditional default limit on bound parameters per statement.
            // Configs, settings and states pass 0, 2 and 1 here.
            RelationUtil.recursiveFetchArrayMap(map, false, new RelationLoader(this, connection, 3));
            return;
         }

         // The column order of this SELECT fixes the indices 0 to 5 read below, so reordering the
         // columns here breaks the mapping.
         StringBuilder builder = new StringBuilder("SELECT `sensorMacAddress`,`timestamp`,`manf`,`reading`,`battery`,`rssi` FROM `RoomSensorAdvertisement` WHERE `sensorMacAddress` IN (");
         // For three keys this appends ?,?,? and the statement ends with IN (?,?,?).
         StringUtil.appendPlaceholders(builder, keySet.size());
         String sql = builder.append(")").toString();
         Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
         SQLiteStatement statement = connection.prepare(sql);
         Iterator iterator = keySet.iterator();

         // Placeholders are 1-based. The iteration order of keySet decides which key binds to
         // which slot, and each key is bound once.
         for(int index = 1; iterator.hasNext(); ++index) {
            statement.bindText(index, (String)iterator.next());
         }

         try {
            int keyIndex = SQLiteStatementUtil.getColumnIndex(statement, "sensorMacAddress");
            // If the result has no key column, no value is filled, and the finally block still
            // closes the statement.
            if(keyIndex == -1) {
               return;
            }

            while(statement.step()) {
               String key = statement.getText(keyIndex);
               // Rows for keys that were not requested are skipped, and a later row with the same
               // key overwrites an earlier one.
               if(map.containsKey(key)) {
                  String macAddress = statement.getText(0);
                  long timestamp = statement.getLong(1);
                  // The int casts of getLong truncate any value outside the int range.
                  int manufacturer = (int)statement.getLong(2);
                  int reading = (int)statement.getLong(3);
                  // Battery is read as a double and narrowed to float.
                  float battery = (float)statement.getDouble(4);
                  int rssi = (int)statement.getLong(5);
                  map.put(key, new RoomSensorAdvertisement(macAddress, timestamp, manufacturer, reading, battery, rssi));
               }
            }
         } finally {
            statement.close();
         }
      } catch (Throwable thrown) {
         // Any failure, checked or not, leaves the method unchanged and unwrapped.
         throw rethrow(thrown);
      }
   }

   /**
    * Same pattern as loadAdvertisements, over RoomSensorConfig with six columns, filling each
    * requested key in place.
    */
   public final void loadConfigs(SQLiteConnection connection, ArrayMap map) {
      try {
         Set keySet = map.keySet();
         if(keySet.isEmpty()) {
            return;
         }

         // too many keys for one statement: load the map in chunks
         if(map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, false, new RelationLoader(this, connection, 0));
            return;
         }

         StringBuilder builder = new StringBuilder("SELECT `sensorMacAddress`,`model`,`supportsHumidity`,`firmwareVersion`,`testMode`,`updateInterval` FROM `RoomSensorConfig` WHERE `sensorMacAddress` IN (");
         StringUtil.appendPlaceholders(builder, keySet.size());
         String sql = builder.append(")").toString();
         Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
         SQLiteStatement statement = connection.prepare(sql);
         Iterator iterator = keySet.iterator();

         for(int index = 1; iterator.hasNext(); ++index) {
            statement.bindText(index, (String)iterator.next());
         }

         try {
            int keyIndex = SQLiteStatementUtil.getColumnIndex(statement, "sensorMacAddress");
            if(keyIndex == -1) {
               return;
            }

            while(statement.step()) {
               String key = statement.getText(keyIndex);
               if(map.containsKey(key)) {
                  String macAddress = statement.getText(0);
                  String model = statement.getText(1);
                  // Booleans are stored as integers, and any nonzero value counts as true, so 2
                  // gives true and 0 gives false.
                  boolean supportsHumidity = (int)statement.getLong(2) != 0;
                  int firmwareVersion = (int)statement.getLong(3);
                  boolean testMode = (int)statement.getLong(4) != 0;
                  int updateInterval = (int)statement.getLong(5);
                  map.put(key, new RoomSensorConfig(macAddress, model, supportsHumidity, firmwareVersion, testMode, updateInterval));
               }
            }
         } finally {
            statement.close();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Same pattern over RoomSensorSettings with eleven columns. The column indices 0 to 10 follow
    * the SELECT order.
    */
   public final void loadSettings(SQLiteConnection connection, ArrayMap map) {
      try {
         Set keySet = map.keySet();
         if(keySet.isEmpty()) {
            return;
         }

         // too many keys for one statement: load the map in chunks
         if(map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, false, new RelationLoader(this, connection, 2));
            return;
         }

         StringBuilder builder = new StringBuilder("SELECT `sensorMacAddress`,`name`,`humidityMin`,`humidityMax`,`humidityAlert`,`humidityCalibration`,`tempMin`,`tempMax`,`tempAlert`,`tempCalibration`,`alertFrequency` FROM `RoomSensorSettings` WHERE `sensorMacAddress` IN (");
         StringUtil.appendPlaceholders(builder, keySet.size());
         String sql = builder.append(")").toString();
         Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
         SQLiteStatement statement = connection.prepare(sql);
         Iterator iterator = keySet.iterator();

         for(int index = 1; iterator.hasNext(); ++index) {
            statement.bindText(index, (String)iterator.next());
         }

         try {
            int keyIndex = SQLiteStatementUtil.getColumnIndex(statement, "sensorMacAddress");
            if(keyIndex == -1) {
               return;
            }

            while(statement.step()) {
               String key = statement.getText(keyIndex);
               if(map.containsKey(key)) {
                  String macAddress = statement.getText(0);
                  String name = statement.getText(1);
                  // Range and calibration values come back as doubles and are narrowed to float.
                  float humidityMin = (float)statement.getDouble(2);
                  float humidityMax = (float)statement.getDouble(3);
                  boolean humidityAlert = (int)statement.getLong(4) != 0;
                  float humidityCalibration = (float)statement.getDouble(5);
                  float tempMin = (float)statement.getDouble(6);
                  float tempMax = (float)statement.getDouble(7);
                  boolean tempAlert = (int)statement.getLong(8) != 0;
                  float tempCalibration = (float)statement.getDouble(9);
                  int alertFrequency = (int)statement.getLong(10);
                  map.put(key, new RoomSensorSettings(macAddress, name, humidityMin, humidityMax, humidityAlert, humidityCalibration, tempMin, tempMax, tempAlert, tempCalibration, alertFrequency));
               }
            }
         } finally {
            statement.close();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Same pattern over RoomSensorState with nine columns.
    */
   public final void loadStates(SQLiteConnection connection, ArrayMap map) {
      try {
         Set keySet = map.keySet();
         if(keySet.isEmpty()) {
            return;
         }

         // too many keys for one statement: load the map in chunks
         if(map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, false, new RelationLoader(this, connection, 1));
            return;
         }

         StringBuilder builder = new StringBuilder("SELECT `sensorMacAddress`,`setup`,`lastSync`,`forceSync`,`lastAlertHighTemp`,`lastAlertLowTemp`,`lastAlertHighHumidity`,`lastAlertLowHumidity`,`lowBattery` FROM `RoomSensorState` WHERE `sensorMacAddress` IN (");
         StringUtil.appendPlaceholders(builder, keySet.size());
         String sql = builder.append(")").toString();
         Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
         SQLiteStatement statement = connection.prepare(sql);
         Iterator iterator = keySet.iterator();

         for(int index = 1; iterator.hasNext(); ++index) {
            statement.bindText(index, (String)iterator.next());
         }

         try {
            int keyIndex = SQLiteStatementUtil.getColumnIndex(statement, "sensorMacAddress");
            if(keyIndex == -1) {
               return;
            }

            while(statement.step()) {
               String key = statement.getText(keyIndex);
               if(map.containsKey(key)) {
                  String macAddress = statement.getText(0);
                  boolean setup = (int)statement.getLong(1) != 0;
                  // Sync and alert times are kept as full longs, with no int narrowing.
                  long lastSync = statement.getLong(2);
                  boolean forceSync = (int)statement.getLong(3) != 0;
                  long lastAlertHighTemp = statement.getLong(4);
                  long lastAlertLowTemp = statement.getLong(5);
                  long lastAlertHighHumidity = statement.getLong(6);
                  long lastAlertLowHumidity = statement.getLong(7);
                  boolean lowBattery = (int)statement.getLong(8) != 0;
                  map.put(key, new RoomSensorState(macAddress, setup, lastSync, forceSync, lastAlertHighTemp, lastAlertLowTemp, lastAlertHighHumidity, lastAlertLowHumidity, lowBattery));
               }
            }
         } finally {
            statement.close();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Reads the sensor rows of the statement with their child rows. Config, settings and state are
    * required for every sensor; the advertisement may be missing.
    */
   private List<SensorEntity> readSensors(SQLiteConnection connection, SQLiteStatement statement) {
      // The connection must be non-null, and the check reports it under the name _connection.
      Intrinsics.checkNotNullParameter(connection, "_connection");
      try {
          // Unlike the loaders, a missing parent column throws here instead of returning quietly.
          int macAddressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "macAddress");
          int createdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created");
          int sortOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sortOrder");
          // One map per child table, each keyed by MAC address and starting empty.
          ArrayMap configs = new ArrayMap(0);
          ArrayMap settings = new ArrayMap(0);
          ArrayMap states = new ArrayMap(0);
          ArrayMap extras = new ArrayMap(0);
          while (statement.step()) {
              String macAddress = statement.getText(macAddressIndex);
              // Each address is entered with a null placeholder, and duplicate addresses collapse
              // into a single key.
              configs.put(macAddress, null);
              settings.put(macAddress, null);
              states.put(macAddress, null);
              extras.put(macAddress, null);
          }
          // Reset rewinds the statement so that the second loop reads the same rows again. Without
          // it step would return false and the list would stay empty.
          statement.reset();
          // The loaders must run between the two passes, once every key is known.
          this.loadConfigs(connection, configs);
          this.loadSettings(connection, settings);
          this.loadStates(connection, states);
          this.loadAdvertisements(connection, extras);
          // One entity per parent row, in statement order.
          ArrayList arrayList = new ArrayList();
          while (statement.step()) {
              String macAddress = statement.getText(macAddressIndex);
              long created = statement.getLong(createdIndex);
              int sortOrder = (int) statement.getLong(sortOrderIndex);
              RoomSensor roomSensor = new RoomSensor(sortOrder, created, macAddress);
              // The lookup reads the address text again, which is the same value as macAddress.
              RoomSensorConfig config = (RoomSensorConfig) configs.get(statement.getText(macAddressIndex));
              // A missing config aborts the whole read with IllegalStateException, and settings
              // and state are checked the same way.
              if (config == null) {
                  throw new IllegalStateException("Relationship item 'config' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'macAddress' and entityColumn named 'sensorMacAddress'.");
              }
              RoomSensorSettings setting = (RoomSensorSettings) settings.get(statement.getText(macAddressIndex));
              if (setting == null) {
                  throw new IllegalStateException("Relationship item 'settings' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'macAddress' and entityColumn named 'sensorMacAddress'.");
              }
              RoomSensorState state = (RoomSensorState) states.get(statement.getText(macAddressIndex));
              if (state == null) {
                  throw new IllegalStateException("Relationship item 'state' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'macAddress' and entityColumn named 'sensorMacAddress'.");
              }
              RoomSensorAdvertisement extra = (RoomSensorAdvertisement) extras.get(statement.getText(macAddressIndex));
              arrayList.add(new SensorEntity(roomSensor, config, setting, state, extra));
          }
          return arrayList;
      } finally {
          // The statement is closed even when a check throws, so callers hand it over and must not
          // reuse it.
          statement.close();
      }
   }

   /**
    * Read-only and outside a transaction, this blocks the caller. Rows come ordered by sortOrder
    * and then by created, both ascending.
    */
   @Override
   public final List<SensorEntity> getAllSensors() {
      return DBUtil.performBlocking(this.database, true, false, (Function1<SQLiteConnection, List<SensorEntity>>) connection ->
            readSensors(connection, connection.prepare("SELECT * FROM roomSensor ORDER BY sortOrder ASC, created ASC")));
   }

   @Override
   public final Flow<SensorEntity> observeSensorWithUpdates(String macAddress) {
      String[] tables = {"RoomSensorConfig", "RoomSensorSettings", "RoomSensorState", "RoomSensorAdvertisement", "roomSensor"};
      // The flow runs the query again whenever any of the five listed tables changes and emits the
      // new result.
      return FlowUtil.createFlow(this.database, false, tables, (Function1<SQLiteConnection, SensorEntity>) connection -> {
         SQLiteStatement statement = connection.prepare("SELECT * FROM roomSensor WHERE macAddress = ? ORDER BY sortOrder ASC, created ASC");
         // The address is bound to the single placeholder before readSensors runs and closes the
         // statement.
         statement.bindText(1, macAddress);
         List<SensorEntity> sensors = readSensors(connection, statement);
         // Only the first row counts; no row gives null.
         return sensors.isEmpty() ? null : sensors.get(0);
      });
   }

   @Override
   public final Object saveSensor(RoomSensor sensor, RoomSensorConfig config, RoomSensorSettings settings, RoomSensorState state, RoomSensorAdvertisement advertisement, Continuation<? super Unit> continuation) {
      // The shift and the insert run in one write transaction, so a failed insert does not leave
      // the sort orders shifted.
      return DBUtil.performSuspending(this.database, false, true, (Function1<SQLiteConnection, Unit>) connection -> {
         // Every stored sensor moves one place down, so the new one comes first.
         execute(connection, "UPDATE roomSensor SET sortOrder = sortOrder + 1");
         // The new rows keep whatever sortOrder the caller put in sensor.
         insertRows(connection, sensor, config, settings, state, advertisement);
         return Unit.INSTANCE;
      }, continuation);
   }

   @Override
   public final Object insertAll(ArrayList<SensorImport> list, Continuation<? super Unit> continuation) {
      // Unlike saveSensor, no sortOrder shift happens here, so imported sensors keep their given
      // orders. The whole list is one transaction, and an empty list writes nothing.
      return DBUtil.performSuspending(this.database, false, true, (Function1<SQLiteConnection, Unit>) connection -> {
         // Rows are inserted in list order, and a failure on any row rolls back the whole batch.
         for (SensorImport row : list) {
            insertRows(connection, row.sensor, row.config, row.settings, row.state, row.advertisement);
         }
         return Unit.INSTANCE;
      }, continuation);
   }

   /**
    * The parent row is inserted before its children. When advertisement is null it is skipped, and
    * readSensors then yields a null advertisement for that sensor.
    */
   private void insertRows(SQLiteConnection connection, RoomSensor sensor, RoomSensorConfig config, RoomSensorSettings settings, RoomSensorState state, RoomSensorAdvertisement advertisement) {
      this.insertAdapterOfRoomSensor.insert(connection, sensor);
      this.insertAdapterOfRoomSensorConfig.insert(connection, config);
      this.insertAdapterOfRoomSensorSettings.insert(connection, settings);
      this.insertAdapterOfRoomSensorState.insert(connection, state);
      if (advertisement != null) {
         this.insertAdapterOfRoomSensorAdvertisement.insert(connection, advertisement);
      }
   }

   @Override
   public final Object updateState(String macAddress, long timestamp, int rssi, Integer manf, Integer reading, Float battery, Continuation<? super Unit> continuation) {
      // The update object holds all the SQL work, and macAddress is passed last to its
      // constructor.
      return DBUtil.performSuspending(this.database, false, true, new RoomSensorAdvertisementUpdate(timestamp, rssi, manf, reading, battery, macAddress), continuation);
   }

   @Override
   public final Object updateManagedState(Long lastSync, Boolean forceSync, Long lastAlertHighTemp, Long lastAlertLowTemp, Long lastAlertHighHumidity, Long lastAlertLowHumidity, String macAddress, Continuation<? super Unit> continuation) {
      // Same pattern with RoomSensorStateUpdate, which is run in a write transaction.
      return DBUtil.performSuspending(this.database, false, true, new RoomSensorStateUpdate(lastSync, forceSync, lastAlertHighTemp, lastAlertLowTemp, lastAlertHighHumidity, lastAlertLowHumidity, macAddress), continuation);
   }

   @Override
   public final Object updateSettings(String name, Float humidityMin, Float humidityMax, Boolean humidityAlert, Float humidityCalibration, Float tempMin, Float tempMax, Boolean tempAlert, Float tempCalibration, Integer alertFrequency, String macAddress, Continuation<? super Unit> continuation) {
      // Same pattern with RoomSensorSettingsUpdate, with the eleven values passed through in the
      // order given.
      return DBUtil.performSuspending(this.database, false, true, new RoomSensorSettingsUpdate(name, humidityMin, humidityMax, humidityAlert, humidityCalibration, tempMin, tempMax, tempAlert, tempCalibration, alertFrequency, macAddress), continuation);
   }

   @Override
   public final Object updateLowBattery(float battery, double highThreshold, double lowThreshold, String macAddress, Continuation<? super Unit> continuation) {
      // LowBatteryUpdate receives the battery level and both thresholds, and the comparison is
      // left to it.
      return DBUtil.performSuspending(this.database, false, true, new LowBatteryUpdate(battery, highThreshold, lowThreshold, macAddress), continuation);
   }

   @Override
   public final Object updateSortOrder(int sortOrder, String macAddress, Continuation<? super Unit> continuation) {
      // Runs RoomSensorLambda with the sort order, the address and the trailing 1 as given.
      return DBUtil.performSuspending(this.database, false, true, new RoomSensorLambda(sortOrder, macAddress, 1), continuation);
   }

   @Override
   public final Object forceSyncAll(Continuation<? super Unit> continuation) {
      return DBUtil.performSuspending(this.database, false, true, (Function1<SQLiteConnection, Unit>) connection -> {
         // There is no WHERE clause, so every state row gets forceSync set to 1.
         execute(connection, "\n        UPDATE roomSensorState\n        SET \n            forceSync               = 1\n    ");
         return Unit.INSTANCE;
      }, continuation);
   }

   @Override
   public final Object resetAllAlerts(Continuation<? super Unit> continuation) {
      return DBUtil.performSuspending(this.database, false, true, (Function1<SQLiteConnection, Unit>) connection -> {
         // Zeroes all four alert timestamps on every state row.
         execute(connection, "\n        UPDATE roomSensorState\n        SET\n            lastAlertHighTemp      = 0,\n            lastAlertLowTemp       = 0,\n            lastAlertHighHumidity  = 0,\n            lastAlertLowHumidity   = 0\n    ");
         return Unit.INSTANCE;
      }, continuation);
   }

   @Override
   public final Object deleteSensor(RoomSensor sensor, Continuation<? super Unit> continuation) {
      return DBUtil.performSuspending(this.database, false, true, (Function1<SQLiteConnection, Unit>) connection -> {
         SQLiteStatement statement = connection.prepare("DELETE FROM `RoomSensor` WHERE `macAddress` = ?");
         try {
            // sensor is dereferenced, so it must be non-null. Only the RoomSensor row with that
            // address is deleted, and when no row matches, nothing changes.
            statement.bindText(1, sensor.macAddress);
            statement.step();
         } finally {
            statement.close();
         }
         return Unit.INSTANCE;
      }, continuation);
   }

   /**
    * Runs one step, which suits statements that return no rows, and closes the statement even when
    * the step fails.
    */
   private static void execute(SQLiteConnection connection, String sql) {
      SQLiteStatement statement = connection.prepare(sql);
      try {
         statement.step();
      } finally {
         statement.close();
      }
   }

   // rethrows any throwable without declaring checked exceptions
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so the original throwable propagates as it is. The declared
      // return type lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
