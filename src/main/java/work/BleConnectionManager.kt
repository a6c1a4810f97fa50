package work

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.ble.ObservableSensor
import app.ble.state.waitForSyncCoroutine
import app.dispatch.SyncCallback
import app.logging.AppLogger
import com.altatra.app.tblesensor.sync.TSensorSyncWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs one sensor sync at a time: enqueues TSensorSyncWorker as unique work and waits for it
 * (waitForSyncCoroutine), which reports to the callback and clears isSyncInProgress.
 */
class BleConnectionManager(private val context: Context, private val scope: CoroutineScope) {
    val isSyncInProgress = AtomicBoolean(false)

    val workManager: WorkManager get() = WorkManager.getInstance(context)

    fun syncSensor(sensor: ObservableSensor, callback: SyncCallback) {
        // Only the caller that flips the flag from false to true enqueues; the others return and
        // their callback never runs. The flag stays set until waitForSyncCoroutine clears it.
        if (!isSyncInProgress.compareAndSet(false, true)) return
        // These keys are what the worker receives as input data.
        val request = OneTimeWorkRequestBuilder<TSensorSyncWorker>()
            .setInputData(workDataOf(
                "mac_address" to sensor.macAddress,
                "last_sync" to sensor.lastSync,
                "last_status" to sensor.lastStatusUpdate,
            ))
            .build()
        AppLogger.info("TFIxBle_TSensorSync", "syncSensor: enqueue ${request.id} for ${sensor.macAddress}")
        // REPLACE cancels any unfinished work under this name before this request starts.
        workManager.enqueueUniqueWork(UNIQUE_WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        // This waits on this request's id, not on the name, so a replaced run is not taken for
        // this one.
        scope.launch { waitForSyncCoroutine(request.id, sensor.macAddress, this@BleConnectionManager, UNIQUE_WORK_NAME, callback) }
    }

    companion object {
        const val UNIQUE_WORK_NAME = "TSensorSync"
    }
}
