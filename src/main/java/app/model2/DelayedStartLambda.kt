package app.model2

import kotlinx.coroutines.flow.debounce

/** Runs the sync task for the events, debounced by 20 seconds. */
suspend fun AppModel.delayedStart() {
        // Only the last event of a burst runs the sync, once 20 seconds pass with no newer event.
        eventFlow
            .debounce(20_000L)
            .collect(ModelSuspendAction(this, 3))
}
