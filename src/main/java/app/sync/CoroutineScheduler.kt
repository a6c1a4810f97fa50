package app.sync

import app.ble.state.BleResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

/**
 * One-shot result slot between the GATT callback thread and the coroutine awaiting it: the first
 * complete() wins, later ones are ignored.
 */
class CoroutineScheduler(private val monitor: Any) {
    private val result = CompletableDeferred<BleResult>()

    /**
     * False once the slot has completed, whether with a value or an error.
     */
    val isOpen: Boolean get() = !result.isCompleted

    fun complete(value: BleResult?, error: Throwable?) {
        // Completion happens under the shared monitor, so it is serialized with other code holding
        // the same lock.
        synchronized(monitor) {
            // An error wins over a value. With both null the slot stays open.
            if (error != null) result.completeExceptionally(error) else if (value != null) result.complete(value)
        }
    }

    /** The result, or Pending when none came within timeoutMs. */
    suspend fun await(timeoutMs: Long): BleResult = withTimeoutOrNull(timeoutMs) { result.await() } ?: BleResult.Pending

    /**
     * Waits with no time limit and rethrows a completed error. A timed-out await leaves the slot
     * open, so a later complete still lands.
     */
    suspend fun awaitValue(): BleResult = result.await()
}
