package app.sensor

import app.sensor.archive.ArchiveHeader
import app.sensor4.SensorBridge
import com.altatra.app.StartTest
import com.altatra.app.TApp
import com.altatra.realmmod.realm.TStoredAdvertisement
import com.altatra.realmmod.realm.TStoredConfig
import com.altatra.realmmod.realm.TStoredSensor
import com.altatra.realmmod.realm.TStoredSettings
import com.altatra.realmmod.realm.TStoredState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sensor.Sensor
import sensor.SensorConfig
import sensor.SensorDataSync
import sensor.SensorManagedState
import sensor.SensorReading
import sensor.SensorSettings
import sensor.SensorStatus

/** The sensor store as the app starts and uses it: Room on real SQLite, archives under files/tfis. */
@RunWith(RobolectricTestRunner::class)
class SensorStoreTest {
    private lateinit var app: TApp
    private lateinit var repo: SensorRepo

    @Before
    fun start() {
        app = RuntimeEnvironment.getApplication() as TApp
        StartTest.startApp()
        repo = TApp.container.sensorRepository
    }

    /**
     * Temperature in hundredths goes in the high 16 bits and humidity in hundredths in the low 16,
     * e.g. reading(21.5, 45.0) = (2150 shl 16) or 4500. The 0xFFFF mask keeps a negative humidity
     * out of the high half.
     */
    private fun reading(temp: Double, hum: Double) =
        SensorReading(((temp * 100).toInt() shl 16) or ((hum * 100).toInt() and 0xFFFF))

    /**
     * lastSync starts at the created time, which is why 6_000 reads back as lastSync after a
     * forced sync.
     */
    private fun sensor(mac: String, created: Long, status: SensorStatus? = null) = Sensor(
        mac, created, SensorConfig("T1", true, 3, false, 60),
        SensorSettings(mac, 20f, 60f, true, 0f, 10f, 30f, true, 0f, 1),
        SensorManagedState(true, created, false, 0, 0, 0, 0, false), status,
    )

    /**
     * single fails the test if the MAC is missing or listed twice.
     */
    private fun stored(mac: String) = repo.sensorFlow.value.single { it.macAddress == mac }

    private fun archive(mac: String): ArchiveHeader = runBlocking { repo.findArchive(mac)!! }

    /**
     * This reads every slot including empty ones, so a gap shows up as -1 in the list.
     */
    private fun readings(a: ArchiveHeader) = (0 until a.numOfReadings).map { a.getReading(it)!!.rawReading }

    @Test
    fun savedSensorsAreListedNewestFirstAndReordered() = runBlocking {
        // Created at 6_000 s, so the archive starts at minute 6_000 / 60 = 100, as checked below.
        assertTrue(repo.createNewArchive(sensor("AA:00", 6_000), null))
        assertTrue(repo.createNewArchive(sensor("BB:00", 6_000), null))
        // Both sensors have the same created time, yet the one saved later comes first.
        assertEquals(listOf("BB:00", "AA:00"), repo.sensorFlow.value.map { it.macAddress })
        repo.reorder(listOf("AA:00", "BB:00"))
        assertEquals(listOf("AA:00", "BB:00"), repo.sensorFlow.value.map { it.macAddress })
        // the store is read back from the database file by a fresh start
        assertEquals(listOf("AA:00", "BB:00"), withContext(Dispatchers.IO) { repo.sensorDao.getAllSensors() }.map { it.sensor.macAddress })
        // The archive file is named by the MAC under files/tfis.
        assertTrue(File(app.filesDir, "tfis/AA:00.tfi").isFile)
        assertEquals(100, archive("AA:00").startMinute)
    }

    @Test
    fun advertisementUpdatesStatusAndArchivesTheReading() = runBlocking {
        repo.createNewArchive(sensor("CC:00", 6_000, SensorStatus(6_000, 1, reading(20.0, 40.0), 3.0f, -70)), null)
        val r = reading(21.5, 45.0)
        // 6_120 s is minute 102.
        repo.updateStatus("CC:00", SensorStatus(6_120, 1, r, 2.9f, -60))
        val status = stored("CC:00").lastStatusUpdate!!
        assertEquals(6_120L, status.timestamp)
        assertEquals(-60, status.rssi)
        assertEquals(r, status.reading)
        // minute 102 is two after the archive start: minutes 100 and 101 have no reading
        assertEquals(listOf(-1, -1, r.rawReading), readings(archive("CC:00")))
        // Slot 1 (minute 101) holds -1 and is not valid.
        assertFalse(archive("CC:00").getReading(1)!!.isValid)
    }

    @Test
    fun lowBatteryFlagHasHysteresis() = runBlocking {
        repo.createNewArchive(sensor("DD:00", 6_000), null)
        // -1 is the raw value for no reading.
        val invalid = SensorReading(-1)
        suspend fun battery(v: Float): Boolean {
            repo.updateStatus("DD:00", SensorStatus(6_060, 1, invalid, v, -60))
            // This reads lowBattery from the stored row, so it shows what was written.
            return withContext(Dispatchers.IO) { repo.sensorDao.getAllSensors() }.single { it.sensor.macAddress == "DD:00" }.state.lowBattery
        }
        // The order matters, since each call sees the flag left by the one before. 2.45 V does not
        // set it, 2.35 V does, 2.5 V keeps it set and only 2.6 V clears it.
        assertFalse(battery(2.45f))
        assertTrue(battery(2.35f))
        assertTrue(battery(2.5f))
        assertFalse(battery(2.6f))
        // an invalid reading is never archived
        assertEquals(0, archive("DD:00").numOfReadings)
    }

    @Test
    fun settingsAlertsAndSyncFlagsAreUpdated() = runBlocking {
        repo.createNewArchive(sensor("EE:00", 6_000), null)
        repo.updateSettings("EE:00", SensorSettings("Cellar", 30f, 70f, false, 1.5f, 5f, 25f, true, -0.5f, 3))
        assertEquals(SensorSettings("Cellar", 30f, 70f, false, 1.5f, 5f, 25f, true, -0.5f, 3), stored("EE:00").settings)
        // The null slots read back as 0, the value they were created with.
        repo.updateAlerts("EE:00", 11L, null, 13L, null)
        repo.forceSyncAll()
        var state = stored("EE:00").managedState
        assertEquals(listOf(11L, 0L, 13L, 0L), listOf(state.lastAlertHighTemp, state.lastAlertLowTemp, state.lastAlertHighHumidity, state.lastAlertLowHumidity))
        assertTrue(state.forceSync)
        // forceSyncAll sets forceSync but leaves lastSync at the created time.
        assertEquals(6_000L, state.lastSync)
        repo.resetAllAlerts()
        state = stored("EE:00").managedState
        assertEquals(listOf(0L, 0L, 0L, 0L), listOf(state.lastAlertHighTemp, state.lastAlertLowTemp, state.lastAlertHighHumidity, state.lastAlertLowHumidity))
    }

    @Test
    fun syncedReadingsGoToTheirMinutes() = runBlocking {
        val r = (1..6).map { reading(20.0 + it, 50.0) }
        // The sensor is created at 0, but the first sync at 6_000 s puts the archive start at
        // minute 100, holding r0 and r1.
        repo.createNewArchive(sensor("FF:00", 0), SensorDataSync(6_000, arrayListOf(r[0], r[1])))
        // minutes 103-104 leave 102 empty; then 101-102 overwrite and fill it; 99 is before the start
        assertTrue(repo.addNewData("FF:00", SensorDataSync(6_180, arrayListOf(r[2], r[3]))))
        assertTrue(repo.addNewData("FF:00", SensorDataSync(6_060, arrayListOf(r[4], r[5]))))
        // Minute 99 is before the start, so the reading is dropped, yet the call still returns
        // true.
        assertTrue(repo.addNewData("FF:00", SensorDataSync(5_940, arrayListOf(r[0]))))
        val a = archive("FF:00")
        // Final layout: minute 100 holds r0, 101–102 hold r4–r5 (overwritten), and 103–104 hold
        // r2–r3. latestEpoch is 104 * 60 = 6_240.
        assertEquals(listOf(r[0], r[4], r[5], r[2], r[3]).map { it.rawReading }, readings(a))
        assertEquals(listOf(100, 104, 6_240), listOf(a.startMinute, a.endMinute, a.latestEpoch))
        // lastSync is the newest synced minute; readings that old leave a forced sync
        assertEquals(5_940L, stored("FF:00").managedState.lastSync)
        assertTrue(stored("FF:00").managedState.forceSync)
        // Without an archive for the MAC, the sync is refused.
        assertFalse(repo.addNewData("NOARCHIVE", SensorDataSync(6_000, arrayListOf(r[0]))))
    }

    @Test
    fun historyIsErasedAndSensorsDeleted() = runBlocking {
        repo.createNewArchive(sensor("AB:00", 0), SensorDataSync(6_000, arrayListOf(reading(20.0, 50.0))))
        // Erasing at 12_000 s restarts the archive at minute 200 with no readings and sets
        // lastSync to that time.
        assertTrue(repo.deleteHistory("AB:00", 12_000))
        assertEquals(200 to 0, archive("AB:00").let { it.startMinute to it.numOfReadings })
        assertEquals(12_000L, stored("AB:00").managedState.lastSync)
        // Deleting drops the list entry, the archive and its file.
        repo.deleteSensor("AB:00")
        assertTrue(repo.sensorFlow.value.none { it.macAddress == "AB:00" })
        assertNull(repo.findArchive("AB:00"))
        assertFalse(File(app.filesDir, "tfis/AB:00.tfi").exists())
    }

    @Test
    fun legacyRealmExportIsMovedIntoRoom() = runBlocking {
        // This sensor is stored first so that its absence shows the init below starts Room afresh.
        repo.createNewArchive(sensor("OLD:00", 0), null)
        // initialize's Realm branch opens files/default.realm (x86_64 only, see README); here the
        // Room side of the move: the export of the app's own models into a Room started afresh
        val realmSensor = TStoredSensor().apply {
            mac_address = "11:22"; created = 600L
            config = TStoredConfig().apply { model = "T1"; firmware_version = 2 }
            settings = TStoredSettings().apply { name = "Attic"; temp_max = 40f; temp_alert = true; alert_frequency = 2 }
            managed_state = TStoredState().apply { setup = true; last_sync = 660L }
            // reading = -1 still yields a status update after the move.
            last_advertisement = TStoredAdvertisement().apply { timestamp = 660L; manf = 1; reading = -1; battery = 3.0f; rssi = -80 }
        }
        val export = SensorBridge().buildSensorReadings(listOf(realmSensor))
        // The true argument is the fresh-start case. The database work runs on the IO dispatcher.
        withContext(Dispatchers.IO) { repo.roomRepo.init(app, true) }
        assertEquals(emptyList<String>(), withContext(Dispatchers.IO) { repo.roomRepo.migrateFromRealm(export) })
        // the Room database was started afresh (the old sensor is gone) and holds the Realm data
        assertEquals(listOf("11:22"), repo.sensorFlow.value.map { it.macAddress })
        assertEquals("Attic", stored("11:22").settings.name)
        assertNotNull(stored("11:22").lastStatusUpdate)
    }
}
