/*
 * Passes the w.g held in y to x.a once per invocation.
 */
package t

import kotlinx.coroutines.CoroutineScope

class b_2(
    val x: w.j_2,
    val y: w.g,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        x.a(y)
    }
}
