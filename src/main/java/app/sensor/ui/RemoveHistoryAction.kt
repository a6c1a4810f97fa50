/*
 * Sets the history action to RemovingHistory, asks the repository to delete the sensor's history,
 * passing the current clock's epoch second narrowed to Int, then clears the action.
 */
package app.sensor.ui

import app.util.EpochSeconds
import kotlinx.coroutines.CoroutineScope

class RemoveHistoryAction(val viewModel: SensorViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.historyActionFlow.value = HistoryAction.RemovingHistory
        viewModel.sensorRepository.deleteHistory(viewModel.sensorId, (EpochSeconds.CLOCK.instant().epochSecond).toInt())
        viewModel.historyActionFlow.value = null
    }
}
