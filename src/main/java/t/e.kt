/*
 * When y.Y is set it goes to i9.C_2.k; then A.a receives w.l_2(z), followed by a w.m_2 wrapping
 * it.
 */
package t

import kotlinx.coroutines.CoroutineScope

class e(
    val y: y_2,
    val z: Long,
    val A: w.j_2,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val job = y.Y
        if (job != null) {
            i9.C_2.k(job)
        }
        val pending = w.l_2(z)
        val cleared = w.m_2(pending)
        A.a(pending)
        A.a(cleared)
    }
}
