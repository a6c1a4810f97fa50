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
import dao.SensorDao_Impl

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
class AppDatabase_Impl : AppDatabase() {
  private val _sensorDao: Lazy<SensorDao> = lazy {
    SensorDao_Impl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "b42e955781a97958511b151f610afa8d", "02652be06111512ac035267208b80517") {
      override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoomSensorSettings` (`sensorIdHex` TEXT NOT NULL, `lastSync` INTEGER NOT NULL, `forceSync` INTEGER NOT NULL, `lastAlertHighTemp` INTEGER NOT NULL, `lastAlertLowTemp` INTEGER NOT NULL, `lastAlertHighHumidity` INTEGER NOT NULL, `lastAlertLowHumidity` INTEGER NOT NULL, `timeUpdated` INTEGER NOT NULL, PRIMARY KEY(`sensorIdHex`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoomSensorState` (`sensorIdHex` TEXT NOT NULL, `rssi` INTEGER, `hwRevision` TEXT NOT NULL, `swRevision` TEXT NOT NULL, `radioRevision` TEXT NOT NULL, `otaStatus` INTEGER, `criteria` INTEGER, `caseOpenCount` INTEGER, `batteryLevel` INTEGER, `pairState` INTEGER, `criteriaBefore` INTEGER, `event` INTEGER, `action` INTEGER, `actionResult` INTEGER, `criteriaGroup` INTEGER, `sensor1Id` TEXT, `sensor2Id` TEXT, `sensor3Id` TEXT, `sensor4Id` TEXT, `sensor5Id` TEXT, `sensor6Id` TEXT, `sensor7Id` TEXT, `relay1State` INTEGER, `relay2State` INTEGER, `relay3State` INTEGER, `relay4State` INTEGER, `timeUpdated` INTEGER NOT NULL, PRIMARY KEY(`sensorIdHex`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoomSensorConfig` (`sensorIdHex` TEXT NOT NULL, `hwRevision` TEXT NOT NULL, `swRevision` TEXT NOT NULL, `radioRevision` TEXT NOT NULL, `timeUpdated` INTEGER NOT NULL, PRIMARY KEY(`sensorIdHex`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoomSensorAdvertisement` (`sensorIdHex` TEXT NOT NULL, `mac` TEXT NOT NULL, `temperature` INTEGER NOT NULL, `humidity` INTEGER NOT NULL, `rssi` INTEGER NOT NULL, `timeUpdated` INTEGER NOT NULL, PRIMARY KEY(`sensorIdHex`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoomSensor` (`sensorIdHex` TEXT NOT NULL, `name` TEXT NOT NULL, `pairState` INTEGER NOT NULL, `caseOpenCount` INTEGER NOT NULL, `batteryLevel` INTEGER NOT NULL, `timeUpdated` INTEGER NOT NULL, PRIMARY KEY(`sensorIdHex`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b42e955781a97958511b151f610afa8d')")
      }

      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `RoomSensorSettings`")
        connection.execSQL("DROP TABLE IF EXISTS `RoomSensorState`")
        connection.execSQL("DROP TABLE IF EXISTS `RoomSensorConfig`")
        connection.execSQL("DROP TABLE IF EXISTS `RoomSensorAdvertisement`")
        connection.execSQL("DROP TABLE IF EXISTS `RoomSensor`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          ValidationResult {
        val _columnsRoomSensorSettings: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRoomSensorSettings.put("sensorIdHex", TableInfo.Column("sensorIdHex", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorSettings.put("lastSync", TableInfo.Column("lastSync", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorSettings.put("forceSync", TableInfo.Column("forceSync", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorSettings.put("lastAlertHighTemp",
            TableInfo.Column("lastAlertHighTemp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorSettings.put("lastAlertLowTemp",
            TableInfo.Column("lastAlertLowTemp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorSettings.put("lastAlertHighHumidity",
            TableInfo.Column("lastAlertHighHumidity", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorSettings.put("lastAlertLowHumidity",
            TableInfo.Column("lastAlertLowHumidity", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorSettings.put("timeUpdated", TableInfo.Column("timeUpdated", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRoomSensorSettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRoomSensorSettings: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRoomSensorSettings: TableInfo = TableInfo("RoomSensorSettings",
            _columnsRoomSensorSettings, _foreignKeysRoomSensorSettings, _indicesRoomSensorSettings)
        val _existingRoomSensorSettings: TableInfo =
            TableInfo.read(connection, "RoomSensorSettings")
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
        _columnsRoomSensorState.put("sensorIdHex", TableInfo.Column("sensorIdHex", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("rssi", TableInfo.Column("rssi", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("hwRevision", TableInfo.Column("hwRevision", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("swRevision", TableInfo.Column("swRevision", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("radioRevision", TableInfo.Column("radioRevision", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("otaStatus", TableInfo.Column("otaStatus", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("criteria", TableInfo.Column("criteria", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("caseOpenCount", TableInfo.Column("caseOpenCount", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("batteryLevel", TableInfo.Column("batteryLevel", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("pairState", TableInfo.Column("pairState", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("criteriaBefore", TableInfo.Column("criteriaBefore", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("event", TableInfo.Column("event", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("action", TableInfo.Column("action", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("actionResult", TableInfo.Column("actionResult", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("criteriaGroup", TableInfo.Column("criteriaGroup", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("sensor1Id", TableInfo.Column("sensor1Id", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("sensor2Id", TableInfo.Column("sensor2Id", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("sensor3Id", TableInfo.Column("sensor3Id", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("sensor4Id", TableInfo.Column("sensor4Id", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("sensor5Id", TableInfo.Column("sensor5Id", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("sensor6Id", TableInfo.Column("sensor6Id", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("sensor7Id", TableInfo.Column("sensor7Id", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("relay1State", TableInfo.Column("relay1State", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("relay2State", TableInfo.Column("relay2State", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("relay3State", TableInfo.Column("relay3State", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("relay4State", TableInfo.Column("relay4State", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorState.put("timeUpdated", TableInfo.Column("timeUpdated", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRoomSensorState: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRoomSensorState: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRoomSensorState: TableInfo = TableInfo("RoomSensorState",
            _columnsRoomSensorState, _foreignKeysRoomSensorState, _indicesRoomSensorState)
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
        val _columnsRoomSensorConfig: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRoomSensorConfig.put("sensorIdHex", TableInfo.Column("sensorIdHex", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorConfig.put("hwRevision", TableInfo.Column("hwRevision", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorConfig.put("swRevision", TableInfo.Column("swRevision", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorConfig.put("radioRevision", TableInfo.Column("radioRevision", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorConfig.put("timeUpdated", TableInfo.Column("timeUpdated", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRoomSensorConfig: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRoomSensorConfig: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRoomSensorConfig: TableInfo = TableInfo("RoomSensorConfig",
            _columnsRoomSensorConfig, _foreignKeysRoomSensorConfig, _indicesRoomSensorConfig)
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
        val _columnsRoomSensorAdvertisement: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRoomSensorAdvertisement.put("sensorIdHex", TableInfo.Column("sensorIdHex", "TEXT",
            true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorAdvertisement.put("mac", TableInfo.Column("mac", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorAdvertisement.put("temperature", TableInfo.Column("temperature",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorAdvertisement.put("humidity", TableInfo.Column("humidity", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorAdvertisement.put("rssi", TableInfo.Column("rssi", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensorAdvertisement.put("timeUpdated", TableInfo.Column("timeUpdated",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRoomSensorAdvertisement: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRoomSensorAdvertisement: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRoomSensorAdvertisement: TableInfo = TableInfo("RoomSensorAdvertisement",
            _columnsRoomSensorAdvertisement, _foreignKeysRoomSensorAdvertisement,
            _indicesRoomSensorAdvertisement)
        val _existingRoomSensorAdvertisement: TableInfo =
            TableInfo.read(connection, "RoomSensorAdvertisement")
        if (!_infoRoomSensorAdvertisement.equals(_existingRoomSensorAdvertisement)) {
          return ValidationResult(false, """
              |RoomSensorAdvertisement(com.altatra.tstoredsensor.room.RoomSensorAdvertisement).
              | Expected:
              |""".trimMargin() + _infoRoomSensorAdvertisement + """
              |
              | Found:
              |""".trimMargin() + _existingRoomSensorAdvertisement)
        }
        val _columnsRoomSensor: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRoomSensor.put("sensorIdHex", TableInfo.Column("sensorIdHex", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensor.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensor.put("pairState", TableInfo.Column("pairState", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensor.put("caseOpenCount", TableInfo.Column("caseOpenCount", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensor.put("batteryLevel", TableInfo.Column("batteryLevel", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomSensor.put("timeUpdated", TableInfo.Column("timeUpdated", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRoomSensor: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRoomSensor: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRoomSensor: TableInfo = TableInfo("RoomSensor", _columnsRoomSensor,
            _foreignKeysRoomSensor, _indicesRoomSensor)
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
    super.performClear(false, "RoomSensorSettings", "RoomSensorState", "RoomSensorConfig",
        "RoomSensorAdvertisement", "RoomSensor")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(SensorDao::class, SensorDao_Impl.getRequiredConverters())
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
