/*
 * Concrete diagnostics database: each DAO is built on the first call to its accessor and then
 * reused. Opening the database goes through DiagOpenDelegate, which calls back into
 * initInvalidationTracker once a connection exists. The invalidation tracker and clearAllTables
 * name the same four tables, so a table added to one list must also be added to the other. No type
 * converters, auto-migration specs or auto-migrations are declared.
 */
package com.altatra.app.repos.diagnostics.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.diagnostics3.ErrorDao
import app.diagnostics3.EventDao
import app.diagnostics3.StatsDao
import app.diagnostics3.StatusDao
import diagschema.DiagOpenDelegate
import kotlin.reflect.KClass

@Suppress("ClassName", "REDUNDANT_NULLABLE")
public class DiagDatabase_Impl : DiagDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls to statusDao() still
   * create a single StatusDao, which later calls share.
   */
  private val _statusDao: Lazy<StatusDao> = lazy {
    StatusDao(this)
  }

  private val _eventDao: Lazy<EventDao> = lazy {
    EventDao(this)
  }

  private val _sensorStatsDao: Lazy<StatsDao> = lazy {
    StatsDao(this)
  }

  private val _errorStatsDao: Lazy<ErrorDao> = lazy {
    ErrorDao(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
    return DiagOpenDelegate(this)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Changes are tracked on these four tables; the empty shadow-table and view maps mean no table
    // or view is mapped onto another.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "diag_status", "diag_event",
        "diag_sensor_stats", "diag_error_stats")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each DAO is registered with an empty list, meaning none of them requires a type converter.
    _typeConvertersMap.put(StatusDao::class, emptyList())
    _typeConvertersMap.put(EventDao::class, emptyList())
    _typeConvertersMap.put(StatsDao::class, emptyList())
    _typeConvertersMap.put(ErrorDao::class, emptyList())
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

  public override fun clearAllTables() {
    // Clears the same four tables the invalidation tracker watches.
    super.performClear(false, "diag_status", "diag_event", "diag_sensor_stats", "diag_error_stats")
  }

  public override fun statusDao(): StatusDao = _statusDao.value

  public override fun eventDao(): EventDao = _eventDao.value

  public override fun sensorStatsDao(): StatsDao = _sensorStatsDao.value

  public override fun errorStatsDao(): ErrorDao = _errorStatsDao.value

  // For DiagOpenDelegate, which is not nested in this class.
  internal fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }
}
