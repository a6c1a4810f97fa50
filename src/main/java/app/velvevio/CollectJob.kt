package app.velvevio

import kotlinx.coroutines.CoroutineScope

// Collects the receiver's response codes into its own state (MultiCollector kind 0).
class CollectJob(val receiver: SyncState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until responseCodes completes or the calling coroutine is cancelled.
        receiver.responseCodes.collect(MultiCollector(0, receiver))
    }
}
