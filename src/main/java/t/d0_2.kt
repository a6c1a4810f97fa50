/*
 * Registers a c0_2 entry through f0_2.a, then runs C between B.b.c() and B.b.b(null), returning
 * C's result.
 */
package t

import kotlinx.coroutines.CoroutineScope

class d0_2(val B: f0_2, val C: suspend () -> Any?) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // The !! throws when the scope's context has no element under i9.x_2.t.
        val current = c0_2(a0_2.Default, scope.coroutineContext[i9.x_2.t]!!)
        f0_2.a(B, current)
        val lock = B.b
        lock.c()
        try {
            try {
                return C()
            } finally {
                // Clears the slot only while it still holds this entry
                B.a.compareAndSet(current, null)
            }
        } finally {
            lock.b(null)
        }
    }
}
