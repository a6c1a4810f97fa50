package app.model2

import app.logging.AppLogger
import app.diagnostics.DiagnosticsMode
import app.diagnostics3.ErrorCategory

private const val TAG = "TFIxApp_TAppModel"

/** Collects BLE events once the model is ready; a failure is logged and reported. */
suspend fun AppModel.collectEvents() {
        try {
            // A failure while waiting also reaches the catch below.
            ready.await()
            bleEventFlow.collect(ModelSuspendAction(this, 1))
        } catch (e: Exception) {
            AppLogger.e(TAG, "TAppModel: Event collection error: ${e.message}", e)
            eventLogger.markFailure(ErrorCategory.BLE_OBS)
            eventLogger.logException("observeNewReadingsAndData", e)
            eventLogger.report(DiagnosticsMode.Events)
        }
}
