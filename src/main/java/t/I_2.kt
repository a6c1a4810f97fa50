package t

import com.google.android.gms.internal.measurement.W1_2
import kotlinx.coroutines.CoroutineScope

class I_2(val x: J_2) {
    suspend operator fun invoke(scope: CoroutineScope) {
        W1_2.r(x, null)
    }
}
