package app.model2

/** Waits until the model is ready, then follows changes of the Bluetooth state. */
suspend fun AppModel.runModelStart() {
        // Waits on ready before following the Bluetooth state.
        ready.await()
        deviceState.stateHolder.bleState.collect(ModelSuspendAction(this, 0))
}
