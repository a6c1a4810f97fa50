package app.diagnostics

import app.diagnostics3.DiagEventEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine DiagnosticEvent.dispatch launches: stores one event once the database is open. */
class StoreEventCoroutine(
    private val logger: DiagnosticsRepoImpl,
    private val entity: DiagEventEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits for the repository's init job, so the insert never runs before the database is
        // open.
        logger.initJob.join()
        logger.dao.addEvent(entity)
    }
}
