package app.motion

import app.velvevio.SuspendBlockRunner
import interaction.Source
import kotlinx.coroutines.CoroutineScope

// Hands every value emitted by the source's flow to the collector, together with this scope.
suspend fun CoroutineScope.suspendFlowCollector(
    source: Source, collector: SensorInfo) {
    val dispatcher = source.flow
    val block = SuspendBlockRunner(2, collector, this)
    // collect suspends until the source's flow completes, so this call returns only when the flow
    // ends or the coroutine is cancelled.
    dispatcher.collect(block)
}
