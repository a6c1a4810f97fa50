package app.ble.state

import work.BleConnectionManager
import app.dispatch.SyncCallback
import androidx.work.WorkInfo
import app.logging.AppLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.TimeoutCancellationException
import java.util.UUID

/**
 * Wait for the WorkManager job that syncs the sensor to finish, then notify the caller.
 *
 * It also clears the monitoring flag when this wait ends.
 *
 * ## Keywords
 * - what: Checks the latest sync work state and reports whether it succeeded.
 *
 * @param workRequestId The id of the sync work request.
 * @param macAddress Address of the sensor, used in the start log.
 * @param connectionManager Holds the WorkManager and the monitoring flag.
 * @param uniqueWorkName Name of the unique work chain.
 * @param callback Called with the final success flag and work id.
 */
internal suspend fun waitForSyncCoroutine(
    workRequestId: UUID,
    macAddress: String,
    connectionManager: BleConnectionManager,
    uniqueWorkName: String,
    callback: SyncCallback
) {
    try {
        AppLogger.info("TFIxBle_TSensorSync", "TSensorSync: Starting BLE WORKER (ID=$workRequestId) for $macAddress")
        // only wait up to 10 minutes
        val state: WorkInfo.State = withTimeout(10 * 60 * 1_000L) {
            // Suspends until every WorkInfo in the chain is finished; a timeout here cancels the
            // wait and lands in the TimeoutCancellationException branch.
            connectionManager.workManager.latestWorkInfoLoader(uniqueWorkName)
        }
        // Only SUCCEEDED counts as success; FAILED and CANCELLED both report false.
        val success = (state == WorkInfo.State.SUCCEEDED)

        // Short pause before reporting a failure
        if (!success) delay(10_000L)
        // Each path calls the callback exactly once, and the finally block then clears the monitor
        // flag, even when the callback throws.
        callback(success, workRequestId)
    } catch (e: TimeoutCancellationException) {
        AppLogger.warn("TFIxBle_TSensorSync", "awaitUniqueFinished() timed out after 10 min for $uniqueWorkName")
        callback(false, workRequestId)
    } catch (e: Throwable) {
        AppLogger.error("TFIxBle_TSensorSync", "Unexpected error waiting for $uniqueWorkName", e)
        callback(false, workRequestId)
    } finally {
        // Clear the monitoring flag
        connectionManager.isSyncInProgress.set(false)
    }
}
