package t

import kotlinx.coroutines.CoroutineScope

/**
 * Wraps x in w.k_2 and passes the result to y.a.
 */
class d_2(
    val y: w.j_2,
    val x: w.l_2,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        y.a(w.k_2(x))
    }
}
