/*
 * Moves .tfi archives from the app's files root into a "tfis" subfolder, then runs a versioned
 * backup, an optional on-launch backup and a recovery restore through BackupRepository, in that
 * fixed order. Each step's outcome is stored on a single BackupRecoveryReport, which
 * runBackupAndRecovery fills in field by field and returns. Every step wraps its work in try or
 * runCatching, so an exception becomes a MigrationFailure or StepFailure and later steps still
 * run. The report is the only shared state, and no step reads another step's result.
 */
package app.backup

import com.altatra.app.TApp
import java.io.File
import java.io.FileFilter
import app.logging.AppLogger as Logger
import app.migration.MigrationFailure
import app.migration.MigrationSuccess
import app.backup2.BackupRepository
import app.backup2.createBackup
import app.backup2.restoreBackup

/**
 * Runs archive migration, versioned backup, on-launch backup and recovery in that order, recording
 * each outcome in one BackupRecoveryReport instead of throwing.
 */
object BackupHelper {

    suspend fun runBackupAndRecovery(
        currentVersionCode: Int,
        onLaunchBackupEnabled: Boolean,
        appContext: TApp,
        backupRepository: BackupRepository,
        backupVersions: List<Int>
    ): BackupRecoveryReport {
        // Starts empty. migrationResult, versionBackup, launchBackup and recovery are always
        // assigned below, and recoveryStatus only when a recovery file exists.
        val result = BackupRecoveryReport()

        // Move the .tfi archives from the files root into the "tfis" folder
        val migrationReport = try {
            val filesDir = appContext.filesDir
            // listFiles returns null when the directory cannot be read, which is treated as having
            // no archives. Only the names are kept, and the files are rebuilt against filesDir and
            // targetDir below.
            val rootEntries = filesDir.listFiles(FileFilter { file -> file.name.endsWith(".tfi") })
                ?.map { it.name }
                ?: emptyList()
            val targetDir = File(filesDir, "tfis")

            // An existing target folder means nothing is moved. With no archives left in the root
            // this counts as success with zero files, but any leftover root archive is reported as
            // a failure.
            if (targetDir.exists()) {
                if (rootEntries.isEmpty()) {
                    MigrationSuccess(0, emptyList())
                } else {
                    MigrationFailure(
                        numToMigrate = rootEntries.size,
                        files = rootEntries,
                        error = Error(
                            "Found ${rootEntries.size} .tfi files in root; target folder already exists"
                        )
                    )
                }
            } else {
                // When mkdirs fails, the whole batch is reported as unmigrated, listing every root
                // archive.
                val created = targetDir.exists() || targetDir.mkdirs()
                if (!created) {
                    MigrationFailure(
                        numToMigrate = rootEntries.size,
                        files = rootEntries,
                        error = Error("Failed to create folder ${targetDir.name}")
                    )
                } else {
                    val failed = mutableListOf<String>()

                    // Each archive is handled on its own, so one failure does not stop the rest.
                    // failed collects only the names that did not move.
                    for (name in rootEntries) {
                        val source = File(filesDir, name)
                        val destination = File(targetDir, name)

                        val movedOk = try {
                            // copyTo throws if the destination already exists, because overwrite
                            // defaults to false. The catch below turns that into a failure for
                            // this file.
                            source.copyTo(destination)
                            // The source is deleted only after the copy is confirmed to exist with
                            // an equal byte length, so a short or missing copy leaves the original
                            // in place. For example, a 4096-byte source with a 4000-byte copy is
                            // kept and listed as failed.
                            if (!destination.exists() || destination.length() != source.length()) {
                                false
                            } else {
                                // try to delete source file
                                val deleted = source.delete()
                                if (!deleted) {
                                    false
                                } else {
                                    true
                                }
                            }
                        } catch (e: Exception) {
                            false
                        }

                        if (!movedOk) failed.add(name)
                    }

                    if (failed.isEmpty()) {
                        // Success reports every root name. Failure reports only the names in
                        // failed, while numToMigrate stays the total.
                        MigrationSuccess(rootEntries.size, rootEntries)
                    } else {
                        MigrationFailure(
                            numToMigrate = rootEntries.size,
                            files = failed,
                            error = Error(
                                "Failed to migrate ${failed.size} file(s)"
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Logger.error("TFIxStore_TSensorMigrateImpl", "Unexpected error during migrateArchiveFiles", e)
            // Reached only for exceptions outside the per-file catch, such as from listFiles or
            // mkdirs. The counts are zero here because the entries may not be known.
            MigrationFailure(numToMigrate = 0, files = emptyList(), error = Error("Unexpected exception: ${e.message}", e))
        }

        result.migrationResult = migrationReport

        // Archive user data:
        // - on app version change (when no backup exists yet for the candidates)
        // - on each app launch (if backup option is enabled)

        Logger.info("TFIxStore_BackupHelper", "Backup candidates: $backupVersions")

        // A failed existence check is logged and treated as no backup, so the versioned backup is
        // then attempted rather than skipped.
        val existsNow = runCatching {
            backupRepository.hasDatabaseFilesForVersions(backupVersions)
        }.getOrElse { e ->
            Logger.error("TFIxStore_BackupHelper", "Backup exists check failed", e)
            false
        }

        // StepSkipped marks a skipped step: here because a backup for the candidate versions
        // already exists.
        val resultBackupVersionChanged = if (existsNow) StepSkipped else runCatching {
            // runCatching catches any Throwable from createBackup. It becomes a StepFailure
            // carrying the message and the stack trace text, so the report stays complete.
            backupRepository.createBackup(currentVersionCode, false)
        }.getOrElse { e ->
            StepFailure(
                "Unexpected error creating versioned backup: ${e.message}",
                listOf(e.stackTraceToString())
            )
        }

        result.versionBackup = StepReport(existsNow, resultBackupVersionChanged)

        if (resultBackupVersionChanged is StepFailure) {
            Logger.warn("TFIxStore_BackupHelper", "Backup (Version Changed) Failed: exists=$existsNow, result=$resultBackupVersionChanged")
        }

        // When the option is off, createBackup is not called and the step is recorded as
        // StepSkipped.
        val resultBackupOnLaunch = if (onLaunchBackupEnabled) {
            runCatching {
                backupRepository.createBackup(null, true)
            }.getOrElse { e ->
                StepFailure(
                    "Unexpected error creating on-launch backup: ${e.message}",
                    listOf(e.stackTraceToString())
                )
            }
        } else StepSkipped

        result.launchBackup = StepReport(onLaunchBackupEnabled, resultBackupOnLaunch)

        if (resultBackupOnLaunch is StepFailure) {
            Logger.warn("TFIxStore_BackupHelper", "Backup (On Launch) Failed: enabled=$onLaunchBackupEnabled, result=$resultBackupOnLaunch")
        }

        // As with the backup check, a failing recovery check is logged and read as no recovery
        // file, which skips restoring.
        val hasRecovery = runCatching {
            backupRepository.hasRecoveryFile()
        }.getOrElse { e ->
            Logger.error("TFIxStore_BackupHelper", "Recovery exists check failed", e)
            false
        }

        if (!hasRecovery) {
            result.recovery = StepReport(false, StepSkipped)
        } else {
            // restoreBackup yields a step result paired with RecoveryStatus details. On an
            // exception an empty RecoveryStatus is paired instead, so recoveryStatus is still set
            // whenever a recovery file was found.
            val (resultRecovery, recoveryDetails) = runCatching {
                backupRepository.restoreBackup()
            }.getOrElse { e ->
                Pair(
                    StepFailure(
                        "Unexpected error while recovering: ${e.message}",
                        listOf(e.stackTraceToString())
                    ),
                    RecoveryStatus()
                )
            }

            result.recovery = StepReport(true, resultRecovery)
            result.recoveryStatus = recoveryDetails

            if (resultRecovery is StepFailure) {
                Logger.warn("TFIxStore_BackupHelper", "Recovery Failed: result=$resultRecovery")
            }
        }

        return result
    }
}
