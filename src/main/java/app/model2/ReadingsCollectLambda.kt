package app.model2

/** Forwards the current sensor list to the BLE manager once the model is ready. */
suspend fun AppModel.collectSensors() {
        // Waits on ready before forwarding sensor lists.
        ready.await()
        dataSync.sensorFlow.collect(ModelSuspendAction(this, 2))
}
