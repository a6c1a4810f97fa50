/*
 * Picks its behavior by kind: kind 0 visits traversal nodes and gathers their prefetch targets
 * into a list in holder, while any other kind reports whether a key is missing from the Bundle in
 * holder.
 */
package app.dispatch

import android.os.Bundle
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.jvm.internal.Ref

class PrefetchFilter(
    private val holder: Ref.ObjectRef<Any?>,
    private val kind: Int,
) : ((Any?) -> Any?) {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val node = p as TraversableNode
                val target = (node as PrefetchStateNode).prefetchTarget
                // Creates the list on the first visit and appends to it on later ones.
                holder.element = (holder.element as MutableList<PrefetchTarget>?)?.apply { add(target) }
                    ?: mutableListOf(target)
                // Skips the node's subtree, so targets nested under a collected node are not
                // gathered.
                return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }

            else -> {
                val key = p as String
                val bundle = holder.element as Bundle?
                return bundle == null || !bundle.containsKey(key)
            }
        }
    }
}
