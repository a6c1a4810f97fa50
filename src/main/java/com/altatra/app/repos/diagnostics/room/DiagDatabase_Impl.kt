package com.altatra.app.repos.diagnostics.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.diagnostics3.ErrorDao
import diagdata.ErrorDao_Impl
import app.diagnostics3.EventDao
import diagdata.EventDao_Impl
import app.diagnostics3.StatsDao
import diagdata.StatsDao_Impl
import app.diagnostics3.StatusDao
import diagdata.StatusDao_Impl
import diagschema.DiagOpenDelegate
import kotlin.reflect.KClass

@Suppress("ClassName", "REDUNDANT_NULLABLE")
public class DiagDatabase_Impl : DiagDatabase() {
  /**
   * Each DAO is built once, on first access, and then reused for the life of this database
   * instance.
   */
  private val _statusDao: Lazy<StatusDao> = lazy {
    StatusDao_Impl(this)
  }

  private val _eventDao: Lazy<EventDao> = lazy {
    EventDao_Impl(this)
  }

  private val _sensorStatsDao: Lazy<StatsDao> = lazy {
    StatsDao_Impl(this)
  }

  private val _errorStatsDao: Lazy<ErrorDao> = lazy {
    ErrorDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
    return DiagOpenDelegate(this)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No FTS shadow tables or views exist, so both maps stay empty.
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The names listed here are the tables watched for changes; a new table must be added here or
    // its observers will never be notified.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "diag_status", "diag_event",
        "diag_sensor_stats", "diag_error_stats")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Keyed by DAO interface so the converters each DAO needs can be checked when the database is
    // built.
    _typeConvertersMap.put(StatusDao::class, StatusDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EventDao::class, EventDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StatsDao::class, StatsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ErrorDao::class, ErrorDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations are declared, so both this set and the migration list are always empty.
   */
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

  public override fun statusDao(): StatusDao = _statusDao.value

  public override fun eventDao(): EventDao = _eventDao.value

  public override fun sensorStatsDao(): StatsDao = _sensorStatsDao.value

  public override fun errorStatsDao(): ErrorDao = _errorStatsDao.value
}
