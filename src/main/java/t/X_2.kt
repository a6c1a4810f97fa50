/*
 * Calls x.Q?.l once before looping and again on every pass; passes where x.L is set first send
 * Y.W_2 through Y.b_2.p(coroutineContext).z.
 */
package t

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import app.sensor4.v0_2

class X_2(val x: Y_2) {
    suspend operator fun invoke(scope: CoroutineScope) {
        x.Q?.l()
        // Runs until the coroutine is cancelled
        while (true) {
            if (x.L != null) {
                Y.b_2.p(coroutineContext).z(Y.W_2(v0_2(4), 0))
                // L is read again with ?., so d is skipped if L became null after the check.
                x.L?.d()
            }
            x.Q?.l()
        }
    }
}
