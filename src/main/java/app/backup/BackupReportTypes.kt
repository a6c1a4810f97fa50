package app.backup

// The start-up backup/recovery report as DiagnosticEvent (MIG_BACK_REC) reads it: just the members
// it uses. Issue 8 owns this model; its fuller classes replace this file.

sealed class StepResult
object StepSuccess : StepResult()
object StepSkipped : StepResult()
class StepFailure(@JvmField val message: String, @JvmField val problems: List<String>?) : StepResult()

/** One step of the report: whether its target existed or was enabled, and how it went. */
class BackupStep(@JvmField val flag: Boolean, @JvmField val result: StepResult)

class RecoveryStatus(
    @JvmField val archiveExists: Boolean, @JvmField val archiveCopied: Boolean,
    @JvmField val archiveFileNames: List<String>, @JvmField val realmExists: Boolean,
    @JvmField val realmCopied: Boolean, @JvmField val roomExists: Boolean,
    @JvmField val roomCopied: Boolean, @JvmField val didDelete: Boolean,
)

class BackupRecoveryReport(
    @JvmField val versionBackup: BackupStep, @JvmField val launchBackup: BackupStep,
    @JvmField val recovery: BackupStep, @JvmField val recoveryStatus: RecoveryStatus?,
    /** an app.migration.MigrationSuccess or MigrationFailure */
    @JvmField val migrationResult: Any,
)

sealed class InitDbResult
class InitDbSuccess(@JvmField val realmExists: Boolean, @JvmField val realmMacs: List<String>?) : InitDbResult()
class InitDbFailure(
    @JvmField val realmExists: Boolean, @JvmField val realmMacs: List<String>?,
    @JvmField val failedRealmMacs: List<String>?, @JvmField val error: Throwable,
) : InitDbResult()
