package app.db.schema;

import app.settings.ConfigCodeLookup;

import arraymap.ArrayMap;

import columns.ColumnLookup;

import com.google.android.gms.internal.measurement.t2_2;

import internal.Intrinsics;

import java.util.Iterator;
import java.util.Set;

import relation.RelationMaps;

import sqlite.SQLiteConnection;
import sqlite.SQLiteStatement;

import storage.WrappedDatabase;

import util.SqlPlaceholders;

/**
 * Loads rows from the per-sensor tables into a caller-supplied ArrayMap keyed by sensorMacAddress.
 * Only keys already in the map are filled in.
 */
public final class SensorDao {
   public final WrappedDatabase database;
   public final EntityInsertAdapter paramBinder0;
   public final EntityInsertAdapter paramBinder1;
   public final EntityInsertAdapter paramBinder2;
   public final EntityInsertAdapter paramBinder3;
   public final EntityInsertAdapter paramBinder4;
   public final ConfigCodeLookup transactionHelper;

   public SensorDao(WrappedDatabase database) {
      this.database = database;
      this.paramBinder0 = new EntityInsertAdapter(0);
      this.paramBinder1 = new EntityInsertAdapter(1);
      this.paramBinder2 = new EntityInsertAdapter(2);
      this.paramBinder3 = new EntityInsertAdapter(3);
      this.paramBinder4 = new EntityInsertAdapter(4);
      this.transactionHelper = new ConfigCodeLookup(2);
   }

   /**
    * Fills map values from RoomSensorAdvertisement. An empty map returns before any SQL is built.
    * If more than one row has the same key, the last row read wins.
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
            // Configs, settings and states pass 2, 1 and 3 here.
            RelationMaps.fetchInChunks(map, new RelationChunkLoader(this, connection, 0));
            return;
         }

         StringBuilder builder = t2_2.r("SELECT `sensorMacAddress`,`timestamp`,`manf`,`reading`,`battery`,`rssi` FROM `RoomSensorAdvertisement` WHERE `sensorMacAddress` IN (");
         // There is one placeholder per key. The bind loop below must cover exactly keySet.size()
         // indexes.
         SqlPlaceholders.append(keySet.size(), builder);
         String sql = builder.append(")").toString();
         Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
         SQLiteStatement statement = connection.prepare(sql);
         Iterator iterator = keySet.iterator();

         // SQLite parameter indexes start at 1, not 0.
         for(int index = 1; iterator.hasNext(); ++index) {
            statement.bindText((String)iterator.next(), index);
         }

         // Every return inside this try, including the -1 case, still closes the statement in the
         // finally block.
         try {
            int keyIndex = ColumnLookup.keyColumnIndex(statement);
            // When the lookup gives -1, no value in the map is replaced.
            if(keyIndex == -1) {
               return;
            }

            while(statement.step()) {
               String key = statement.getText(keyIndex);
               // This guard keeps rows whose key is not in the map from being added.
               if(map.containsKey(key)) {
                  // Column indexes 0 to 5 follow the SELECT list order. Reordering the SELECT
                  // requires changing these getters too.
                  String macAddress = statement.getText(0);
                  long timestamp = statement.getLong(1);
                  // The cast to int drops the upper bits of the stored long.
                  int manufacturer = (int)statement.getLong(2);
                  int reading = (int)statement.getLong(3);
                  float battery = (float)statement.getDouble(4);
                  int rssi = (int)statement.getLong(5);
                  // This overwrites an existing key, so the map's size never changes.
                  map.put(key, new AdvertisementEntity(macAddress, timestamp, manufacturer, reading, battery, rssi));
               }
            }
         } finally {
            statement.close();
         }
      } catch (Throwable thrown) {
         // Any failure from prepare, bind, step or close reaches the caller unwrapped.
         throw rethrow(thrown);
      }
   }

   /**
    * Same flow as loadAdvertisements, but for RoomSensorConfig.
    */
   public final void loadConfigs(SQLiteConnection connection, ArrayMap map) {
      try {
         Set keySet = map.keySet();
         if(keySet.isEmpty()) {
            return;
         }

         // too many keys for one statement: load the map in chunks
         if(map.size() > 999) {
            RelationMaps.fetchInChunks(map, new RelationChunkLoader(this, connection, 2));
            return;
         }

         StringBuilder builder = t2_2.r("SELECT `sensorMacAddress`,`model`,`supportsHumidity`,`firmwareVersion`,`testMode`,`updateInterval` FROM `RoomSensorConfig` WHERE `sensorMacAddress` IN (");
         SqlPlaceholders.append(keySet.size(), builder);
         String sql = builder.append(")").toString();
         Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
         SQLiteStatement statement = connection.prepare(sql);
         Iterator iterator = keySet.iterator();

         for(int index = 1; iterator.hasNext(); ++index) {
            statement.bindText((String)iterator.next(), index);
         }

         try {
            int keyIndex = ColumnLookup.keyColumnIndex(statement);
            if(keyIndex == -1) {
               return;
            }

            while(statement.step()) {
               String key = statement.getText(keyIndex);
               if(map.containsKey(key)) {
                  String macAddress = statement.getText(0);
                  String model = statement.getText(1);
                  // Integer columns become booleans here: any non-zero value is true.
                  boolean supportsHumidity = (int)statement.getLong(2) != 0;
                  int firmwareVersion = (int)statement.getLong(3);
                  boolean testMode = (int)statement.getLong(4) != 0;
                  int updateInterval = (int)statement.getLong(5);
                  map.put(key, new ConfigEntity(macAddress, model, supportsHumidity, firmwareVersion, testMode, updateInterval));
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
    * Same flow as loadAdvertisements, for RoomSensorSettings, with eleven columns read by
    * position.
    */
   public final void loadSettings(SQLiteConnection connection, ArrayMap map) {
      try {
         Set keySet = map.keySet();
         if(keySet.isEmpty()) {
            return;
         }

         // too many keys for one statement: load the map in chunks
         if(map.size() > 999) {
            RelationMaps.fetchInChunks(map, new RelationChunkLoader(this, connection, 1));
            return;
         }

         StringBuilder builder = t2_2.r("SELECT `sensorMacAddress`,`name`,`humidityMin`,`humidityMax`,`humidityAlert`,`humidityCalibration`,`tempMin`,`tempMax`,`tempAlert`,`tempCalibration`,`alertFrequency` FROM `RoomSensorSettings` WHERE `sensorMacAddress` IN (");
         SqlPlaceholders.append(keySet.size(), builder);
         String sql = builder.append(")").toString();
         Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
         SQLiteStatement statement = connection.prepare(sql);
         Iterator iterator = keySet.iterator();

         for(int index = 1; iterator.hasNext(); ++index) {
            statement.bindText((String)iterator.next(), index);
         }

         try {
            int keyIndex = ColumnLookup.keyColumnIndex(statement);
            if(keyIndex == -1) {
               return;
            }

            while(statement.step()) {
               String key = statement.getText(keyIndex);
               if(map.containsKey(key)) {
                  String macAddress = statement.getText(0);
                  String name = statement.getText(1);
                  // Doubles are narrowed to float, so some precision can be lost.
                  float humidityMin = (float)statement.getDouble(2);
                  float humidityMax = (float)statement.getDouble(3);
                  boolean humidityAlert = (int)statement.getLong(4) != 0;
                  float humidityCalibration = (float)statement.getDouble(5);
                  float tempMin = (float)statement.getDouble(6);
                  float tempMax = (float)statement.getDouble(7);
                  boolean tempAlert = (int)statement.getLong(8) != 0;
                  float tempCalibration = (float)statement.getDouble(9);
                  int alertFrequency = (int)statement.getLong(10);
                  map.put(key, new SettingsEntity(macAddress, name, humidityMin, humidityMax, humidityAlert, humidityCalibration, tempMin, tempMax, tempAlert, tempCalibration, alertFrequency));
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
    * Same flow as loadAdvertisements, for RoomSensorState. Columns 1, 3 and 8 are stored as
    * integer flags.
    */
   public final void loadStates(SQLiteConnection connection, ArrayMap map) {
      try {
         Set keySet = map.keySet();
         if(keySet.isEmpty()) {
            return;
         }

         // too many keys for one statement: load the map in chunks
         if(map.size() > 999) {
            RelationMaps.fetchInChunks(map, new RelationChunkLoader(this, connection, 3));
            return;
         }

         StringBuilder builder = t2_2.r("SELECT `sensorMacAddress`,`setup`,`lastSync`,`forceSync`,`lastAlertHighTemp`,`lastAlertLowTemp`,`lastAlertHighHumidity`,`lastAlertLowHumidity`,`lowBattery` FROM `RoomSensorState` WHERE `sensorMacAddress` IN (");
         SqlPlaceholders.append(keySet.size(), builder);
         String sql = builder.append(")").toString();
         Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
         SQLiteStatement statement = connection.prepare(sql);
         Iterator iterator = keySet.iterator();

         for(int index = 1; iterator.hasNext(); ++index) {
            statement.bindText((String)iterator.next(), index);
         }

         try {
            int keyIndex = ColumnLookup.keyColumnIndex(statement);
            if(keyIndex == -1) {
               return;
            }

            while(statement.step()) {
               String key = statement.getText(keyIndex);
               if(map.containsKey(key)) {
                  String macAddress = statement.getText(0);
                  boolean setup = (int)statement.getLong(1) != 0;
                  long lastSync = statement.getLong(2);
                  boolean forceSync = (int)statement.getLong(3) != 0;
                  long lastAlertHighTemp = statement.getLong(4);
                  long lastAlertLowTemp = statement.getLong(5);
                  long lastAlertHighHumidity = statement.getLong(6);
                  long lastAlertLowHumidity = statement.getLong(7);
                  boolean lowBattery = (int)statement.getLong(8) != 0;
                  map.put(key, new StateEntity(macAddress, setup, lastSync, forceSync, lastAlertHighTemp, lastAlertLowTemp, lastAlertHighHumidity, lastAlertLowHumidity, lowBattery));
               }
            }
         } finally {
            statement.close();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // rethrows any throwable without declaring checked exceptions
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // This never returns normally. The return type only lets callers write "throw rethrow(...)".
      throw (T) thrown;
   }
}
