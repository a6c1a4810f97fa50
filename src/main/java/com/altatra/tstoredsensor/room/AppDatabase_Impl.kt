package com.altatra.tstoredsensor.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import dao.SensorDao

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
class AppDatabase_Impl : AppDatabase() {
  private val _sensorDao: Lazy<SensorDao> = lazy {
    app.db.schema.SensorDao(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "723da68ecd0040b3cada59bd35f5b087", "6833dfe45b89bc4759cbc44a79fb0da8") {
      override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoomSensor` (`macAddress` TEXT NOT NULL, `created` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`macAddress`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoomSensorConfig` (`sensorMacAddress` TEXT NOT NULL, `model` TEXT NOT NULL, `supportsHumidity` INTEGER NOT NULL, `firmwareVersion` INTEGER NOT NULL, `testMode` INTEGER NOT NULL, `updateInterval` INTEGER NOT NULL, PRIMARY KEY(`sensorMacAddress`), FOREIGN KEY(`sensorMacAddress`) REFERENCES `RoomSensor`(`macAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_RoomSensorConfig_sensorMacAddress` ON `RoomSensorConfig` (`sensorMacAddress`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoomSensorSettings` (`sensorMacAddress` TEXT NOT NULL, `name` TEXT NOT NULL, `humidityMin` REAL NOT NULL, `humidityMax` REAL NOT NULL, `humidityAlert` INTEGER NOT NULL, `humidityCalibration` REAL NOT NULL, `tempMin` REAL NOT NULL, `tempMax` REAL NOT NULL, `tempAlert` INTEGER NOT NULL, `tempCalibration` REAL NOT NULL, `alertFrequency` INTEGER NOT NULL, PRIMARY KEY(`sensorMacAddress`), FOREIGN KEY(`sensorMacAddress`) REFERENCES `RoomSensor`(`macAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_RoomSensorSettings_sensorMacAddress` ON `RoomSensorSettings` (`sensorMacAddress`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoomSensorState` (`sensorMacAddress` TEXT NOT NULL, `setup` INTEGER NOT NULL, `lastSync` INTEGER NOT NULL, `forceSync` INTEGER NOT NULL, `lastAlertHighTemp` INTEGER NOT NULL, `lastAlertLowTemp` INTEGER NOT NULL, `lastAlertHighHumidity` INTEGER NOT NULL, `lastAlertLowHumidity` INTEGER NOT NULL, `lowBattery` INTEGER NOT NULL, PRIMARY KEY(`sensorMacAddress`), FOREIGN KEY(`sensorMacAddress`) REFERENCES `RoomSensor`(`macAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_RoomSensorState_sensorMacAddress` ON `RoomSensorState` (`sensorMacAddress`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoomSensorAdvertisement` (`sensorMacAddress` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `manf` INTEGER NOT NULL, `reading` INTEGER NOT NULL, `battery` REAL NOT NULL, `rssi` INTEGER NOT NULL, PRIMARY KEY(`sensorMacAddress`), FOREIGN KEY(`sensorMacAddress`) REFERENCES `RoomSensor`(`macAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_RoomSensorAdvertisement_sensorMacAddress` ON `RoomSensorAdvertisement` (`sensorMacAddress`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '723da68ecd0040b3cada59bd35f5b087')")
      }

      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `RoomSensor`")
        connection.execSQL("DROP TABLE IF EXISTS `RoomSensorConfig`")
        connection.execSQL("DROP TABLE IF EXISTS `RoomSensorSettings`")
        connection.execSQL("DROP TABLE IF EXISTS `RoomSensorState`")
        connection.execSQL("DROP TABLE IF EXISTS `RoomSensorAdvertisement`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Child rows go with their sensor only while foreign keys are on.
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          ValidationResult {
        val _columnsRoomSensor: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRoomSensor.put("macAddress", TableInfo.Column("macAddress", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensor.put("created", TableInfo.Column("created", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensor.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRoomSensor: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRoomSensor: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRoomSensor: TableInfo = TableInfo("RoomSensor", _columnsRoomSensor, _foreignKeysRoomSensor, _indicesRoomSensor)
        val _existingRoomSensor: TableInfo = TableInfo.read(connection, "RoomSensor")
        if (!_infoRoomSensor.equals(_existingRoomSensor)) {
          return ValidationResult(false, """
              |RoomSensor(com.altatra.tstoredsensor.room.RoomSensor).
              | Expected:
              |""".trimMargin() + _infoRoomSensor + """
              |
              | Found:
              |""".trimMargin() + _existingRoomSensor)
        }
        val _columnsRoomSensorConfig: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRoomSensorConfig.put("sensorMacAddress", TableInfo.Column("sensorMacAddress", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorConfig.put("model", TableInfo.Column("model", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorConfig.put("supportsHumidity", TableInfo.Column("supportsHumidity", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorConfig.put("firmwareVersion", TableInfo.Column("firmwareVersion", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorConfig.put("testMode", TableInfo.Column("testMode", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorConfig.put("updateInterval", TableInfo.Column("updateInterval", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRoomSensorConfig: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysRoomSensorConfig.add(TableInfo.ForeignKey("RoomSensor", "CASCADE", "NO ACTION",
            listOf("sensorMacAddress"), listOf("macAddress")))
        val _indicesRoomSensorConfig: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesRoomSensorConfig.add(TableInfo.Index("index_RoomSensorConfig_sensorMacAddress", false,
            listOf("sensorMacAddress"), listOf("ASC")))
        val _infoRoomSensorConfig: TableInfo = TableInfo("RoomSensorConfig", _columnsRoomSensorConfig, _foreignKeysRoomSensorConfig, _indicesRoomSensorConfig)
        val _existingRoomSensorConfig: TableInfo = TableInfo.read(connection, "RoomSensorConfig")
        if (!_infoRoomSensorConfig.equals(_existingRoomSensorConfig)) {
          return ValidationResult(false, """
              |RoomSensorConfig(com.altatra.tstoredsensor.room.RoomSensorConfig).
              | Expected:
              |""".trimMargin() + _infoRoomSensorConfig + """
              |
              | Found:
              |""".trimMargin() + _existingRoomSensorConfig)
        }
        val _columnsRoomSensorSettings: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRoomSensorSettings.put("sensorMacAddress", TableInfo.Column("sensorMacAddress", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorSettings.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorSettings.put("humidityMin", TableInfo.Column("humidityMin", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorSettings.put("humidityMax", TableInfo.Column("humidityMax", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorSettings.put("humidityAlert", TableInfo.Column("humidityAlert", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorSettings.put("humidityCalibration", TableInfo.Column("humidityCalibration", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorSettings.put("tempMin", TableInfo.Column("tempMin", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorSettings.put("tempMax", TableInfo.Column("tempMax", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorSettings.put("tempAlert", TableInfo.Column("tempAlert", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorSettings.put("tempCalibration", TableInfo.Column("tempCalibration", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorSettings.put("alertFrequency", TableInfo.Column("alertFrequency", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRoomSensorSettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysRoomSensorSettings.add(TableInfo.ForeignKey("RoomSensor", "CASCADE", "NO ACTION",
            listOf("sensorMacAddress"), listOf("macAddress")))
        val _indicesRoomSensorSettings: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesRoomSensorSettings.add(TableInfo.Index("index_RoomSensorSettings_sensorMacAddress", false,
            listOf("sensorMacAddress"), listOf("ASC")))
        val _infoRoomSensorSettings: TableInfo = TableInfo("RoomSensorSettings", _columnsRoomSensorSettings, _foreignKeysRoomSensorSettings, _indicesRoomSensorSettings)
        val _existingRoomSensorSettings: TableInfo = TableInfo.read(connection, "RoomSensorSettings")
        if (!_infoRoomSensorSettings.equals(_existingRoomSensorSettings)) {
          return ValidationResult(false, """
              |RoomSensorSettings(com.altatra.tstoredsensor.room.RoomSensorSettings).
              | Expected:
              |""".trimMargin() + _infoRoomSensorSettings + """
              |
              | Found:
              |""".trimMargin() + _existingRoomSensorSettings)
        }
        val _columnsRoomSensorState: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRoomSensorState.put("sensorMacAddress", TableInfo.Column("sensorMacAddress", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("setup", TableInfo.Column("setup", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("lastSync", TableInfo.Column("lastSync", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("forceSync", TableInfo.Column("forceSync", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("lastAlertHighTemp", TableInfo.Column("lastAlertHighTemp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("lastAlertLowTemp", TableInfo.Column("lastAlertLowTemp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("lastAlertHighHumidity", TableInfo.Column("lastAlertHighHumidity", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("lastAlertLowHumidity", TableInfo.Column("lastAlertLowHumidity", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("lowBattery", TableInfo.Column("lowBattery", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRoomSensorState: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysRoomSensorState.add(TableInfo.ForeignKey("RoomSensor", "CASCADE", "NO ACTION",
            listOf("sensorMacAddress"), listOf("macAddress")))
        val _indicesRoomSensorState: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesRoomSensorState.add(TableInfo.Index("index_RoomSensorState_sensorMacAddress", false,
            listOf("sensorMacAddress"), listOf("ASC")))
        val _infoRoomSensorState: TableInfo = TableInfo("RoomSensorState", _columnsRoomSensorState, _foreignKeysRoomSensorState, _indicesRoomSensorState)
        val _existingRoomSensorState: TableInfo = TableInfo.read(connection, "RoomSensorState")
        if (!_infoRoomSensorState.equals(_existingRoomSensorState)) {
          return ValidationResult(false, """
              |RoomSensorState(com.altatra.tstoredsensor.room.RoomSensorState).
              | Expected:
              |""".trimMargin() + _infoRoomSensorState + """
              |
              | Found:
              |""".trimMargin() + _existingRoomSensorState)
        }
        val _columnsRoomSensorAdvertisement: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRoomSensorAdvertisement.put("sensorMacAddress", TableInfo.Column("sensorMacAddress", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorAdvertisement.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorAdvertisement.put("manf", TableInfo.Column("manf", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorAdvertisement.put("reading", TableInfo.Column("reading", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorAdvertisement.put("battery", TableInfo.Column("battery", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorAdvertisement.put("rssi", TableInfo.Column("rssi", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRoomSensorAdvertisement: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysRoomSensorAdvertisement.add(TableInfo.ForeignKey("RoomSensor", "CASCADE", "NO ACTION",
            listOf("sensorMacAddress"), listOf("macAddress")))
        val _indicesRoomSensorAdvertisement: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesRoomSensorAdvertisement.add(TableInfo.Index("index_RoomSensorAdvertisement_sensorMacAddress", false,
            listOf("sensorMacAddress"), listOf("ASC")))
        val _infoRoomSensorAdvertisement: TableInfo = TableInfo("RoomSensorAdvertisement", _columnsRoomSensorAdvertisement, _foreignKeysRoomSensorAdvertisement, _indicesRoomSensorAdvertisement)
        val _existingRoomSensorAdvertisement: TableInfo = TableInfo.read(connection, "RoomSensorAdvertisement")
        if (!_infoRoomSensorAdvertisement.equals(_existingRoomSensorAdvertisement)) {
          return ValidationResult(false, """
              |RoomSensorAdvertisement(com.altatra.tstoredsensor.room.RoomSensorAdvertisement).
              | Expected:
              |""".trimMargin() + _infoRoomSensorAdvertisement + """
              |
              | Found:
              |""".trimMargin() + _existingRoomSensorAdvertisement)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "RoomSensor",
        "RoomSensorConfig", "RoomSensorSettings", "RoomSensorState", "RoomSensorAdvertisement")
  }

  public override fun clearAllTables() {
    super.performClear(true, "RoomSensor", "RoomSensorConfig", "RoomSensorSettings",
        "RoomSensorState", "RoomSensorAdvertisement")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(SensorDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getDao(): SensorDao = _sensorDao.value
}
