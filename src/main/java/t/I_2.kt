/*
 * Forwards x to AppFunctions.r, passing null as its second argument.
 */
package t

import com.google.android.gms.internal.measurement.AppFunctions
import kotlinx.coroutines.CoroutineScope

class I_2(val x: J_2) {
    suspend operator fun invoke(scope: CoroutineScope) {
        AppFunctions.r(x, null)
    }
}
