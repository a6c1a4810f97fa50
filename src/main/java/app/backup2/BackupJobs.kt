package app.backup2

import android.content.Intent
import android.net.Uri
import app.backup.RecoveryStatus
import app.backup.StepResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

// BackupRepository's suspend members: each runs its job (a Java SuspendLambda) on Dispatchers.IO.

@Suppress("UNCHECKED_CAST")
private fun <T> job(block: Any) = block as suspend CoroutineScope.() -> T

suspend fun BackupRepository.createBackup(versionCode: Int?, overwrite: Boolean): StepResult =
    withContext(Dispatchers.IO, job(CreateBackupJob(this, versionCode, overwrite, null)))

suspend fun BackupRepository.restoreBackup(): Pair<StepResult, RecoveryStatus> =
    withContext(Dispatchers.IO, job(RestoreBackupJob(this, null)))

suspend fun BackupRepository.shareBackups(): Intent? =
    withContext(Dispatchers.IO, job(ShareBackupsJob(this, null)))

suspend fun BackupRepository.copyUriToDefaultRecoveryPath(uri: Uri?): StepResult =
    withContext(Dispatchers.IO, job(CopyUriToRecoveryJob(this, uri, null)))

/** Copies a folder tree, throwing on the first failure (FilesKt.copyRecursively with its defaults). */
fun copyFolder(source: File, target: File): Boolean = source.copyRecursively(target)
