package app.backup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.backup2.BackupFileFilter
import app.backup2.BackupRepository
import app.backup2.BackupZip
import app.backup2.copyUriToDefaultRecoveryPath
import app.backup2.createBackup
import app.db.schema.SensorRepository
import app.backup2.shareBackups
import app.migration.MigrationFailure
import app.settings2.RestoreResultAction
import app.settings2.ShareBackupAction
import androidx.room.Room
import com.altatra.app.HomeTest
import com.altatra.app.StartTest
import com.altatra.app.TApp
import com.altatra.tstoredsensor.room.AppDatabase
import com.google.android.gms.internal.measurement.BackupFiles
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Start-up migration/backup/recovery, sharing and restoring from a picked file, on real files. */
@RunWith(RobolectricTestRunner::class)
class BackupRecoveryTest {
    @get:Rule val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication() as TApp
    /**
     * The repository is bound to the application before any test uses it, so every step below
     * reads and writes the app's real files directory.
     */
    private val repo = BackupRepository().also { it.initialize(app) }

    /**
     * The candidates default to the current version only, so a backup made for any other version
     * is not taken as this start's version backup.
     */
    private fun startUp(version: Int, onLaunch: Boolean, candidates: List<Int> = listOf(version)) =
        runBlocking { BackupHelper.runBackupAndRecovery(version, onLaunch, app, repo, candidates) }

    /**
     * Uses the same database name the Room store opens. CREATE TABLE IF NOT EXISTS lets this run
     * on an existing database, and each call adds one more row.
     */
    private fun writeDb(reading: String) = app.openOrCreateDatabase("tsensor-db", 0, null).use {
        it.execSQL("CREATE TABLE IF NOT EXISTS reading (v TEXT)")
        it.execSQL("INSERT INTO reading VALUES (?)", arrayOf(reading))
    }

    /**
     * Returns only the first row's value, so after several writeDb calls it shows the earliest
     * reading.
     */
    private fun readDb() = app.openOrCreateDatabase("tsensor-db", 0, null).use { db ->
        db.rawQuery("SELECT v FROM reading", null).use { it.moveToFirst(); it.getString(0) }
    }

    /**
     * The action is called through its suspend function type; the cast is unchecked, so a changed
     * signature fails only when it runs.
     */
    @Suppress("UNCHECKED_CAST")
    private fun toast(result: StepResult) =
        runBlocking { (RestoreResultAction(app, null) as suspend (StepResult) -> Any?)(result) }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickedBackupIsRestoredAtTheNextStartBeforeTheStoreOpens() {
        // an earlier install's stored sensor, backed up as the start-up backs it up
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "tsensor-db").build()
        // The packed reading has 1200 in the upper 16 bits and 7500 in the lower 16, which is
        // 12.00 and 75.00 in the hundredths used by AlertRulesTest.
        runBlocking { SensorRepository().apply { sensorDao = db.getDao() }.saveSensor(HomeTest.sensor("AA:00:00:00:00:07", "Attic", 600, (1200 shl 16) or 7500)) }
        db.close()
        // Writes the version backup for 20111, which backupZip(app, 20111) then finds as a file.
        assertEquals(StepSuccess, runBlocking { repo.createBackup(20111, false) })

        // the user keeps the backup, reinstalls the app and picks the file in the settings
        val picked = tmp.newFile("picked.zip")
        // The copy lives in the temporary folder, so it survives the wipe of filesDir and the
        // database below, as a file kept outside the app would.
        BackupFiles.backupZip(app, 20111).copyTo(picked, overwrite = true)
        app.filesDir.listFiles()!!.forEach { it.deleteRecursively() }
        app.deleteDatabase("tsensor-db")
        // Only installs the file at the recovery path. The store is restored at the next start,
        // which is why the sensor is checked after startApp.
        val copied = runBlocking { repo.copyUriToDefaultRecoveryPath(Uri.fromFile(picked)) }
        assertEquals(StepSuccess, copied)
        toast(copied)
        assertEquals("Recovery file installed", ShadowToast.getTextOfLatestToast())

        // the next start applies it before the store opens: home lists the restored sensor
        StartTest.startApp()
        // The start consumes the recovery file, so it is not applied again on later starts.
        assertFalse(repo.hasRecoveryFile())
        assertEquals(listOf("Attic"), app.sensorRepository.sensorFlow.value.map { it.settings.name })
        val home = StartTest.screenText(StartTest.launch())
        assertTrue(home, home.contains("Attic"))
    }

    @Test
    fun shareSendsTheBackupFiles() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val share = ShareBackupAction(activity, null) as suspend (Intent?) -> Any?
        runBlocking { share(repo.shareBackups()) }
        assertEquals("No backups to share", ShadowToast.getTextOfLatestToast())

        writeDb("19.0")
        // A launch start writes backup_on_launch.zip, which is what backupZip(app, null) points
        // to.
        startUp(20111, onLaunch = true)
        val intent = runBlocking { repo.shareBackups() }!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, intent.action)
        val uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(listOf("content://com.altatra.app.provider/backups/backup_on_launch.zip"), uris.map { it.toString() })
        // The shared file is a separate copy under the external "backups" folder. It must match
        // the on-launch zip byte for byte.
        val sent = File(app.getExternalFilesDir("backups"), "backup_on_launch.zip")
        assertArrayEquals(BackupFiles.backupZip(app, null).readBytes(), sent.readBytes())

        runBlocking { share(intent) }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser must wrap the same URI list, not a rebuilt or reordered one.
        assertEquals(uris, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            .getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    fun fileSelectionRules() {
        val dir = tmp.newFolder()
        // Only the name and the file type matter. Mode 0 takes ".tfi" in any case, directories
        // included, and mode 4 takes files only. Mode 3 matches the realm names but not
        // "other.realm".
        listOf("a.TFI", "b.tfi", "tsensor-db", "tsensor-db-wal", "x.zip", "default.realm",
            "default.realm.lock", ".realm.temp", "other.realm").forEach { File(dir, it).writeText("x") }
        File(dir, "d.tfi").mkdir()
        fun pick(mode: Int) = dir.listFiles(BackupFileFilter(mode))!!.map { it.name }.toSet()
        assertEquals(setOf("a.TFI", "b.tfi", "d.tfi"), pick(0))
        assertEquals(setOf("a.TFI", "b.tfi"), pick(4))
        assertEquals(setOf("tsensor-db", "tsensor-db-wal"), pick(1))
        assertEquals(setOf("x.zip"), pick(2))
        assertEquals(setOf("default.realm", "default.realm.lock", ".realm.temp"), pick(3))
    }

    @Test
    fun versionRules() {
        // An empty version list never finds database files.
        assertFalse(BackupRepository().hasDatabaseFilesForVersions(emptyList()))
        writeDb("1")
        startUp(20110, onLaunch = false)
        assertTrue(BackupFiles.backupZip(app, 20110).exists())
        // an upgrade finds the backup of an allowed older version and makes none
        assertEquals(StepReport(true, StepSkipped), startUp(20111, false, listOf(20111, 20110)).versionBackup)
        assertFalse(BackupFiles.backupZip(app, 20111).exists())
        // Neither listed version has a backup here: only the 20110 zip exists.
        assertFalse(repo.hasDatabaseFilesForVersions(listOf(20111, 20106)))
        // the on-launch backup clears zdbackup first, so only the newest zip stays
        val launch = startUp(20111, true, listOf(20111, 20110))
        assertEquals(StepReport(true, StepSkipped), launch.versionBackup)
        assertEquals(StepReport(true, StepSuccess), launch.launchBackup)
        assertEquals(listOf("backup_on_launch.zip"), File(app.filesDir, "zdbackup").list()!!.toList())
    }

    @Test
    fun failuresAreReportedAndKeepTheData() {
        // root archives are not merged into an existing tfis/
        File(app.filesDir, "tfis").mkdirs()
        // A root .tfi next to an existing tfis/ makes the migration fail, and that file is left in
        // place rather than moved.
        File(app.filesDir, "late.tfi").writeText("x")
        writeDb("7")
        File(app.filesDir, "zdrecover").mkdirs()
        // An unreadable recovery zip makes the recovery fail with an "Unzip failed" problem, and
        // the database keeps its row "7".
        File(app.filesDir, "zdrecover/recover.zip").writeText("not a zip")
        val report = startUp(20111, onLaunch = false)
        assertEquals(listOf("late.tfi"), (report.migrationResult as MigrationFailure).files)
        assertTrue(File(app.filesDir, "late.tfi").exists())
        val failure = report.recovery.result as StepFailure
        assertTrue(failure.problems!!.any { it.startsWith("[ERROR] Unzip failed for recover.zip") })
        assertEquals("7", readDb())

        // an archive made before the app had a Room database replaces the .tfi files only
        val made = tmp.newFolder()
        File(made, "tfis").mkdirs()
        File(made, "tfis/a.tfi").writeText("archived")
        // The archive holds only tfis/, so the restore replaces the .tfi files and leaves the
        // database as it is.
        BackupZip.zipFolder(made, File(app.filesDir, "zdrecover/recover.zip"))
        startUp(20111, onLaunch = false)
        assertEquals("archived", File(app.filesDir, "tfis/a.tfi").readText())
        assertEquals("7", readDb())

        // A null URI fails at once with the "No file selected" message and no problem list.
        val none = runBlocking { repo.copyUriToDefaultRecoveryPath(null) }
        assertEquals(StepFailure("No file selected", null), none)
        toast(none)
        assertEquals("Failed to install recovery file", ShadowToast.getTextOfLatestToast())
    }
}
