package app.model2

/** Forwards the current sensor list to the BLE manager once the model is ready. */
suspend fun AppModel.collectReadings() {
        // Waits on ioScope before forwarding sensor lists.
        ioScope.w()
        dataSync.sensorSource.sensorFlow.collect(ModelSuspendAction(this, 2))
}
