/*
 * Registers a listener for the sink on the hub's tracker. The tracker starts watching when it gets
 * its first listener, and each newly added listener receives the current state at once.
 */
package app.subscriptions

import config.ConfigCode
import app.dispatch2.DispatchLambda
import app.store.TrackerTags
import com.google.android.gms.internal.measurement.AppFunctions
import channel.Sink

suspend fun SubscribeCollector(hub: SubscriptionHub, sink: Sink) {
    val cache = hub.tracker
    val listener = SensorInfo(hub, sink)
    synchronized(cache.lock) {
        if (cache.listeners.add(listener)) {
            // Only the first listener reads the state and starts watching; a repeated add delivers
            // nothing.
            if (cache.listeners.size == 1) {
                cache.state = cache.readState()
                ConfigCode.get().log(TrackerTags.TAG, "${cache.javaClass.simpleName}: initial state = ${cache.state}")

                cache.startWatching()
            }
            listener.deliver( cache.state)
        }
    }
    val ackIn = DispatchLambda(11, hub, listener)
    // Suspend until the sink is closed
    AppFunctions.o(sink, ackIn)
}
