package app.ble.state

import kotlinx.coroutines.Deferred

/**
 * Wait until the DB holder is ready, then return what it gives.
 *
 * ## Keywords
 * - what: Suspends until the one-time holder completes.
 *
 * @return Value carried by the one-time holder when ready.
 */
internal suspend fun awaitHolderReadyCoroutine(holder: Deferred<*>) = holder.await()
