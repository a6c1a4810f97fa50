package app.motion

import app.velvevio.SuspendBlockRunner
import kotlinx.coroutines.CoroutineScope

// Hands every value emitted by the owner's source to the owner, together with this scope.
suspend fun CoroutineScope.stateFlowCollector(
    owner: SourceOwner) {
    val dispatcher = owner.source.flow
    val block = SuspendBlockRunner(3, owner, this)
    // Suspends for the flow's whole lifetime; cancelling this scope stops the collection.
    dispatcher.collect(block)
}
