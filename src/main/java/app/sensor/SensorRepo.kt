/*
 * Keeps sensor state in a Room-backed SensorRepository and reading archives in an ArchiveRepo, and
 * reaches the archive side by passing continuation objects to withContext with the archive
 * database. appContext must be set and initialize must run before anything else, since initialize
 * hands the context to both stores. When a legacy Realm file exists, initialize exports its
 * readings through SensorBridge, migrates them into Room and then deletes the Realm files.
 * Operations that touch both stores write Room first and the archive second. Only createNewArchive
 * rolls the Room row back when the archive step fails.
 */
package app.sensor

import android.content.Context
import app.db.schema.SensorRepository
import app.sensor.archive.AddReadingsContinuation
import app.sensor.archive.ArchiveHeader
import app.sensor.archive.ArchiveRepo
import app.sensor.archive.CreateArchiveContinuation
import app.sensor.archive.DeleteArchiveContinuation
import app.sensor.archive.GetArchiveContinuation
import app.sensor.archive.withContext
import app.sensor4.SensorBridge
import com.altatra.app.TApp
import java.time.Instant
import java.time.ZoneId
import repository.InitFailure
import repository.InitSuccess
import repository.SensorInitResult
import repository.SensorRepoApi
import sensor.Sensor
import sensor.SensorDataSync
import sensor.SensorNames
import sensor.SensorSettings
import sensor.SensorStatus
import app.logging.AppLogger as AppLogs
import app.util.EpochSeconds as SyncTime
import kotlinx.coroutines.flow.StateFlow

class SensorRepo : SensorRepoApi {
    /**
     * Must be assigned before initialize, which reads it and copies it into archiveRepo; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: TApp
    val roomRepo = SensorRepository()
    private val archiveRepo = ArchiveRepo()
    var retryCount = 0

    /** The sensors, in the order the list shows them. */
    val sensorFlow: StateFlow<List<Sensor>> get() = roomRepo.sensorFlow

    /** The Room DAO of tsensor-db, once initialize has run. */
    val sensorDao: dao.SensorDao get() = roomRepo.sensorDao

    /**
     * The progress variables live outside the try so the catch branch can report how far it got.
     * For example, a Realm export with three MACs where migration returns ["A"] yields InitFailure
     * listing all three as imported and ["A"] as failed. If roomRepo.init throws, the result is
     * InitFailure with realmStateDetected taken from the file check.
     */
    override suspend fun initialize(): SensorInitResult {
        var realmExistsInitially = false
        var unmigratedKeys: List<String>? = null
        var keysOfImportedSensors: List<String>? = null
        val failedMigrationKeys = mutableListOf<String>()
        try {
            // getFileStreamPath resolves the name inside the app's files directory. The check has
            // to come before roomRepo.init, because init receives this flag.
            realmExistsInitially = appContext.getFileStreamPath("default.realm").exists()
            AppLogs.logger.info(
                "TFIxSt_SensorRepo",
                "SensorRepo: Initializing roomSensorRepository"
            )
            roomRepo.init(appContext, realmExistsInitially)
            AppLogs.logger.info(
                "TFIxSt_SensorRepo",
                "SensorRepo: Initializing archiveRepository"
            )
            archiveRepo.appContext = appContext
            AppLogs.logger.info(
                "TFIxSt_SensorRepo",
                "SensorRepo: Realm Exists($realmExistsInitially)"
            )
            if (realmExistsInitially) {
                // If the export throws, the map is empty. Then no migration runs and
                // unmigratedKeys stays null, so the result is InitSuccess with an empty
                // imported list, and the Realm file is still removed below.
                val readingsFromRealm = try {
                    SensorBridge().buildSensorReadings()
                } catch (e: Exception) {
                    AppLogs.logger.error("TFIxStore_RealmHelper", "Failed to export Realm data", e)
                    emptyMap<String, Map<*, *>>()
                }
                // Set from the exported keys before migration, so the list includes MACs that
                // later fail to migrate.
                keysOfImportedSensors = readingsFromRealm.keys.toList()
                if (readingsFromRealm.isNotEmpty()) {
                    // Migration is skipped for an empty export, which leaves unmigratedKeys null
                    // and skips the logging block below.
                    unmigratedKeys = roomRepo.migrateFromRealm(readingsFromRealm)
                }
                // the migration returns the keys that could not be migrated
                unmigratedKeys?.let {
                    if (it.isNotEmpty()) {
                        AppLogs.logger.warn(
                            "TFIxSt_SensorRepo",
                            "SensorRepo: Failed to migrate sensors for MACs: $it"
                        )
                        failedMigrationKeys.addAll(it)
                    } else {
                        AppLogs.logger.info(
                            "TFIxSt_SensorRepo",
                            "SensorRepo: All Realm sensors migrated successfully."
                        )
                    }
                }
                AppLogs.logger.info(
                    "TFIxSt_SensorRepo",
                    "SensorRepo: Deleting Realm"
                )
                // Runs whether or not some keys failed. Its list of undeletable names is not
                // checked, so a later initialize finds the Realm file only if deletion failed.
                deleteRealmFiles(appContext)
            }
            return if (failedMigrationKeys.isEmpty()) {
                InitSuccess(realmDetected = realmExistsInitially, importedSensorMacs = keysOfImportedSensors)
            } else {
                // realmStateDetected is fixed to true here because failedMigrationKeys can only be
                // filled inside the Realm branch.
                InitFailure(
                    error = Error("Failed to migrate some Realm entries"),
                    realmStateDetected = true,
                    importedSensorMacs = keysOfImportedSensors,
                    failedImportMacs = failedMigrationKeys
                )
            }
        } catch (e: Exception) {
            AppLogs.logger.error(
                "TFIxSt_SensorRepo",
                "SensorRepo Error during SensorRepository.initialize()",
                e
            )
            return InitFailure(
                error = Error(e),
                realmStateDetected = realmExistsInitially,
                importedSensorMacs = keysOfImportedSensors,
                failedImportMacs = failedMigrationKeys
            )
        }
    }

    /**
     * A valid reading updates Room state and then appends that single reading to the archive. Its
     * minute index is timestamp / 60, so 1_700_000_040 gives minute 28_333_334. The archive call's
     * result is not checked.
     */
    override suspend fun updateStatus(sensorName: String, status: SensorStatus) {
        if (status.reading.isValid()) {
            AppLogs.logger.info(
                "TFIxSt_SensorRepo",
                "SensorRepo: Updating Status for $sensorName"
            )
            roomRepo.updateState(sensorName, status)
            withContext(
                archiveRepo.database,
                AddReadingsContinuation(
                    (status.timestamp / 60).toInt(),
                    archiveRepo,
                    null,
                    sensorName,
                    arrayListOf(status.reading)
                )
            )
        } else {
            // An invalid reading touches only the battery through the DAO; sensor state and the
            // archive stay unchanged. The two thresholds are literals, and the DAO decides how the
            // battery value compares to them.
            roomRepo.sensorDao.updateLowBattery(
                battery = status.battery,
                highThreshold = 2.56,
                lowThreshold = 2.4,
                macAddress = sensorName
            )
            // priority 5 is a warning
            AppLogs.logger.log(
                5,
                "TFIxSt_SensorRepo",
                "SensorRepo: SKIPPING Status Update for $sensorName (Invalid Reading)",
                null
            )
        }
    }

    /**
     * All four limits are forwarded as given, nulls included; how a null field is treated is up to
     * updateSensorFields.
     */
    override suspend fun updateAlerts(
        sensorName: String,
        highTemp: Long?,
        lowTemp: Long?,
        highHum: Long?,
        lowHum: Long?
    ) {
        AppLogs.logger.info(
            "TFIxSt_SensorRepo",
            "SensorRepo: Updating updateAlerts for $sensorName " +
                    "(highTemp:$highTemp, lowTemp:$lowTemp, highHum:$highHum, lowHum:$lowHum)"
        )
        roomRepo.updateSensorFields(sensorName, highTempAlert = highTemp, lowTempAlert = lowTemp, highHumAlert = highHum, lowHumAlert = lowHum)
    }

    override suspend fun createNewArchive(sensor: Sensor, readingsFromCloud: SensorDataSync?): Boolean {
        // The start comes from the cloud's first reading time when present, otherwise from
        // sensor.created, in seconds. It is converted to Int and then integer-divided, so
        // 1_700_000_000 becomes minute 28_333_333.
        val startMinute = (readingsFromCloud?.timeOfFirstReading ?: sensor.created).toInt() / 60
        // An empty cloud list becomes null, so the archive is created without initial readings.
        val cloudReadings = readingsFromCloud?.let { if (it.readings.isEmpty()) null else ArrayList(it.readings) }
        roomRepo.saveSensor(sensor)
        // lastSync is in seconds and is scaled to milliseconds; the formatted value is used only
        // in the log line.
        val lastSync = Instant.ofEpochMilli(sensor.managedState.lastSync * 1000)
            .atZone(ZoneId.systemDefault())
            .format(SensorNames.timestampFormat)
        AppLogs.logger.info(
            "TFIxSt_SensorRepo",
            "SensorRepo: Sensor Added to Room:${sensor.macAddress}, (startMin:$startMinute, readings:${cloudReadings?.size ?: 0}, lastSync:$lastSync,  $sensor"
        )
        // The Room row is saved before the archive is created so the sensor exists in Room. If the
        // continuation returns false, the row is deleted again and the caller gets false.
        return if (withContext(
                archiveRepo.database,
                CreateArchiveContinuation(
                    startMinute,
                    archiveRepo,
                    null,
                    sensor.macAddress,
                    cloudReadings
                )
            ) as Boolean
        ) {
            true
        } else {
            // roll back the Room entry when no archive could be created
            roomRepo.deleteSensor(sensor.macAddress)
            AppLogs.logger.info(
                "TFIxSt_SensorRepo",
                "SensorRepo: createNewArchive FAILED - Sensor (${sensor.macAddress}) deleted from Room"
            )
            false
        }
    }

    /**
     * Moves lastSync to historyStart and then replaces the archive with an empty one starting at
     * minute historyStart / 60. The Room update stays in place even when archive creation fails.
     */
    override suspend fun deleteHistory(sensorName: String, historyStart: Int): Boolean {
        val syncTime = SyncTime(historyStart)
        AppLogs.logger.info(
            "TFIxSt_SensorRepo",
            "SensorRepo: deletingHistory ($sensorName) - Updating Last Sync (${syncTime.format("MMM d h:mma")})"
        )
        roomRepo.updateSensorFields(sensorName, lastSync = historyStart.toLong())
        return if (withContext(
                archiveRepo.database,
                CreateArchiveContinuation(
                    syncTime.seconds / 60,
                    archiveRepo,
                    null,
                    sensorName,
                    null
                )
            ) as Boolean
        ) {
            true
        } else {
            AppLogs.logger.warn(
                "TFIxSt_SensorRepo",
                "SensorRepo: Failed to create new archive for $sensorName"
            )
            false
        }
    }
    /**
     * The Room row is removed first. A failed archive deletion is only logged, and the caller gets
     * no indication of it.
     */
    override suspend fun deleteSensor(sensorName: String) {
        AppLogs.logger.info("TFIxSt_SensorRepo", "SensorRepo: deleting Sensor ($sensorName)")
        roomRepo.deleteSensor(sensorName)
        if (!(withContext(archiveRepo.database, DeleteArchiveContinuation(archiveRepo, sensorName, null)) as Boolean)) {
            AppLogs.logger.warn(
                "TFIxSt_SensorRepo",
                "SensorRepo: Failed to deleteArchive $sensorName"
            )
        }
    }


    override suspend fun resetAllAlerts() {
        AppLogs.logger.info(
            "TFIxSt_SensorRepo",
            "SensorRepo: resetAllAlerts"
        )
        roomRepo.resetAllAlerts()
    }

    override suspend fun forceSyncAll() {
        AppLogs.logger.info(
            "TFIxSt_SensorRepo",
            "SensorRepo: forceSyncAll"
        )
        roomRepo.forceSyncAll()
    }

    /**
     * Returns true without touching either store when the batch is empty. Otherwise it appends the
     * readings starting at minute timeOfFirstReading / 60 and, on success, updates lastSync and
     * forceSync in Room.
     */
    override suspend fun addNewData(sensorName: String, readingsFromCloud: SensorDataSync): Boolean {
        if (readingsFromCloud.readings.isEmpty()) {
            AppLogs.logger.info(
                "TFIxSt_SensorRepo",
                "SensorRepo: addNewData - No Readings to add to $sensorName"
            )
            return true
        }
        if (withContext(
                archiveRepo.database,
                AddReadingsContinuation(
                    (readingsFromCloud.timeOfFirstReading / 60).toInt(),
                    archiveRepo,
                    null,
                    sensorName,
                    ArrayList(readingsFromCloud.readings)
                )
            ) as Boolean
        ) {
            AppLogs.logger.info(
                "TFIxSt_SensorRepo",
                "SensorRepo: Added ${readingsFromCloud.readings.size} readings to $sensorName archive"
            )
            // Readings are treated as one per minute. With timeOfFirstReading = 1000 and 5
            // readings, the newest is at 1000 + 4 * 60 = 1240.
            val newestReadingTime =
                if (readingsFromCloud.readings.isEmpty()) 0L
                else (readingsFromCloud.timeOfFirstReading
                        + (readingsFromCloud.readings.size - 1) * 60)
            // The current time comes from SyncTime.CLOCK as epoch seconds truncated to Int, so the
            // gap below is measured against that clock.
            val syncTime = SyncTime(SyncTime.CLOCK.instant().epochSecond.toInt())
            val timeFromNowToUpdate = syncTime.seconds - newestReadingTime
            // readings older than five minutes leave the sensor marked for a forced sync
            val forceSync = (timeFromNowToUpdate > 300)
            if (forceSync)
                AppLogs.logger.info(
                    "TFIxSt_SensorRepo",
                    "SensorRepo: ** PARTIAL UPDATE ** Updating Last Sync to ${syncTime.format("MMM d h:mma")}, keeping forceSync=$forceSync "
                )
            else AppLogs.logger.info(
                "TFIxSt_SensorRepo",
                "SensorRepo: Updating Last Sync to ${syncTime.format("MMM d h:mma")}, "
            )
            // lastSync is set to the newest reading's time, not to the current time shown in the
            // log.
            roomRepo.updateSensorFields(
                sensorName,
                lastSync = newestReadingTime,
                forceSync = forceSync
            )
            return true
        } else {
            AppLogs.logger.warn(
                "TFIxSt_SensorRepo",
                "SensorRepo: Failed to add ${readingsFromCloud.readings.size} readings to $sensorName archive"
            )
            return false
        }
    }

    /**
     * The continuation's result is cast to ArchiveHeader?, so a null result passes through as
     * null.
     */
    override suspend fun findArchive(sensorName: String): ArchiveHeader? {
        return withContext(
            archiveRepo.database,
            GetArchiveContinuation(
                archiveRepo,
                sensorName,
                null
            )
        ) as ArchiveHeader?
    }

    /**
     * Delegates directly to Room; settings are not written to the archive.
     */
    suspend fun updateSettings(sensorName: String, settings: SensorSettings) = roomRepo.updateSettings(sensorName, settings)

    /** Stores the order of the sensor list (MAC addresses, first on top). */
    suspend fun reorder(macAddresses: List<String>) = roomRepo.reorder(macAddresses)

    companion object {
        // @JvmField exposes the shared instance as a plain static field to Java callers.
        @JvmField
        val instance = SensorRepo()

        /** Deletes the legacy Realm files (default.realm*); returns the names that could not be deleted. */
        @JvmStatic
        fun deleteRealmFiles(context: Context): ArrayList<String> {
            // Matches every entry in filesDir whose name starts with default.realm, and
            // deleteRecursively also removes directories. If listFiles returns null, nothing is
            // deleted and an empty list is returned.
            val failed = ArrayList<String>()
            context.filesDir.listFiles { f -> f.name.startsWith("default.realm") }?.forEach {
                if (!it.deleteRecursively()) failed.add(it.name)
            }
            return failed
        }
    }
}
