/*
 * Refreshes the forecast by suspending the caller while the owner's
 * presetRepository.refreshForecast runs on Dispatchers.IO.
 */
package app.setup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshForecastAction(private val owner: SetupViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val presetRepository = owner.presetRepository
        withContext(Dispatchers.IO) { presetRepository.refreshForecast() }
    }
}
