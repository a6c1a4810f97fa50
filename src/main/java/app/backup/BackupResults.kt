package app.backup

import app.migration.MigrationResult
import app.migration.MigrationSuccess

/**
 * Outcome of one backup, restore or recovery step (also called BackupResult, RestoreResult and
 * z6.* in the callers).
 */
sealed class StepResult

/** The step ran and succeeded (CharacteristicPair, RestoreSuccess, RestoreInstalled). */
object StepSuccess : StepResult()

/** The step was not needed: the backup exists or there is nothing to restore (SensorDetection, NothingToRestore). */
object StepSkipped : StepResult()

/** The step failed (DescriptorWriteError, RestoreIssue, RestoreFailed). */
data class StepFailure(@JvmField val message: String, @JvmField val problems: List<String>?) : StepResult()

/** Whether a step applied (exists / enabled) and its result. */
data class StepReport(@JvmField val flag: Boolean, @JvmField val result: StepResult)

/** What a restore found and put back (RestoreReport, FailureResult). */
class RecoveryStatus {
    @JvmField var archiveExists = false
    @JvmField var archiveCopied = false
    @JvmField var archiveFileNames: List<String> = emptyList()
    @JvmField var realmExists = false
    @JvmField var realmCopied = false
    @JvmField var roomExists = false
    @JvmField var roomCopied = false
    @JvmField var didDelete = false
}

/** The start-up migration, backup and recovery report (MIG_BACK_REC). */
class BackupRecoveryReport {
    @JvmField var migrationResult: MigrationResult = MigrationSuccess(0, emptyList())
    @JvmField var versionBackup = StepReport(false, StepSkipped)
    @JvmField var launchBackup = StepReport(false, StepSkipped)
    @JvmField var recovery = StepReport(false, StepSkipped)
    @JvmField var recoveryStatus: RecoveryStatus? = null

    /** True when archives were moved, a versioned backup was made or a recovery file was found. */
    fun hasChanges(): Boolean =
        (migrationResult as? MigrationSuccess)?.let { it.numToMigrate > 0 } == true ||
            versionBackup.result == StepSuccess || recovery.flag
}

/** The result of opening the sensor database at start (init_db in MIG_BACK_REC). */
sealed class InitDbResult
class InitDbSuccess(@JvmField val realmExists: Boolean, @JvmField val realmMacs: List<String>?) : InitDbResult()
class InitDbFailure(
    @JvmField val realmExists: Boolean, @JvmField val realmMacs: List<String>?,
    @JvmField val failedRealmMacs: List<String>?, @JvmField val error: Throwable,
) : InitDbResult()
