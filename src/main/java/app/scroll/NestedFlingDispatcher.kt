package app.scroll

import g1.q_2
import kotlinx.coroutines.CoroutineScope

/**
 * Dispatches fling velocities to a chain of nested scroll nodes.
 *
 * [preFling] and [postFling] go to the nearest ancestor of [parentNode] while it is attached.
 * [preFling] falls back to [childNode] when there is no such ancestor.
 */
internal class NestedFlingDispatcher {

    /**
     * Supplies the scope returned by [scope]. By default it returns [coroutineScope].
     */
    var coroutineScopeProvider: () -> CoroutineScope? = { coroutineScope }


    /**
     * Node that receives [preFling] when [parentNode] has no attached ancestor.
     */
    var childNode: ScrollNode? = null

    /**
     * Node whose nearest ancestor receives the fling events while it is attached.
     */
    var parentNode: ScrollNode? = null


    /**
     * Coroutine scope returned by the default [coroutineScopeProvider].
     */
    var coroutineScope: CoroutineScope? = null


    /**
     * Invokes [ScrollNode.onPreFling] on the nearest ancestor of [parentNode], or on [childNode]
     * when there is none, and returns the velocity it consumed.
     */
    suspend fun preFling(
        velocityX: Long,
        velocityY: Long
    ): q_2 {
        // Resolved only while parentNode is attached; a detached or null parentNode yields null
        // here, so the fling falls through to childNode.
        val targetNode = parentNode?.takeIf { it.isAttached }?.let { J0.f_2.j(it) }

        val performedFling = when(targetNode) {
            // no ancestor found: dispatch `onPreFling` to the child node directly.
            null -> childNode?.onPreFling(velocityX, velocityY)?.a ?: 0L

            else -> {
                // The ancestor is looked up a second time rather than reusing targetNode; if
                // parentNode detached in between, the result is 0.
                parentNode?.takeIf { it.isAttached }?.let { J0.f_2.j(it) }
                    ?.onPreFling(velocityX, velocityY)?.a ?: 0L
            }
        }

        // A missing node or a null result counts as zero consumed velocity.
        return q_2(performedFling)
    }

    /**
     * Invokes [ScrollNode.onPostFling] on the nearest ancestor of [parentNode] and returns the
     * velocity it consumed.
     */
    suspend fun postFling(velocity: Long): q_2 {
        // Unlike preFling, there is no fallback to childNode: without an attached ancestor the
        // consumed velocity is 0.
        val targetNode: ScrollNode? = parentNode?.takeIf { it.isAttached }?.let { J0.f_2.j(it) }
        val consumed = targetNode?.onPostFling(velocity)?.a ?: 0L

        return q_2(consumed)
    }

    val scope: CoroutineScope
        get() {
            val scope = coroutineScopeProvider()
            // Fails with IllegalStateException whenever the provider yields null, including the
            // default provider while coroutineScope is unset.
            check(scope != null) {
                "in order to access nested coroutine scope you need to attach dispatcher to the " +
                    "`Modifier.nestedScroll` first."
            }
            return scope
        }
}
