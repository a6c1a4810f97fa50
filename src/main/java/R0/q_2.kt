@file:JvmName("q_2")

package R0

import H0.g0_2

import J0.I_2
import J0.h0_2
import J0.z0_2

import android.graphics.Region
import android.os.Trace

import androidx.collection.IntObjectMap
import androidx.collection.MutableIntObjectMap
import androidx.collection.emptyIntObjectMap

/**
 * Fallback bounds for a covered node whose parent is missing or fails J().
 */
@JvmField
val a = q0.c_2(0f, 0f, 10f, 10f)

// Builds the node from the first z0_2 node of the layout node's chain (kind bit 8),
// also looking through the delegates of J0.m_2 nodes.
fun a(layoutNode: I_2, mergingEnabled: Boolean): n_2 {
    var node: k0.p_2? = layoutNode.W.g as k0.p_2
    var found: k0.p_2? = null

    if ((node.v_3 and 8) != 0) {
        search@ while (node != null) {
            if ((node.u and 8) != 0) {
                var current: k0.p_2? = node
                var stack: a0.e<k0.p_2>? = null
                while (current != null) {
                    if (current is z0_2) {
                        found = current
                        break@search
                    }
                    // With exactly one matching delegate, that delegate is followed directly. With
                    // more than one, the current node and the further delegates go onto a stack
                    // that starts with room for 16.
                    if ((current.u and 8) != 0 && current is J0.m_2) {
                        var count = 0
                        var delegate = current.H
                        while (delegate != null) {
                            if ((delegate.u and 8) != 0) {
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        stack = a0.e(arrayOfNulls<k0.p_2>(16))
                                    }
                                    if (current != null) {
                                        stack.b(current)
                                        current = null
                                    }
                                    stack.b(delegate)
                                }
                            }
                            delegate = delegate.x_3
                        }
                        if (count == 1) continue
                    }
                    current = J0.f_2.f(stack)
                }
            }
            // The walk stops once the v_3 mask no longer has bit 8.
            if ((node.v_3 and 8) == 0) break
            node = node.x_3
        }
    }

    // This throws NullPointerException when no z0_2 node was found.
    val outerNode = found!!.s
    val config = layoutNode.w()
    return n_2(outerNode, mergingEnabled, layoutNode, config ?: j_2())
}

// Maps node ids to their visible bounds, starting from the owner's root node.
fun b(owner: p_2): IntObjectMap<o_2> {
    // Ending the section in finally closes it on the early return and on exceptions as well.
    Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap")
    try {
        val root = owner.a()
        val layoutNode = root.c
        if (!layoutNode.J() || !layoutNode.I()) {
            return emptyIntObjectMap()
        }
        val result = MutableIntObjectMap<o_2>(48)
        val unaccountedSpace = Z2.g(21)
        val rootBounds = M4.b_2.I(root.g())
        (unaccountedSpace.t as Region).set(rootBounds.a, rootBounds.b, rootBounds.c, rootBounds.d)

        // The second region is scratch space that is overwritten for each visited node.
        c(unaccountedSpace, root, result, root, Z2.g(21))
        return result
    } finally {
        Trace.endSection()
    }
}

// Records the node's bounds clipped to the still uncovered space, visits the children
// from last to first, and then removes the node's area from that space when f() holds.
fun c(
    unaccountedSpace: Z2.g,
    rootNode: n_2,
    result: MutableIntObjectMap<o_2>,
    node: n_2,
    nodeSpace: Z2.g,
) {
    val layoutNode = node.c
    val isNotPlaced = !(layoutNode.J() && layoutNode.I())
    val unaccounted = unaccountedSpace.t as Region
    val rootId = rootNode.g
    var nodeId = node.g

    // Once no uncovered space is left, only the root is still recorded. Unplaced nodes are
    // recorded only when node.e is set.
    if ((!unaccounted.isEmpty || nodeId == rootId) && (!isNotPlaced || node.e)) {
        val semanticsNode = node.f()
        val bounds: q0.c_2
        if (semanticsNode == null) {
            bounds = (layoutNode.W.d as J0.t_2).k1()
        } else {
            val outerNode = (semanticsNode as k0.p_2).s
            val keyPresent = node.d.s[i.b] != null
            bounds = if (!outerNode.s.F_3) {
                q0.c_2.e_2
            } else if (!keyPresent) {
                val coordinator = J0.f_2.t(outerNode, 8)
                g0_2.h(coordinator).X(coordinator, true)
            } else {
                J0.f_2.t(outerNode, 8).k1()
            }
        }

        val intBounds = M4.b_2.I(bounds)
        val region = nodeSpace.t as Region
        region.set(intBounds.a, intBounds.b, intBounds.c, intBounds.d)

        // The root is stored under key -1 rather than its own id.
        if (nodeId == rootId) {
            nodeId = -1
        }
        // Region.op returns false when the intersection is empty, and region is left empty.
        if (region.op(unaccounted, Region.Op.INTERSECT)) {
            val rect = region.bounds
            result[nodeId] = o_2(node, g1.k_2(rect.left, rect.top, rect.right, rect.bottom))

            val children = n_2.j(4, node)
            // Children go last to first, so a later sibling's area is removed from the uncovered
            // space before earlier siblings are clipped against it.
            for (index in children.size - 1 downTo 0) {
                val childConfig = (children[index] as n_2).k()
                if (!childConfig.s.contains(s_2.z)) {
                    c(unaccountedSpace, rootNode, result, children[index] as n_2, nodeSpace)
                }
            }

            // The node's own area is removed only after its children are visited, so they are
            // clipped against space that still includes it.
            if (f(node)) {
                unaccounted.op(
                    intBounds.a,
                    intBounds.b,
                    intBounds.c,
                    intBounds.d,
                    Region.Op.DIFFERENCE
                )
            }
        } else if (node.e) {
            val parent = node.l()
            val parentBounds: q0.c_2 =
                if (parent != null && parent.c?.J() == true) {
                    parent.g()
                } else {
                    a
                }
            result[nodeId] = o_2(node, M4.b_2.I(parentBounds))
        } else if (nodeId == -1) {
            val rect = region.bounds
            result[nodeId] = o_2(node, g1.k_2(rect.left, rect.top, rect.right, rect.bottom))
        }
    }
}

fun d(config: j_2, key: v_2<*>): Any? {
    return config.s[key]
}

// True when the node's coordinator reports Y0(), or its config holds s_2.p or s_2.o.
fun e(node: n_2): Boolean {
    val coordinator: h0_2? = node.d()
    if (coordinator == null || !coordinator.Y0()) {
        val config = node.d
        if (!config.s.contains(s_2.p) && !config.s.contains(s_2.o)) {
            return false
        }
    }
    return true
}

// True when e() does not hold and the config is flagged itself or has a key whose c flag is set.
fun f(node: n_2): Boolean {
    if (!e(node)) {
        val config = node.d
        if (!config.u) {
            // forEach is inline, so this return leaves f at the first key whose c flag is set. An
            // empty map gives false.
            config.s.forEach { key, _ ->
                if (key.c) {
                    return true
                }
            }
            return false
        }
        return true
    }
    return false
}
