/*
 * Passes the w.h_2 held in y to x.a once per invocation.
 */
package t

import kotlinx.coroutines.CoroutineScope

class c_2(
    val x: w.j_2,
    val y: w.h_2,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        x.a(y)
    }
}
