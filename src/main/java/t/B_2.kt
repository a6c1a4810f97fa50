/*
 * Passes three P7.v_2 results, x and 2 to F.z_2, then hands its result to x.G.a.k.
 */
package t

import kotlinx.coroutines.CoroutineScope

class B_2(val x: C_2) {
    suspend operator fun invoke(scope: CoroutineScope) {
        var sensorId = P7.v_2()
        var data = P7.v_2()
        var message = P7.v_2()
        x.G.a.k(F.z_2(sensorId, data, message, x, 2))
    }
}
