/*
 * Suspend function taking a scope that deletes error rows through the repository's DAO, using the
 * time at invocation as the cutoff.
 */
package app.diagnostics3

import kotlinx.coroutines.CoroutineScope

class ErrorPurgeLambda(
    private val repository: DiagnosticsRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.errorDao.deleteBefore(System.currentTimeMillis())
    }
}
