package app.model2

/** Waits until the model is ready, then follows changes of the Bluetooth state. */
suspend fun AppModel.runModelStart() {
        // Waits on ioScope before following the Bluetooth state.
        ioScope.w()
        getDatabase().stateHolder.bleState.collect(ModelSuspendAction(this, 0))
}
