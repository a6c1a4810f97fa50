/*
 * Calls x.a with y, then z.a only when z is non-null.
 */
package t

import kotlinx.coroutines.CoroutineScope

class G_2(
    val x: w.j_2,
    val y: w.i,
    val z: i9.O_2?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        x.a(y)
        z?.a()
    }
}
