/*
 * Callers of runExclusive return at once once closed is set; otherwise their continuation waits in
 * waiters until it is resumed or cancelled.
 */
package app.dispatch

import guard.Guard
import kotlinx.coroutines.suspendCancellableCoroutine

class ExclusiveRunner : Guard {
    var closed = false
    val waiters = ArrayList<Any?>()

    // suspends until the registered continuation is resumed or cancelled
    suspend fun runExclusive() {
        if (closed) return

        var waiter: Any? = null
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                waiter = cont
                waiters.add(cont)
            }
        } finally {
            // Runs after both resume and cancellation, so waiters keeps only continuations that
            // are still suspended.
            waiters.remove(waiter)
        }
    }
}
